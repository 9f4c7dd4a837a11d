/*
 * Consumes the cleanup-animation flag, then after two seconds stores its prior value as
 * isCleanupPerformed.
 */
package app.gallery

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun RefreshAfterDelayCoroutine(viewModel: GalleryViewModel) {
    val showToast = viewModel.cleanupRepository.isInPlaceCleanupAnimationShown.first()
    if (showToast) {
        viewModel.cleanupRepository.setIsInPlaceCleanupAnimationShown(false)
    }
    delay(2000)
    // Uses the value read before the reset, so a flag that was set still reports true.
    viewModel.setState(
        viewModel.currentState.copy(
            isCleanupPerformed = showToast
        )
    )
}
