/*
 * Feeds the view model's claimantsState into the binding through a DisputeErrorHandler with index
 * 4, the highest of the five indices the error-handler launches use, and suspends until that flow
 * completes or the coroutine is cancelled.
 */
package app.dispute

import app.ui.binding.ClaimDisputeBinding

internal suspend fun loadSeventhTab(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    val flow = ClaimDisputePopup.viewModelOf(popup).claimantsState
    flow.collect(DisputeErrorHandler(binding, 4))
}

/** DisputeLaunchCoroutine's launch of [loadSeventhTab]; the trailing continuation is unused. */
class LoadSeventhTabCoroutine(private val popup: ClaimDisputePopup, private val binding: ClaimDisputeBinding, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadSeventhTab(popup, binding)
}
