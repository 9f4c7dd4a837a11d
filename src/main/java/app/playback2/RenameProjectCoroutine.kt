package app.playback2

import com.bumptech.glide.s0
import kotlinx.coroutines.flow.first
import app.media3.ExportManager
import app.media3.LumaProjectRepo

class RenameProjectCoroutine(
    private val repo: ProjectMaintenanceUseCase,
    private val projectId: Long,
    private val newName: String
) {
    suspend fun rename() {
        val dbProject = repo.projectRepository as LumaProjectRepo
        // Work on a copy of the current project, when one is open
        val project = dbProject.projectFlow.first()?.deepCopy()
        val originalName = if (project?.id == projectId) project.name else dbProject.projectDataStore.getProjectById(projectId)?.name ?: return
        (repo.exportManager as ExportManager).renameProjectFiles(projectId, originalName, newName)
        // The copy is renamed only when it is the project being renamed; the stored rename below
        // applies either way.
        if (project?.id == projectId) {
            project.name = newName
        }
        dbProject.renameProject(projectId, newName)
        // The copy, with its name possibly changed, is handed on with the label "Update Project
        // Name"; with no project open there is none.
        if (project != null) dbProject.s0(project, false, "Update Project Name", false, null)
    }
}
