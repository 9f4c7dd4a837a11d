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
 * Names the first-commit player4 jobs (CollectProjectFlow, PreviewFrameRenderer, ProxyRenderingProcessor,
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
 * The player's load with the preview's settings (PreviewFrameRenderer), in the order [player.VideoPlayer.load] hands them
 * to InitPlayer: the device flag, the shaders, the frame rate, the volume in dB as a factor, the ducking settings; the
 * buffering callback as its audio buffer callback and the error callback as its init error.
 */
@Suppress("UNUSED_PARAMETER")
fun player.VideoPlayer.load(isChromeOS: Boolean, mpvConfDir: String?, shaders: Map<*, *>, proxyCheckList: List<Int>,
        avgFrameRate: Float, targetAspectRatio: Float, volumeDb: Long, ticketCreatorCallerDecorator: Float,
        failurePolicy: PlayerDuckingSettings, onBufferingChanged: (Boolean) -> Unit, onPlayerError: (Throwable?) -> Unit,
        cacheManager: () -> Any?) =
    player.VideoPlayer.load(this, false, isChromeOS, null, shaders, emptyList<Any>(), avgFrameRate, 1f, 0L, ScaleMode.Normal,
        app.utils.dbToLinear(volumeDb.toFloat()), failurePolicy, null, null, null,
        { buffering: Any? -> onBufferingChanged(buffering == true) }, { e: Any? -> onPlayerError(e as? Throwable) }, null, null,
        null, 2048 or 4096 or 8192 or 131072 or 262144)

/** An extractor type found for a source (its uri string), as the player syncs it (ViewModelFlowCoroutine). */
internal val extractorTypeUpdates = kotlinx.coroutines.flow.MutableSharedFlow<Pair<String, com.pelnodor.luma.extractor.entity.ExtractorType>>(extraBufferCapacity = 16)

/** The extractor types found for sources, in the order found. */
val app.mapping2.ExtractorTypeMapper.updates: kotlinx.coroutines.flow.Flow<Pair<String, com.pelnodor.luma.extractor.entity.ExtractorType>>
    get() = extractorTypeUpdates

/** One extractor type update written to the project and the media library (the player's VideoExtractorTypeSyncer). */
suspend fun ExtractorUpdateJob(viewModel: PlayerViewModel, update: Pair<String, com.pelnodor.luma.extractor.entity.ExtractorType>) =
    kotlinx.coroutines.coroutineScope { VideoExtractorTypeSyncer(viewModel, update.second, update.first, null).invoke(this) }

// Names ProjectSyncJob and EffectsSyncCoroutine call.

/** A track's clips. */
val com.pelnodor.luma.domain.entity.LumaTrack.clips: List<MediaAsset> get() = assetList

/** Whether the clip shows a picture (video, image or title), so it carries video effects. */
val MediaAsset.isVisual: Boolean get() = this is MediaAsset.Video || this is MediaAsset.Image || this is MediaAsset.Title

/** The clip's effects, each a run of effect points. */
val MediaAsset.keyFrames: List<com.pelnodor.luma.domain.entity.Effect> get() = effectList

/** Whether the effect holds video filters. */
val com.pelnodor.luma.domain.entity.Effect.hasFilters: Boolean get() = this is com.pelnodor.luma.domain.entity.Effect.Video

/** The video filter segments of a video effect. */
val com.pelnodor.luma.domain.entity.Effect.filters: List<com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset>
    get() = (this as? com.pelnodor.luma.domain.entity.Effect.Video)?.assets.orEmpty()

/** The filter of a video filter segment (its start's). */
val com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset.filter: com.pelnodor.luma.domain.entity.filters.video.VideoFilter
    get() = startEffect

/** The amount/center control shown for the expanded filter [filterClass]. */
fun PlayerViewModel.selectCenterFilter(filterClass: Class<*>, isActive: Boolean, center: android.graphics.PointF?, amount: Float?) =
    updateAmountCenterControl(filterClass, isActive, center, amount)

/** The angle/radius/center control shown for the expanded filter [filterClass]. */
fun PlayerViewModel.selectAngleFilter(filterClass: Class<*>, isActive: Boolean, center: android.graphics.PointF?, angle: Float?, radius: Float?) =
    updateAngleRadiusCenterControl(filterClass, isActive, center, angle, radius)

/** The amount/center control hidden (ProjectSyncJob, when no center-point filter is expanded). */
fun PlayerViewModel.resetAudioVolume() = resetAmountCenter()

/** One frame's length in ms. */
fun PlayerViewModel.getFrameDuration(): Long = getFrameDurationMs()

/** The player's position in ms. */
fun PlayerViewModel.getPlayerPosition(): Long = getCurrentPosition()

/** The playback prepared again for the project (ProjectSyncJob, effects changed in the tracks editor). */
fun PlayerViewModel.launchPlaybackInit() = preparePlayback()

/** The player's frame drawn again. */
fun player.VideoPlayer.invalidate() = signalRenderer()

/** The tracks mapped for the player (ProjectSyncJob's rebuild), as the player's refresh maps them. */
@Suppress("UNUSED_PARAMETER")
suspend fun app.preview2.TimelineMapper.load(tracks: List<com.pelnodor.luma.domain.entity.LumaTrack>, aspectRatio: Float,
        isPreview: Boolean, frameRateType: com.pelnodor.luma.domain.entity.FrameRateType): List<*> =
    app.preview2.PreviewSetBuilder(tracks, this, null, false, frameRateType, 1f).build()

/** A play range from its start to its end in ms. */
typealias TimeRange = PlayTimeRange

/** The player's requests to its screen (ProjectSyncJob: the transitions changed). */
sealed class ExportRequest {
    object TransitionsUpdate : ExportRequest()
}

/** The project paired with the interactor's debounced state (EffectsSyncCoroutine's combine). */
object ProjectStateCombiner : suspend (com.pelnodor.luma.domain.entity.Project, Any?) -> Pair<com.pelnodor.luma.domain.entity.Project?, Any?> {
    override suspend fun invoke(project: com.pelnodor.luma.domain.entity.Project, state: Any?): Pair<com.pelnodor.luma.domain.entity.Project?, Any?> =
        project to state
}

// Names MapThumbnailsCallback calls.

/** The frame thumbnails by key ("noEffectThumb": the frame without effects). */
@Suppress("UNCHECKED_CAST")
val PlayerViewState.thumbs: Map<String, android.graphics.Bitmap?> get() = frameThumbMap as Map<String, android.graphics.Bitmap?>

/** The playhead position in ms. */
val PlayerViewState.playbackPosition: Long get() = currentPositionMs

/** The position a thumbnail request is for. */
val app.frame.ThumbsRequestData.timestamp: Long get() = positionMs

/** The request with [sourceBitmap] as its picture (the frame already rendered without effects). */
@Suppress("UNUSED_PARAMETER")
fun app.frame.ThumbsRequestData.copy(withEffect: Boolean, sourceBitmap: android.graphics.Bitmap?): app.frame.ThumbsRequestData =
    app.frame.ThumbsRequestData(isVideo, extractorType, uriString, positionMs, sourceBitmap ?: image, backgroundImage, videoRotation,
        videoBitrate, videoWidth, videoHeight, globalTransformation, cropping, veldaDexOpacity)

/** The state with the thumbnails' grab position and whether all of them came back (none still awaited). */
fun PlayerViewState.copy(thumbsTimestamp: Long, allThumbsLoaded: Boolean): PlayerViewState =
    copy(lastGrabbedThumbsPlayerInternalPositionMs = thumbsTimestamp, isFrameThumbsAwaiting = !allThumbsLoaded)

/** The selected clip. */
fun PlayerViewModel.getCurrentMediaAsset(): MediaAsset? = currentValue.selectedMediaAsset

/** The player's thumbnail grabber. */
val PlayerViewModel.thumbsGenerator: app.frame.ThumbnailGrabber get() = thumbsGrabber

/** The application context, as the thumbnail request is given it. */
val com.pelnodor.luma.LumaApp.Companion.instance: android.content.Context get() = app.di2.AppContainer.appComponent().context

/** A thumbnail request started on the grabber (ThumbnailGrabber.start, enabled). */
@Suppress("UNUSED_PARAMETER")
fun app.frame.ThumbnailGrabber.requestThumbs(context: android.content.Context, shaderCodeMap: Map<*, *>, mode: app.frame.EffectGroup,
        foregroundFilters: List<*>, backgroundFilters: List<*>, transformationModes: List<*>, request: app.frame.ThumbsRequestData,
        onProgress: (Any?) -> Unit, onComplete: (Any?) -> Unit, onError: (Any?) -> Unit, onCancel: () -> Unit) =
    start(true, shaderCodeMap, mode, foregroundFilters, backgroundFilters, transformationModes, request, onProgress, onComplete,
        onError, onCancel)

/** The thumbnails grabbed so far shown (the grabber's progress, kind 1). */
class ThumbsProgressCallback(private val viewModel: PlayerViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> viewModel.setViewState(viewModel.currentValue.copy(frameThumbMap = value as Map<*, *>))
        }
    }
}

