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
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: ProjectViewModel, optimizeMode: OptimizeMode, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, optimizeMode)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The mode is stored by ordinal, so reordering OptimizeMode constants changes the
            // meaning of stored values.
            viewModel.projectInfoInteractor.updateOptimizeMode(optimizeMode.ordinal)
        }
    }
}
