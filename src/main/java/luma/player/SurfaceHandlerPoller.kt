package luma.player

import android.util.Log
import com.google.android.gms.internal.measurement.l3

internal class SurfaceHandlerPoller(
    private val owner: VideoPlayerController,
    private val payload: List<*>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(owner: VideoPlayerController, payload: List<*>, completion: kotlin.coroutines.Continuation<*>?) : this(owner, payload)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { poll() }

    suspend fun poll() {
        // Waits up to 100 times 10 ms for the request handler to appear
        repeat(100) {
            val handler = owner.handler
            if (handler != null) {
                // Returning from repeat only skips to the next iteration, so the loop keeps
                // running until all 100 passes are done.
                return@repeat
            }

            l3.H(10L)
        }

        if (owner.handler == null) {
            Log.e("----> ", "!!!!!! ERROR setVideoSurface requestHandler=null")
        }

        owner.handler?.let { requestHandler->
            val message = requestHandler.obtainMessage(0, payload)
            requestHandler.sendMessage(message)
        }
    }
}
