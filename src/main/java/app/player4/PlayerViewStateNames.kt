/*
 * Builds PlayerViewState copies and reads its fields under a second set of names, and adds the
 * same kind of named copy and read helpers for the nested control, trim, overlay, range and
 * oscillogram types it holds. The copy extension takes each aliased field twice, resolves each
 * pair against the receiver's current value, and passes the result by position to the constructor.
 * It then fills the new state's Extras object and its string-keyed kotlinExtras map. The getters
 * below copy() return, for each alias, the field copy() writes it to, so a value read under an
 * alias and passed back under that alias changes nothing.
 */
package app.player4

import android.graphics.Bitmap
import android.graphics.Color
import app.clip.GarvaToType
import app.dispute.ClaimDisputeWindowState
import app.editor.state.DragOnDropPlayerArea
import app.editor.state.ErrorCode
import app.editor.state.PlaybackInitState
import app.editor.state.ProxyRenderingCustomer
import app.editor.state.TrackLevelVisibilityChanges
import app.editor.state.TrimPreviewPosition
import app.editor.state.TrimPreviewState
import app.model.EffectPoints
import app.model.InfoMessage
import app.projects2.ProjectListPlayerState
import app.scene.SelectionMode
import app.ui.controls.AmountCenterControlState
import app.ui.controls.AngleRadiusCenterControlState
import app.ui.controls.CroppingControlState
import app.ui.controls.EditorKind
import app.ui.controls.PlaybackState
import app.ui.controls.SizePositionControlState
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.helpsettings.DuckingSettings
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.info.InfoWindowState
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoButtonState
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import luma.media.PlaybackSpeed
import player.VideoPlayer
import sytarel.SytaRelState

/*
 * Kotlin side of PlayerViewState. The Kotlin files of
 * the player screen copy the state with named arguments and read some properties under their own
 * names (PlayerViewModel: playState, playbackRange, editorTab, ...): copy() takes both the Java
 * names and those names; a property given under its Kotlin name wins when it differs from the
 * current value. Properties the Java class has no field for are kept in PlayerViewState.extras.
 */