/** The grabber's error resumes the thumbnail request with it (kind 1). */
class ThumbsErrorCallback(private val kind: Int, private val viewModel: PlayerViewModel,
        private val continuation: kotlin.coroutines.Continuation<Any>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> continuation.resumeWith(Result.success(app.editor.state.Error(value as com.pelnodor.luma.tools.player.exceptions.PlayerException)))
        }
    }
}

// Names PlaybackInitCoroutine calls.

/** The ids of the project's videos with an original-resolution source (as ProxyVideoManager.findHighResVideos picks them). */
@Suppress("UnusedReceiverParameter")
fun FileSystemRepository.findHighResVideos(project: Project): List<Int> =
    project.trackList.filter { it.level >= 0 }.flatMap { it.assetList.filterIsInstance<MediaAsset.Video>() }
        .filter { it.origResolutionSrc.isNotEmpty() }.map { it.id }

/** The scoring repository (the players the device may run at once). */
@Suppress("UnusedReceiverParameter")
val FileSystemRepository.scoringRepo: app.media3.ScoringRepository get() = app.di2.AppContainer.appComponent().scoringRepositoryProvider.get()

/** The video with its proxy-required flag. */
fun MediaAsset.Video.copy(proxyRequired: Boolean): MediaAsset.Video = copy(isProxyRequired = proxyRequired)

