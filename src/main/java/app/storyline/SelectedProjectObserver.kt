package app.storyline

import app.playback.ProjectInteractor
import com.pelnodor.luma.domain.entity.Project

/**
 * Observes the project open in the interactor (ProjectLoadContinuation is the frame of
 * [observeSelectedProject]): [project], when given, and then every project the interactor opens go to
 * [onProjectSelected].
 */
class SelectedProjectObserver(
    private val projectInteractor: ProjectInteractor,
    private val onProjectSelected: suspend (Project) -> Unit,
) {
    suspend fun observeSelectedProject(project: Project?) {
        project?.let { onProjectSelected(it) }
        projectInteractor.projectFlow.collect { onProjectSelected(it) }
    }
}
