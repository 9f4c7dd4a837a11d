/*
 * Turns untyped view-model callbacks into player and view-state changes. invoke casts the argument
 * to the type the actionId expects and routes it to one of four methods, and each of those methods
 * switches on actionId again. All state changes copy the view model's current value and then call
 * setViewState. Besides the view state, the handler shares the view model's pendingJob, its player
 * and its loop flags.
 */
package app.player4

import android.graphics.Bitmap
import app.ui.controls.PlaybackState
import com.luma_touch.lumafusion.edu.R
import luma.media.PlaybackSpeed
import player.VideoPlayer
import app.player4.ApplyPlaybackStateCoroutine as PlayerRenderCoroutine

// One handler class serves several view-model callbacks; actionId selects which one runs.
class PlayerActionHandler(val viewModel: PlayerViewModel, val actionId: Int) : (Any?) -> Unit {

    /**
     * Each id expects a fixed argument type, and a wrong type fails at the cast. Any id not listed
     * here, including negatives and ids above 14, falls through to onSpeedToggle and must be given
     * Unit.
     */
    override fun invoke(obj: Any?) {
        when (actionId) {
            0, 4 -> onPlayerChanged(obj as VideoPlayer)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val map = obj as Map<String, Bitmap?>
                // The incoming map is merged into a copy, so the stored map is replaced rather
                // than mutated. For example, stored {a, b} with incoming {a: null, c: bmp} gives
                // {b, c}.
                val mutableMap = viewModel.getCurrentValue().frameThumbMap.toMutableMap()
                // Entries without a bitmap are removed, the others replace the stored thumbnails.
                map.filter { it.value == null }.keys.forEach { mutableMap.remove(it) }
                mutableMap.putAll(map.filter { it.value != null }.mapValues { it.value as Bitmap })
                viewModel.setViewState(viewModel.getCurrentValue().copy(frameThumbMap = mutableMap))
            }
            2 -> onPlaybackTick((obj as Number).toLong())
            3 -> onError(obj as Exception)
            5 -> onPlaybackTick((obj as Number).toLong())
            6 -> onPlaybackTick((obj as Number).toLong())
            7 -> onPlaybackTick((obj as Number).toLong())
            8 -> onPlaybackTick((obj as Number).toLong())
            9 -> viewModel.sendEvent(OnPlayTypeChanged(obj as PlaybackSpeed))
            10 -> onError(obj as Exception)
            11 -> onError(obj as Exception)
            12 -> onError(obj as Exception)
            13 -> onError(obj as Exception)
            14 -> onSpeedToggle(obj as Unit)
            else -> onSpeedToggle(obj as Unit)
        }
    }

    /**
     * Ids 2, 5, 6, 7 and 8 arrive here with a time in milliseconds, and the time is read only by
     * ids 2, 6 and 8.
     */
    fun onPlaybackTick(timeMs: Long) {
        when (actionId) {
            2 -> {
                // Ticks are ignored while encoding. Otherwise the previous pendingJob is cancelled
                // before the new value replaces it, so each tick supersedes the job of the one
                // before.
                if (viewModel.getCurrentValue().playerState != PlaybackState.Encoding) {
                    val job = viewModel.pendingJob
                    if (job != null) {
                        job.cancel(null)
                    }
                    val mainDispatcher = viewModel.getMainDispatcher()
                    viewModel.pendingJob = com.google.android.gms.internal.measurement.l3.R0(
                        viewModel.coroutineScope,
                        mainDispatcher,
                        null,
                        PlayerRenderCoroutine(viewModel, timeMs, null),
                        2
                    )
                }
            }
            // Turns drawing back on only when a player and its renderer exist; the loop range is
            // enabled either way.
            5 -> {
                val player = viewModel.getPlayer()
                if (player != null) {
                    val playerVisualRenderer = player.playerVisualRenderer
                    if (playerVisualRenderer != null) {
                        playerVisualRenderer.setDrawEnabled(true)
                    }
                }
                viewModel.setLoopRange(true)
            }
            6 -> {
                // Only times strictly above 1000 ms clear the loop range. For example, 1000 leaves
                // it set and 1001 clears it.
                if (timeMs > 1000L) {
                    viewModel.setLoopRange(false)
                }
            }
            7 -> {
                val player = viewModel.getPlayer()
                if (player != null) {
                    val playerVisualRenderer = player.playerVisualRenderer
                    if (playerVisualRenderer != null) {
                        playerVisualRenderer.setDrawEnabled(true)
                    }
                }
                // The prepared, paused state and the OnSeekCompleted event are set before the loop
                // range, the oscillogram refresh and isVideoReady.
                viewModel.setViewState(
                    viewModel.getCurrentValue().copy(
                        isPrepared = true,
                        playerState = PlaybackState.Pause,
                        event = OnSeekCompleted.INSTANCE
                    )
                )
                viewModel.setLoopRange(true)
                viewModel.updateAudioOscillograms()
                viewModel.isVideoReady.value = true
            }
            else -> {
                // This branch serves id 8 and uses the same 1000 ms threshold as id 6.
                if (timeMs > 1000L) {
                    viewModel.setLoopRange(false)
                }
            }
        }
    }

    /**
     * Every branch reports the exception's message, or the proxy rendering error string when the
     * message is null.
     */
    fun onError(exc: Exception) {
        when (actionId) {
            3 -> {
                val string = exc.message ?: viewModel.resourceManager.getString(R.string.error__proxy_rendering_error)
                viewModel.reportError(string)
            }
            10 -> {
                val string2 = exc.message ?: viewModel.resourceManager.getString(R.string.error__proxy_rendering_error)
                viewModel.reportError(string2)
            }
            11 -> {
                val string3 = exc.message ?: viewModel.resourceManager.getString(R.string.error__proxy_rendering_error)
                viewModel.reportError(string3)
            }
            12 -> {
                val string4 = exc.message ?: viewModel.resourceManager.getString(R.string.error__proxy_rendering_error)
                viewModel.reportError(string4)
            }
            else -> {
                val string5 = exc.message ?: viewModel.resourceManager.getString(R.string.error__proxy_rendering_error)
                viewModel.reportError(string5)
            }
        }
    }

    fun onSpeedToggle(unit: Unit) {
        when (actionId) {
            // For id 14, playing toggles the speed, and otherwise togglePlayPause(false) is
            // called.
            14 -> {
                if (viewModel.isPlaying()) {
                    // This when is exhaustive over Normal and Speed2X, so each call flips between
                    // the two.
                    val playType = when (viewModel.getCurrentValue().playType) {
                        PlaybackSpeed.Normal -> PlaybackSpeed.Speed2X
                        PlaybackSpeed.Speed2X -> PlaybackSpeed.Normal
                    }
                    val player = viewModel.getPlayer()
                    if (player != null) {
                        // The player is told the new speed only if one exists, but the view state
                        // changes in every case.
                        player.setPlayType(playType)
                    }
                    viewModel.setViewState(viewModel.getCurrentValue().copy(playType = playType))
                    return
                }
                viewModel.togglePlayPause(false)
            }
            else -> {
                // In this branch playing takes priority. Next, reverse play toggles the speed.
                // Otherwise the player enters ReversePlay and both loop flags are turned off.
                if (viewModel.isPlaying()) {
                    viewModel.togglePlayPause(false)
                    return
                }
                if (viewModel.getCurrentValue().playerState == PlaybackState.ReversePlay) {
                    val playType = when (viewModel.getCurrentValue().playType) {
                        PlaybackSpeed.Normal -> PlaybackSpeed.Speed2X
                        PlaybackSpeed.Speed2X -> PlaybackSpeed.Normal
                    }
                    val player2 = viewModel.getPlayer()
                    if (player2 != null) {
                        player2.setPlayType(playType)
                    }
                    viewModel.setViewState(viewModel.getCurrentValue().copy(playType = playType))
                    return
                }
                viewModel.setViewState(viewModel.getCurrentValue().copy(playerState = PlaybackState.ReversePlay))
                viewModel.setLoopEnabled(false)
                viewModel.setLoopEndEnabled(false)
            }
        }
    }

    /**
     * Both branches sync the playback position the same way.
     */
    fun onPlayerChanged(videoPlayer: VideoPlayer) {
        when (actionId) {
            0 -> viewModel.syncPlaybackPosition(videoPlayer)
            else -> viewModel.syncPlaybackPosition(videoPlayer)
        }
    }
}
