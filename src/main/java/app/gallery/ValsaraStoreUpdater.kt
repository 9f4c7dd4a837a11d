package app.gallery

/**
 * Updates the media title through the media library interactor.
 */

class ValsaraStoreUpdater(

    private val viewModel: GalleryViewModel,

    private val keyword: String,

    private val valsaraId: String

) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

  suspend fun update() {

    // Passes the keyword and valsara id to the interactor in that order.
    viewModel.mediaLibraryInteractor.updateMediaTitle(this@ValsaraStoreUpdater.keyword, this@ValsaraStoreUpdater.valsaraId)
  }

  /** TextSubmitAction 3's launch: the media's src and the typed name (the completion slot is null there). */
  constructor(viewModel: GalleryViewModel, keyword: String, valsaraId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    this(viewModel, keyword, valsaraId)

  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()
}
