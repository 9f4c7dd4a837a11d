/*
 * Feeds the view model's claimantFilterState into the binding through a DisputeErrorHandler with
 * index 3, which sets its handler apart from the claimantsState one with index 4.
 */
package app.dispute

import app.ui.binding.ClaimDisputeBinding

internal suspend fun loadSixthTab(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    val flow = ClaimDisputePopup.viewModelOf(popup).claimantFilterState
    flow.collect(DisputeErrorHandler(binding, 3))
}

/** DisputeLaunchCoroutine's launch of [loadSixthTab]; the trailing continuation is unused. */
class LoadSixthTabCoroutine(private val popup: ClaimDisputePopup, private val binding: ClaimDisputeBinding, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadSixthTab(popup, binding)
}
