/*
 * Runs on the given looper and turns numbered messages into calls on the listener, which each
 * branch casts to Exporter. Code 0 carries a Float progress, codes 1 and 2 report a finished or
 * cancelled audio export, and code 3 carries a PlayerException. Any other code is logged and
 * rethrown as a RuntimeException.
 */
package app.player.control

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.export2.Exporter
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.math.max
import kotlin.math.min

class PlayerControlHandler(looper: Looper, private val listener: PlayerControlListener): Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        val obj = inputMessage.obj
        when(inputMessage.what){
            0 -> {
                val progress = obj as Float
                val exporter = listener as Exporter
                // Example with the limit on: a stored 0.4, a limit of 0.5 and a raw 0.3 give
                // max(0.4, min(0.5, 0.3)) = 0.4, while lastProgress still records the raw 0.3.
                if (exporter.exportParams.limitProgress) {
                    // progress never goes back and stays under the current limit
                    exporter.lastProgress = progress
                    exporter.progress = max(exporter.progress, min(exporter.progressLimit, progress))
                    exporter.onProgress?.invoke(exporter.progress)
                } else {
                    exporter.onProgress?.invoke(progress)
                }
            }
            1 -> (listener as Exporter).onAudioExportEvent(ReadyState.FINISHED)
            2 -> (listener as Exporter).onAudioExportEvent(ReadyState.CANCELLED)
            3 -> (listener as Exporter).onAudioExportEvent(ErrorState(obj as PlayerException))
            else -> {
                Log.e("of.e","Unhandled msg what=${inputMessage.what}")
                throw RuntimeException("Unhandled msg what=${inputMessage.what}")
            }
        }
    }
}
