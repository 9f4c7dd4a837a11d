package app.clip

import app.media3.LumaProjectRepo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * GarvaToViewModel's init launches: each collects one flow into the package's collector of it
 * (ProjectCollector, UndoStackCollector, RedoStackCollector). The continuation argument is the launch's
 * (null from the view model).
 */

/** The open project into the clip editor's state ([ProjectCollector]). */
class CollectProjectBlock(
    private val viewModel: GarvaToViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.projectInteractor.projectFlow.collect(ProjectCollector(scope, viewModel))
}

/** The undo steps of the project history ([UndoStackCollector]); the repository is LumaProjectRepo. */
class CollectUndoStackBlock(
    private val viewModel: GarvaToViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        (viewModel.projectInteractor.projectRepository as LumaProjectRepo).undoStackSizeFlow
            .collect(UndoStackCollector(viewModel))
}

/** The redo steps of the project history ([RedoStackCollector]). */
class CollectRedoStackBlock(
    private val viewModel: GarvaToViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        (viewModel.projectInteractor.projectRepository as LumaProjectRepo).redoStackSizeFlow
            .collect(RedoStackCollector(viewModel))
}
