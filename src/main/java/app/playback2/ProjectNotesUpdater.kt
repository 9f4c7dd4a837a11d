package app.playback2

import app.media3.LumaProjectRepo
import app.sync.UpdateProjectNotesAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Puts [notes] on the active project when its id is [projectId], then saves
 * them for [projectId] through the project cache store.
 */
class ProjectNotesUpdater(
    private val repository: ProjectMaintenanceUseCase,
    private val projectId: Long,
    private val notes: String,
) {

    suspend fun update() {
        // The cast to LumaProjectRepo throws ClassCastException if the injected repository is any
        // other ProjectRepository.
        val activeProject = (repository.lumaProjectRepo as LumaProjectRepo)
            .projectFlow
            .first()
        // A different or absent active project is left untouched, but the notes are still saved
        // below.
        if (activeProject != null && activeProject.id == projectId) {
            activeProject.notes = notes
        }
        // The store write runs on IO even when the active project was not updated.
        withContext(Dispatchers.IO) {
            UpdateProjectNotesAction(
                repository = (repository.lumaProjectRepo as LumaProjectRepo).projectDataStore,
                projectId = projectId,
                newNotes = notes,
            ).invoke(this)
        }
    }
}
