package app.playback2

import app.media3.LumaProjectRepo
import app.sync.LumaProjectSelector
import app.sync.ProjectIdJob
import app.sync.SelectedProjectIdJob
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.AnalyticsRepository
import app.repository.ApiRepository
import app.repository.BackupProjectRepository
import app.repository.renameBackupProject
import app.repository.CleanupRepositoryContract
import app.repository.ProjectRepository
import repository.ProjectSettingsRepository
import result.ResourceManager

/**
 * Project maintenance operations built on the injected repositories.
 */
class ProjectMaintenanceUseCase(
    val projectSettingsRepo       : ProjectSettingsRepository,
    val helpAndSettingsRepo       : CleanupRepositoryContract,
    val lumaProjectRepo           : ProjectRepository,
    val backupProjectRepo : BackupProjectRepository,
    val cleanupCacheRepo        : ApiRepository,
    val analyticsRepo             : AnalyticsRepository,
    @JvmField val resourceManager            : ResourceManager,
) {

    /** The repositories under the names DeleteUnusedAssets and RenameProjectCoroutine read them. */
    val settingsRepository get() = helpAndSettingsRepo
    val mediaStorage get() = cleanupCacheRepo
    val projectRepository get() = lumaProjectRepo
    val exportManager get() = backupProjectRepo

    /**
     * Project cache store of [lumaProjectRepo].
     */
    private val projectCacheRepository
        get() = (lumaProjectRepo as LumaProjectRepo).projectDataStore

    /**
     * Project list flow of the cache store, moved to the IO dispatcher.
     */
    fun observeProjects() =
        (projectCacheRepository.projectListState as Flow<List<Project>>).flowOn(Dispatchers.IO)

    /**
     * Loads the project [projectId] from the cache on the IO dispatcher. If it
     * exists, starts [DeleteUnusedAssets] on the IO dispatcher for it together
     * with the active project.
     */
    suspend fun refreshProject(projectId: Long) {
        // A null result means the project is not in the cache, so the method returns without
        // starting cleanup.
        val project: Project = withContext(Dispatchers.IO) {
            ProjectIdJob(
                projectCacheRepository = projectCacheRepository,
                projectId              = projectId,
            ).run()
        } ?: return
        // The active project may be null or a different project; it is passed along as read at
        // this moment.
        val activeProject = (lumaProjectRepo as LumaProjectRepo)
            .projectFlow
            .first()
        // This scope is not tied to any caller, so cleanup keeps running after refreshProject
        // returns and is never cancelled by the caller's scope.
        CoroutineScope(Dispatchers.IO).launch {
            DeleteUnusedAssets(
                project            = project,
                repo               = this@ProjectMaintenanceUseCase,
                keepProject        = activeProject,
            ).run()
        }
    }

    /**
     * Reads the currently selected project id, then selects [projectId].
     * Both steps run on the IO dispatcher.
     *
     * @return true if [projectId] was already the selected project.
     */
    suspend fun verifyProjectSaved(projectId: Long): Boolean {
        // The selected id is read before the selection below, so the comparison reflects the
        // previous state.
        val selectedId = withContext(Dispatchers.IO) {
            SelectedProjectIdJob(
                projectCacheRepository = projectCacheRepository,
            ).run()
        }
        // The selection is written whether or not it already matched.
        withContext(Dispatchers.IO) {
            LumaProjectSelector(
                projectCacheRepository = projectCacheRepository,
                projectId              = projectId,
            ).run()
        }
        // A stored selection of null is never equal to projectId, so this returns false.
        return selectedId == projectId
    }
}

/** RenameProjectCoroutine's name for the backup's rename ([renameBackupProject]). */
suspend fun app.media3.ExportManager.renameProjectFiles(projectId: Long, oldName: String, newName: String) =
    renameBackupProject(projectId, oldName, newName)
