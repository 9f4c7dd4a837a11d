/*
 * Rebuilds the Java ViewState with chosen fields replaced, and gives many of its fields a second,
 * read-only set of names. copy first takes each field under its state name, defaulting to the
 * receiver's value. It then takes an alias parameter whose default is that state-name parameter,
 * so a caller may name either one. For aliased fields only the alias value reaches the
 * constructor, so when both names are given the alias wins; for example, copy(hasSelectedProject =
 * true, isProjectOpened = false) builds a state with false there. The constructor takes its
 * arguments by position, so their order here has to match ViewState's own constructor. The getters
 * below read each alias back from the state field that its copy parameter defaults to.
 */
package app.settings2

import com.pelnodor.luma.domain.entity.AdvancedSettingsPreview
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FitMode
import com.pelnodor.luma.domain.entity.FrameIODownload
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.KeyboardShortcutsLayout
import com.pelnodor.luma.domain.entity.SnapshotImages
import com.pelnodor.luma.domain.entity.helpsettings.CleanupData
import com.pelnodor.luma.domain.entity.helpsettings.HelpAndSettingsTab
import com.pelnodor.luma.domain.entity.project.delete.DeleteProjectDialogState
import com.pelnodor.luma.domain.entity.project.duplicate.ChangeFrameRateCompletedDialogState
import com.pelnodor.luma.domain.entity.project.duplicate.ConfirmChangeFrameRateDialogState
import app.projects.CleanupFileState
import app.projects.DeleteProjectsState
import ui.selector.SelectorData

/**
 * Named-argument copy of the Java state class [ViewState]: every parameter defaults to the
 * receiver's value, so `state.copy(field = value)` replaces only the fields named.
 */
