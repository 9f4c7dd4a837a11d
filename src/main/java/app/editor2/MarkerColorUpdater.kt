/*
 * Gives a gallery marker a new color tag and the current time as its modification date, and saves
 * it to the repository chosen by the source type held in currentSpeed. It then runs
 * GalleryMarkerUpdateCoroutine with the marker on the main dispatcher.
 */
package app.editor2

import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

internal class MarkerColorUpdater(
    private val marker: GalleryMarker,
    private val colorTag: ColorTag,
    private val viewModel: PlayerViewModel
) {
    suspend fun update() {
        val timestamp = Date().time
        // Other marker fields carry over unchanged in the copy.
        val updatedMarker = marker.copy(dateModified = timestamp, colorTag = colorTag)
        when (viewModel.currentSpeed) {
            MediaSourceType.Media -> {
                viewModel.markersRepo.mediaLibrary.updateGalleryMarker(viewModel.currentMediaAsset.assetSrc, updatedMarker)
            }
            MediaSourceType.DeviceFile -> {
                viewModel.markersRepo.deviceFiles.updateGalleryMarker(viewModel.currentMediaAsset.assetSrc, updatedMarker)
            }
            MediaSourceType.Valsara -> {
                // A null valsaraId stores nothing; this case and the unmatched types still reach
                // the main-thread step.
                viewModel.currentMediaAsset.valsaraId?.toInt()?.let {
                    viewModel.markersRepo.storyblocksInfo.updateGalleryMarker(it, updatedMarker)
                }
            }
            else -> Unit
        }
        withContext(Dispatchers.Main) {
            GalleryMarkerUpdateCoroutine(viewModel, updatedMarker)
        }
    }
}
