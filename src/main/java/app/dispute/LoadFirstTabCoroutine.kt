package app.dispute

internal suspend fun loadFirstTab(popup: ClaimDisputePopup) {
    // Handler index 0 picks the error-stream reaction.
    val flow = ClaimDisputePopup.viewModelOf(popup).errorFlow
    flow.collect(DisputeResultHandler(popup, 0))
}
