package app.editor2

import app.shader2.createShaderCodes

/** The view model's static preview helper as a call on it (FrameRateAdjuster). */
fun PlayerViewModel.previewFrameAt(positionMs: Long) = PlayerViewModel.previewFrameAt(this, positionMs)

/** The source type of the current media asset (the view model's static getCurrentSpeed). */
val PlayerViewModel.currentSpeed: MediaSourceType get() = PlayerViewModel.getCurrentSpeed(this)

/** The same source type as a call (LoadAudioMarkers, LoadVideoMarkers). */
@JvmName("currentSpeedOf")
fun PlayerViewModel.getCurrentSpeed(): MediaSourceType = currentSpeed

/** The converter's static asset-to-gallery marker mapping as a call on it (LoadAudioMarkers, LoadVideoMarkers). */
@Suppress("UNCHECKED_CAST")
fun app.mapping2.MarkerConverter.toGalleryMarkers(list: List<*>): List<com.pelnodor.luma.domain.entity.gallery.GalleryMarker> =
    app.mapping2.MarkerConverter.toGalleryMarkers(list) as List<com.pelnodor.luma.domain.entity.gallery.GalleryMarker>

/**
 * Publishes a changed gallery marker in the player's marker list: the body of GalleryMarkerUpdateCoroutine, which
 * does not suspend, run in the caller's coroutine (AddMarkerCoroutine runs it on the main dispatcher).
 */
fun MarkerUpdatedCoroutine(viewModel: PlayerViewModel, marker: com.pelnodor.luma.domain.entity.gallery.GalleryMarker) {
    GalleryMarkerUpdateCoroutine(viewModel, marker, null).invokeSuspend(Unit)
}

/** The same under the class's own name, as MarkerColorUpdater calls it. */
fun GalleryMarkerUpdateCoroutine(viewModel: PlayerViewModel, marker: com.pelnodor.luma.domain.entity.gallery.GalleryMarker) = MarkerUpdatedCoroutine(viewModel, marker)

/*
 * The Kotlin copy of the preview view state (app.editor2.ViewState): every constructor field by its name, and the
 * names the Kotlin helpers use for three of them (audioOscillogram = assetAudioOscillogram, thumbList =
 * storyboardThumbList, playbackState = playerState; a name that differs from the current value wins).
 */
fun ViewState.copy(
    isLoading: Boolean = this.isLoading,
    isResumed: Boolean = this.isResumed,
    mediaAsset: com.pelnodor.luma.domain.entity.MediaAsset = this.mediaAsset,
    mediaAssetType: MediaSourceType = this.mediaAssetType,
    frameRate: Float = this.frameRate,
    framePeriodSec: Float = this.framePeriodSec,
    playerTrackList: List<*> = this.playerTrackList,
    playback: player.VideoPlayer? = this.playback,
    playbackInitState: app.editor.state.PlaybackInitState = this.playbackInitState,
    veldaDexWidowState: sytarel.SytaRelState = this.veldaDexWidowState,
    durationMs: Long = this.durationMs,
    currentPositionMs: Long = this.currentPositionMs,
    playTimeRange: app.player4.PlayTimeRange = this.playTimeRange,
    playerState: app.ui.controls.PlaybackState = this.playerState,
    isPlayPauseControlEnabled: Boolean = this.isPlayPauseControlEnabled,
    isBackControlEnabled: Boolean = this.isBackControlEnabled,
    isForwardControlEnabled: Boolean = this.isForwardControlEnabled,
    isLoopPlay: Boolean = this.isLoopPlay,
    isPlayerPanelsVisible: Boolean = this.isPlayerPanelsVisible,
    seekState: app.player4.EditorState = this.seekState,
    storyboardThumbList: List<*> = this.storyboardThumbList,
    assetAudioOscillogram: com.pelnodor.luma.domain.entity.AudioOscillogram = this.assetAudioOscillogram,
    undoStackSize: Int = this.undoStackSize,
    redoStackSize: Int = this.redoStackSize,
    isReverseFrameStepGestures: Boolean = this.isReverseFrameStepGestures,
    isFullScreenMode: Boolean = this.isFullScreenMode,
    audioInsertLevel: Int? = this.audioInsertLevel,
    playType: luma.media.PlaybackSpeed = this.playType,
    markerList: List<*> = this.markerList,
    selectedMarker: com.pelnodor.luma.domain.entity.gallery.GalleryMarker? = this.selectedMarker,
    claimDisputeWindowState: app.dispute.ClaimDisputeWindowState = this.claimDisputeWindowState,
    audioOscillogram: com.pelnodor.luma.domain.entity.AudioOscillogram = this.assetAudioOscillogram,
    thumbList: List<*> = this.storyboardThumbList,
    playbackState: app.ui.controls.PlaybackState = this.playerState,
): ViewState = ViewState(
    isLoading,
    isResumed,
    mediaAsset,
    mediaAssetType,
    frameRate,
    framePeriodSec,
    playerTrackList,
    playback,
    playbackInitState,
    veldaDexWidowState,
    durationMs,
    currentPositionMs,
    playTimeRange,
    if (playbackState !== this.playerState) playbackState else playerState,
    isPlayPauseControlEnabled,
    isBackControlEnabled,
    isForwardControlEnabled,
    isLoopPlay,
    isPlayerPanelsVisible,
    seekState,
    if (thumbList !== this.storyboardThumbList) thumbList else storyboardThumbList,
    if (audioOscillogram !== this.assetAudioOscillogram) audioOscillogram else assetAudioOscillogram,
    undoStackSize,
    redoStackSize,
    isReverseFrameStepGestures,
    isFullScreenMode,
    audioInsertLevel,
    playType,
    markerList,
    selectedMarker,
    claimDisputeWindowState,
)