fun PlayerViewState.copy(
    project: Project? = this.project,
    projectForProjection: Project? = this.projectForProjection,
    projectFramePeriodSec: Float = this.projectFramePeriodSec,
    isLoading: Boolean = this.isLoading,
    isLockedUI: Boolean = this.isLockedUI,
    playerFragmentMode: EditorKind = this.playerFragmentMode,
    isLoadingWithPercent: Boolean = this.isLoadingWithPercent,
    progress: Int = this.progress,
    infoMessage: InfoMessage? = this.infoMessage,
    selectedMediaAssetId: Int = this.selectedMediaAssetId,
    selectedMediaAsset: MediaAsset? = this.selectedMediaAsset,
    assetsMediaInfoList: List<*> = this.assetsMediaInfoList,
    projectListPlayerState: ProjectListPlayerState = this.projectListPlayerState,
    isActiveFolderMigration: Boolean = this.isActiveFolderMigration,
    playback: VideoPlayer? = this.playback,
    initPlaybackPositionMs: Long = this.initPlaybackPositionMs,
    isActualExactSeekPosition: Boolean = this.isActualExactSeekPosition,
    playbackInitState: PlaybackInitState = this.playbackInitState,
    isPlayerGlViewReady: Boolean = this.isPlayerGlViewReady,
    isPlayerGlViewVisible: Boolean = this.isPlayerGlViewVisible,
    isForegroundFragment: Boolean = this.isForegroundFragment,
    playerState: PlaybackState = this.playerState,
    proxyRenderingCustomer: ProxyRenderingCustomer = this.proxyRenderingCustomer,
    isProjectProxyDialogOpen: Boolean = this.isProjectProxyDialogOpen,
    shouldSkipProxyVerifying: Boolean = this.shouldSkipProxyVerifying,
    isPlayPauseControlEnabled: Boolean = this.isPlayPauseControlEnabled,
    areBackControlsEnabled: Boolean = this.areBackControlsEnabled,
    areForwardControlsEnabled: Boolean = this.areForwardControlsEnabled,
    isAddMarkerEnabled: Boolean = this.isAddMarkerEnabled,
    playType: PlaybackSpeed = this.playType,
    isLoopPlay: Boolean = this.isLoopPlay,
    currentPositionMs: Long = this.currentPositionMs,
    effectPoints: EffectPoints? = this.effectPoints,
    seekState: EditorState = this.seekState,
    totalDurationTimeMs: Long = this.totalDurationTimeMs,
    playTimeRange: PlayTimeRange = this.playTimeRange,
    trackLevelVisibilityChanges: TrackLevelVisibilityChanges = this.trackLevelVisibilityChanges,
    isVoiceOverMode: Boolean = this.isVoiceOverMode,
    allTracksVolumeStateBeforeVoiceOver: AllTracksVolumeState = this.allTracksVolumeStateBeforeVoiceOver,
    allTracksVolumeStateOnVoiceOver: AllTracksVolumeState = this.allTracksVolumeStateOnVoiceOver,
    trackHeaderStateForUpdate: Map<*, *> = this.trackHeaderStateForUpdate,
    trackVolumeStatesForUpdate: Map<*, *> = this.trackVolumeStatesForUpdate,
    allTracksVolumeState: AllTracksVolumeState = this.allTracksVolumeState,
    shouldSaveProjectOnExit: Boolean = this.shouldSaveProjectOnExit,
    shouldSaveAllTracksVolumeStateOnPause: Boolean = this.shouldSaveAllTracksVolumeStateOnPause,
    shouldSaveProjectHeaderMixerStateOnPause: Boolean = this.shouldSaveProjectHeaderMixerStateOnPause,
    shouldSaveProjectVolumeMixerStateOnPause: Boolean = this.shouldSaveProjectVolumeMixerStateOnPause,
    trackVolumeMap: Map<*, *> = this.trackVolumeMap,
    backgroundImageStub: Bitmap? = this.backgroundImageStub,
    isStubEnabled: Boolean = this.isStubEnabled,
    isBackgroundImageStubVisible: Boolean = this.isBackgroundImageStubVisible,
    veldaDexWidowState: SytaRelState = this.veldaDexWidowState,
    backgroundColor: Color = this.backgroundColor,
    renderScaleFactor: Float = this.renderScaleFactor,
    shouldRefreshImageProjectId: Long = this.shouldRefreshImageProjectId,
    lastGrabbedThumbsPlayerInternalPositionMs: Long = this.lastGrabbedThumbsPlayerInternalPositionMs,
    frameThumbMap: Map<*, *> = this.frameThumbMap,
    thumbsGrabbingState: ErrorCode = this.thumbsGrabbingState,
    isFullThumbsGrabbingMode: Boolean = this.isFullThumbsGrabbingMode,
    isFrameThumbsAwaiting: Boolean = this.isFrameThumbsAwaiting,
    trimPreviewState: TrimPreviewState = this.trimPreviewState,
    trimPreviewPosition: TrimPreviewPosition = this.trimPreviewPosition,
    isTrimFinalizing: Boolean = this.isTrimFinalizing,
    projectInfoButtonState: ProjectInfoButtonState = this.projectInfoButtonState,
    infoWindowState: InfoWindowState = this.infoWindowState,
    claimDisputeWindowState: ClaimDisputeWindowState = this.claimDisputeWindowState,
    hasSelectedInfoState: Boolean = this.hasSelectedInfoState,
    garvaToControlsVisibility: Boolean = this.garvaToControlsVisibility,
    amountCenterControlState: AmountCenterControlState = this.amountCenterControlState,
    angleRadiusCenterControlState: AngleRadiusCenterControlState = this.angleRadiusCenterControlState,
    sizePositionControlState: SizePositionControlState = this.sizePositionControlState,
    croppingControlState: CroppingControlState = this.croppingControlState,
    selectedAssetAudioOscillorgam: AudioOscillogram = this.selectedAssetAudioOscillorgam,
    duckingSettings: DuckingSettings = this.duckingSettings,
    garvaToType: GarvaToType = this.garvaToType,
    isTitlesVisible: Boolean = this.isTitlesVisible,
    titleBitmap: Bitmap? = this.titleBitmap,
    undoStackSize: Int = this.undoStackSize,
    redoStackSize: Int = this.redoStackSize,
    areUndoRedoButtonsVisible: Boolean = this.areUndoRedoButtonsVisible,
    isFullScreenMode: Boolean = this.isFullScreenMode,
    isReverseFrameStepGestures: Boolean = this.isReverseFrameStepGestures,
    selectedMediaUris: List<*> = this.selectedMediaUris,
    selectedFileUris: List<*> = this.selectedFileUris,
    transitionEffectId: Int = this.transitionEffectId,
    selectedTitleIds: Set<*> = this.selectedTitleIds,
    isOpenGarvaToAfterSelectAsset: Boolean = this.isOpenGarvaToAfterSelectAsset,
    isDetachAudioAfterSelectAsset: Boolean = this.isDetachAudioAfterSelectAsset,
    isPlayerPanelsVisible: Boolean = this.isPlayerPanelsVisible,
    previewWasOpened: Boolean = this.previewWasOpened,
    isInsertClipButtonVisible: Boolean = this.isInsertClipButtonVisible,
    isInsertClipButtonEnabled: Boolean = this.isInsertClipButtonEnabled,
    isScissorsEnabled: Boolean = this.isScissorsEnabled,
    isRequestAudioPermissionMode: Boolean = this.isRequestAudioPermissionMode,
    markInOutPositions: Pair<*, *>? = this.markInOutPositions,
    selectedLassoMediaAssets: List<*>? = this.selectedLassoMediaAssets,
    dragOnDropPlayerArea: DragOnDropPlayerArea = this.dragOnDropPlayerArea,
    selectMode: SelectionMode = this.selectMode,
    markerList: List<*> = this.markerList,
    marker: Marker? = this.selectedMarker,
    isHaveExternalMonitor: Boolean = this.isHaveExternalMonitor,
    isEnabledExternalMonitor: Boolean = this.isEnabledExternalMonitor,
    playState: PlaybackState = this.playerState,
    stepDurationSec: Float = this.projectFramePeriodSec,
    playbackRange: PlayTimeRange = this.playTimeRange,
    trimState: TrimPreviewState = this.trimPreviewState,
    trimPosition: TrimPreviewPosition = this.trimPreviewPosition,
    player: VideoPlayer? = this.playback,
    keyframes: EffectPoints? = this.effectPoints,
    editorTab: EditorKind = this.playerFragmentMode,
    totalDurationMs: Long = this.totalDurationTimeMs,
    overlayState: SytaRelState = this.veldaDexWidowState,
    isFrozenFrameShown: Boolean = this.isBackgroundImageStubVisible,
    frozenFrameBitmap: Bitmap? = this.backgroundImageStub,
    isLivePreviewVisible: Boolean = this.isPlayerGlViewVisible,
    selectedClipId: Int = this.selectedMediaAssetId,
    pendingPositionMs: Long = this.initPlaybackPositionMs,
    isPositionSynced: Boolean = this.isActualExactSeekPosition,
    seekTarget: EditorState = this.seekState,
    operationState: ProxyRenderingCustomer = this.proxyRenderingCustomer,
    playerLoadState: PlaybackInitState = this.playbackInitState,
    currentScreen: ProjectListPlayerState = this.projectListPlayerState,
    playbackSpeedMode: PlaybackSpeed = this.playType,
    isLoopPlayback: Boolean = this.isLoopPlay,
    isPlaybackControlsEnabled: Boolean = this.isPlayPauseControlEnabled,
    isPreviousEnabled: Boolean = this.areBackControlsEnabled,
    isNextEnabled: Boolean = this.areForwardControlsEnabled,
    isFrameStepEnabled: Boolean = this.isAddMarkerEnabled,
    pendingAllTracksVolumeState: AllTracksVolumeState = this.allTracksVolumeStateOnVoiceOver,
    masterVolumeState: AllTracksVolumeState = this.allTracksVolumeStateBeforeVoiceOver,
    pendingTrackVolumes: Map<*, *> = this.trackVolumeStatesForUpdate,
    pendingClipVolumes: Map<*, *> = this.trackHeaderStateForUpdate,
    shouldSaveTrackVolumesOnPause: Boolean = this.shouldSaveProjectVolumeMixerStateOnPause,
    shouldSaveClipVolumesOnPause: Boolean = this.shouldSaveProjectHeaderMixerStateOnPause,
    zoomScale: Float = this.renderScaleFactor,
    audioOscillogram: AudioOscillogram = this.selectedAssetAudioOscillorgam,
    externalDisplayState: DragOnDropPlayerArea = this.dragOnDropPlayerArea,
    selectionBounds: Pair<*, *>? = this.markInOutPositions,
    highlightedClips: List<*>? = this.selectedLassoMediaAssets,
    isPlayerCreated: Boolean = this.isPlayerGlViewReady,
    projectId: Long = this.shouldRefreshImageProjectId,
    selectedMarker: Marker? = this.selectedMarker,
    highlightColor: Color = this.backgroundColor,
    publishedTime: Long = this.currentPositionMs,
    pendingPlayCommand: EditorState = this.seekState,
    mediaOscillogram: AudioOscillogram = this.selectedAssetAudioOscillorgam,
    thumbnailState: ProxyRenderingCustomer = this.proxyRenderingCustomer,
    isInfoButtonEnabled: Boolean = this.hasSelectedInfoState,
    playheadPosition: Long = this.currentPositionMs,
    timeRange: PlayTimeRange = this.playTimeRange,
    openedEvent: ClaimDisputeWindowState = this.claimDisputeWindowState,
    filterPresetValues: Map<*, *> = this.filterPresetValues,
    isMarkerEditorOpened: Boolean = this.isMarkerEditorOpened,
    isFilterEditing: Boolean = this.isFilterEditing,
    isAudioScrubbing: Boolean = this.isAudioScrubbing,
    isTimelineControlsVisible: Boolean = this.isTimelineControlsVisible,
    isControlsOverlayVisible: Boolean = this.isControlsOverlayVisible,
    isMarkerListVisible: Boolean = this.isMarkerListVisible,
    isPreviewEnabled: Boolean = this.isPreviewEnabled,
    isTogglingPlayback: Boolean = this.isTogglingPlayback,
    isSnapshotRequested: Boolean = this.isSnapshotRequested,
    isVideoReady: Boolean = this.isVideoReady,
    textColor: Int = this.textColor,
    visualTrimmerColor: Int = this.visualTrimmerColor,
    isTimelinePinned: Boolean = this.isTimelinePinned,
    isTimelineOverlay: Boolean = this.isTimelineOverlay,
    isAudioOnlyMode: Boolean = this.isAudioOnlyMode,
    isGridUpdateRequestFinished: Boolean = this.isGridUpdateRequestFinished,
    showHint: Boolean = this.showHint,
    showHintOverlay: Boolean = this.showHintOverlay,
    hasClearedState: Boolean = this.hasClearedState,
    cancelLoading: Boolean = this.cancelLoading,
    freeDiskSpaceError: Boolean = this.freeDiskSpaceError,
): PlayerViewState {
    // The arguments are positional, so their order must match the constructor's parameter order.
    // Each alias is compared with the receiver's current value, not with the other argument. With
    // copy(playState = p) and p different from playerState, p is used. With copy(playerState = q),
    // playState keeps its default, which equals the current value, so q is used. If both are
    // changed, the alias wins. Where two aliases share a field (for example operationState before
    // thumbnailState, or publishedTime before playheadPosition), the first one is checked first.
    // For the marker pair, selectedMarker is checked before marker.
    val state = PlayerViewState(
        project,
        projectForProjection,
        if (stepDurationSec != this.projectFramePeriodSec) stepDurationSec else projectFramePeriodSec,
        isLoading,
        isLockedUI,
        if (editorTab != this.playerFragmentMode) editorTab else playerFragmentMode,
        isLoadingWithPercent,
        progress,
        infoMessage,
        if (selectedClipId != this.selectedMediaAssetId) selectedClipId else selectedMediaAssetId,
        selectedMediaAsset,
        assetsMediaInfoList,
        if (currentScreen != this.projectListPlayerState) currentScreen else projectListPlayerState,
        isActiveFolderMigration,
        if (player != this.playback) player else playback,
        if (pendingPositionMs != this.initPlaybackPositionMs) pendingPositionMs else initPlaybackPositionMs,
        if (isPositionSynced != this.isActualExactSeekPosition) isPositionSynced else isActualExactSeekPosition,
        if (playerLoadState != this.playbackInitState) playerLoadState else playbackInitState,
        if (isPlayerCreated != this.isPlayerGlViewReady) isPlayerCreated else isPlayerGlViewReady,
        if (isLivePreviewVisible != this.isPlayerGlViewVisible) isLivePreviewVisible else isPlayerGlViewVisible,
        isForegroundFragment,
        if (playState != this.playerState) playState else playerState,
        if (operationState != this.proxyRenderingCustomer) operationState else if (thumbnailState != this.proxyRenderingCustomer) thumbnailState else proxyRenderingCustomer,
        isProjectProxyDialogOpen,
        shouldSkipProxyVerifying,
        if (isPlaybackControlsEnabled != this.isPlayPauseControlEnabled) isPlaybackControlsEnabled else isPlayPauseControlEnabled,
        if (isPreviousEnabled != this.areBackControlsEnabled) isPreviousEnabled else areBackControlsEnabled,
        if (isNextEnabled != this.areForwardControlsEnabled) isNextEnabled else areForwardControlsEnabled,
        if (isFrameStepEnabled != this.isAddMarkerEnabled) isFrameStepEnabled else isAddMarkerEnabled,
        if (playbackSpeedMode != this.playType) playbackSpeedMode else playType,
        if (isLoopPlayback != this.isLoopPlay) isLoopPlayback else isLoopPlay,
        if (publishedTime != this.currentPositionMs) publishedTime else if (playheadPosition != this.currentPositionMs) playheadPosition else currentPositionMs,
        if (keyframes != this.effectPoints) keyframes else effectPoints,
        if (seekTarget != this.seekState) seekTarget else if (pendingPlayCommand != this.seekState) pendingPlayCommand else seekState,
        if (totalDurationMs != this.totalDurationTimeMs) totalDurationMs else totalDurationTimeMs,
        if (playbackRange != this.playTimeRange) playbackRange else if (timeRange != this.playTimeRange) timeRange else playTimeRange,
        trackLevelVisibilityChanges,
        isVoiceOverMode,
        if (masterVolumeState != this.allTracksVolumeStateBeforeVoiceOver) masterVolumeState else allTracksVolumeStateBeforeVoiceOver,
        if (pendingAllTracksVolumeState != this.allTracksVolumeStateOnVoiceOver) pendingAllTracksVolumeState else allTracksVolumeStateOnVoiceOver,
        if (pendingClipVolumes != this.trackHeaderStateForUpdate) pendingClipVolumes else trackHeaderStateForUpdate,
        if (pendingTrackVolumes != this.trackVolumeStatesForUpdate) pendingTrackVolumes else trackVolumeStatesForUpdate,
        allTracksVolumeState,
        shouldSaveProjectOnExit,
        shouldSaveAllTracksVolumeStateOnPause,
        if (shouldSaveClipVolumesOnPause != this.shouldSaveProjectHeaderMixerStateOnPause) shouldSaveClipVolumesOnPause else shouldSaveProjectHeaderMixerStateOnPause,
        if (shouldSaveTrackVolumesOnPause != this.shouldSaveProjectVolumeMixerStateOnPause) shouldSaveTrackVolumesOnPause else shouldSaveProjectVolumeMixerStateOnPause,
        trackVolumeMap,
        if (frozenFrameBitmap != this.backgroundImageStub) frozenFrameBitmap else backgroundImageStub,
        isStubEnabled,
        if (isFrozenFrameShown != this.isBackgroundImageStubVisible) isFrozenFrameShown else isBackgroundImageStubVisible,
        if (overlayState != this.veldaDexWidowState) overlayState else veldaDexWidowState,
        if (highlightColor != this.backgroundColor) highlightColor else backgroundColor,
        if (zoomScale != this.renderScaleFactor) zoomScale else renderScaleFactor,
        if (projectId != this.shouldRefreshImageProjectId) projectId else shouldRefreshImageProjectId,
        lastGrabbedThumbsPlayerInternalPositionMs,
        frameThumbMap,
        thumbsGrabbingState,
        isFullThumbsGrabbingMode,
        isFrameThumbsAwaiting,
        if (trimState != this.trimPreviewState) trimState else trimPreviewState,
        if (trimPosition != this.trimPreviewPosition) trimPosition else trimPreviewPosition,
        isTrimFinalizing,
        projectInfoButtonState,
        infoWindowState,
        if (openedEvent != this.claimDisputeWindowState) openedEvent else claimDisputeWindowState,
        if (isInfoButtonEnabled != this.hasSelectedInfoState) isInfoButtonEnabled else hasSelectedInfoState,
        garvaToControlsVisibility,
        amountCenterControlState,
        angleRadiusCenterControlState,
        sizePositionControlState,
        croppingControlState,
        if (audioOscillogram != this.selectedAssetAudioOscillorgam) audioOscillogram else if (mediaOscillogram != this.selectedAssetAudioOscillorgam) mediaOscillogram else selectedAssetAudioOscillorgam,
        duckingSettings,
        garvaToType,
        isTitlesVisible,
        titleBitmap,
        undoStackSize,
        redoStackSize,
        areUndoRedoButtonsVisible,
        isFullScreenMode,
        isReverseFrameStepGestures,
        selectedMediaUris,
        selectedFileUris,
        transitionEffectId,
        selectedTitleIds,
        isOpenGarvaToAfterSelectAsset,
        isDetachAudioAfterSelectAsset,
        isPlayerPanelsVisible,
        previewWasOpened,
        isInsertClipButtonVisible,
        isInsertClipButtonEnabled,
        isScissorsEnabled,
        isRequestAudioPermissionMode,
        if (selectionBounds != this.markInOutPositions) selectionBounds else markInOutPositions,
        if (highlightedClips != this.selectedLassoMediaAssets) highlightedClips else selectedLassoMediaAssets,
        if (externalDisplayState != this.dragOnDropPlayerArea) externalDisplayState else dragOnDropPlayerArea,
        selectMode,
        markerList,
        if (selectedMarker != this.selectedMarker) selectedMarker else marker,
        isHaveExternalMonitor,
        isEnabledExternalMonitor
    )
    // The Extras object is rebuilt on every copy from these arguments, in its constructor's
    // positional order. Their defaults come from the receiver's extras through the getters further
    // down, so a copy that names none of them keeps all of their values.
    state.extras = PlayerViewState.Extras(filterPresetValues, isMarkerEditorOpened, isFilterEditing, isAudioScrubbing, isTimelineControlsVisible, isControlsOverlayVisible, isMarkerListVisible, isPreviewEnabled, isTogglingPlayback, isSnapshotRequested, isVideoReady)
    // Every entry of the receiver's kotlinExtras is put into the new state first. As a result,
    // keys that this function never names survive a copy, and the puts that follow overwrite only
    // the eleven named keys.
    state.kotlinExtras.putAll(this.kotlinExtras)
    // Each named key is written on every copy, even when its value is unchanged. After one copy()
    // the getters no longer need their fallback for these keys. For example, a missing "textColor"
    // reads as 0, and a copy() that leaves textColor at that default stores 0 under the key.
    state.kotlinExtras["textColor"] = textColor
    state.kotlinExtras["visualTrimmerColor"] = visualTrimmerColor
    state.kotlinExtras["isTimelinePinned"] = isTimelinePinned
    state.kotlinExtras["isTimelineOverlay"] = isTimelineOverlay
    state.kotlinExtras["isAudioOnlyMode"] = isAudioOnlyMode
    state.kotlinExtras["isGridUpdateRequestFinished"] = isGridUpdateRequestFinished
    state.kotlinExtras["showHint"] = showHint
    state.kotlinExtras["showHintOverlay"] = showHintOverlay
    state.kotlinExtras["hasClearedState"] = hasClearedState
    state.kotlinExtras["cancelLoading"] = cancelLoading
    state.kotlinExtras["freeDiskSpaceError"] = freeDiskSpaceError
    return state
}

