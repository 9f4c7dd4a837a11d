package app.player4

import android.util.Log
import app.proxy.ProxyRenderingResult
import app.proxy.ProxyVideoManager
import app.repository.CleanupRepositoryContract
import app.repository.FileSystemRepository
import app.shader2.ShaderCreator
import app.shader2.createShaderCodes
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import luma.media.PlayerDuckingSettings
import luma.media.ScaleMode

/*
 * h341: names the first-commit player4 jobs (CollectProjectFlow, PreviewFrameRenderer, ProxyRenderingProcessor,
 * ProjectFlowCollect, PlaybackStateCollector ...) call, handed on to the build's members that do that work.
 */

internal const val PLAYER_LOG_TAG = "PlayerViewModel"

/** The tag the player's jobs log and save under. */
internal val PlayerViewModel.logTag: String get() = PLAYER_LOG_TAG

/** The shader programs as the preview and proxy jobs load them (ShaderCreator.loadShadersAsync, typed). */
class PresentShaders(private val creator: ShaderCreator) {
    suspend fun loadShadersAsync() = creator.createShaderCodes()
}

internal val PlayerViewModel.presentShaders: PresentShaders get() = PresentShaders(shaderCodeCreator)

/** The help-and-settings cleanup task flags (PlaybackStateCollector reads task E). */
internal val PlayerViewModel.projectTaskEntityDao: CleanupRepositoryContract get() = helpAndSettingsRepo

/** A cleanup task flag read as a count of pending tasks: one when set. */
internal val Boolean.count: Int get() = if (this) 1 else 0

/** The proxy renderer of the player's proxy jobs: the proxy video manager. */
internal val PlayerViewModel.proxyRenderer: ProxyVideoManager get() = proxyInteractor

/** The player's cache as PreviewFrameRenderer hands it to the player: the player view model's CacheManager (kind 0). */
internal val PlayerViewModel.playerCache: CacheManager get() = CacheManager(this, 0)

/** The player's buffering shown as the loading state. */
internal fun PlayerViewModel.handleBufferingChanged(isBuffering: Boolean) = setViewState(currentValue.copy(isLoading = isBuffering))

/** The rendered proxy's progress in percent shown as the loading progress. */
internal fun PlayerViewModel.updateProxyRenderProgress(percent: Float) =
    setViewState(currentValue.copy(isLoadingWithPercent = true, progress = percent.toInt()))

/** A clip whose proxy was rendered is put on the open project. */
internal suspend fun PlayerViewModel.onProxyAssetRendered(asset: MediaAsset) =
    projectInteractor.replaceAsset(asset, "PlayerViewModel::onProxyAssetRendered", false)

/** The player's clips replaced by [clips] (the cleanup repository's UpdatePlayerAssets). */
@Suppress("UNUSED_PARAMETER")
internal suspend fun PlayerViewModel.updatePlayerAssets(clips: List<MediaAsset>, projectId: Long, force: Boolean, isAutoBuild: Boolean) {
    if (getProject()?.id != projectId) return
    projectInteractor.updateProjectStateDefaults(clips = clips, tag = "$logTag::updatePlayerAssets", writeToDb = force)
}

/** One clip replaced on the open project under [tag]. */
internal suspend fun PlayerViewModel.updatePlayerAsset(mediaAsset: MediaAsset, tag: String) =
    projectInteractor.replaceAsset(mediaAsset, tag, false)

/** The playback released (the cleanup repository's Stop). */
internal fun PlayerViewModel.stopPlayerCore(logMessage: String) {
    Log.d(logTag, logMessage)
    releasePlayback()
}

/** The view state with the base-proxy regeneration flag (kept as the player's operation state). */
fun PlayerViewState.copy(isRegeneratingBaseProxy: Boolean): PlayerViewState =
    copy(operationState = if (isRegeneratingBaseProxy) playerstate.ProcessingVideoAsset else playerstate.NoOperation)

/** How the proxies are resolved for the aspect ratio ProxyRenderingProcessor passes. */
enum class AspectRatio { None }

