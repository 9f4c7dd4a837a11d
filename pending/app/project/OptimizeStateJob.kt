package app.project

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import settings.OptimizeMode

/**
 * Stores the optimize mode
 */
internal class OptimizeStateJob(
    private val viewModel: ProjectViewModel,
    private val optimizeMode: OptimizeMode,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The mode is stored by ordinal, so reordering OptimizeMode constants changes the
            // meaning of stored values.
            viewModel.projectInfoInteractor.updateOptimizeMode(optimizeMode.ordinal)
        }
    }
}
