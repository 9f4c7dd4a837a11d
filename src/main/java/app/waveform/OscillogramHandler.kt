/*
 * Delivers waveform loading messages on the looper's thread. Each message's what code selects
 * either a progress callback or a state event for the listener, which is cast to WaveformLoader.
 */
package app.waveform

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.pelnodor.luma.tools.player.exceptions.PlayerException

class OscillogramHandler(looper: Looper, val listener: OscillogramListener) : Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        val what = inputMessage.what
        val obj = inputMessage.obj

        val o = listener
        // Code 0 carries Float progress, 1 a Completed, 2 nothing (sent as Idle) and 3 a
        // PlayerException wrapped in Failed. A listener or payload of another type throws
        // ClassCastException.
        when (what) {
            0 -> {
                o as WaveformLoader;

                val progress = obj as Float

                val successCallback = o.onSuccessCallback
                // A null callback drops the progress value.
                successCallback?.invoke(progress)
            }

            1 -> {
                o as WaveformLoader

                val completed = obj as Completed

                o.handleEvent(completed)
            }

            2 -> {
                o as WaveformLoader

                o.handleEvent(Idle.INSTANCE)
            }

            3 -> {
                o as WaveformLoader

                val e = obj as PlayerException

                o.handleEvent(Failed(e))
            }

            else -> {
                // Any other code is logged, then thrown on the handler's thread.
                Log.e("nd.f", "Unhandled msg what=$what")

                throw RuntimeException("Unhandled msg what=$what")
            }
        }
    }
}
