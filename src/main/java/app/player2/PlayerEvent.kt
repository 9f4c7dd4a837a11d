package app.player2

import app.dynamite.EncoderEvent
import com.pelnodor.luma.tools.player.exceptions.PlayerException

/** The encoder events of a recording as PlayerHandler names them. */
object PlayerEvent {
    val Completed: EncoderEvent get() = app.player2.Completed.INSTANCE
    val Cancelled: EncoderEvent get() = app.player2.Cancelled.INSTANCE
    val Stopped: EncoderEvent get() = app.player2.Stopped.INSTANCE

    fun ErrorState(error: PlayerException): EncoderEvent = app.player2.ErrorState(error)
}
