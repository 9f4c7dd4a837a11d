package app.player.events2

import android.graphics.Bitmap
import com.pelnodor.luma.tools.player.effects.transformation.PlayerSizePositionType
import events.PlayerEvent

/** What a [PlayerEventHandler] hands each message on to, on its looper's thread. */
interface PlayerEventListener {
    fun onEvent(event: PlayerEvent)
}

/** The size/position thumbnails grabbed, by preset (PlayerEventHandler message 0). */
data class BitmapsEvent(val bitmaps: MutableMap<PlayerSizePositionType, Bitmap>) : PlayerEvent()

/** The player's state changed (PlayerEventHandler message 1). */
object StateChangedEvent : PlayerEvent()
