/*
 * Runs on the given looper's thread and turns thumbnail messages into calls on a ThumbsController.
 * A start message hands its bitmap list to the optional onStart callback, while complete, cancel
 * and error messages become state objects passed to handleState.
 */
package app.player.dispatch

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import android.graphics.Bitmap

internal class PlayerEventHandler(
    looper: Looper,
    private val listener: ThumbsController
) : Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        val msg = inputMessage.obj
        when (inputMessage.what) {
            MSG_START -> {
                // The cast to List<Bitmap> only checks for a List at runtime, so a list of other
                // elements fails later, when an element is read as a Bitmap.
                val bitmaps = msg as List<Bitmap>
                listener.onStart?.invoke(bitmaps)
            }
            MSG_COMPLETE -> listener.handleState(CompleteState(msg as List<Bitmap>))
            MSG_CANCEL -> listener.handleState(CancelledState.INSTANCE)
            MSG_ERROR -> listener.handleState(ErrorState(msg as PlayerException))
            else -> {
                Log.e(TAG, "Unhandled msg what=" + inputMessage.what)
                // Any what value outside 0 to 3 crashes the looper thread instead of being
                // dropped.
                throw RuntimeException("Unhandled msg what=" + inputMessage.what)
            }
        }
    }

    companion object {
        private const val TAG = "ud.d"

        /**
         * Senders must build messages with these what codes, and each code must carry the obj type
         * cast for it above.
         */
        const val MSG_START = 0
        const val MSG_COMPLETE = 1
        const val MSG_CANCEL = 2
        const val MSG_ERROR = 3
    }

}
