package app.storyline

import app.datastore.AspectRatioSource
import app.repository.FileSystemRepository
import app.sync.SettingsKeys
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File

/*
 * The project backup calls of exportProjectFile (the backups themselves are archives written by
 * app.media3.ExportManager.saveArchive, which the file system repository cannot reach).
 */

/** The number of project backups to keep (PreferenceFlowCollector case 17, 3 until set); 0 turns backups off. */
fun SettingsKeys.getCleanupData(): Flow<Int> = AspectRatioSource(preferences.data, 17).map { (it as Number).toInt() }

/** With backups off the project is only registered; no file shows a register, so nothing is written. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun FileSystemRepository.addFile(projectId: Long, name: String) {}

/** The project's backup files: the file system repository builds no archive, so there are none (null skips saving). */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun FileSystemRepository.exportProjectLog(project: Project, withMedia: Boolean): List<File>? = null

/** Stores the backup files of project [projectId]; with none built, nothing is written. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun FileSystemRepository.saveLogFiles(projectId: Long, name: String, files: List<File>) {}
