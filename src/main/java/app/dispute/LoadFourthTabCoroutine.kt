package app.dispute

import app.ui.binding.ClaimDisputeBinding

internal suspend fun loadFourthTab(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    // Index 1 shows the email error on the binding.
    val flow = ClaimDisputePopup.viewModelOf(popup).emailState
    flow.collect(DisputeErrorHandler(binding, 1))
}
