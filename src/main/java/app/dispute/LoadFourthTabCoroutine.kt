/*
 * Feeds the view model's emailState into the binding through a DisputeErrorHandler with index 1;
 * the collection suspends until the flow completes or the launching coroutine is cancelled.
 */
package app.dispute

import app.ui.binding.ClaimDisputeBinding

internal suspend fun loadFourthTab(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    val flow = ClaimDisputePopup.viewModelOf(popup).emailState
    flow.collect(DisputeErrorHandler(binding, 1))
}

/** DisputeLaunchCoroutine's launch of [loadFourthTab]; the trailing continuation is unused. */
class LoadFourthTabCoroutine(private val popup: ClaimDisputePopup, private val binding: ClaimDisputeBinding, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadFourthTab(popup, binding)
}
