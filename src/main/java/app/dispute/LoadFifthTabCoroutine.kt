package app.dispute

import app.ui.binding.ClaimDisputeBinding

internal suspend fun loadFifthTab(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    // Index 2 shows the URL error on the binding.
    val flow = ClaimDisputePopup.viewModelOf(popup).urlState
    flow.collect(DisputeErrorHandler(binding, 2))
}