fun ViewState.copy(
    hasSelectedProject: Boolean = this.hasSelectedProject,
    isAllTracksEmpty: Boolean = this.isAllTracksEmpty,
    isWindowOpened: Boolean = this.isWindowOpened,
    isOpenLumaFusionFolderDialog: Boolean = this.isOpenLumaFusionFolderDialog,
    heldWindow: HelpAndSettingsWindow? = this.heldWindow,
    windowMode: ProjectSettingsSection? = this.windowMode,
    currentSettingsTab: HelpAndSettingsTab? = this.currentSettingsTab,
    projectBackgroundColor: Int = this.projectBackgroundColor,
    projectFrameRate: FrameRateType? = this.projectFrameRate,
    projectFrameRateTuning: SelectorData? = this.projectFrameRateTuning,
    projectAspectRatio: AspectRatioType? = this.projectAspectRatio,
    projectAspectRatioTuning: SelectorData? = this.projectAspectRatioTuning,
    projectColorSpace: ColorSpaceType? = this.projectColorSpace,
    projectColorSpaceTuning: SelectorData? = this.projectColorSpaceTuning,
    isColorChoiceDialogOpened: Boolean = this.isColorChoiceDialogOpened,
    isPipetteOpen: Boolean = this.isPipetteOpen,
    confirmChangeFrameRateDialogState: ConfirmChangeFrameRateDialogState? = this.confirmChangeFrameRateDialogState,
    changeFrameRateCompletedDialogState: ChangeFrameRateCompletedDialogState? = this.changeFrameRateCompletedDialogState,
    fitMode: FitMode? = this.fitMode,
    photoDuration: Float = this.photoDuration,
    titleDuration: Float = this.titleDuration,
    transitionDuration: Float = this.transitionDuration,
    duckStartTime: Float = this.duckStartTime,
    duckStartDuration: Float = this.duckStartDuration,
    duckEndTime: Float = this.duckEndTime,
    duckEndDuration: Float = this.duckEndDuration,
    duckVolume: Float = this.duckVolume,
    duckThreshold: Float = this.duckThreshold,
    frameRate: FrameRateType? = this.frameRate,
    frameRateTuning: SelectorData? = this.frameRateTuning,
    aspectRatio: AspectRatioType? = this.aspectRatio,
    aspectRatioTuning: SelectorData? = this.aspectRatioTuning,
    colorSpace: ColorSpaceType? = this.colorSpace,
    colorSpaceTuning: SelectorData? = this.colorSpaceTuning,
    adjustBasedOnFirstVideoClipAdded: Boolean = this.adjustBasedOnFirstVideoClipAdded,
    numberOfProjectBackupToKeep: Int = this.numberOfProjectBackupToKeep,
    frameIODownload: FrameIODownload? = this.frameIODownload,
    frameIODownloadTuning: SelectorData? = this.frameIODownloadTuning,
    clipStyle: ClipStyle? = this.clipStyle,
    clipStyleTuning: SelectorData? = this.clipStyleTuning,
    showTouches: Boolean = this.showTouches,
    reverseFrameStepGestures: Boolean = this.reverseFrameStepGestures,
    seekToSelectedClip: Boolean = this.seekToSelectedClip,
    keyboardShortcutsLayout: KeyboardShortcutsLayout? = this.keyboardShortcutsLayout,
    keyboardShortcutsLayoutTuning: SelectorData? = this.keyboardShortcutsLayoutTuning,
    previewSetting: AdvancedSettingsPreview? = this.previewSetting,
    previewTuning: SelectorData? = this.previewTuning,
    allowRippleMainTrack: Boolean = this.allowRippleMainTrack,
    unlinkTrackWhenLocked: Boolean = this.unlinkTrackWhenLocked,
    snapshotImages: SnapshotImages? = this.snapshotImages,
    preferAlternateExport: Boolean = this.preferAlternateExport,
    cleanupData: CleanupData? = this.cleanupData,
    autoCleanupSettingsPhotos: Boolean = this.autoCleanupSettingsPhotos,
    autoCleanupSettingsFiles: Boolean = this.autoCleanupSettingsFiles,
    autoCleanupSettingsStoryblocs: Boolean = this.autoCleanupSettingsStoryblocs,
    isUnusedCachedSelectProviderWindowOpen: Boolean? = this.isUnusedCachedSelectProviderWindowOpen,
    isAllCachedSelectProviderWindowOpen: Boolean? = this.isAllCachedSelectProviderWindowOpen,
    isCleanupProviderSettingsWindowOpen: Boolean? = this.isCleanupProviderSettingsWindowOpen,
    deleteProjectsListWindowState: DeleteProjectsState? = this.deleteProjectsListWindowState,
    confirmDeleteProjectDialogState: DeleteProjectDialogState? = this.confirmDeleteProjectDialogState,
    isCleanupFilesProgressDialogOpen: Boolean = this.isCleanupFilesProgressDialogOpen,
    completeCleanupFilesDialogState: CleanupFileState? = this.completeCleanupFilesDialogState,
    isCleanupUnusedCachedDialogOpen: Boolean = this.isCleanupUnusedCachedDialogOpen,
    isCleanupAllCachedDialogOpen: Boolean = this.isCleanupAllCachedDialogOpen,
    isResetAllSettingsDialogOpen: Boolean = this.isResetAllSettingsDialogOpen,
    isSupportCodeDialogOpen: Boolean = this.isSupportCodeDialogOpen,
    supportCode: String? = this.supportCode,
    isSupportCodeValid: Boolean = this.isSupportCodeValid,
    selectedUnusedCachedProviderList: List<*>? = this.selectedUnusedCachedProviderList,
    selectedAllCachedProviderList: List<*>? = this.selectedAllCachedProviderList,
    closeApplication: Boolean = this.closeApplication,
    isProjectOpened: Boolean = hasSelectedProject,
    isPipetteSelectionVisible: Boolean = isPipetteOpen,
    tuningSection: ProjectSettingsSection? = windowMode,
    selectedTab: HelpAndSettingsTab? = currentSettingsTab,
    cleanupFileState: CleanupFileState? = completeCleanupFilesDialogState,
    backgroundColor: Int = projectBackgroundColor,
    projectFrameRateType: FrameRateType? = projectFrameRate,
    projectAspectRatioType: AspectRatioType? = projectAspectRatio,
    projectColorSpaceType: ColorSpaceType? = projectColorSpace,
    isProgressVisible: Boolean = isCleanupFilesProgressDialogOpen,
    isResetConfirmationVisible: Boolean = isCleanupAllCachedDialogOpen,
    isCleanupConfirmationVisible: Boolean = isResetAllSettingsDialogOpen,
    isSyncing: Boolean = isOpenLumaFusionFolderDialog,
    deleteProjectsDialogState: DeleteProjectsState? = deleteProjectsListWindowState,
    isHighlightEnabled: Boolean? = isCleanupProviderSettingsWindowOpen,
    isCleanupEnabled: Boolean? = isAllCachedSelectProviderWindowOpen,
    isCleanupOnExit: Boolean? = isUnusedCachedSelectProviderWindowOpen,
    defaultStillDuration: Float = photoDuration,
    defaultTransitionDuration: Float = titleDuration,
    defaultTitleDuration: Float = transitionDuration,
    frameRateType: FrameRateType? = frameRate,
    aspectRatioType: AspectRatioType? = aspectRatio,
    colorSpaceType: ColorSpaceType? = colorSpace,
    showAudioWaveforms: Boolean = adjustBasedOnFirstVideoClipAdded,
    defaultAudioFade: Int = numberOfProjectBackupToKeep,
    playAfterTrim: Boolean = showTouches,
    loopPlayback: Boolean = reverseFrameStepGestures,
    showClipNames: Boolean = seekToSelectedClip,
    preview: AdvancedSettingsPreview? = previewSetting,
    showThumbnails: Boolean = allowRippleMainTrack,
    skimAudio: Boolean = unlinkTrackWhenLocked,
    saveSnapshotsToGallery: Boolean = preferAlternateExport,
    showFps: Boolean = autoCleanupSettingsPhotos,
    showSafeArea: Boolean = autoCleanupSettingsFiles,
    useExternalDisplay: Boolean = autoCleanupSettingsStoryblocs,
): ViewState = ViewState(
    isProjectOpened,
    isAllTracksEmpty,
    isWindowOpened,
    isSyncing,
    heldWindow,
    tuningSection,
    selectedTab,
    backgroundColor,
    projectFrameRateType,
    projectFrameRateTuning,
    projectAspectRatioType,
    projectAspectRatioTuning,
    projectColorSpaceType,
    projectColorSpaceTuning,
    isColorChoiceDialogOpened,
    isPipetteSelectionVisible,
    confirmChangeFrameRateDialogState,
    changeFrameRateCompletedDialogState,
    fitMode,
    defaultStillDuration,
    defaultTransitionDuration,
    defaultTitleDuration,
    duckStartTime,
    duckStartDuration,
    duckEndTime,
    duckEndDuration,
    duckVolume,
    duckThreshold,
    frameRateType,
    frameRateTuning,
    aspectRatioType,
    aspectRatioTuning,
    colorSpaceType,
    colorSpaceTuning,
    showAudioWaveforms,
    defaultAudioFade,
    frameIODownload,
    frameIODownloadTuning,
    clipStyle,
    clipStyleTuning,
    playAfterTrim,
    loopPlayback,
    showClipNames,
    keyboardShortcutsLayout,
    keyboardShortcutsLayoutTuning,
    preview,
    previewTuning,
    showThumbnails,
    skimAudio,
    snapshotImages,
    saveSnapshotsToGallery,
    cleanupData,
    showFps,
    showSafeArea,
    useExternalDisplay,
    isCleanupOnExit,
    isCleanupEnabled,
    isHighlightEnabled,
    deleteProjectsDialogState,
    confirmDeleteProjectDialogState,
    isProgressVisible,
    cleanupFileState,
    isCleanupUnusedCachedDialogOpen,
    isResetConfirmationVisible,
    isCleanupConfirmationVisible,
    isSupportCodeDialogOpen,
    supportCode,
    isSupportCodeValid,
    selectedUnusedCachedProviderList,
    selectedAllCachedProviderList,
    closeApplication
)