/** The project's videos still without a key frame interval. */
val Project.videoAssetsWithoutKeyFrameInterval: List<MediaAsset.Video> get() = getVideoAssetsWithoutKeyFrameInterval()

/** The player's filmstrip grabbing: the grab state of the clips recorded on the open project (the storyline draws them). */
class FilmstripGrabber(private val viewModel: PlayerViewModel) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun grab(clips: List<MediaAsset>, filmstripGrabbingState: com.pelnodor.luma.domain.entity.FilmstripGrabbingState,
            caller: String, forceRegrab: Boolean, showProgress: Boolean = true) =
        viewModel.projectInteractor.updateProjectState(null, caller, null, null, filmstripGrabbingState, null, false, false, false, false)
}

val PlayerViewModel.filmstripGrabber: FilmstripGrabber get() = FilmstripGrabber(this)

/** Each video's key frame interval: its original one, else 1 s (the timeline mapper's default). */
@Suppress("UNUSED_PARAMETER")
fun FindKeyFrameIntervalsJob(viewModel: PlayerViewModel, assets: List<MediaAsset.Video>): List<MediaAsset> =
    assets.map { it.copy(keyFrameInterval = it.origKeyFrameInterval ?: 1f) }

/** The key frame intervals and filmstrip state saved on the project; the project as it is then. */
suspend fun UpdateProjectJob(viewModel: PlayerViewModel, assets: List<MediaAsset>,
        filmstripState: com.pelnodor.luma.domain.entity.FilmstripGrabbingState): Project? {
    viewModel.keyFrameIntervalCalculation(assets, filmstripState)
    return viewModel.getProject()
}

/** The player's media of a project: its tracks mapped into the preview set, and the audio data the mapping found. */
class MediaInfoStore(private val mapper: app.preview2.TimelineMapper) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun load(projectId: Long, tracks: List<com.pelnodor.luma.domain.entity.LumaTrack>, aspect: Float,
            frameRateType: com.pelnodor.luma.domain.entity.FrameRateType): List<*> =
        app.preview2.PreviewSetBuilder(tracks, mapper, projectId, false, frameRateType, 1f).build()

    val items: List<com.pelnodor.luma.domain.entity.MediaAssetAudioData> get() = mapper.audioData
}

val PlayerViewModel.mediaInfoStore: MediaInfoStore get() = MediaInfoStore(playerTrackMapper)

