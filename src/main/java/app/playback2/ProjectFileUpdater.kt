package app.playback2

import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media3.ExportManager
import java.io.File

class ProjectFileUpdater(
    private val repo: ProjectMaintenanceUseCase,
    private val project: Project
) {
    suspend fun update() {
        val manager = repo.exportManager as ExportManager
        // Export runs on the IO dispatcher; a null result skips the record update entirely.
        val file: File? = withContext(Dispatchers.IO) {
            exportProjectFile(manager, project)
        }
        if (file != null) {
            val id = project.id
            val name = project.name
            withContext(Dispatchers.IO) {
                // Id and name are read from the project passed in, not from the exported file.
                updateFileRecord(manager, id, name, file)
            }
        }
    }
}

/** The project's backup exporter: the backup project repository (app.media3.ExportManager). */
val ProjectMaintenanceUseCase.exportManager: app.repository.BackupProjectRepository get() = backupProjectRepo

/** The deleted project's archive file (app.media3.DeleteProjectAction): none unless the Luma folder is a document tree. */
suspend fun exportProjectFile(manager: ExportManager, project: Project): File? = app.media3.DeleteProjectAction(manager, project).run() as File?

/** Records the backup [file] of project [id] named [name] in the storage (ExportManager.saveArchive). */
suspend fun updateFileRecord(manager: ExportManager, id: Long, name: String, file: File): Any? =
    manager.saveArchive(id, name, file.path)

/** DeleteUnusedAssets' read of the project's cache entry by id. Behaviour not shown by any caller: its result is unused; nothing is read. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun app.sync.ProjectCacheRepository.getAudioOscillogram(projectId: Long) {}
