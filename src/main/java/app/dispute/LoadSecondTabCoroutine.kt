/*
 * Collects the popup view model's titleState into a DisputeResultHandler with index 1, the same
 * handler type that LoadFirstTabCoroutine uses with index 0 for errorFlow.
 */
package app.dispute

internal suspend fun loadSecondTab(popup: ClaimDisputePopup) {
    val titleState = ClaimDisputePopup.viewModelOf(popup).titleState
    titleState.collect(DisputeResultHandler(popup, 1))
}

/** DisputeLaunchCoroutine's launch of [loadSecondTab]; the trailing continuation is unused. */
class LoadSecondTabCoroutine(private val popup: ClaimDisputePopup, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadSecondTab(popup)
}
