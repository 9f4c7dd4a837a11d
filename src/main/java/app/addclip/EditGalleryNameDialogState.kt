package app.addclip

/** The rename dialog of a gallery item: [GalleryOpened] while editing, [GalleryClosed] otherwise. */
abstract class EditGalleryNameDialogState
