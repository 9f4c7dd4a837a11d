package app.project

import app.repository.ProjectRepository
import com.pelnodor.luma.domain.entity.FilmstripGrabbingState
import kotlinx.coroutines.flow.first

/** The project repository, reached through the list view model's project interactor (syncProjectList). */
internal val ProjectViewModel.projectRepository: ProjectRepository
    get() = projectInteractor.projectRepository

/**
 * Stores [filmstripGrabbingState] in the open project; [persist] makes it a final (saved) change.
 * The call names no project: it is the repository's current one.
 */
internal suspend fun ProjectRepository.updateProjectState(
    filmstripGrabbingState: FilmstripGrabbingState,
    source: String,
    persist: Boolean,
) {
    val project = getProjectFlow().first()
    updateProject(project.copy(filmstripGrabbingState = filmstripGrabbingState), persist, source, false, null)
}
