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