/**
 * Each getter from here to openedEvent reads the constructor field that copy() resolves the
 * same-named argument into. Writing a field under either of its names through copy() therefore
 * changes what both names read.
 */
val PlayerViewState.playState: PlaybackState get() = playerState
val PlayerViewState.stepDurationSec: Float get() = projectFramePeriodSec
val PlayerViewState.playbackRange: PlayTimeRange get() = playTimeRange
val PlayerViewState.trimState: TrimPreviewState get() = trimPreviewState
val PlayerViewState.trimPosition: TrimPreviewPosition get() = trimPreviewPosition
/**
 * The tasks file's LoadPlaybackTask publishes its loaded VideoPlayer through copy(player = ...),
 * and that call lands in this playback field.
 */
val PlayerViewState.player: VideoPlayer? get() = playback
val PlayerViewState.keyframes: EffectPoints? get() = effectPoints
/**
 * editorTab and the constructor's playerFragmentMode are one field; the tasks' project observer
 * clears the play range only while its editor tab is TracksEditor.
 */
val PlayerViewState.editorTab: EditorKind get() = playerFragmentMode
val PlayerViewState.totalDurationMs: Long get() = totalDurationTimeMs
val PlayerViewState.overlayState: SytaRelState get() = veldaDexWidowState
val PlayerViewState.isFrozenFrameShown: Boolean get() = isBackgroundImageStubVisible
val PlayerViewState.frozenFrameBitmap: Bitmap? get() = backgroundImageStub
val PlayerViewState.isLivePreviewVisible: Boolean get() = isPlayerGlViewVisible
val PlayerViewState.selectedClipId: Int get() = selectedMediaAssetId
/**
 * pendingPositionMs reads initPlaybackPositionMs and isPositionSynced reads
 * isActualExactSeekPosition; neither has its own storage.
 */
