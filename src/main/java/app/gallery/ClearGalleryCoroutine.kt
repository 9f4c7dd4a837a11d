package app.gallery

/**
 * Only delegates to the repository's valsara sync; the view model is otherwise untouched.
 */
internal suspend fun ClearGalleryCoroutine(viewModel: GalleryViewModel) {
    viewModel.storyblocksRepository.syncStoryblocks()
}
