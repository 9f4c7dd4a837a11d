package app.dispute

internal suspend fun loadSecondTab(popup: ClaimDisputePopup) {
    // Handler index 1 picks the title reaction.
    val titleState = ClaimDisputePopup.viewModelOf(popup).titleState
    titleState.collect(DisputeResultHandler(popup, 1))
}
