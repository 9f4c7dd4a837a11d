package app.imageplayer

import android.util.Log
import kotlinx.coroutines.delay

/**
 * Waits for the target's message handler to appear, then posts the payload to it as message 0;
 * gives up after 100 polls.
 */
class SendWhenReadyJob(
    private val target: ImagePlayerController,
    private val payload: List<*>,
) {
    suspend fun run() {
        var attempts = 0

        // poll until the handler exists (up to ~1 s)
        while (target.messageHandler == null && attempts < 100) {
            // 100 polls of 10 ms bound the wait to roughly one second.
            delay(10)
            attempts++
        }

        // After the timeout the payload is dropped; only a log line records it.
        if (target.messageHandler == null)
            Log.e("----> ", "!!!!!! ERROR setTextures requestHandler=null")

        target.messageHandler?.apply {
            sendMessage(obtainMessage(0, payload))
        }
    }
}

/**
 * The launch block ImagePlayerManager starts on the controller's scope: runs [SendWhenReadyJob].
 * The continuation argument is the launch's (null).
 */
class SendWhenReadyTask(
    private val target: ImagePlayerController,
    private val payload: List<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = SendWhenReadyJob(target, payload).run()
}
