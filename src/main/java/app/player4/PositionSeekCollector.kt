/*
 * Handles each emitted playback position. When not playing forward, it first recomputes on the IO
 * dispatcher whether splitting is possible at that position. It then derives the position to show,
 * skips it if unchanged or while trim is finalizing, and waits 15 ms. Finally it handles the end
 * of the play range (loop or stop), reverse play reaching the start, or a plain position update.
 */
package app.player4

import app.editor.state.TrimMode
import app.flow.ExactSeekAction
import app.flow.PlaybackPositionTracker
import app.flow.SeekStartAction
import app.ui.controls.PlaybackState
import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// ─── Position seek collector ──────────────────────────────────────────────────

internal class PositionSeekCollector(private val vm: PlayerViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) = seekTo(value)

    suspend fun seekTo(positionMs: Long) = vm.run {
        if (!isPlayingForward) {
            withContext(Dispatchers.IO) {
                // Scissors are enabled when the position lies strictly inside a long enough asset of a track
                // and no transition of that track covers the position.
                val currentProject = if (isScissorsLocked) null else getProject()
                val hasSplittable = if (currentProject != null && !currentProject.isEmpty()) {
                    // A threshold of twice the one-frame duration, e.g. 33 ms gives 66 ms.
                    val oneFrame = currentProject.oneFrameDurationMs * 2
                    currentProject.trackList.any { track ->
                        val onTransition = track.assetList.any {
                            // Transition ranges include both ends.
                            it is MediaAsset.Transition && positionMs in it.startPosition..it.endPosition
                        }
                        // For an asset spanning 1000..2000, only positions 1001 to 1999 qualify;
                        // both edges are excluded.
                        !onTransition && track.assetList.any {
                            it !is MediaAsset.Transition &&
                                positionMs in (it.startPosition + 1) until it.endPosition &&
                                it.actualDurationWithTransition >= oneFrame
                        }
                    }
                } else {
                    false
                }
                // The state is updated on Main only when the flag actually changes.
                if (state.isScissorsEnabled != hasSplittable) {
                    withContext(Dispatchers.Main) {
                        setViewState { copy(isScissorsEnabled = hasSplittable) }
                    }
                }
            }
        }

        val jumpSeekPosition = (state.seekState as? Jump)?.positionMs
        val realPositionMs = if (state.isVoiceOverMode || state.trimPreviewState.mode != TrimMode.Undefined) {
            positionMs
        } else {
            // A pending jump position wins over the emitted one, capped at the range end: with end
            // 5000 and jump 6000 the result is 5000. Voice-over and active trim modes skip the
            // cap.
            minOf(state.playTimeRange.end, jumpSeekPosition ?: positionMs)
        }

        if (realPositionMs == state.currentPositionMs) return@run
        if (state.isTrimFinalizing) return@run
        delay(15)

        // The end check uses the raw emitted position, not the capped one.
        if (!state.isVoiceOverMode &&
            state.playerState == PlaybackState.Play && positionMs >= state.playTimeRange.end
        ) {
            if (state.isLoopPlay) {
                dispatchPlaybackEvent(PlaybackEvent.OnCompleted)
                // The loop restarts half a frame past the range start, e.g. start 0 and a 40 ms
                // frame gives 20.
                val loopStart = state.playTimeRange.start + frameDurationMs / 2
                seekPlayback(loopStart, true, NBandEqBandListChangedListener(this, 4))
            } else {
                stopPlayer()
                // Playback stops at the capped position.
                seekManager.updatePosition(realPositionMs, ExactSeekAction())
                setViewState {
                    copy(
                        currentPositionMs = realPositionMs,
                    )
                }
            }
        } else if (state.playerState == PlaybackState.ReversePlay &&
            realPositionMs <= state.playTimeRange.start
        ) {
            stopPlayer()
            // Reverse play stops pinned to the range start.
            seekManager.updatePosition(state.playTimeRange.start, ExactSeekAction())
            setViewState {
                copy(
                    currentPositionMs = state.playTimeRange.start,
                )
            }
        } else {
            // Rechecked because the state may change during the 15 ms wait.
            if (!state.isTrimFinalizing) {
                // The seek manager is moved only while not playing forward with a stopped player;
                // otherwise only the view state changes.
                if (!isPlayingForward && player?.isStopped == true) {
                    seekManager.updatePosition(realPositionMs, SeekStartAction.INSTANCE)
                }
                setViewState {
                    copy(
                        currentPositionMs = realPositionMs,
                    )
                }
            }
        }
    }
}
