/*
 * Feeds the view model's nameState into the binding through a DisputeErrorHandler with index 0;
 * the collection keeps the coroutine suspended until the flow completes or the coroutine is
 * cancelled.
 */
package app.dispute

import app.ui.binding.ClaimDisputeBinding

internal suspend fun loadThirdTab(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    val flow = ClaimDisputePopup.viewModelOf(popup).nameState
    flow.collect(DisputeErrorHandler(binding, 0))
}

/** DisputeLaunchCoroutine's launch of [loadThirdTab]; the trailing continuation is unused. */
class LoadThirdTabCoroutine(private val popup: ClaimDisputePopup, private val binding: ClaimDisputeBinding, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadThirdTab(popup, binding)
}
