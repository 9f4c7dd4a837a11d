/*
 * A Handler on the given looper turns message codes into Exporter calls. Code 0 carries a Float
 * progress, codes 1 and 2 report the two idle events, and code 3 wraps a PlayerException in an
 * ErrorState. Any other code is logged and thrown.
 */
package app.export.video

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import app.export2.Exporter

class PlayerMessageHandler(looper: Looper, val listener: PlayerListener) : Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        val what = inputMessage.what
        val obj = inputMessage.obj
        val listener = this.listener
        when (what) {
            0 -> {
                val progress = obj as Float
                // The listener is cast to Exporter, so any other PlayerListener type fails here
                // with ClassCastException.
                val exporter = listener as Exporter
                val exportParams = exporter.exportParams
                // The raw value is kept in lastProgress before clamping; e.g. progress 0.5,
                // exporter.progress 0.6, maxProgress 0.8 gives max(0.6, min(0.5, 0.8)) = 0.6.
                if (exportParams.isIncludeAudio) {
                    exporter.lastProgress = progress
                    // Progress never moves backwards and is capped by the current maximum.
                    val newProgress = maxOf(exporter.progress, minOf(progress, exporter.maxProgress))
                    exporter.progress = newProgress
                    exporter.onProgress?.invoke(newProgress)
                    return
                }
                // Without audio, the raw progress is forwarded unclamped and exporter.progress is
                // left untouched.
                val onProgress = exporter.onProgress
                if (onProgress != null) {
                    onProgress.invoke(progress)
                }
            }
            1 -> {
                (listener as Exporter).onTaskEvent(IdleState.ALT_INSTANCE)
            }
            2 -> {
                (listener as Exporter).onTaskEvent(IdleState.INSTANCE)
            }
            3 -> {
                val playerException = obj as PlayerException
                (listener as Exporter).onTaskEvent(ErrorState(playerException))
            }
            else -> {
                Log.e("rf.j", "Unhandled msg what=$what")
                // The exception propagates out of handleMessage on the looper's thread.
                throw RuntimeException("Unhandled msg what=$what")
            }
        }
    }
}
