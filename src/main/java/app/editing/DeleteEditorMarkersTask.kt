package app.editing

import app.editor2.MediaSourceType
import app.editor2.PlayerViewModel
import app.editor2.copy
import app.editor2.currentSpeed
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * deleteAllMarkers of the clip preview (the delete-all-markers window of VideoPreviewFragment, ViewModelActionReference 29):
 * the previewed media's markers are removed from the store its source type names (as AddMarkerCoroutine picks it for a
 * rename), then the preview's marker list is emptied on the main dispatcher.
 */
class DeleteEditorMarkersTask(private val viewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(viewModel: PlayerViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val asset = viewModel.currentMediaAsset
        when (viewModel.currentSpeed) {
            MediaSourceType.Media -> viewModel.markersRepo.mediaLibrary.deleteAllGalleryMarkers(asset.assetSrc)
            MediaSourceType.DeviceFile -> viewModel.markersRepo.deviceFiles.deleteAllGalleryMarkers(asset.assetSrc)
            MediaSourceType.Valsara -> asset.valsaraId?.let { viewModel.markersRepo.storyblocksInfo.deleteAllGalleryMarkers(it) }
            else -> {}
        }
        withContext(Dispatchers.Main) {
            viewModel.setViewState(viewModel.state.copy(markerList = emptyList<Any?>(), selectedMarker = null))
        }
    }
}