/** The audio data the mapping found put on the project's clips. */
suspend fun PrepareItemsJob(viewModel: PlayerViewModel, items: List<com.pelnodor.luma.domain.entity.MediaAssetAudioData>) =
    viewModel.projectInteractor.applyAudioData("PlayerViewModel::continueInitPlayback", items)

/** The master volume state. */
val PlayerViewState.volumeState: com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState get() = allTracksVolumeState

/** The playhead in ms. */
val PlayerViewState.positionMs: Long get() = currentPositionMs

/** The overlay layout of the player (its ratio, frame-fit mode and zoom). */
val PlayerViewState.layout: sytarel.SytaRelState get() = veldaDexWidowState

/** The playback speed factor. */
fun PlayerViewModel.currentSpeed(): Float = currentValue.playbackSpeedMode.speedFactor

/** The overlay layout as the player takes it: its render scale. */
object LayoutMapper {
    fun map(layout: sytarel.SytaRelState): Float = layout.renderScaleFactor
}

val PlayerViewModel.layoutMapper: LayoutMapper get() = LayoutMapper

/** The shader programs the thumbnail grabber renders with. */
fun app.frame.ThumbnailGrabber.load(): Map<*, *> = shaderCodeMap

/** Whether the device is a tablet or Chrome OS device (the app's one form-factor flag). */
val com.pelnodor.luma.LumaApp.Companion.isTablet: Boolean get() = com.pelnodor.luma.LumaApp.isChromeOs

private val backgroundModes = java.util.WeakHashMap<player.VideoPlayer, app.renderer.BackgroundMode>()

/** The player's background mode, kept for the player. */
fun player.VideoPlayer.setBackground(mode: app.renderer.BackgroundMode) { backgroundModes[this] = mode }

/**
 * The player loaded with a project's media (PlaybackInitCoroutine), in the order VideoPlayer.load hands them to
 * InitPlayer: the device flag, project, shader programs, tracks, speed, start position, buffer size, volume; the end
 * callback as its completion, the buffering callback as its audio buffer callback.
 */
@Suppress("UNUSED_PARAMETER")
fun player.VideoPlayer.setup(isTablet: Boolean, projectId: Long, thumbnails: Map<*, *>, mediaList: List<*>, speed: Float,
        aspect: Float, positionMs: Long, playerSize: ScaleMode, volume: Float, layout: Float, onReady: () -> Unit,
        onPositionChanged: (Long) -> Unit, onPlay: () -> Unit, onPause: () -> Unit, onRestart: () -> Unit, onStop: () -> Unit,
        onEnd: () -> Unit, onBuffering: (Boolean) -> Unit) {
    player.VideoPlayer.load(this, false, isTablet, projectId, thumbnails, mediaList, speed, 1f, positionMs, playerSize, volume,
        PlayerDuckingSettings(), null, null, null, { buffering: Any? -> onBuffering(buffering == true) }, null, onEnd, null, null,
        2048 or 4096 or 8192 or 131072 or 262144)
    onReady()
}

/** The player created and published (the player's setup done). */
fun PlayerViewModel.onPlayerReady() = setViewState(currentValue.copy(isPlayerCreated = true))

/** The player's position shown. */
fun PlayerViewModel.onPositionChanged(positionMs: Long) = setViewState(currentValue.copy(currentPositionMs = positionMs))

/** The play state shown as playing. */
fun PlayerViewModel.onPlay() = setViewState(currentValue.copy(playState = app.ui.controls.PlaybackState.Play))

/** The play state shown as paused. */
fun PlayerViewModel.onPause() = setViewState(currentValue.copy(playState = app.ui.controls.PlaybackState.Pause))

/** The playback stopped. */
fun PlayerViewModel.onStop() = stopPlayback()

/** The end reached: the playback paused. */
fun PlayerViewModel.onEnd() = pause()

/** The player's buffering shown. */
fun PlayerViewModel.onBuffering(isBuffering: Boolean) = handleBufferingChanged(isBuffering)

/** The playback prepared again for [project]. */
@Suppress("UNUSED_PARAMETER")
fun PlayerViewModel.restartPlayback(project: Project, mediaMap: List<*>, volume: Float) = preparePlayback()

/** Whether the view follows the playhead, as PlaybackInitCoroutine asks it. */
fun PlayerViewModel.isAutoScroll(): Boolean = isAutoScroll
