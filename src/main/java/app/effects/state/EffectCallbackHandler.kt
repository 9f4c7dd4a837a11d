/*
 * Delivers results to the listener on the given looper's thread: each message's what code picks
 * the result type, and its obj carries the payload.
 */
package app.effects.state

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.pelnodor.luma.tools.player.exceptions.PlayerException

class EffectCallbackHandler(looper: Looper, private val listener: EffectProcessor) :
    Handler(looper) {
    override fun handleMessage(inputMessage: Message) {

        when (inputMessage.what) {
            MSG_COMPLETED -> {
                // obj may be null; the cast to Bitmap? passes the null on to the result instead of
                // failing.
                listener.onResult(CompletedResult(
                    inputMessage.obj as Bitmap?
                ))
            }
            MSG_CANCELLED -> {
                listener.onResult(CancelledResult)
            }
            MSG_ERROR -> {
                // obj must be a PlayerException here, or the cast throws.
                listener.onResult(ErrorResult(
                    inputMessage.obj as PlayerException
                ))
            }
            else -> {
                // Any other what code is logged and then thrown on the handler's thread.
                Log.e(TAG, "Unhandled msg what=" + inputMessage.what)
                throw RuntimeException("Unhandled msg what=" + inputMessage.what)
            }
        }
    }

    companion object {
        private val TAG = EffectCallbackHandler::class.java.name

        const val MSG_COMPLETED = 0
        const val MSG_CANCELLED = 1
        const val MSG_ERROR = 2
    }
}
