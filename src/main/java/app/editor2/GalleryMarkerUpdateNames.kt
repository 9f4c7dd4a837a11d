package app.editor2

import app.media3.StorageDaos
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import kotlinx.coroutines.CoroutineScope

/* Names GalleryMarkerUpdate (the clip preview's marker add or delete) calls. */

/** The marker stores by source (markersRepo). */
val PlayerViewModel.storageDaos: StorageDaos get() = markersRepo

val StorageDaos.mediaMarkerDao get() = mediaLibrary

val StorageDaos.deviceFileMarkerDao get() = deviceFiles

val StorageDaos.valsaraMarkerDao get() = storyblocksInfo

/** A stored new marker joins the preview's marker list, then [onDone] runs: AddGalleryMarkerJob's work. */
class MarkerInsertedHandler(
    private val viewModel: PlayerViewModel,
    private val marker: GalleryMarker,
    private val onDone: () -> Unit,
) {
    operator fun invoke(scope: CoroutineScope) {
        AddGalleryMarkerJob(viewModel, marker, onDone, null).invoke(scope, null)
    }
}

/** A deleted marker leaves the preview's marker list, and the selection with it. */
class MarkerDeletedHandler(private val viewModel: PlayerViewModel, private val marker: GalleryMarker) {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(scope: CoroutineScope) {
        val state = viewModel.viewState.value
        viewModel.setViewState(state.copy(markerList = state.markerList.filter { it != marker }, selectedMarker = null))
    }
}