/** The extractor type mapper's domain-to-player mapping under the name the preview's waveform job calls. */
fun app.mapping2.ExtractorTypeMapper.map(type: com.pelnodor.luma.domain.entity.DomainExtractorType) = toExtractorType(type)

/*
 * The preview helpers (StoryboardLoader, PreviewRefreshJob, SpeedChangeApplier) read the view state through the view
 * model's state flow (viewState): its current value's fields, and copy it into a new state.
 */
val kotlinx.coroutines.flow.StateFlow<ViewState>.isResumed: Boolean get() = value.isResumed
val kotlinx.coroutines.flow.StateFlow<ViewState>.player: player.VideoPlayer? get() = value.playback
val kotlinx.coroutines.flow.StateFlow<ViewState>.mediaAsset: com.pelnodor.luma.domain.entity.MediaAsset get() = value.mediaAsset

/**
 * A copy of the current state (SpeedChangeApplier): its call names the fields one place early: "currentPositionMs" is
 * the clip's duration (durationMs) and "playTimeRange", a Long, the position (the range is set once the player is
 * ready, PlayerPreviewCallback); an oscillogram given as a list of points is an oscillogram of those points (null: the
 * current ones); galleryMarkerList is the marker list (RefreshAssetFiles).
 */
fun kotlinx.coroutines.flow.StateFlow<ViewState>.copy(
    isLoading: Boolean = value.isLoading,
    mediaAsset: com.pelnodor.luma.domain.entity.MediaAsset = value.mediaAsset,
    frameRate: Float = value.frameRate,
    framePeriodSec: Float = value.framePeriodSec,
    currentPositionMs: Long = value.durationMs,
    playTimeRange: Long? = null,
    playbackState: app.ui.controls.PlaybackState = value.playerState,
    audioOscillogram: List<Float>? = null,
    veldaDexWidowState: sytarel.SytaRelState = value.veldaDexWidowState,
    galleryMarkerList: List<*> = value.markerList,
): ViewState = value.copy(
    isLoading = isLoading,
    mediaAsset = mediaAsset,
    frameRate = frameRate,
    framePeriodSec = framePeriodSec,
    durationMs = currentPositionMs,
    currentPositionMs = playTimeRange ?: value.currentPositionMs,
    playbackState = playbackState,
    audioOscillogram = if (audioOscillogram == null) value.assetAudioOscillogram
        else com.pelnodor.luma.domain.entity.AudioOscillogram(points = audioOscillogram),
    veldaDexWidowState = veldaDexWidowState,
    markerList = galleryMarkerList,
)

/** The frame-fit state with its fields by name (SytaRelState's constructor order). */
fun sytarel.SytaRelState.copy(
    projectRatio: Float? = this.projectRatio,
    isBordersTranslucent: Boolean = this.isBordersTranslucent,
    isControlMode: Boolean = this.isControlMode,
    renderScaleFactor: Float = this.renderScaleFactor,
): sytarel.SytaRelState = sytarel.SytaRelState(projectRatio, isBordersTranslucent, isControlMode, renderScaleFactor)

/** The compiled shaders as StoryboardLoader asks for them (ShaderCreatorCalls.createShaderCodes). */
suspend fun app.shader2.ShaderCreator.load() = createShaderCodes()

/**
 * The player's command stream as the preview helpers emit into it: each command goes straight to the player's
 * controller (VideoPlayer.actionDispatcher), which never refuses one.
 */
