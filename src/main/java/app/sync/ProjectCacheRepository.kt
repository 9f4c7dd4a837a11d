package app.sync

import android.content.Context
import app.async.ContextScope
import app.cache.LumaProjectMapper as LumaProjectWithTracksMapper
import app.cache.MediaAssetMapper as LumaAssetWithEffectsMapper
import app.media3.LumaMarkersRepository
import app.timeline2.CheckProjectState
import com.pelnodor.luma.data.cache.dao.LumaProjectDao
import com.pelnodor.luma.data.cache.dao.RelationProjectDao
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.Project
import eo.c0_2
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext

public class ProjectCacheRepository(
    public val context: Context,
    @JvmField public val relationProjectDao: RelationProjectDao,
    public val lumaProjectDao: LumaProjectDao,
    public val lumaProjectWithTracksMapper: LumaProjectWithTracksMapper,
    public val lumaAssetWithEffectsMapper: LumaAssetWithEffectsMapper,
    public val markersRepo: LumaMarkersRepository,
    public val checkProjectState: CheckProjectState,
) {
    public val projectListState: SharedFlow<List<Project>> =
        relationProjectDao.getProjectListWithTracks()
            .map { listOfRelation ->
                listOfRelation.sortedBy { it.project.name.filter(Char::isDigit).toIntOrNull() }
                    .map { lumaProjectWithTracksMapper.toProject(it).apply { syncClipPositions() } }
            }
            .shareIn(ContextScope(SupervisorJob() + Dispatchers.IO), SharingStarted.Eagerly, replay = 1)

    public val selectedProjectState: Flow<Project?> =
        lumaProjectDao.getSelectedProject()
            .map { selectedProject ->
                selectedProject?.let { relationProjectDao.getProjectWithTracks(it.id) }
                    ?.let { lumaProjectWithTracksMapper.toProject(it).apply { syncClipPositions() } }
            }
            .flowOn(Dispatchers.IO)

    /** The project row of a project read with its tracks. */
    private val LumaProjectWithTracks.project get() = cachedLumaProject

    /** The project row's name. */
    private val CachedLumaProject.name get() = projectName

    /**
     * Clip positions synced by [checkProjectState], as [duplicateProject] does; a project stored without tracks (a new
     * one) gets its basis track first, and its clips the project's frame rate that their positions are measured in (as
     * fixProjectErrors gives it; a stored clip holds none).
     */
    private fun Project.syncClipPositions() = checkProjectState.syncClipPositions(apply {
        normalize()
        allClips.forEach { it.projectFrameRate = frameRateType }
    })

    /** The names of the projects that use the source [name], each with its clips' start times. */
    public suspend fun loadProject(name: String): String =
        withContext(Dispatchers.IO) {
            LoadProjectsByStrJob(repository = this@ProjectCacheRepository, name).invoke()
        }

    /** The selected project (app.media3.LumaProjectRepo reads it as the current one). */
    public val currentProject: Flow<Project?>
        get() = selectedProjectState

    /** Stores [project] with its tracks and markers; returns the new project id. */
    public suspend fun addProject(project: Project): Long =
        relationProjectDao.add(lumaProjectWithTracksMapper.toCachedProject(project))

    /** Selects [projectId] and deselects every other project. */
    public suspend fun setCurrentProject(projectId: Long) {
        lumaProjectDao.selectProject(projectId)
    }

    public suspend fun clearCurrentProject() {
        lumaProjectDao.clearProjectSelections()
    }

    /** A new empty project, stored as the selected one; returns its id. */
    public suspend fun createProject(
        name: String,
        frameRateType: FrameRateType,
        aspectRatioType: AspectRatioType,
        colorSpaceType: ColorSpaceType,
    ): Long = LumaProjectCreator(this, name, frameRateType, aspectRatioType, colorSpaceType).create()

    public suspend fun getProjectNames(): List<String> = lumaProjectDao.getLumaProjectsNames()

    public suspend fun getProjectById(projectId: Long): Project? = LoadProjectBlock(this, projectId).invoke()

    /** Rewrites a project already stored (a project not stored yet is skipped). */
    public suspend fun updateProject(project: Project) {
        ProjectSyncJob(this, project).run()
    }

    /** Updates [project] when it is stored, else stores it. */
    public suspend fun saveProject(project: Project) {
        if (relationProjectDao.isProjectExists(project.id)) updateProject(project) else addProject(project)
    }

    /** Stores a copy of [project] named [name] with [tracks] (app.sync.ProjectCopyCreator). */
    public suspend fun saveConsolidatedProject(project: Project, name: String, tracks: List<LumaTrack>) {
        ProjectCopyCreator(project, name, tracks, this).invoke()
    }

    public suspend fun renameProject(projectId: Long, projectName: String) {
        lumaProjectDao.setNewProjectName(projectId, projectName)
    }

    public suspend fun updateColorTag(projectId: Long, colorTag: ColorTag) {
        lumaProjectDao.setProjectColor(projectId, colorTag)
    }

    public suspend fun getAudioOscillogram(
        videoUrl: String,
        offset: Long,
        trim: Long
    ): AudioOscillogram =
        relationProjectDao
            .getCachedMediaAssetListByScrOffsetTrim(videoUrl, offset, trim)
            .firstOrNull()
            ?.let { asset ->
                relationProjectDao
                    .getCachedAudioOscillogramByAssetId(asset.mediaAssetId)
                    .find { audioOscillogram -> !audioOscillogram.isToggled }
                    ?.let(LumaAssetWithEffectsMapper::toAudioOscillogram)
            }
            ?: AudioOscillogram()

    public suspend fun duplicateProject(
        project: Project,
        frameRateType: FrameRateType? = null,
    ): Long {
        val projectNames = withContext(Dispatchers.IO) {
            LoadProjectNamesJob(repository = this@ProjectCacheRepository).invoke()
        }
        val duplicateProjectName = c0_2.p0(project.name, projectNames)
        val duplicatedProject = project.deepCopy().duplicatedProject
            .copy(
                id = 0L,
                name = duplicateProjectName,
                created = Date(),
                frameRateType = frameRateType ?: project.frameRateType,
                isSelected = false,
            )
            .apply(checkProjectState::syncClipPositions)
        return duplicatedProject
            .let(lumaProjectWithTracksMapper::toCachedProject)
            .let { cachedProject -> relationProjectDao.add(cachedProject) }
            .also { projectId ->
                markersRepo.insertMarkers(projectId, duplicatedProject.markerList)
                withContext(Dispatchers.IO) {
                    LumaProjectSelector(projectCacheRepository = this@ProjectCacheRepository, projectId = projectId).invoke()
                }
            }
    }

    /** The file paths of every project's video and audio clips (StoredFilesLoader). */
    public fun getVideoAudioFilePaths(): List<String> = relationProjectDao.getAllProjectsVideoAudioAssetFilePathList()
}
