package projects

import app.viewmodel.StateViewModel
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The project list as ProjectUiUpdater's list kind fills it. */
data class ProjectsViewState(val projects: List<Project> = emptyList(), val keepSelection: Boolean = false)

/** A scroll of the list waiting for the next list (position, smooth). */
class ProjectNavigator {
    var pendingScroll: Pair<Int, Boolean>? = null
}

/** A list scroll to [position], sent to the list's screen as an event. */
data class ProjectScrollEvent(val position: Int, val smooth: Boolean)

class ProjectsViewModel : StateViewModel<ProjectsViewState>(ProjectsViewState()) {
    var refreshJob: Job? = null
    val projectNavigator = ProjectNavigator()

    fun submitProjects(projects: List<Project>, keepSelection: Boolean) =
        setViewState(currentState().copy(projects = projects, keepSelection = keepSelection))
}

/** Runs a pending scroll of [viewModel]'s list once the list is submitted. */
class ProjectScrollTask(
    private val viewModel: ProjectsViewModel,
    private val position: Int,
    private val smooth: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendEvent(ProjectScrollEvent(position, smooth))
}
