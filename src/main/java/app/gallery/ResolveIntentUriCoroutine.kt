/*
 * Turns an incoming URI string into a cached gallery folder and item, then launches
 * scanGalleryIndex in scope without waiting for it.
 */
package app.gallery

import android.net.Uri
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import kotlinx.coroutines.launch

internal suspend fun GalleryViewModel.resolveIntentUri(intentUriString: String) {
    val cachedModels = galleryModelsUseCase.getCachedModels()
    val targetMedia: Pair<GalleryMediaModel.GalleryFolderModel, GalleryMediaModel>? =
        Uri.decode(Uri.decode(intentUriString))
            .substringAfter("storage/emulated/0/").let { path ->
                val duration = mediaInfoReader.getFileDurationMs(intentUriString)
                cachedModels.filter {
                    it is GalleryModel.Files || it is GalleryModel.Media
                }.firstNotNullOfOrNull { item ->
                    findMatchingEntry(null, item.sourceGalleryMediaModel, duration, path)
                }
            }
    scope.launch {
        scanGalleryIndex(targetMedia)
    }
}
