package app.gallery

/** A one-shot event the gallery view model sends to its fragment (e.g. [ShowTitlePreview]). */
interface GalleryEvent
