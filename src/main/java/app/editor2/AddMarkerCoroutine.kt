/*
 * Saves a marker into the repository that matches the current media source, with its name resolved
 * and its modification time refreshed, then hands the saved copy to MarkerUpdatedCoroutine on the
 * main dispatcher. The class form wraps the suspend function as a suspend block taking a
 * CoroutineScope, so it can be launched like a coroutine and simply forwards its stored arguments.
 */
package app.editor2

import timecode.formatTimecode
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

suspend fun AddMarkerCoroutine(markerName: String, marker: GalleryMarker, viewModel: PlayerViewModel) {
    var name = markerName
    // An empty name falls back to the marker's formatted position
    if (name.isEmpty()) {
        name = formatTimecode(viewModel.zoomLevel, marker.position)
    }

    // copy keeps every other marker field; dateModified becomes the current epoch milliseconds
    // from Date().time.
    val galleryMarker = marker.copy(name = name, dateModified = Date().time)
    // Each source type writes to its own repository, keyed by assetSrc or by valsaraId. Any other
    // value stores nothing, but the main-thread callback below still runs.
    when (viewModel.currentSpeed) {
        MediaSourceType.Media -> viewModel.markersRepo.mediaLibrary.updateGalleryMarker(viewModel.currentMediaAsset.assetSrc, galleryMarker)
        MediaSourceType.DeviceFile -> viewModel.markersRepo.deviceFiles.updateGalleryMarker(viewModel.currentMediaAsset.assetSrc, galleryMarker)
        MediaSourceType.Valsara -> {
            val valsaraId = viewModel.currentMediaAsset.valsaraId
            // Without a valsaraId the Valsara case skips the save; otherwise the id is passed
            // through toInt.
            if (valsaraId != null) {
                viewModel.markersRepo.storyblocksInfo.updateGalleryMarker(valsaraId.toInt(), galleryMarker)
            }
        }
        else -> {}
    }

    // The callback receives the renamed, time-stamped copy, not the incoming marker, and runs only
    // after the repository call returns.
    withContext(Dispatchers.Main) {
        MarkerUpdatedCoroutine(viewModel, galleryMarker)
    }
}

/** The view model launches the marker save as a coroutine block (Java: new AddMarkerCoroutine(name, marker, vm, null)). */
class AddMarkerCoroutine(
    private val markerName: String,
    private val marker: GalleryMarker,
    private val viewModel: PlayerViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = AddMarkerCoroutine(markerName, marker, viewModel)
}
