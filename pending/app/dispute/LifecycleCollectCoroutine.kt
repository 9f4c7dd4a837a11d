package app.dispute

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.ClaimDisputeBinding

internal suspend fun lifecycleCollect(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    val owner = popup.lifecycleOwner

    // Collection runs only while STARTED and restarts on each return to STARTED; with no lifecycle
    // owner, nothing is collected.
    owner?.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectDisputeStates(popup, binding)
    }
}
