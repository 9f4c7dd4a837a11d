/*
 * Runs player messages on the given Looper's thread and turns each message code into a call on a
 * PlayerEventSink. Code 0 carries a Pair of Floats for onValuesChanged. Codes 1 to 3 map to the
 * Completed, Cancelled and Stopped events. Code 4 carries a PlayerException that is wrapped as an
 * error state.
 */
package app.player2

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.pelnodor.luma.tools.player.exceptions.PlayerException

class PlayerHandler(
    looper: Looper,
    val callback: PlayerEventSink,
) : Handler(looper) {

    override fun handleMessage(inputMessage: Message) {

        val what = inputMessage.what
        val obj = inputMessage.obj
        val callback = callback

        when (what) {
            0 -> {
                // The generic cast checks only for Pair, so a Pair whose parts are not Floats
                // fails with ClassCastException when they are used.
                val (first, second) = obj as Pair<Float, Float>
                callback.onValuesChanged?.invoke(first, second)
            }

            1 -> {
                callback.handleEvent(PlayerEvent.Completed)
            }

            2 -> {
                callback.handleEvent(PlayerEvent.Cancelled)
            }

            3 -> {
                callback.handleEvent(PlayerEvent.Stopped)
            }

            4 -> {
                callback.handleEvent(PlayerEvent.ErrorState(obj as PlayerException))
            }

            else -> {
                // Any other code, for example 7, is logged and then thrown as a RuntimeException
                // on the looper's thread, so it is never ignored.
                Log.e("mf.b", "Unhandled msg what=$what")
                throw RuntimeException("Unhandled msg what=$what")
            }
        }
    }
}
