/*
 * Removes a folder from the folder repository; only when the repository reports success does it
 * clear the selected file URIs and reload the Files media source. The class can be passed as a
 * suspend lambda on a CoroutineScope, and the extra constructor drops its continuation argument.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource

import java.util.ArrayList

class RefreshFilesSource(
    val viewModel: GalleryViewModel,
    val folderModel: GalleryMediaModel.GalleryFolderModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** DialogClickListener's launch (the completion slot is null there). */
    constructor(viewModel: GalleryViewModel, folderModel: GalleryMediaModel.GalleryFolderModel,
                @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, folderModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
         // A false result leaves both the selection and the loaded media unchanged.
         if (viewModel.galleryFoldersRepository.removeFolder(folderModel)) {
             viewModel.setState(
                 viewModel.state.copy(
                     selectedFilesUris = ArrayList<Any>()
                 )
             )
             viewModel.loadMedia(MainMediaSource.Files)
         }
    }
}
