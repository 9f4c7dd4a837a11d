package app.gallery

/**
 * Stores the new name of a file source, then re-adds the currently selected media.
 */

class StoreStringsRefresher(

    private val viewModel: GalleryViewModel,

    private val sourceId: String,

    private val sourceName: String

) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

  suspend fun refresh() {

    // The stored name is written before the selected media is re-added, so the re-add happens
    // after the rename.
    viewModel.fileSourceRepository.updateFileName(
      this@StoreStringsRefresher.sourceId,
      this@StoreStringsRefresher.sourceName)

    viewModel.transitionManager.addGalleryMedia(viewModel.state.currentSelectedMedia)
  }

  /** TextSubmitAction 2's launch: the file's uri and the typed name (the completion slot is null there). */
  constructor(viewModel: GalleryViewModel, sourceId: String, sourceName: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    this(viewModel, sourceId, sourceName)

  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()
}
