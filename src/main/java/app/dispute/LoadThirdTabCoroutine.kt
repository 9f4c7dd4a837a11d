package app.dispute

import app.ui.binding.ClaimDisputeBinding

internal suspend fun loadThirdTab(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    // Index 0 shows the name error on the binding.
    val flow = ClaimDisputePopup.viewModelOf(popup).nameState
    flow.collect(DisputeErrorHandler(binding, 0))
}
