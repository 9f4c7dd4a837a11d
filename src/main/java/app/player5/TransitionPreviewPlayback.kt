package app.player5

import app.player.SeekToPosition
import app.player.SetFixedTotalDuration
import app.player4.Seek
import app.ui.controls.PlaybackState
import player.VideoPlayer
import kotlinx.coroutines.launch

/**
 * The transition preview's player (TransitionPreviewFragment.applyTransitionEffect): the view model's own
 * PlayerPreviewView, loaded with the project's shaders (first-commit loadTimeline), its clock bounded by the effect's duration, at the range
 * start. The state holds the effect, its duration and the player (copy$default bits 3, 6, 7, 8, 10 and 12).
 */
fun PlayerViewModel.loadTransition(transitionEffectId: Int, durationMs: Long) {
    val player = transitionPreviewPlaybackInstance
    coroutineScope.launch {
    loadTimeline(player, emptyList())
    player.actionDispatcher.handleCommand(SetFixedTotalDuration(durationMs))
    player.actionDispatcher.handleCommand(SeekToPosition(0L))
    updateViewState(
        ViewState.`copy$default`(
            currentValue, false, null, player, false, null, transitionEffectId, durationMs, 0L, false,
            PlaybackState.Pause, false, Seek(0L), null, false, 27191
        )
    )
    }
}

/** The preview state with playStateUpdater's names (copy$default bits 8 and 10). */
fun ViewState.copy(currentPositionMs: Long = this.currentPositionMs, playerState: PlaybackState = this.playerState): ViewState =
    ViewState.`copy$default`(this, false, null, null, false, null, 0, 0L, currentPositionMs, false, playerState, false, null, null, false, 32767 and (256 or 1024).inv())

/** The preview state with the thumbnail shown or hidden (delayedStateReset). */
fun ViewState.copy(isThumbnailVisible: Boolean): ViewState =
    ViewState.`copy$default`(this, false, null, null, false, null, 0, 0L, 0L, false, null, false, null, null, false, 32767)
        .also { it.isThumbnailVisible = isThumbnailVisible }

/*
 * playStateUpdater's loop branch (play(true): the end of the range seeks back to its start): the seek's callback gets
 * the preview's player ("provider"), which is prepared again before it seeks.
 */
fun PlayerViewModel.seekTo(positionMs: Long, onSeek: (VideoPlayer) -> Unit) =
    jumpToPosition(positionMs) { onSeek(transitionPreviewPlaybackInstance) }

val PlayerViewModel.player5: VideoPlayer get() = transitionPreviewPlaybackInstance

fun VideoPlayer.using(provider: VideoPlayer, block: (VideoPlayer) -> Unit) = block(provider)

val PlayerViewModel.handleInternalDispatcher: PlayerViewModel get() = this

fun PlayerViewModel.plan(player: VideoPlayer) = player.prepare()
