package app.cleanup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * GalleryViewModelFactory's cleanupManager (the gallery's cleanupRepository): whether the notice of a cleanup
 * performed in place is still to show. RefreshAfterDelayCoroutine reads and resets the flag; StatusFlowCollector
 * collects it as the cleanup status (true: a cleanup was performed in place).
 */
class CleanupManager {
    private val inPlaceCleanupAnimationShown = MutableStateFlow(false)

    val isInPlaceCleanupAnimationShown: Flow<Boolean> get() = inPlaceCleanupAnimationShown

    suspend fun setIsInPlaceCleanupAnimationShown(shown: Boolean) {
        inPlaceCleanupAnimationShown.value = shown
    }

    /** The cleanup status: the in-place flag as it changes. */
    fun getStatusFlow(): Flow<Boolean> = inPlaceCleanupAnimationShown
}
