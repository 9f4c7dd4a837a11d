/*
 * Routes messages on the given looper's thread to the ThumbnailGrabber: the what code picks the
 * callback, and obj must carry a name-to-bitmap map or a PlayerException to match it.
 */
package app.frame

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.pelnodor.luma.tools.player.exceptions.PlayerException

class ThumbnailHandler(
    looper: Looper, private val listener: ThumbnailGrabber
) : Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        when (val what = inputMessage.what) {
            // A progress message is dropped when onProgress is null.
            0 -> listener.onProgress?.invoke(inputMessage.obj as MutableMap<String, Bitmap?>)
            1 -> listener.handleState(ThumbsComplete(inputMessage.obj as MutableMap<String, Bitmap?>))
            2 -> listener.handleState(Retry.INSTANCE)
            3 -> listener.handleState(
                ThumbsError(inputMessage.obj as PlayerException)
            )
            else -> {
                // Any other code is logged and thrown, so it escapes this looper's message loop.
                val msg = "Unhandled msg what=$what"
                Log.e("sd.g", msg)
                throw RuntimeException(msg)
            }
        }
    }
}
