package app.editor2

/** The view model's static preview helper as a call on it (FrameRateAdjuster). */
fun PlayerViewModel.previewFrameAt(positionMs: Long) = PlayerViewModel.previewFrameAt(this, positionMs)

/** The source type of the current media asset (the view model's static getCurrentSpeed). */
val PlayerViewModel.currentSpeed: MediaSourceType get() = PlayerViewModel.getCurrentSpeed(this)

/**
 * Publishes a changed gallery marker in the player's marker list: the body of GalleryMarkerUpdateCoroutine, which
 * does not suspend, run in the caller's coroutine (AddMarkerCoroutine runs it on the main dispatcher).
 */
fun MarkerUpdatedCoroutine(viewModel: PlayerViewModel, marker: com.pelnodor.luma.domain.entity.gallery.GalleryMarker) {
    GalleryMarkerUpdateCoroutine(viewModel, marker, null).invokeSuspend(Unit)
}
