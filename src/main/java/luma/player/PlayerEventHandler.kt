/*
 * Routes player messages arriving on the given looper to the callbacks of the
 * LumaPlayerController, chosen by message code. Each code expects a particular obj type: 2 carries
 * an AssetExtractorType, 0 a Long duration and 4 a PlayerException. For code 0, a one-shot
 * completionListener takes precedence over the general playback-finished chain defined at the end
 * of the file.
 */
package luma.player

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import luma.media.AssetExtractorType

internal class PlayerEventHandler(
    looper: Looper,
    private val listener: LumaPlayer
) : Handler(looper) {
    override fun handleMessage(inputMessage: Message) {
        val obj = inputMessage.obj
        // The cast requires the listener to be a LumaPlayerController; any other LumaPlayer fails
        // here with ClassCastException for every message.
        val owner = listener as LumaPlayerController

        when (inputMessage.what) {
            // First media prepared
            2 -> {
                val assetExtractorType = obj as AssetExtractorType
                owner.frameListener?.invoke(assetExtractorType.uriString, assetExtractorType.extractorType)
            }

            // Player ready
            1 -> {
                owner.readyListener?.invoke()
            }

            // Playback finished
            0 -> {
                val duration = obj as Long
                // The player scope is cancelled first, whichever listener is notified afterwards.
                owner.playerScope?.cancel(null)
                when (val finishListener = owner.completionListener) {
                    null -> owner.frameSource?.player?.controller?.listener?.onPlaybackFinished()
                    else -> {
                        finishListener(duration)
                        // Clearing the listener after one call means a later finish message falls
                        // through to the general playback-finished callback.
                        owner.completionListener = null
                    }
                }
            }

            // Playback stopped
            3 -> {
                owner.handleEvent(StopEvent.INSTANCE)
            }

            // Playback error
            4 -> {
                val ex = obj as PlayerException
                owner.handleEvent(ErrorEvent(ex))
            }

            else -> {
                val msgWhat = inputMessage.what
                Log.e("if.o", "Unhandled msg what=$msgWhat")
                // Rethrowing makes an unknown code fail on the handler's looper thread rather than
                // being ignored.
                throw RuntimeException("Unhandled msg what=$msgWhat")
            }
        }
    }
}

/*
 * The general "playback finished" callback as message 0 reaches it: the dispatcher's playback controller -> its host
 * callbacks (controller) -> the VideoPlayer they serve (listener) -> the player's completion callback.
 */
internal val app.player.PlaybackController.controller: player.PlayerCallbacks? get() = host
internal val player.PlayerCallbacks.listener: player.VideoPlayer get() = player
internal fun player.VideoPlayer.onPlaybackFinished() { onCompletion?.invoke() }