val PlayerViewState.pendingPositionMs: Long get() = initPlaybackPositionMs
val PlayerViewState.isPositionSynced: Boolean get() = isActualExactSeekPosition
/**
 * seekTarget and pendingPlayCommand (below) both read seekState. LoadPlaybackTask first takes its
 * start position from a pending Jump held in seekState, then sets seekState to Default once the
 * player is loaded.
 */
val PlayerViewState.seekTarget: EditorState get() = seekState
/**
 * operationState and thumbnailState both read proxyRenderingCustomer. ProcessVideoAssetTask and
 * ExportFrameTask set it back to NoOperation under the operationState name.
 */
val PlayerViewState.operationState: ProxyRenderingCustomer get() = proxyRenderingCustomer
val PlayerViewState.playerLoadState: PlaybackInitState get() = playbackInitState
val PlayerViewState.currentScreen: ProjectListPlayerState get() = projectListPlayerState
val PlayerViewState.playbackSpeedMode: PlaybackSpeed get() = playType
val PlayerViewState.isLoopPlayback: Boolean get() = isLoopPlay
val PlayerViewState.isPlaybackControlsEnabled: Boolean get() = isPlayPauseControlEnabled
val PlayerViewState.isPreviousEnabled: Boolean get() = areBackControlsEnabled
val PlayerViewState.isNextEnabled: Boolean get() = areForwardControlsEnabled
/**
 * isFrameStepEnabled reads isAddMarkerEnabled; there is no separate frame-step flag.
 */
