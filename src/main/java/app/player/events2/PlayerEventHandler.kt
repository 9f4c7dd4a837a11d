/*
 * Runs on the given looper and passes messages to the listener as events. Code 0 wraps a map of
 * bitmaps keyed by PlayerSizePositionType, code 1 sends StateChangedEvent and code 2 wraps a
 * PlayerException in ErrorEvent. Unknown codes are logged and thrown as a RuntimeException.
 */
package app.player.events2

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.pelnodor.luma.tools.player.effects.transformation.PlayerSizePositionType
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import luma.player.ErrorEvent

class PlayerEventHandler(looper: Looper, private val listener: PlayerEventListener): Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        val obj = inputMessage.obj
        when(inputMessage.what){
            0 -> listener.onEvent( BitmapsEvent(obj as MutableMap<PlayerSizePositionType, Bitmap>))
            1 -> listener.onEvent( StateChangedEvent)
            2 -> listener.onEvent( ErrorEvent( obj as PlayerException))
            else -> {
                Log.e("od.b","Unhandled msg what=${inputMessage.what}")
                throw RuntimeException("Unhandled msg what=${inputMessage.what}")
            }
        }
    }
}
