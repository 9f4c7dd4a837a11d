package app.gallery

/** A one-shot action the gallery view model sends to its fragment (e.g. [ShowAudioPreview]). */
interface GalleryAction