val PlayerViewState.isFrameStepEnabled: Boolean get() = isAddMarkerEnabled
/**
 * pendingAllTracksVolumeState reads the voice-over volume state, and masterVolumeState the state
 * saved before voice-over. The plain allTracksVolumeState has no alias.
 */
val PlayerViewState.pendingAllTracksVolumeState: AllTracksVolumeState get() = allTracksVolumeStateOnVoiceOver
val PlayerViewState.masterVolumeState: AllTracksVolumeState get() = allTracksVolumeStateBeforeVoiceOver
/**
 * pendingTrackVolumes reads trackVolumeStatesForUpdate and pendingClipVolumes reads
 * trackHeaderStateForUpdate. Both are untyped maps, so callers cast their entries;
 * ProjectInteractor.applyTrackVolumes reads TrackVolumeState by track level, or a Number by track
 * id string.
 */
val PlayerViewState.pendingTrackVolumes: Map<*, *> get() = trackVolumeStatesForUpdate
val PlayerViewState.pendingClipVolumes: Map<*, *> get() = trackHeaderStateForUpdate
/**
 * These are the two "save mixer state on pause" flags. The track flag maps to the volume mixer
 * state and the clip flag to the header mixer state.
 */
val PlayerViewState.shouldSaveTrackVolumesOnPause: Boolean get() = shouldSaveProjectVolumeMixerStateOnPause
val PlayerViewState.shouldSaveClipVolumesOnPause: Boolean get() = shouldSaveProjectHeaderMixerStateOnPause
/**
 * zoomScale reads renderScaleFactor. SytaRelState has its own zoomScale extension with the same
 * name, and that one reads the overlay's field, not this one.
 */
