package app.dispute

import app.ui.binding.ClaimDisputeBinding

internal suspend fun loadSeventhTab(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    // Index 4 updates the claimants list on the binding.
    val flow = ClaimDisputePopup.viewModelOf(popup).claimantsState
    flow.collect(DisputeErrorHandler(binding, 4))
}