/** The render mode ProxyRenderingProcessor passes. */
enum class ProxyRenderMode { Default }

/**
 * The base proxy of [asset] rendered again (ProxyRenderingProcessor): the clip's proxy rendered by the proxy video
 * manager; each clip of [project] that now uses it is handed to [onAssetRendered].
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ProxyVideoManager.regenerateBaseProxyIfNotChange(effects: Map<*, *>, project: Project, asset: MediaAsset.Video,
        onAssetRendered: suspend (MediaAsset) -> Unit, onProgress: (Int) -> Unit): ProxyRenderingResult {
    val result = renderProxiesForTracks(effects, project, setOf(asset.src), {}, {})
    if (result.isProjectModified) project.allClips.filter { it.id == asset.id }.forEach { onAssetRendered(it) }
    return result
}

/** Every proxy the project needs rendered (ProxyRenderingProcessor's full pass). */
@Suppress("UNUSED_PARAMETER")
suspend fun ProxyVideoManager.resolveProxies(effects: Map<*, *>, project: Project, currentAspectRatio: AspectRatio,
        renderMode: ProxyRenderMode, onProgress: (Int) -> Unit): ProxyRenderingResult =
    renderAllProxies(effects, project, getProxyRequirement(project), {}, {})

/** The import's stage in percent as the player collects it (CollectRepositoryContinuation); null: none running. */
val FileSystemRepository.importProgress: StateFlow<Int?> get() = importProgressState

internal val importProgressState = MutableStateFlow<Int?>(null)

/** The player's own state beside the view state: the import progress it shows. */
data class PlayerImportState(val importProgress: Int? = null)

/**
 * The player's collector of the project's tracks (PlaybackRefreshCoroutine, kind 3): each new track list refreshes the
 * tracks the player plays.
 */
class DistortionCubicTermListener(private val viewModel: PlayerViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> viewModel.refreshTracks()
        }
    }
}

/**
 * The player's load with the preview's settings (PreviewFrameRenderer): the shaders, the ducking level and settings and
 * the buffering callback handed to [player.VideoPlayer.load]; the volume in dB as a gain.
 */
@Suppress("UNUSED_PARAMETER")
fun player.VideoPlayer.load(isChromeOS: Boolean, mpvConfDir: String?, shaders: Map<*, *>, proxyCheckList: List<Int>,
        avgFrameRate: Float, targetAspectRatio: Float, volumeDb: Long, ticketCreatorCallerDecorator: Float,
        failurePolicy: PlayerDuckingSettings, onBufferingChanged: (Boolean) -> Unit, onPlayerError: (Throwable?) -> Unit,
        cacheManager: () -> Any?) =
    player.VideoPlayer.load(this, false, false, null, shaders, emptyList<Any>(), Math.pow(10.0, volumeDb / 20.0).toFloat(),
        1f, 0L, ScaleMode.Normal, ticketCreatorCallerDecorator, failurePolicy, null, null, null,
        { buffering: Any? -> onBufferingChanged(buffering == true) }, null, null, null, null, 131072 or 262144)

/** An extractor type found for a source (its uri string), as the player syncs it (ViewModelFlowCoroutine). */
internal val extractorTypeUpdates = kotlinx.coroutines.flow.MutableSharedFlow<Pair<String, com.pelnodor.luma.extractor.entity.ExtractorType>>(extraBufferCapacity = 16)

/** The extractor types found for sources, in the order found. */
val app.mapping2.ExtractorTypeMapper.updates: kotlinx.coroutines.flow.Flow<Pair<String, com.pelnodor.luma.extractor.entity.ExtractorType>>
    get() = extractorTypeUpdates

/** One extractor type update written to the project and the media library (the player's VideoExtractorTypeSyncer). */
suspend fun ExtractorUpdateJob(viewModel: PlayerViewModel, update: Pair<String, com.pelnodor.luma.extractor.entity.ExtractorType>) =
    kotlinx.coroutines.coroutineScope { VideoExtractorTypeSyncer(viewModel, update.second, update.first, null).invoke(this) }