val PlayerViewState.zoomScale: Float get() = renderScaleFactor
val PlayerViewState.audioOscillogram: AudioOscillogram get() = selectedAssetAudioOscillorgam
/**
 * externalDisplayState reads dragOnDropPlayerArea. The external monitor flags that
 * ObserveExternalDisplayTask writes are isHaveExternalMonitor and isEnabledExternalMonitor, which
 * copy() takes under their own names.
 */
val PlayerViewState.externalDisplayState: DragOnDropPlayerArea get() = dragOnDropPlayerArea
val PlayerViewState.selectionBounds: Pair<*, *>? get() = markInOutPositions
val PlayerViewState.highlightedClips: List<*>? get() = selectedLassoMediaAssets
/**
 * isPlayerCreated reads isPlayerGlViewReady. LoadPlaybackTask sets it true under this name
 * together with the player.
 */
val PlayerViewState.isPlayerCreated: Boolean get() = isPlayerGlViewReady
/**
 * projectId reads shouldRefreshImageProjectId, not the id of the project field.
 */
val PlayerViewState.projectId: Long get() = shouldRefreshImageProjectId
/**
 * highlightColor reads backgroundColor, the same field that ObserveProjectTask fills from the
 * project's background colour.
 */
val PlayerViewState.highlightColor: Color get() = backgroundColor
/**
 * publishedTime and playheadPosition (below) both read currentPositionMs.
 */
val PlayerViewState.publishedTime: Long get() = currentPositionMs
val PlayerViewState.pendingPlayCommand: EditorState get() = seekState
/**
 * mediaOscillogram and audioOscillogram both read selectedAssetAudioOscillorgam; the field's
 * spelling is as it stands.
 */
val PlayerViewState.mediaOscillogram: AudioOscillogram get() = selectedAssetAudioOscillorgam
val PlayerViewState.thumbnailState: ProxyRenderingCustomer get() = proxyRenderingCustomer
/**
 * isInfoButtonEnabled reads hasSelectedInfoState.
 */
val PlayerViewState.isInfoButtonEnabled: Boolean get() = hasSelectedInfoState
val PlayerViewState.playheadPosition: Long get() = currentPositionMs
/**
 * timeRange and playbackRange both read playTimeRange.
 */
val PlayerViewState.timeRange: PlayTimeRange get() = playTimeRange
/**
 * openedEvent reads claimDisputeWindowState.
 */
val PlayerViewState.openedEvent: ClaimDisputeWindowState get() = claimDisputeWindowState

/**
 * These read the Extras object that copy() replaces on every call. No map lookup and no fallback
 * value is involved, unlike the kotlinExtras getters below.
 */
val PlayerViewState.filterPresetValues: Map<*, *> get() = extras.filterPresetValues
val PlayerViewState.isMarkerEditorOpened: Boolean get() = extras.isMarkerEditorOpened
val PlayerViewState.isFilterEditing: Boolean get() = extras.isFilterEditing
val PlayerViewState.isAudioScrubbing: Boolean get() = extras.isAudioScrubbing
val PlayerViewState.isTimelineControlsVisible: Boolean get() = extras.isTimelineControlsVisible
val PlayerViewState.isControlsOverlayVisible: Boolean get() = extras.isControlsOverlayVisible
val PlayerViewState.isMarkerListVisible: Boolean get() = extras.isMarkerListVisible
val PlayerViewState.isPreviewEnabled: Boolean get() = extras.isPreviewEnabled
val PlayerViewState.isTogglingPlayback: Boolean get() = extras.isTogglingPlayback
val PlayerViewState.isSnapshotRequested: Boolean get() = extras.isSnapshotRequested
val PlayerViewState.isVideoReady: Boolean get() = extras.isVideoReady
/**
 * A missing key reads as 0 for the Int getters and as false for the Boolean ones, so a state never
 * passed through copy() still answers. Each key must hold the type its getter casts to.
 */
val PlayerViewState.textColor: Int get() = (kotlinExtras["textColor"] ?: 0) as Int
val PlayerViewState.visualTrimmerColor: Int get() = (kotlinExtras["visualTrimmerColor"] ?: 0) as Int
val PlayerViewState.isTimelinePinned: Boolean get() = (kotlinExtras["isTimelinePinned"] ?: false) as Boolean
val PlayerViewState.isTimelineOverlay: Boolean get() = (kotlinExtras["isTimelineOverlay"] ?: false) as Boolean
val PlayerViewState.isAudioOnlyMode: Boolean get() = (kotlinExtras["isAudioOnlyMode"] ?: false) as Boolean
val PlayerViewState.isGridUpdateRequestFinished: Boolean get() = (kotlinExtras["isGridUpdateRequestFinished"] ?: false) as Boolean
/**
 * showHint and showHintOverlay are separate keys, and copy() writes each one independently.
 */
val PlayerViewState.showHint: Boolean get() = (kotlinExtras["showHint"] ?: false) as Boolean
val PlayerViewState.showHintOverlay: Boolean get() = (kotlinExtras["showHintOverlay"] ?: false) as Boolean
val PlayerViewState.hasClearedState: Boolean get() = (kotlinExtras["hasClearedState"] ?: false) as Boolean
/**
 * cancelLoading and freeDiskSpaceError exist only in kotlinExtras; the constructor has no slot for
 * them.
 */
val PlayerViewState.cancelLoading: Boolean get() = (kotlinExtras["cancelLoading"] ?: false) as Boolean
val PlayerViewState.freeDiskSpaceError: Boolean get() = (kotlinExtras["freeDiskSpaceError"] ?: false) as Boolean

