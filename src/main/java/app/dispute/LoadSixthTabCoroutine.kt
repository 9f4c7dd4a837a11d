package app.dispute

import app.ui.binding.ClaimDisputeBinding

internal suspend fun loadSixthTab(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    // Index 3 shows the claimant field error on the binding.
    val flow = ClaimDisputePopup.viewModelOf(popup).claimantFilterState
    flow.collect(DisputeErrorHandler(binding, 3))
}
