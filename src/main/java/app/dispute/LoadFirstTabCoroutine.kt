/*
 * Collects the popup view model's errorFlow into a DisputeResultHandler with index 0, while
 * LoadSecondTabCoroutine uses index 1 for titleState; the collection suspends until the flow
 * completes or the coroutine is cancelled.
 */
package app.dispute

internal suspend fun loadFirstTab(popup: ClaimDisputePopup) {
    val flow = ClaimDisputePopup.viewModelOf(popup).errorFlow
    flow.collect(DisputeResultHandler(popup, 0))
}

/** DisputeLaunchCoroutine's launch of [loadFirstTab]; the trailing continuation is unused. */
class LoadFirstTabCoroutine(private val popup: ClaimDisputePopup, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadFirstTab(popup)
}
