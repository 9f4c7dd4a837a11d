package app.player4

import app.ui.controls.PlaybackState
import player.VideoPlayer
import rendering.PlaybackRenderer

// Names PlayerActionHandler's tick/ready/reverse modes (2, 5-8, 14) call; only mode 9 is built by a caller.

/** The player's renderer (VideoPlayer.renderer). */
internal val VideoPlayer.playerVisualRenderer: PlaybackRenderer?
    get() = renderer

/** The renderer's draw flag (PlaybackRenderer.drawEnabled). */
internal fun PlaybackRenderer.setDrawEnabled(enabled: Boolean) = drawEnabled.set(enabled)

/** Loads the oscillograms of the project's audio that has none yet (the player is ready again). */
internal fun PlayerViewModel.updateAudioOscillograms() = loadMissingAudioOscillograms()

/** Loop playback on or off: the state's one loop flag (isLoopPlay). */
internal fun PlayerViewModel.setLoopEnabled(enabled: Boolean) = setViewState(currentValue.copy(isLoopPlay = enabled))

/** Behaviour not shown by any caller: the state keeps no loop-end flag apart from isLoopPlay; nothing is changed. */
internal fun PlayerViewModel.setLoopEndEnabled(enabled: Boolean) {}


/**
 * Mode 7's state after a seek: prepared (the player view is ready: isPlayerGlViewReady, inferred), the play
 * state, and the seek state the event names.
 */
internal fun PlayerViewState.copy(isPrepared: Boolean, playerState: PlaybackState, event: EditorState): PlayerViewState =
    copy(isPlayerGlViewReady = isPrepared, playerState = playerState, seekState = event)

/** The seek state once a jump has finished (player5 pausePlayback's currentTrack): a completed seek. */
val NoopTrack: EditorState
    get() = OnSeekCompleted.INSTANCE

/** The seek manager (a PlaybackPositionTracker) under the name the player's position steps read (applyDelay). */
internal val PlayerViewModel.playbackPositionTracker: app.flow.PlaybackPositionTracker
    get() = seekManager

/** The project's markers as the player's state holds them now (MarkerSeekController reads them off viewState). */
internal val kotlinx.coroutines.flow.StateFlow<PlayerViewState>.markers: List<com.pelnodor.luma.domain.entity.markers.Marker>
    get() = value.markerList

/** The span the player's seek bar shows: its playback range (MarkerSeekController snaps within 1/70 of it). */
internal val PlayerViewModel.visibleDuration: Long get() = currentValue.playbackRange.let { it.endMs - it.startMs }