// Seek target of the player state (PlayerViewState.seekState): a pending seek is Seek(positionMs).
typealias SeekTarget = Seek

/** No seek is pending (the initial seekState of PlayerViewModel). */
object NoSeekTarget : EditorState()

// The play range of the player, in ms (PlayerViewModel names it PlaybackRange(startMs, endMs)).
typealias PlaybackRange = PlayTimeRange

/**
 * ObserveProjectTask reads the range under these names. In the tracks editor it clears the range
 * when endMs is 0 or is at or past the project's duration. For example, with a duration of 10000
 * ms, an endMs of 10000 is cleared and one of 9000 is kept, unless the project changed for the
 * player.
 */
val PlayTimeRange.startMs: Long get() = startTimePositionMs
val PlayTimeRange.endMs: Long get() = endTimePositionMs

// Trim preview state under the names PlayerViewModel uses (mode, side).
val TrimPreviewState.mode: app.editor.state.TrimMode get() = trimMode
/**
 * side reads trimSide; mode (above) reads trimMode.
 */
val TrimPreviewState.side: com.pelnodor.luma.domain.entity.TrimSide get() = trimSide

/**
 * Only the trim mode can change. Side and start position always come from the receiver, so copy()
 * with no argument gives a state with the same fields.
 */
fun TrimPreviewState.copy(mode: app.editor.state.TrimMode = trimMode): TrimPreviewState =
    TrimPreviewState(mode, trimSide, startTrimPositionMs)

// Keyframe positions of the clip editor (EffectPoints.effectPointList holds the positions in ms).
@Suppress("UNCHECKED_CAST")
val EffectPoints.positions: List<Long> get() = effectPointList as List<Long>

/**
 * The title is always kept. The default positions cast effectPointList to List<Long> without
 * checking its elements, so a non-Long element fails only when it is read as a Long.
 */
fun EffectPoints.copy(positions: List<Long> = this.positions): EffectPoints = EffectPoints(title, positions)

// Overlay state of the clip editor (SytaRelState): shown, frame-fit (VeldaDex) mode and zoom.
val SytaRelState.isOverlayVisible: Boolean get() = isControlMode
/**
 * isVeldaDexMode reads isBordersTranslucent and isOverlayVisible reads isControlMode. These two
 * names are the only way this file reaches those two flags.
 */
val SytaRelState.isVeldaDexMode: Boolean get() = isBordersTranslucent
/**
 * This zoomScale is the overlay's own renderScaleFactor, separate from the one
 * PlayerViewState.zoomScale reads.
 */
val SytaRelState.zoomScale: Float get() = renderScaleFactor

/**
 * The constructor takes projectRatio, then the borders-translucent flag, then the control-mode
 * flag, then the scale. projectRatio is always the receiver's. For example, copy(isOverlayVisible
 * = true) sets isControlMode and keeps isBordersTranslucent and renderScaleFactor.
 */
fun SytaRelState.copy(
    isOverlayVisible: Boolean = this.isControlMode,
    isVeldaDexMode: Boolean = this.isBordersTranslucent,
    zoomScale: Float = this.renderScaleFactor
): SytaRelState = SytaRelState(projectRatio, isVeldaDexMode, isOverlayVisible, zoomScale)

// Amount/center and angle/radius/center controls: isActive is the control's visibility and
// filterClass the video filter that owns it.
val AmountCenterControlState.isActive: Boolean get() = visible
/**
 * filterClass reads videoFilterClass, and the amount control's copy below passes it in the fifth
 * constructor slot.
 */
val AmountCenterControlState.filterClass: Class<*>? get() = videoFilterClass

// isOnCenterControlDrag / isControlChanged: the user drags the control (updatingByUser).
fun AmountCenterControlState.copy(
    isActive: Boolean = visible,
    center: android.graphics.PointF = this.center,
    amount: Float = this.amount,
    filterClass: Class<*>? = videoFilterClass,
    isOnCenterControlDrag: Boolean = updatingByUser,
    isControlChanged: Boolean = isOnCenterControlDrag
): AmountCenterControlState = AmountCenterControlState(
    isActive, center, amount, isControlChanged, filterClass, transformationState,
    startTransactionCenter ?: center, startTransactionAmount
)

/**
 * isActive and filterClass of the angle/radius control read visible and videoFilterClass, as they
 * do for the amount control.
 */
val AngleRadiusCenterControlState.isActive: Boolean get() = visible
val AngleRadiusCenterControlState.filterClass: Class<*>? get() = videoFilterClass

/**
 * isOnCenterControlDrag is never passed on by itself; it only defaults isControlChanged, which
 * fills the updatingByUser slot. So copy(isOnCenterControlDrag = true) sets updatingByUser to
 * true, and copy(isOnCenterControlDrag = true, isControlChanged = false) sets it to false. A null
 * startTransactionCenter becomes the new center. The start angle, start radius and
 * transformationState stay the receiver's. The amount control's copy above follows the same rules.
 */
fun AngleRadiusCenterControlState.copy(
    isActive: Boolean = visible,
    center: android.graphics.PointF = this.center,
    angle: Float = this.angle,
    radius: Float = this.radius,
    filterClass: Class<*>? = videoFilterClass,
    isOnCenterControlDrag: Boolean = updatingByUser,
    isControlChanged: Boolean = isOnCenterControlDrag
): AngleRadiusCenterControlState = AngleRadiusCenterControlState(
    isActive, center, angle, radius, isControlChanged, filterClass, transformationState,
    startTransactionCenter ?: center, startTransactionAngle, startTransactionRadius
)

// Size/position and cropping controls: isOnMarginControlDrag is the user dragging a margin
// (updatingByUser); the saved start value of a drag is kept.
fun app.ui.controls.SizePositionControlState.copy(
    visible: Boolean = this.visible,
    isOnMarginControlDrag: Boolean = updatingByUser,
    transformationStateList: List<*> = this.transformationStateList
): app.ui.controls.SizePositionControlState = app.ui.controls.SizePositionControlState(
    visible, isOnMarginControlDrag, transformationStateList, startTransactionSizePosition
)

