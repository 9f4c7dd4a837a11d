package app.project

import app.media3.SettingsStore
import app.project.sorting.ProjectSortType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the sort type picked in the project list's sorting window (by ordinal, the index
 * ProjectSortUpdater reads back) and reloads the list. Launched on the IO context by
 * ProjectListFunctionReference id 2 as `new SortingTypeChangeJob(viewModel, type, null)`.
 */
class SortingTypeChangeJob(
    private val viewModel: ProjectViewModel,
    private val sortingType: ProjectSortType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.projectInfoInteractor.projectSettingsRepository as SettingsStore).setSortingType(sortingType.ordinal)
        viewModel.refreshProjects()
    }
}
