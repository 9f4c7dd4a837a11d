/*
 * Reopens the project sorting window with the stored sort type and direction applied. Counts are
 * read on the IO dispatcher, and their end and start values serve as indices into SortDirection
 * and ProjectSortType. The items are then reordered by the chosen type, and the state is written
 * back with the window visible.
 */
package app.project

import app.project.sorting.ProjectSortType
import app.project.sorting.ProjectSortingWindowState
import app.project.sorting.SortDirection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectSortUpdater(
    private val viewModel: ProjectViewModel,
    private val sortState: ProjectSortingWindowState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: ProjectViewModel, sortState: ProjectSortingWindowState, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, sortState)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }


    suspend operator fun invoke() {
        val counts = withContext(Dispatchers.IO) {
            viewModel.projectInfoInteractor.observeCounts()
        }
        // Stored indices that are out of range fall back to the defaults
        val sortDirection = runCatching { SortDirection.entries[counts.end] }
            .getOrDefault(SortDirection.Ascending)
        // For example, a start of 0 selects the first ProjectSortType entry, while -1 or an index
        // past the last entry makes the lookup throw, so Title is used.
        val sortType = runCatching { ProjectSortType.entries[counts.start] }
            .getOrDefault(ProjectSortType.Title)
        val oldState = viewModel.state
        val newList = sortState.items.sortItems(sortType)
        viewModel.state = oldState.copy(
            projectSortingWindowState = sortState.copy(
                isVisible = true,
                projectSortDirection = sortDirection,
                items = newList
            )
        )
    }
}
