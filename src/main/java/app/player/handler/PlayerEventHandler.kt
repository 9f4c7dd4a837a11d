/*
 * Runs on the given Looper's thread and turns player messages into listener callbacks, with what
 * choosing the event and obj carrying its payload. Start bitmaps go to the controller's onStart
 * hook, and progress bitmaps are wrapped in CompleteState. A PlayerException is wrapped in
 * ErrorState, and finished sends the shared FinishedState.
 */
package app.player.handler

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.pelnodor.luma.tools.player.exceptions.PlayerException

internal class PlayerEventHandler(
    looper: Looper,
    private val listener: StoryboardEventHandler
) : Handler(looper) {

    override fun handleMessage(inputMessage: Message) {
        val msgWhat = inputMessage.what
        val msgObj = inputMessage.obj
        when (msgWhat) {
            // Needs the listener to be a StoryboardController; any other implementation throws
            // ClassCastException here.
            EVENT_START -> {
                (listener as StoryboardController).onStart?.invoke(msgObj as List<Bitmap>)
            }
            EVENT_PROGRESS -> {
                listener.handleEvent(
                    CompleteState(
                        msgObj as List<Bitmap>
                    )
                )
            }
            EVENT_ERROR -> {
                listener.handleEvent(ErrorState(msgObj as PlayerException))
            }
            EVENT_FINISHED -> {
                listener.handleEvent(FinishedState.INSTANCE)
            }
            else -> {
                // Unknown codes are logged and then thrown on the Looper's thread.
                Log.e(TAG, "Unhandled msg what=$msgWhat")
                throw RuntimeException("Unhandled msg what=${msgWhat}")
            }
        }
    }

    private companion object {

        private const val TAG = "qd.d"
        private const val EVENT_START = 0
        private const val EVENT_PROGRESS = 1
        private const val EVENT_FINISHED = 2
        private const val EVENT_ERROR = 3
    }
}
