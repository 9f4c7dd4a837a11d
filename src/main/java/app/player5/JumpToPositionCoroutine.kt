package app.player5

import app.player4.EditorState
import app.ui.controls.PlaybackState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * PlayerViewModel.jumpToPosition's launched task (the state already shows Seek and the Jump): its body is
 * pausePlayback (PausePlaybackCoroutine.kt): after 50 ms the paused state at [positionMs] is published, then
 * [callback] runs.
 */
class JumpToPositionCoroutine(
    private val viewModel: PlayerViewModel,
    private val positionMs: Long,
    private val callback: Function0<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(viewModel: PlayerViewModel, positionMs: Long, callback: Function0<*>?, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel, positionMs, callback)

    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.pausePlayback(positionMs, callback?.let { { it.invoke(); Unit } })
}

/** setViewState under the name pausePlayback calls. */
internal fun PlayerViewModel.updateViewState(value: ViewState) = setViewState(value)

/**
 * The preview state with pausePlayback's names: currentTrack = the seek state (the Jump is replaced), playbackState =
 * playerState, positionMs = currentPositionMs (mask bits 12, 10 and 8 of copy$default; bit 0 is isLoading).
 */
internal fun ViewState.copy(currentTrack: EditorState, playbackState: PlaybackState, positionMs: Long): ViewState =
    ViewState.`copy$default`(this, false, null, null, false, null, 0, 0L, positionMs, false, playbackState, false, currentTrack, null, false, 27391)
