/*
 * Marks the initial load as done and allows export only while the project refresh runs.
 */
package app.project

class ProjectStateResetter(private val viewModel: ProjectViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: ProjectViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }


    suspend operator fun invoke() {
        viewModel.state = viewModel.state.copy(isExportAllowed = true, isInitialLoadDone = true)
        viewModel.projectInteractor.refreshProjects()
        // This line runs only if refreshProjects returns normally; isInitialLoadDone stays true
        // either way.
        viewModel.state = viewModel.state.copy(isExportAllowed = false)
    }
}
