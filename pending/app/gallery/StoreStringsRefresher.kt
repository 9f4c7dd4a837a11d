package app.gallery

/**
 * Stores the new name of a file source, then re-adds the currently selected media.
 */

class StoreStringsRefresher(

    private val viewModel: GalleryViewModel,

    private val sourceId: String,

    private val sourceName: String

) {

  suspend fun refresh() {

    // The stored name is written before the selected media is re-added, so the re-add happens
    // after the rename.
    viewModel.fileSourceRepository.updateFileName(
      this@StoreStringsRefresher.sourceId,
      this@StoreStringsRefresher.sourceName)

    viewModel.transitionManager.addGalleryMedia(viewModel.state.currentSelectedMedia)
  }
}
