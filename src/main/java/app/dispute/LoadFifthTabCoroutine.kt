/*
 * Feeds the view model's urlState into the binding through a DisputeErrorHandler with index 2; the
 * sibling launches use 0 for nameState, 1 for emailState, 3 for claimantFilterState and 4 for
 * claimantsState.
 */
package app.dispute

import app.ui.binding.ClaimDisputeBinding

internal suspend fun loadFifthTab(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    val flow = ClaimDisputePopup.viewModelOf(popup).urlState
    flow.collect(DisputeErrorHandler(binding, 2))
}

/** DisputeLaunchCoroutine's launch of [loadFifthTab]; the trailing continuation is unused. */
class LoadFifthTabCoroutine(private val popup: ClaimDisputePopup, private val binding: ClaimDisputeBinding, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadFifthTab(popup, binding)
}
