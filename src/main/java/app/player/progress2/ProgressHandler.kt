/*
 * Turns transcoding messages for one track into updates on a ReverseTranscoder. Progress messages
 * are throttled and merged across tracks into a single figure for onProgress. State, completion
 * and error messages become a status that is passed to onTaskEvent with the task and track id.
 * Both paths cast the callback, so it must be a ReverseTranscoder.
 */
package app.player.progress2

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.codec.ReverseTranscoder
import format.AudioFormatter
import com.pelnodor.luma.tools.player.exceptions.PlayerException

class ProgressHandler(
    private val dispatcher: TranscodeTask,
    private val trackId: Int,
    looper: Looper,
    private val callback: ProgressListener
) :
    Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        // Set in every branch that reaches onTaskEvent; the progress branch returns early and the
        // default branch throws, so status is always assigned there.
        val status: AudioFormatter
        val msg = inputMessage.obj
        when (inputMessage.what) {
            MSG_STATE_CHANGED -> status = ReverseStatus.pending
            MSG_COMPLETE -> status = ReverseStatus.success
            MSG_ERROR -> status = ErrorStatus((msg as PlayerException))
            MSG_PROGRESS -> {
                val p: Float = msg as Float
                val cb: ReverseTranscoder = callback as ReverseTranscoder

                val time = System.currentTimeMillis()
                // timestampUs holds the currentTimeMillis value of the last accepted update, so
                // updates within 100 ms of it are dropped.
                if (time - cb.timestampUs > 100) {
                    cb.timestampUs = time

                    when (dispatcher) {
                        TranscodeTask.ReverseAudio -> {
                            // Reverse audio maps its progress into the range after 0.35, so a p of
                            // 0.5 gives 0.35 + 0.325 = 0.675. The total is the slowest track's
                            // value, or 0 when no tracks are recorded.
                            cb.pendingTracks[trackId] = 0.35f + (p * 0.65f)
                            cb.totalProgress =
                                (cb.pendingTracks.values as Collection<Float>).minOrNull() ?: 0f
                        }

                        TranscodeTask.DecodeAudio -> {
                            cb.pendingTracks[trackId] = p
                            cb.totalProgress =
                                (cb.pendingTracks.values as Collection<Float>).minOrNull() ?: 0f
                        }

                        else -> Unit
                    }

                    // With video, the result is the lower of the video and total figures but never
                    // below the previous audioProgress, so it cannot move backwards. For example,
                    // audioProgress 0.4, video 0.7 and total 0.6 give 0.6.
                    val progress = when {
                        cb.trackMediaData.hasVideo -> {
                            kotlin.math.max(
                                cb.audioProgress,
                                kotlin.math.min(cb.videoProgress, cb.totalProgress)
                            )
                        }

                        else -> cb.totalProgress
                    }

                    cb.audioProgress = progress
                    cb.onProgress?.let { it(progress) }
                }

                // This return skips onTaskEvent, so progress messages never produce a status
                // event.
                return
            }

            else -> {
                Log.e(TAG, "Unhandled msg what=" + inputMessage.what)
                throw RuntimeException("Unhandled msg what=" + inputMessage.what)
            }
        }
        val cb = callback as ReverseTranscoder
        cb.onTaskEvent(dispatcher, trackId, status)
    }

    companion object {
        private const val TAG = "uf.c"

        const val MSG_PROGRESS = 0
        const val MSG_COMPLETE = 1
        const val MSG_STATE_CHANGED = 2
        const val MSG_ERROR = 3
    }

}
