/*
 * Either registers a project with the file system repository or exports its log files on the
 * Default dispatcher and saves them on the IO dispatcher. ExportProjectFileJob wraps that call as
 * a suspend lambda whose scope argument is ignored.
 */
package app.storyline

import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.media3.CleanupRepository

/** Adds the project directly when the cleanup setting is 0, otherwise exports its file and saves it. */
suspend fun StoryLineViewModel.exportProjectFile(project: Project) {
    val projectExportManager = backupProjectRepo
    // The cast is what gives access to helpSettingsStore, and first() suspends until the flow
    // emits one value and then uses only that value.
    val isEnabled = (localCleanupRepository as CleanupRepository).helpSettingsStore.getCleanupData().first() != 0
    if (!isEnabled) {
        fileSystemRepo.addFile(project.id, project.name)
        return
    }
    val files = withContext(Dispatchers.Default) {
        projectExportManager.exportProjectLog(project, false)
    }
    // A null export result skips the save step, so no files are written.
    if (files != null) {
        withContext(Dispatchers.IO) {
            projectExportManager.saveLogFiles(project.id, project.name, files)
        }
    }
}

/** The launch of [exportProjectFile] for [project] (ProjectPlayHeadUpdater). */
class ExportProjectFileJob(
    val project: Project,
    val viewModel: StoryLineViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.exportProjectFile(project)
}
