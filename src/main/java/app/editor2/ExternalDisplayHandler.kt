/*
 * Runs as a suspend block that ignores its scope and reads the first value of presentingState,
 * suspending until one is available. When it is true the external presentation is synced, and
 * otherwise checkAndShow is called.
 */
package app.editor2

import kotlinx.coroutines.flow.first

class ExternalDisplayHandler(
    private val host: VideoPreviewFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the preview's toolbar launches it (ToolbarClickListener 2): (fragment, completion), the completion unused. */
    constructor(host: VideoPreviewFragment, completion: kotlin.coroutines.Continuation<*>?) : this(host)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val shouldShow = host.externalDisplayManager.presentingState.first()
        if (shouldShow) {
            host.externalDisplayManager.syncPresentation()
        } else {
            host.externalDisplayManager.checkAndShow()
        }
    }
}