/**
 * The cropping list is cast to List<TransformationState> without checking its elements, while the
 * size/position copy above passes its list through as given. In both copies isOnMarginControlDrag
 * fills updatingByUser, and the saved start value is always the receiver's.
 */
@Suppress("UNCHECKED_CAST")
fun app.ui.controls.CroppingControlState.copy(
    visible: Boolean = this.visible,
    isOnMarginControlDrag: Boolean = updatingByUser,
    transformationStateList: List<*> = this.transformationStateList
): app.ui.controls.CroppingControlState = app.ui.controls.CroppingControlState(
    visible, isOnMarginControlDrag, transformationStateList as List<app.model.transform.TransformationState>, startTransactionCropping
)

/**
 * PlayTimeRange with its bounds named as the Kotlin callers name them (PlayTimeRange(startMs = ..,
 * endMs = ..)). A positional call still takes the constructor: it needs no default argument.
 */
fun PlayTimeRange(startMs: Long, endMs: Long, @Suppress("UNUSED_PARAMETER") named: Unit = Unit): PlayTimeRange =
    PlayTimeRange(startMs, endMs)

// The player as PlayerViewModel names its parts: controller is the playback controller that takes
// the commands.
val player.VideoPlayer.controller: app.player.PlaybackController get() = actionDispatcher

/** The playback position in ms. */
fun app.player.PlaybackController.currentPositionMs(): Long = getPositionUs() / 1000

/** The error of a failed waveform grab, as PlayerViewModel names it. */
val app.waveform.Failed.exception: com.pelnodor.luma.tools.player.exceptions.PlayerException get() = error

// The play range as a pair of bounds (PlayerActionLambda: playbackRange.first / .second).
val PlayTimeRange.first: Long get() = startTimePositionMs
/**
 * second and end both read endTimePositionMs, as endMs does, and first reads the start. A range
 * seen as a pair therefore gives the same bounds as startMs and endMs.
 */
val PlayTimeRange.second: Long get() = endTimePositionMs
val PlayTimeRange.end: Long get() = endTimePositionMs

// The controls as the player view updater reads them: isVisible is visible, point the center.
val AmountCenterControlState.isVisible: Boolean get() = visible
/**
 * isVisible of each control reads its visible field, the same field that isActive reads for the
 * amount and angle/radius controls.
 */
val app.ui.controls.CroppingControlState.isVisible: Boolean get() = visible
val app.ui.controls.SizePositionControlState.isVisible: Boolean get() = visible
/**
 * point reads center; the copy functions above take center under its own name.
 */
val AmountCenterControlState.point: android.graphics.PointF get() = center
val AngleRadiusCenterControlState.isVisible: Boolean get() = visible
val AngleRadiusCenterControlState.point: android.graphics.PointF get() = center

// The seek manager (app.flow.PlaybackPositionTracker, the playhead state the screens share) as
// PlayerViewModel calls it: seek publishes a position with its action, seekRequests is the flow of
// published positions.
fun app.flow.PlaybackPositionTracker.seek(positionMs: Long, action: app.flow.PlaybackAction) =
    updatePosition(positionMs, action)

/**
 * SeekTask and applyPlaybackState in the tasks file call updatePosition directly, with
 * ExactSeekAction and ScrubAction. seek is the same call under another name, and it returns
 * whatever updatePosition returns.
 */
val app.flow.PlaybackPositionTracker.seekRequests get() = positionState

// Trim preview position and track visibility changes under the names the player view updater reads.
val app.editor.state.TrimPreviewPosition.edge: com.pelnodor.luma.domain.entity.TrimSide get() = trimSide
/**
 * seekPosition and startPosition (below) both read startTrimPositionMs, the value that
 * TrimPreviewState.copy carries over unchanged.
 */
val TrimPreviewState.seekPosition: Long get() = startTrimPositionMs
/**
 * trackIndex reads trackLevel, the same level key that applyTrackVolumes uses to look up a
 * TrackVolumeState.
 */
val app.editor.state.TrackLevelVisibilityChanges.trackIndex: Int get() = trackLevel
/**
 * visible is the negation of isHidden, so a hidden level reads as false.
 */
val app.editor.state.TrackLevelVisibilityChanges.visible: Boolean get() = !isHidden

// Named-argument factories of the trim preview classes (PlayerCommandHandler); files that import the Java classes
// explicitly still get the constructors for positional calls.
fun TrimPreviewState(trimMode: app.editor.state.TrimMode, trimSide: com.pelnodor.luma.domain.entity.TrimSide, startPosition: Long): TrimPreviewState =
    app.editor.state.TrimPreviewState(trimMode, trimSide, startPosition)

/**
 * The body names the class by its full package, so it calls the constructor and not this function
 * of the same name. The TrimPreviewState and AudioOscillogram factories rely on the same pattern.
 */
fun TrimPreviewPosition(trimSide: com.pelnodor.luma.domain.entity.TrimSide, previewPosition: Long): app.editor.state.TrimPreviewPosition =
    app.editor.state.TrimPreviewPosition(trimSide, previewPosition)

/**
 * startPosition is the name under which the factory above takes the start trim position.
 */
val TrimPreviewState.startPosition: Long get() = startTrimPositionMs

// The oscillogram a finished grab gives, by the names AudioOscillogramUpdate uses (points = oscillogram).
fun AudioOscillogram(oscillogram: List<*>, offset: Long, trimPosition: Long, isExactGrabbing: Boolean): AudioOscillogram =
    com.pelnodor.luma.domain.entity.AudioOscillogram(oscillogram, offset, trimPosition, isExactGrabbing)

/**
 * oscillogram reads points as List<Float>, while the factory above accepts an untyped List<*> for
 * the same values.
 */
val AudioOscillogram.oscillogram: List<Float> get() = points
