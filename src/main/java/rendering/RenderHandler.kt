/*
 * Runs messages posted to a looper's thread against one VideoPlayer, choosing the action by the
 * message's what code. Codes 1 to 3 cast obj to the payload type their branch expects, run a
 * one-shot callback stored on the player, and then set that field to null, so each stored callback
 * runs for one message. The other codes cancel the seek job, prepare the player when it is not
 * playing, or enable rendering through the action dispatcher. Code 6 is accepted and does nothing.
 * Any other code is logged and then thrown as a RuntimeException, which stops the handler thread's
 * message processing.
 */
package rendering

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.player.EnableRender
import app.player.PlaybackController
import app.player.SetLumaImageTextureList
import app.player.SetLumaPlayerTextureList
import player.VideoPlayer

class RenderHandler(
    looper: Looper,
    val target: VideoPlayer,
) : Handler(looper) {
    override fun handleMessage(inputMessage: Message) {
        val what = inputMessage.what
        val obj = inputMessage.obj

        when (what) {

            0 -> {
                val seekJob = target.seekJob
                seekJob?.cancel(null)
            }

            1 -> {
                // obj must be a LumaTextureData here. The player texture list is dispatched before
                // the image texture list, and both go out before isStopped is set and the callback
                // runs.
                val textureData = obj as LumaTextureData
                val player = target

                val dispatcher : PlaybackController = player.actionDispatcher
                val playerTextures = SetLumaPlayerTextureList(textureData.lumaPlayerTextureList)
                dispatcher.handleCommand(playerTextures)
                dispatcher.handleCommand(SetLumaImageTextureList(textureData.lumaImageTextureList))
                player.isStopped = true
                val callback = player.onAudioBufferChanged
                if (callback != null) { callback(player) }
                player.onAudioBufferChanged = null
                return
            }

            2 -> {
                val bitmap = obj as Bitmap
                val player = target
                val callback = player.onAudioStateChanged

                if (callback != null) { callback(bitmap) }
                player.onAudioStateChanged = null
                return
            }

            3 -> {
                val bitmap = obj as Bitmap
                val player = target
                val callback = player.onTrackChanged

                if (callback != null) { callback(bitmap) }
                player.onTrackChanged = null
                return
            }

            4 -> {
                val player = target
                val dispatcher = player.actionDispatcher
                // Prepare runs only when the dispatcher reports that nothing is playing, so this
                // message does nothing during playback.
                if (!dispatcher.isPlaying()) { player.prepare() }
            }

            5 -> {
                val player = target
                val command = EnableRender(true)
                player.actionDispatcher.handleCommand(command)
            }

            6 -> {
            }

            else -> {
                Log.e("hf.g", "Unhandled msg what=" + what)
                throw RuntimeException("Unhandled msg what=" + what)
            }
        }
    }
}
