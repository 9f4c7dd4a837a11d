package app.editor2

/** The view model's static preview helper as a call on it (FrameRateAdjuster). */
fun PlayerViewModel.previewFrameAt(positionMs: Long) = PlayerViewModel.previewFrameAt(this, positionMs)
