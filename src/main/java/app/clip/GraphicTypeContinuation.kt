package app.clip

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block the clip editor runs once a graphic's window is laid out: the view state shows
 * [graphicType] (the equalizer or the oscillogram). The Java callers pass a null completion.
 */
class GraphicTypeContinuation(
    private val graphicType: GraphicType,
    private val viewModel: GarvaToViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { viewModel.setState(viewModel.currentValue.copy(graphicType = graphicType)) })
            .startCoroutineUninterceptedOrReturn(continuation)
}