/**
 * There is one getter per alias parameter of copy. A state built by copy(isProjectOpened = true)
 * reads true here, because that value went into the first constructor slot, the one
 * hasSelectedProject otherwise fills.
 */
val ViewState.isProjectOpened: Boolean
    get() = hasSelectedProject

/**
 * SettingsAction closes the pipette through this alias with copy(isPipetteSelectionVisible =
 * false), and that value lands in the isPipetteOpen field.
 */
val ViewState.isPipetteSelectionVisible: Boolean
    get() = isPipetteOpen

val ViewState.tuningSection: ProjectSettingsSection
    get() = windowMode

val ViewState.selectedTab: HelpAndSettingsTab?
    get() = currentSettingsTab

val ViewState.cleanupFileState: CleanupFileState
    get() = completeCleanupFilesDialogState

/**
 * SettingsAction's fallback reads projectBackgroundColor, the same field, so a hide event with no
 * picked colour writes back the colour that was already there.
 */
val ViewState.backgroundColor: Int
    get() = projectBackgroundColor

val ViewState.projectFrameRateType: FrameRateType
    get() = projectFrameRate

val ViewState.projectAspectRatioType: AspectRatioType
    get() = projectAspectRatio

val ViewState.projectColorSpaceType: ColorSpaceType
    get() = projectColorSpace

val ViewState.isProgressVisible: Boolean
    get() = isCleanupFilesProgressDialogOpen

/**
 * This alias reads the all-cached cleanup dialog flag, not the reset dialog flag, and
 * copy(isResetConfirmationVisible = x) likewise writes into the isCleanupAllCachedDialogOpen slot.
 * openResetAllSettingsDialog uses the isResetAllSettingsDialogOpen name directly.
 */
