package app.editor2

import app.editor2.MediaSourceType as PlayType
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds a gallery marker at the playhead when no marker is selected,
 * otherwise deletes the marker nearest to the playhead.
 *
 * @property onCompletion Callback handed on after a new marker is inserted.
 */
internal class GalleryMarkerUpdate (
    private val owner : PlayerViewModel,
    private val onCompletion : () -> Unit
) {

    /**
     * Must run off the main thread for the DAO calls; the handlers are switched to
     * Dispatchers.Main afterwards.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        with(owner){
            // no marker selected: create a new marker
            if (viewState.value.selectedMarker == null) {
                // create a new marker
                val newMarker = GalleryMarker("", Date().time, Date().time, ColorTag.White, playheadPosition)
                val time = playheadPosition
                // The stored name is derived from the zoom level and playhead, while the handler
                // receives newMarker without that name.
                val displayName = timecode.formatTimecode(zoomLevel, time)
                // let's save it
                when (viewState.value.mediaAssetType) {
                    PlayType.Media -> storageDaos.mediaMarkerDao.insertGalleryMarker(
                        currentMediaAsset.assetSrc,
                        newMarker.copy(name = displayName))
                    // A valsara asset with a null valsaraId saves nothing, yet the inserted
                    // handler still runs.
                    PlayType.Valsara -> {
                        currentMediaAsset.valsaraId?.let {
                            storageDaos.valsaraMarkerDao.insertGalleryMarker(
                                it.toInt(),
                                newMarker.copy(name = displayName))
                        }
                    }
                    PlayType.DeviceFile -> storageDaos.deviceFileMarkerDao.insertGalleryMarker(
                        currentMediaAsset.assetSrc,
                        newMarker.copy(name = displayName))
                    else -> {}
                }
                withContext(Dispatchers.Main) {
                    MarkerInsertedHandler(owner, newMarker, onCompletion).invoke(this)
                }
            }
            else {
                // delete the marker nearest to the playhead
                val markerToUdate = findNearestMarker()
                // When no marker is near the playhead nothing is deleted and no handler runs.
                markerToUdate?.let { marker ->
                    when (viewState.value.mediaAssetType) {
                        PlayType.Media -> storageDaos.mediaMarkerDao.deleteGalleryMarker(
                            currentMediaAsset.assetSrc,
                            marker
                        )
                        PlayType.Valsara -> {
                            // With a null valsaraId the delete is skipped but
                            // MarkerDeletedHandler still runs.
                            currentMediaAsset.valsaraId?.let {
                                storageDaos.valsaraMarkerDao.deleteGalleryMarker(
                                    it.toInt(),
                                    marker)
                            }
                        }
                        PlayType.DeviceFile -> storageDaos.deviceFileMarkerDao.deleteGalleryMarker(
                            currentMediaAsset.assetSrc,
                            marker
                        )
                        else -> {}
                    }
                    withContext(Dispatchers.Main) {
                        MarkerDeletedHandler(owner, marker).invoke(this)
                    }
                }
            }
        }
    }
}
