package app.cleanup

import kotlinx.coroutines.delay
import util.deleteUri

/**
 * Releases the transcoder after a short delay, removes its output and runs the cancel callback.
 */
internal class ClearCacheJob(private val owner: VideoTranscoder) {

    /**
     * Order matters: resources are released before the output is deleted, and callbacks are
     * cleared last so onCancel still runs.
     */
    suspend operator fun invoke() {
        delay(200)
        owner.releaseResources()
        owner.outputUri?.let { deleteUri(owner.appContext, it) }
        owner.outputFile?.delete()
        owner.onCancel?.invoke()
        owner.clearCallbacks()
    }
}
