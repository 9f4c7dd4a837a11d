package app.gallery

/**
 * Updates the media title through the media library interactor.
 */

class ValsaraStoreUpdater(

    private val viewModel: GalleryViewModel,

    private val keyword: String,

    private val valsaraId: String

) {

  suspend fun update() {

    // Passes the keyword and valsara id to the interactor in that order.
    viewModel.mediaLibraryInteractor.updateMediaTitle(this@ValsaraStoreUpdater.keyword, this@ValsaraStoreUpdater.valsaraId)
  }
}
