/*
 * Saves an audio or video asset's original offset and trim position to the media library table.
 * The row is keyed by the src of the first gallery file model of the same kind whose src matches;
 * with no match, nothing is written.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import app.media3.MediaLibraryRepositoryImpl

context(viewModel: GalleryViewModel)
suspend fun updateMediaTrim(asset: MediaAsset) {
    // Any asset other than Video or Audio throws IllegalArgumentException once the first gallery
    // entry is checked; with an empty gallery list nothing is thrown or written.
    val models = viewModel.currentValue.galleryList.mapNotNull { galleryModel ->
        (galleryModel as? GalleryModel.Files)?.galleryMediaModel.let {
            when (asset) {
                is MediaAsset.Video ->
                    if (it is GalleryMediaModel.GalleryVideoModel) it else null

                is MediaAsset.Audio ->
                    if (it is GalleryMediaModel.GalleryAudioModel) it else null

                else -> throw IllegalArgumentException()
            }
        }
    }

    models.firstOrNull {
        val src = when (asset) {
            is MediaAsset.Video -> asset.src
            is MediaAsset.Audio -> asset.src
            else -> throw IllegalArgumentException()
        }
        it.src == src
    }?.let {
        (viewModel.mediaLibraryRepository.repository as MediaLibraryRepositoryImpl).mediaLibraryDao
            .updateMediaTrim(
                it.src,
                asset.origOffset,
                asset.origTrimPosition
            )
    }
}
