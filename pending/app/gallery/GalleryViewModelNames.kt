package app.gallery

import result.ResourceManager

// Names the gallery's rebuilt suspend steps use for members GalleryViewModel holds under other names.

/** The string lookup (the view model's resource manager). */
val GalleryViewModel.stringResolver: ResourceManager get() = resourceManager

/**
 * The "storyblocks is downloading" flag ShowStoryblocksAvailableJob clears: the gallery state holds it as
 * isShouldShowGifCardPopup (the flag GalleryButtonClickListener reads before launching that job).
 */
fun GalleryUiState.copy(isStoryblocksDownloading: Boolean): GalleryUiState = copy(isShouldShowGifCardPopup = isStoryblocksDownloading)

/** The files source is the gallery folders repository (GalleryFoldersRepository is the app's FileSourceRepository). */
val GalleryViewModel.galleryFoldersRepository: app.media3.GalleryFoldersRepository
    get() = fileSourceRepository as app.media3.GalleryFoldersRepository
