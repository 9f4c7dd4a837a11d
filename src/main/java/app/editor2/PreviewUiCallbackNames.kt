package app.editor2

/* Names PreviewUiCallback reads on the preview's view model. */

/** The preview's player (the state's playback). */
val PlayerViewModel.playback: player.VideoPlayer? get() = player

/** The loading flag: read from the state, set through setLoading (as restartPlayback clears it). */
var PlayerViewModel.isLoading: Boolean
    get() = currentValue.isLoading
    set(value) = setLoading(value)
