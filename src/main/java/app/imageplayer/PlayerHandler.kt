/*
 * Routes messages arriving on the given Looper to the ImagePlayerManager. A message with what 1
 * becomes an IdleEvent, and what 2 unwraps obj as a PlayerException into a PlayerErrorEvent.
 */
package app.imageplayer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.pelnodor.luma.tools.player.exceptions.PlayerException

class PlayerHandler(
    looper: Looper,
    private val listener: ImagePlayerManager,
) : Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        val msgType = inputMessage.what
        val msgBody = inputMessage.obj

        when (msgType) {
            1 -> listener.handleEvent(IdleEvent.INSTANCE)

            2 ->
                listener.handleEvent(PlayerErrorEvent(msgBody as PlayerException))

            else -> {
                // Any other what code is logged and then thrown, so the exception leaves
                // handleMessage rather than the message being dropped.
                val err = "Unhandled msg what=$msgType"
                Log.e("df.e", err)
                throw RuntimeException(err)
            }
        }
    }
}
