package app.title

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The title asset picked in the assets list (TitleFunctionAdapter 12, onAssetSelected), as the
 * adapter launches it on the main dispatcher: applies [item] to the title through
 * [TitleLayerUpdate]. The last constructor argument is the (unused) completion.
 */
class ContinuationState(
    private val item: LayerItem,
    private val viewModel: TitleEditorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        TitleLayerUpdate(item, viewModel).invoke()
        return Unit
    }
}