class PlayerCommandSink(private val player: player.VideoPlayer) {
    fun tryEmit(command: com.bumptech.glide.c_2): Boolean {
        player.actionDispatcher.dispatch(command)
        return true
    }

    /** The same without the answer (PreviewUiCallback). */
    fun dispatch(command: com.bumptech.glide.c_2) = player.actionDispatcher.dispatch(command)
}

val player.VideoPlayer.commands: PlayerCommandSink get() = PlayerCommandSink(this)

/** The preview's storyboard result callback slot on the player (StoryboardLoader sets it; StoryboardResultCallback). */
var player.VideoPlayer.onStoryboardResult: ((app.player.handler.StoryboardEvent) -> Unit)?
    get() = storyboardResultCallbacks[this]
    set(value) { if (value == null) storyboardResultCallbacks.remove(this) else storyboardResultCallbacks[this] = value }

private val storyboardResultCallbacks = java.util.WeakHashMap<player.VideoPlayer, (app.player.handler.StoryboardEvent) -> Unit>()

/**
 * StoryboardLoader's wait for one storyboard request: the event the player reports resumes the loader. Behaviour not
 * shown by any caller: the player's storyboard decoder (StoryboardVideoTask) is lost, so no player reports one; the
 * shader map and frame range are kept for it.
 */
class StoryboardResultCallback(
    private val owner: PlayerViewModel,
    private val shaderMap: Map<*, *>,
    private val firstFrame: Int,
    private val lastFrame: Int,
    private val continuation: kotlin.coroutines.Continuation<app.player.handler.StoryboardEvent>,
) : (app.player.handler.StoryboardEvent) -> Unit {
    override fun invoke(event: app.player.handler.StoryboardEvent) {
        continuation.resumeWith(Result.success(event))
    }
}

/**
 * The second callback of the preview's players-sync request (AwaitAllPlayersSync's maxSyncDelay, as player4's
 * CacheManager 6/8): the largest delay among the players. Behaviour not shown by any caller: the preview keeps none.
 */
class PlayerSyncCallback(private val owner: PlayerViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(delayMs: Any?) {}
}

/** The state flow of the view model as PositionPoller updates it: update sets the state the function returns. */
class ViewStateUpdater(private val viewModel: PlayerViewModel) {
    fun update(function: (ViewState) -> ViewState) = viewModel.setViewState(function(viewModel.currentValue))
}

@Suppress("ObjectPropertyName")
val PlayerViewModel._stateFlow: ViewStateUpdater get() = ViewStateUpdater(this)

/** The preview's commands to its screen (FrameRateAdjuster): sent as view model events. */
fun PlayerViewModel.dispatchCommand(command: Any) = sendEvent(command)

/**
 * The project state changes the preview collects (CollectStateCoroutine: ProjectInteractor.stateFlow).
 * Behaviour not shown by any caller: no file shows what the preview does with them.
 */
@Suppress("UNUSED_PARAMETER")
fun PlayerViewModel.onProjectStateChanged(projectState: Any?) {}

/**
 * The key frame intervals of [assets] (FrameRateAdjuster). Behaviour not shown by any caller: the library keeps no key
 * frame interval, so the assets come back as given (an asset without one stays without).
 */
@Suppress("UnusedReceiverParameter")
fun app.continuation.MediaLibraryInteractor.getKeyFrameAssets(assets: List<*>): List<com.pelnodor.luma.domain.entity.MediaAsset.Video> =
    assets.filterIsInstance<com.pelnodor.luma.domain.entity.MediaAsset.Video>()

/** The thumbnails of a completed storyboard request (StoryboardLoader's completed.data). */
val app.player.handler.CompleteState.data: List<*> get() = thumbList

/** Seeks the player to [positionMs] with no resume task: the static seekToTimestamp with mask 6 (PlayheadSeekCoroutine, MarkerSeekCoroutine). */
fun PlayerViewModel.seekToTimestamp(positionMs: Long) = PlayerViewModel.seekToTimestamp(this, positionMs, null, 6)

/**
 * The pause between two jumps while a jump button is held (PlaybackRetryCoroutine).
 * Behaviour not shown by any caller: no file gives the interval; 200 ms.
 */
const val playbackRetryDelay: Long = 200L

/** The main-thread step after the clip preview's markers are deleted (DeleteGalleryMarkers): its marker list emptied. */
class DeleteAssetCoroutine(private val viewModel: PlayerViewModel) {
    operator fun invoke() = viewModel.setViewState(viewModel.state.copy(markerList = emptyList<Any?>(), selectedMarker = null))
}
