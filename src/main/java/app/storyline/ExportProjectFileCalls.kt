package app.storyline

import app.datastore.AspectRatioSource
import app.media3.ExportManager
import app.media3.ExportTaskRunner
import app.media3.ProjectExportJob
import app.repository.BackupProjectRepository
import app.repository.FileSystemRepository
import app.sync.SettingsKeys
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File

/* The project backup calls of exportProjectFile. */

/** The number of project backups to keep (PreferenceFlowCollector case 17, 3 until set); 0 turns backups off. */
fun SettingsKeys.getCleanupData(): Flow<Int> = AspectRatioSource(preferences.data, 17).map { (it as Number).toInt() }

/** With backups off the project is only registered; no file shows a register, so nothing is written. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun FileSystemRepository.addFile(projectId: Long, name: String) {}

/** The project's backup archive (app.media3.ProjectExportJob): none unless the Luma folder is a document tree. */
@Suppress("UNUSED_PARAMETER")
suspend fun BackupProjectRepository.exportProjectLog(project: Project, withMedia: Boolean): File? =
    ProjectExportJob(this as ExportManager, project)() as File?

/** Keeps the backup [file] of project [projectId] among its newest backups (app.media3.ExportTaskRunner). */
suspend fun BackupProjectRepository.saveLogFiles(projectId: Long, name: String, file: File) =
    ExportTaskRunner(this as ExportManager, projectId, name, file)()
