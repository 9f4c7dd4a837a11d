package app.dispute

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.ClaimDisputeBinding

internal suspend fun lifecycleCollect(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) {
    val owner = ClaimDisputePopup.lifecycleOwnerOf(popup)

    // Collection runs only while STARTED and restarts on each return to STARTED; with no lifecycle
    // owner, nothing is collected.
    owner?.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectDisputeStates(popup, binding)
    }
}

/** The popup's state collection: ClaimDisputePopup launches it on its lifecycle owner's scope. */
class LifecycleCollectCoroutine(
    private val popup: ClaimDisputePopup,
    private val binding: ClaimDisputeBinding,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = lifecycleCollect(popup, binding)
}

/** The popup's seven state collections, each in its own child of the given scope (DisputeLaunchCoroutine). */
@Suppress("UNCHECKED_CAST")
internal suspend fun kotlinx.coroutines.CoroutineScope.collectDisputeStates(popup: ClaimDisputePopup, binding: ClaimDisputeBinding) =
    (DisputeLaunchCoroutine(popup, binding, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
