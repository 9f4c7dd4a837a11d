/*
 * Handles messages on the given looper and turns them into listener callbacks tagged with one
 * playback phase. Codes 1 and 2 report running and stopped, 3 reports an error, and 0 carries
 * video progress that is throttled and merged into a total.
 */
package app.player6

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.codec.ReverseTranscoder
import com.pelnodor.luma.tools.player.exceptions.PlayerException

class PlayerHandler(
    private val phase: PlaybackMode,
    looper: Looper,
    private val listener: PhaseListener,
) : Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        val what: Int = inputMessage.what
        val `object`: Any? = inputMessage.obj
        val error: PlayerException
        when (what) {
            1 -> {
                listener.onPhaseEvent(phase, PlaybackState.RUNNING)
            }
            2 -> {
                listener.onPhaseEvent(phase, PlaybackState.STOPPED)
            }
            3 -> {
                // Code 3 must carry a PlayerException in obj; anything else fails the cast.
                error = `object` as PlayerException
                listener.onPhaseEvent(phase, PlaybackError(error))
            }
            0 -> {
                val progress = inputMessage.obj as Float
                // Progress messages require the listener to be a ReverseTranscoder, and the smart
                // cast lets the lines below use its fields.
                listener as ReverseTranscoder
                val now = System.currentTimeMillis()
                // progress updates are throttled to one per 100 ms
                if (now - listener.timestampUs > 100L) {
                    listener.timestampUs = now
                    // each video pass covers one half of the total progress
                    when (phase) {
                        PlaybackMode.ReverseVideo -> {
                            // For example, 0.4 becomes 0.7 here and 0.2 in the key-frame pass, so
                            // the reverse pass fills the upper half.
                            listener.videoProgress = progress / 2f + 0.5f
                        }
                        PlaybackMode.AllKeyFrameVideo -> {
                            listener.videoProgress = progress / 2f
                        }
                        else -> {}
                    }
                    // With audio, the total is the larger of the stored value and the video
                    // progress capped at totalProgress, so it never goes down: stored 0.3, video
                    // 0.7 and cap 0.5 give 0.5.
                    val progressTotal = if (listener.trackMediaData.hasAudio) {
                        listener.audioProgress.coerceAtLeast((listener.videoProgress.coerceAtMost(listener.totalProgress)))
                    } else {
                        listener.videoProgress
                    }
                    listener.audioProgress = progressTotal
                    listener.onProgress?.invoke(progressTotal)
                }
            }
            else -> {
                // A code outside 0 to 3 is logged and then ends in a RuntimeException on the
                // looper thread.
                Log.e("wf.c", "Unhandled msg what=$what")
                throw RuntimeException("Unhandled msg what=$what")
            }
        }
    }
}
