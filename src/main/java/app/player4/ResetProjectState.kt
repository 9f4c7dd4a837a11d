/*
 * Finishes the proxy update, then resets the view model's thumbnail state to the loading default
 * while keeping the rest of the current state. It can run as a suspend coroutine-scope lambda or
 * through run().
 */
package app.player4

import app.editor.state.LoadingThumb.DEFAULT as LoadingThumb

class ResetProjectState(private val viewModel: PlayerViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored; invoking simply delegates to run.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { run() }

    suspend fun run() {
        viewModel.apply {
            proxyInteractor.finishProxyUpdate()
            setState(currentState.copy(thumbnailState = LoadingThumb))
        }
    }
}
