package app.editor2

/** The view model's static preview helper as a call on it (FrameRateAdjuster). */
fun PlayerViewModel.previewFrameAt(positionMs: Long) = PlayerViewModel.previewFrameAt(this, positionMs)

/** The source type of the current media asset (the view model's static getCurrentSpeed). */
val PlayerViewModel.currentSpeed: MediaSourceType get() = PlayerViewModel.getCurrentSpeed(this)

/**
 * Publishes a changed gallery marker in the player's marker list: the body of GalleryMarkerUpdateCoroutine, which
 * does not suspend, run in the caller's coroutine (AddMarkerCoroutine runs it on the main dispatcher).
 */
fun MarkerUpdatedCoroutine(viewModel: PlayerViewModel, marker: com.pelnodor.luma.domain.entity.gallery.GalleryMarker) {
    GalleryMarkerUpdateCoroutine(viewModel, marker, null).invokeSuspend(Unit)
}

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
