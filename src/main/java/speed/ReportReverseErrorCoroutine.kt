/*
 * Wraps a caller-supplied message in a reverse-transcoder error and emits it through the view
 * model. It is launched as a scope lambda whose scope is unused.
 */
package speed

import com.pelnodor.luma.tools.player.exceptions.PlayerException

class ReportReverseErrorCoroutine(private val viewModel: SpeedViewModel, private val errorMessage:String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) first. */
    constructor(completion: kotlin.coroutines.Continuation<*>?, viewModel: SpeedViewModel, errorMessage:String) : this(viewModel, errorMessage)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend fun invoke() {
        // The message passes through unchanged.
        viewModel.errorEmitter.emit(PlayerException.ReverseTranscoderError(errorMessage))
    }
}
