/*
 * Finds the first gallery video whose source matches a media asset and, if found, sends the
 * asset's original offset and trim position to videoTrimUpdateJob on IO.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryViewModel.findMatchingVideoJob(asset: MediaAsset) {
    val gallery = currentValue
    // Entries that are not files map to null; the filter drops those and all non-video media.
    val videoModels =
        gallery.galleryList
            .map { (it as? GalleryModel.Files)?.galleryMediaModel }
            .filterIsInstance<GalleryMediaModel.GalleryVideoModel>()

    // Assets other than Video or Audio throw, but only when videoModels is non-empty, since
    // firstOrNull never calls the predicate on an empty list.
    val matching = videoModels.firstOrNull { video ->
        when (asset) {
            is MediaAsset.Video -> video.src == asset.src || video.src == asset.deviceFile?.videoUri
            is MediaAsset.Audio -> video.src == asset.src || video.src == asset.deviceFile?.audioUri
            else -> throw IllegalArgumentException()
        }
    }

    matching?.let {
        withContext(Dispatchers.IO) {
            videoTrimUpdateJob(galleryFoldersRepository, it.src, asset.origOffset, asset.origTrimPosition)
        }
    }
}