val ViewState.isResetConfirmationVisible: Boolean
    get() = isCleanupAllCachedDialogOpen

/**
 * This one is crossed the other way: it reads isResetAllSettingsDialogOpen, so after
 * openResetAllSettingsDialog this alias returns true.
 */
val ViewState.isCleanupConfirmationVisible: Boolean
    get() = isResetAllSettingsDialogOpen

/**
 * Reads the folder dialog flag, the fourth constructor slot, which copy fills from its isSyncing
 * parameter.
 */
val ViewState.isSyncing: Boolean
    get() = isOpenLumaFusionFolderDialog

val ViewState.deleteProjectsDialogState: DeleteProjectsState
    get() = deleteProjectsListWindowState

/**
 * The three provider-window flags are nullable Booleans, so these aliases can return null as well
 * as true or false. isHighlightEnabled reads the provider settings window flag, isCleanupEnabled
 * the all-cached one and isCleanupOnExit the unused-cached one.
 */
val ViewState.isHighlightEnabled: Boolean?
    get() = isCleanupProviderSettingsWindowOpen

val ViewState.isCleanupEnabled: Boolean?
    get() = isAllCachedSelectProviderWindowOpen

val ViewState.isCleanupOnExit: Boolean?
    get() = isUnusedCachedSelectProviderWindowOpen

/**
 * setPhotoDuration writes photoDuration, so its value reads back here unchanged; for example, 3.0f
 * passed there returns 3.0f.
 */
val ViewState.defaultStillDuration: Float
    get() = photoDuration

/**
 * The pairing is swapped: the default transition duration is held in titleDuration.
 * setTitleDuration(1.5f) therefore makes defaultTransitionDuration 1.5f, while
 * defaultTitleDuration keeps its value.
 */
val ViewState.defaultTransitionDuration: Float
    get() = titleDuration

/**
 * The default title duration is held in transitionDuration, which setTransitionDuration writes.
 * The three durations go to the constructor in the order still, transition, title.
 */
val ViewState.defaultTitleDuration: Float
    get() = transitionDuration

/**
 * This is the default frame rate for new projects, set by setDefaultFrameRate. It is separate from
 * projectFrameRateType, the open project's rate that requestProjectFrameRate compares a new pick
 * against.
 */
val ViewState.frameRateType: FrameRateType
    get() = frameRate

val ViewState.aspectRatioType: AspectRatioType
    get() = aspectRatio

val ViewState.colorSpaceType: ColorSpaceType
    get() = colorSpace

/**
 * Reads the adjust-based-on-first-video-clip switch that setAdjustBasedOnFirstVideoClipAdded
 * writes.
 */
val ViewState.showAudioWaveforms: Boolean
    get() = adjustBasedOnFirstVideoClipAdded

/**
 * An Int because numberOfProjectBackupToKeep is one; a 5 passed to setNumberOfProjectBackupToKeep
 * reads back as 5 here.
 */
val ViewState.defaultAudioFade: Int
    get() = numberOfProjectBackupToKeep

/**
 * Reads the show touches switch, so setShowTouches(false) makes this false.
 */
val ViewState.playAfterTrim: Boolean
    get() = showTouches

/**
 * setReverseFrameStepGestures(true) makes this alias true, since both work on the same field.
 */
val ViewState.loopPlayback: Boolean
    get() = reverseFrameStepGestures

val ViewState.showClipNames: Boolean
    get() = seekToSelectedClip

/**
 * Returns only the AdvancedSettingsPreview value that setPreviewSetting stores. The selector that
 * setPreviewSetting also moves stays in previewTuning, which has no alias.
 */
val ViewState.preview: AdvancedSettingsPreview
    get() = previewSetting

/**
 * Follows setAllowRippleMainTrack: the value passed there is what this alias returns.
 */
val ViewState.showThumbnails: Boolean
    get() = allowRippleMainTrack

/**
 * Follows setUnlinkTrackWhenLocked in the same way.
 */
val ViewState.skimAudio: Boolean
    get() = unlinkTrackWhenLocked

/**
 * Reads preferAlternateExport, the field that putPreferAlternateExport's argument is named after.
 */
val ViewState.saveSnapshotsToGallery: Boolean
    get() = preferAlternateExport

/**
 * The last three aliases read the auto-cleanup switches for photos, files and Storyblocks, in the
 * same order those switches take in the constructor call.
 */
val ViewState.showFps: Boolean
    get() = autoCleanupSettingsPhotos

val ViewState.showSafeArea: Boolean
    get() = autoCleanupSettingsFiles

val ViewState.useExternalDisplay: Boolean
    get() = autoCleanupSettingsStoryblocs
