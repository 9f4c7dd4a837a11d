package app.gallery

/**
 * Replaces a preset file for the given slot index.
 */
internal suspend fun LoadMediaByIndexCoroutine(viewModel: GalleryViewModel, index: Int, filePath: String) {
    // Index and path are passed through unchanged; no range check happens here.
    viewModel.titleAssetsManager.replacePresetFile(index, filePath)
}
