/*
 * Dispatches messages on the given looper to the listener, cast to VideoTranscoder: what 0 is a
 * Float progress report, 1 and 2 are the two idle results, 3 wraps a PlayerException in an
 * ErrorState, and other codes are logged and thrown.
 */
package app.player.events

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.cleanup.VideoTranscoder
import com.pelnodor.luma.tools.player.exceptions.PlayerException

class PlayerEventHandler(looper: Looper, val listener: AudioTrackItemMapper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            0 -> {
                val volume = msg.obj as Float
                val transcoder = listener as VideoTranscoder

                // Progress updates are throttled to one every 100 ms
                val now = System.currentTimeMillis()
                // Here playbackPosition holds the time of the last report passed on: a report 80
                // ms after it is dropped, while one 150 ms after is passed on and restarts the
                // window.
                if (now - transcoder.playbackPosition > 100) {
                    transcoder.playbackPosition = now
                    if (transcoder.videoAudioMediaData.hasAudio) {
                        transcoder.audioProgress = volume
                        // With audio, the reported value is the lesser of audio and video progress
                        // and never goes down: audio 0.6, video 0.4 and stored 0.3 give 0.4, while
                        // a stored 0.5 stays 0.5.
                        val mediaDataProgress = Math.min(volume, transcoder.videoProgress)
                        transcoder.progress = Math.max(transcoder.progress, mediaDataProgress)

                        transcoder.onProgress?.invoke(transcoder.progress)
                    } else {
                        transcoder.onProgress?.invoke(volume)
                    }
                }
            }

            1 -> (listener as VideoTranscoder).onVideoTrackResult(IdleState.ALTERNATE_INSTANCE)

            2 -> (listener as VideoTranscoder).onVideoTrackResult(IdleState.INSTANCE)

            3 -> {
                val exception = msg.obj as PlayerException
                (listener as VideoTranscoder).onVideoTrackResult(ErrorState(exception))
            }

            else -> {
                Log.e("bg.d", "Unhandled msg what=" + msg.what)
                throw RuntimeException("Unhandled msg what=" + msg.what)
            }
        }
    }
}
