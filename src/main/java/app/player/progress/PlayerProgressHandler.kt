/*
 * Handler on the given looper that turns one track's messages into calls on the listener, which
 * must be a VideoTranscoder since every branch casts it. Message 0 carries a Float progress, 1 and
 * 2 report the two ready states, 3 carries a PlayerException reported as an error, and any other
 * code is logged and thrown.
 */
package app.player.progress

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import app.cleanup.VideoTranscoder
import kotlin.math.max
import kotlin.math.min

internal class PlayerProgressHandler(
    looper: Looper,
    val trackId: Int,
    val listener: Transcodable,
) : Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        when(inputMessage.what) {
            0 -> {
                val progress = inputMessage.obj as Float
                (listener as VideoTranscoder).apply {
                    val currTime = System.currentTimeMillis()
                    // forwards at most one progress update per 100 ms
                    if (currTime - processedBytes > 100L) {
                        processedBytes = currTime
                        if (videoAudioMediaData.hasVideo) {
                            trackMap[trackId] = progress
                            videoProgress = trackMap.values.maxOrNull() ?: 0F
                            // The lesser of audio and the furthest video track, never falling:
                            // audio 0.4 with tracks 0.6 and 0.3 gives 0.4, kept at 0.5 if already
                            // 0.5.
                            this.progress = max(this.progress, min(audioProgress, videoProgress))
                            onProgress?.invoke(this.progress)
                        } else {
                            // Without video the track's own value is forwarded as is.
                            onProgress?.invoke(progress)
                        }
                    }
                }
            }
            1 -> {
                (listener as VideoTranscoder).onAudioTrackResult(trackId, ReadyState.ALT_INSTANCE)
            }
            2 -> {
                (listener as VideoTranscoder).onAudioTrackResult(trackId, ReadyState.INSTANCE)
            }
            3 -> {
                val exception = inputMessage.obj as PlayerException
                (listener as VideoTranscoder).onAudioTrackResult(trackId, ErrorState(exception))
            }
            else -> {
                Log.e("ag.d", "Unhandled msg what=${inputMessage.what}")
                throw RuntimeException("Unhandled msg what=${inputMessage.what}")
            }
        }
    }
}
