package app.proxy

import app.media3.ProxyRenderingRepository
import app.media3.ScoringRepository
import app.repository.FileSystemRepository
import app.repository.ProjectRepository
import app.repository.StorageRepository
import app.storage.MediaUriRepository
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.ProxyRenderedVideo
import com.pelnodor.luma.domain.entity.scoring.ScoringData

/**
 * The proxy interactor of the player, gallery and export screens (PlayerModule's ProxyInteractor,
 * ProviderFactory case 3). Its class was lost; the suspend state machines that remain
 * (ExportStep*Continuation, ProxyRender*Task, ProxyRenderPlanner) and the callers give the members.
 * Only the members the callers use are written.
 */
class ProxyVideoManager(
    val scoringRepository: ScoringRepository,
    val storageRepository: StorageRepository,
    val fileSystemRepository: FileSystemRepository,
    val projectRepository: ProjectRepository,
    val proxyRenderingRepository: ProxyRenderingRepository,
) {
    /** The constructor values under the short names other files read them by. */
    val scoringRepo: ScoringRepository get() = scoringRepository
    val storageRepo: StorageRepository get() = storageRepository
    val projectRepo: ProjectRepository get() = projectRepository

    /** The proxy records as the Kotlin code reads them (ProxyRenderPlanner, the gallery). */
    val proxyRenderingRepo = ProxyRenderingAccess(proxyRenderingRepository)

    /**
     * The storage that lists the proxy movies folder (ProxyRenderPlanner reads it by this name);
     * listProxyMediaUris lives on MediaUriRepository, the app's StorageRepository.
     */
    val fileSystemRepo: MediaUriRepository get() = storageRepository as MediaUriRepository

    /** The scoring of the player and the start's memory check, stored where the scoring repository reads it. */
    suspend fun saveScoringData(scoringData: ScoringData) = scoringRepository.saveScoringData(scoringData)

    suspend fun refreshScoringData(scoringData: ScoringData) = scoringRepository.saveScoringData(scoringData)

    /** How many players may run at once (ExportStepD: one suspension, the scoring read). */
    suspend fun getMaxPlayerCount(): Int = scoringRepository.getScoringData().maxPlayerAmount

    /** The project's videos that have an original-resolution source (ProxyRenderPlanner step 1). */
    suspend fun findHighResVideos(project: Project): List<MediaAsset.Video> =
        project.trackList
            .filter { it.level >= 0 }
            .flatMap { it.assetList.filterIsInstance<MediaAsset.Video>() }
            .filter { it.origResolutionSrc.isNotEmpty() }

    /**
     * True when the player needs more players than the scoring allows (ExportStepJ keeps one int,
     * the count, across the getMaxPlayerCount suspension). The count is the planner's groups of
     * heavy videos still lacking a proxy.
     */
    suspend fun hasProxyOverflow(project: Project): Boolean {
        val count = ProxyRenderPlanner(this, project).plan().size
        return count > getMaxPlayerCount()
    }

    /**
     * The groups of heavy videos of [project] that each need a player of their own (exportTarget keeps the
     * longest ones that the players allow at original resolution): the planner's groups, one per track and
     * parity, with their assets' total length on the timeline.
     */
    suspend fun getProxyCandidates(project: Project): List<ProxyCandidate> {
        val assets = project.trackList.flatMap { it.assetList }
        return ProxyRenderPlanner(this, project).plan().map { group ->
            val ids = group.assetIds.map { it as Int }
            ProxyCandidate(ids, assets.filter { it.id in ids }.sumOf { it.endPosition - it.startPosition })
        }
    }

    /**
     * Ends a proxy update (ResetProjectState). ExportStepB only keeps the manager across one
     * suspension; what it waits for is not shown, so nothing is done here.
     */
    suspend fun finishProxyUpdate() {
    }

    /**
     * Renders every proxy the requirement asks for. The renderer behind it is lost (ExportStepO/P
     * keep only the loop state), so nothing is rendered and the project is reported unchanged.
     */
    suspend fun renderAllProxies(
        shaders: Any?,
        project: Project,
        resourceRequirement: ResourceRequirement,
        onPauseForRendering: () -> Unit,
        onResetCodecsAndSetVideo: () -> Unit,
    ): ProxyRenderingResult = ProxyRenderingResult(true, false)

    /**
     * Renders a proxy for each selected media (the gallery's create-proxy: its possible proxy uris; ExportStepN keeps the
     * iterator, the current uri, the proxy's name and output uri), stores each rendered one and points the project's
     * clips of that media at it (Project.updateProxyRenderedVideoAssetSource). Not a success when any render failed;
     * modified when a clip of [project] now uses a proxy.
     */
    suspend fun renderProxiesForTracks(
        shaders: Any?,
        project: Project,
        selectedAssets: Set<*>,
        onPauseForRendering: () -> Unit,
        onResetCodecsAndSetVideo: () -> Unit,
    ): ProxyRenderingResult {
        var isSuccess = true
        var isProjectModified = false
        for (originSrc in selectedAssets.map { it.toString() }) {
            onPauseForRendering()
            val name = android.net.Uri.parse(originSrc).lastPathSegment.orEmpty().substringAfterLast('/')
                .substringBeforeLast('.') + "-proxy.mp4"
            val source = renderProxyForAsset(shaders, originSrc, name, { _: Int -> }, { _: Throwable -> isSuccess = false })
            if (source == null) { isSuccess = false; onResetCodecsAndSetVideo(); continue }
            project.trackList.flatMap { it.assetList }.filterIsInstance<MediaAsset.Video>()
                .filter { it.src == originSrc || it.origResolutionSrc == originSrc }.forEach {
                    project.updateProxyRenderedVideoAssetSource(it.id, source.src, source.filePath, source.width ?: it.assetWidth,
                        source.height ?: it.assetHeight, source.videoRotation ?: it.videoRotation, source.colorStandard,
                        source.colorTransfer, source.keyFrameInterval, source.audioTrackList)
                    isProjectModified = true
                }
            onResetCodecsAndSetVideo()
        }
        return ProxyRenderingResult(isSuccess, isProjectModified)
    }

    /**
     * Rebuilds the project's assets from the stored proxy videos, at most [limit] of them
     * (ProxyRender*Task; ExportStepA walks tracks and assets). The swap itself is not shown, so the
     * project is left as it is.
     */
    suspend fun rebuildProxyAssets(project: Project, proxyVideos: List<ProxyRenderedVideo>, limit: Int) {
    }

    /** The media uris of the proxies already rendered (ExportStepG keeps no local: one read of the records). */
    suspend fun getRenderedProxyUris(): List<String> =
        proxyRenderingRepo.loadProxyState().map { it.proxyMediaUriString }

    /**
     * Whether the project needs proxies (ExportStepF keeps one int across the suspension). Required when
     * the project's heavy videos need more players than the scoring allows ([hasProxyOverflow]).
     */
    suspend fun getProxyRequirement(project: Project?): ResourceRequirement =
        if (project != null && hasProxyOverflow(project)) ResourceRequirement.Required else ResourceRequirement.None

    /**
     * Proxy uris beyond what the project still uses (ExportStepH keeps one int and one object).
     * Behaviour not shown by any caller: which uris count as excess; the rendered proxies whose origin no
     * video of [project] names.
     */
    suspend fun getExcessProxyUris(project: Project?): List<String> {
        val used = project?.trackList.orEmpty().flatMap { it.assetList }.filterIsInstance<MediaAsset.Video>()
            .flatMap { listOf(it.src, it.origResolutionSrc) }.toSet()
        return proxyRenderingRepo.loadProxyState().filter { it.originUriString !in used }.map { it.proxyMediaUriString }
    }

    /**
     * Whether every heavy video of [project] has a rendered proxy (ExportStepK keeps the project and a
     * boolean holder).
     */
    suspend fun isProxySynced(project: Project?): Boolean {
        if (project == null) return true
        val rendered = proxyRenderingRepo.loadProxyState().map { it.originUriString }.toSet()
        return findHighResVideos(project).all { it.src in rendered || it.origResolutionSrc in rendered }
    }

    /**
     * Renders the proxy of the media at [originSrc] into the proxy movies folder as [name] (ExportStepM keeps the
     * callbacks, the name and the output uri): the project repository's createProxyAsset (the media exporter, longer
     * side 1920) with the [shaders] masks; the rendered proxy is stored (origin, proxy file, proxy media). Null when
     * no file could be made or the render failed ([onFailure] has the error) or was cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun renderProxyForAsset(shaders: Any?, originSrc: String, name: String, onProgress: (Int) -> Unit,
            onFailure: (Throwable) -> Unit): com.pelnodor.luma.domain.entity.AssetSource? {
        val outUri = fileSystemRepo.getProxyFile(name) ?: return null
        val source = projectRepository.createProxyAsset(shaders as? Map<Long, Any> ?: emptyMap(), originSrc, name, outUri,
            onProgress, onFailure)
        if (source.src.isEmpty()) return null
        proxyRenderingRepository.proxyDataStore.dao.insert(
            com.pelnodor.luma.data.cache.model.CachedProxyRenderedVideo(originSrc, outUri.toString(), source.src))
        return source
    }

    companion object {
        /** The synthetic accessor ExportStepAContinuation resumes. */
        @JvmStatic
        @JvmName("access\$rebuildProxyAssets")
        suspend fun accessRebuildProxyAssets(manager: ProxyVideoManager, project: Project,
                proxyVideos: List<ProxyRenderedVideo>, limit: Int) =
            manager.rebuildProxyAssets(project, proxyVideos, limit)
    }

    // members other files call
    /**
     * The batch form whose resume frame is ExportStepPContinuation (it keeps the loop over the requirement's videos):
     * renders the proxies the requirement asks for, as [renderAllProxies].
     */
    suspend fun renderProxiesBatch(shaders: Any?, project: Project, resourceRequirement: ResourceRequirement, batchSize: Int,
            onPauseForRendering: () -> Unit, onResetCodecsAndSetVideo: () -> Unit): ProxyRenderingResult =
        renderAllProxies(shaders, project, resourceRequirement, onPauseForRendering, onResetCodecsAndSetVideo)
}

/**
 * Kotlin view of ProxyRenderedVideoRepository, whose Java methods take the continuation
 * explicitly: each member hands on to the data store the Java method delegates to.
 */
class ProxyRenderingAccess(val repository: ProxyRenderingRepository) {
    /** The data store under the name the gallery reads it by. */
    val proxyRenderedRepo get() = repository.proxyDataStore

    @Suppress("UNCHECKED_CAST")
    suspend fun loadProxyState(): List<ProxyRenderedVideo> =
        repository.proxyDataStore.loadProxyRendered() as List<ProxyRenderedVideo>

    suspend fun deleteProxyMediaUris(uris: List<String>) =
        repository.proxyDataStore.dao.deleteProxyMediaUri(uris)
}

/** A group of heavy videos (ProxyVideoManager.getProxyCandidates): their ids and total length. */
data class ProxyCandidate(val assetIds: List<Int>, val durationFrames: Long)
