/*
 * Defines project persistence: a Flow of the open project, saves with or without history, undo,
 * and settings, name and colour-tag updates. It also covers proxy, voiceover and consolidation
 * jobs that report progress through callbacks. The one default method, refresh, takes the first
 * project getProjectFlow emits and stores it again through saveProjectWithHistory, so it suspends
 * until the flow yields a value.
 */
package app.repository

import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.AssetSource
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.io.File
import java.net.URI
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The open project and its history, saved, renamed, consolidated and given proxies
 * (app.media3.LumaProjectRepo, built by app.media3.DeviceServicesProvider).
 */
interface ProjectRepository {
    suspend fun saveProject(project: Project, asDefault: Boolean)

    suspend fun startSession()

    suspend fun updateProjectSettings(
        name: String,
        frameRateType: FrameRateType,
        aspectRatioType: AspectRatioType,
        colorSpaceType: ColorSpaceType,
    )

    suspend fun resetProjectHistory()

    /**
     * Progress arrives as an Int through onProgress and errors through onFailure, besides the
     * AssetSource returned.
     */
    suspend fun createProxyAsset(
        masks: Map<Long, Any>,
        originalSrc: String,
        fileName: String,
        outProxyUri: URI,
        onProgress: (Int) -> Unit,
        onFailure: (Throwable) -> Unit,
    ): AssetSource

    /**
     * Unlike createProxyAsset, it takes the video asset itself, the project path and two max-size
     * limits.
     */
    suspend fun createVideoProxyAsset(
        masks: Map<Long, Any>,
        videoAsset: MediaAsset.Video,
        projectPath: String,
        outProxyUri: URI,
        projectMaxSize: Int,
        assetProjectMaxSize: Int,
        onProgress: (Int) -> Unit,
        onFailure: (Throwable) -> Unit,
    ): AssetSource

    /**
     * The pair is nullable, so callers must handle a null result.
     */
    suspend fun getProjectIdAndSize(frameRateType: FrameRateType): Pair<Long, Long>?

    suspend fun createDefaultProject(): String

    fun getProjectFlow(): Flow<Project>

    suspend fun saveProjectWithHistory(project: Project)

    suspend fun consolidateProject(masks: Map<Long, Any>, optimize: Boolean, onProgress: (String, Int) -> Unit)

    suspend fun runIndexProcessing()

    /**
     * The result is nullable, so an import can yield no asset.
     */
    suspend fun importVoiceover(file: File, onProgress: (Int) -> Unit): AssetSource?

    suspend fun renameProject(projectId: Long, projectName: String)

    suspend fun setProjectColorTag(projectId: Long, colorTag: ColorTag)

    suspend fun undoProject()

    suspend fun updateProject(project: Project, isFinal: Boolean, reason: String?, needInActiveHistory: Boolean, presetDate: Date?)

    suspend fun applyDownloadedAssets(initialProject: Project, map: Map<MediaAsset, URI?>)

    suspend fun updateProjectInHistory(project: Project, reason: String?, needCache: Boolean, needInActiveHistory: Boolean)

    // members other files call
    /** Stores the open project again with its history (ProjectRepositoryRefreshContinuation). */
    suspend fun refresh() = saveProjectWithHistory(getProjectFlow().first())
}
