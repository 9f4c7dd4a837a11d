/*
 * Builds a new ViewState from an existing one, with any field replaced by name; Kotlin callers use
 * this instead of the Java static copy, which takes bit masks. The large copy passes every field
 * to the ViewState constructor in its declared order. The alias parameters (playbackState,
 * recorderState, recordingState, countDownValue, isCopyPasteMenuVisible, isAudioRecording) default
 * to the matching voice-over, clipboard or recorder parameter, not to the field, and the
 * constructor gets the alias in that slot. So copy(voiceOverState = s) and copy(playbackState = s)
 * both set the field, and the alias wins when both are given. isDeleteConfirmationShown,
 * isAnimating and layoutChanged are set on the result after it is built. The read-only properties
 * at the end give the same fields under the alias names.
 */
package app.storyline

import android.os.CountDownTimer
import app.projects2.ProjectListPlayerState
import app.scene.HeadersMixersVisibility
import app.scene.PlaybackCommand
import app.scene.PlaybackState
import app.scene.PositionEvent
import app.scene.RecordingState
import app.scene.SceneLayout
import app.scene.SceneTypeState
import app.scene.SelectionMode
import app.scene.TapScaleFactorState
import app.scene.TranslationCommand
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.GalleryMediaDragState
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import luma.media.PlaybackSpeed

/** Copy of [ViewState] with the named fields replaced, for the Kotlin callers (ViewState is Java; its static copy takes bit masks). */
fun ViewState.copy(
    isLoading: Boolean = this.isLoading,
    isLockedUI: Boolean = this.isLockedUI,
    isEmptyProjectList: Boolean = this.isEmptyProjectList,
    project: Project? = this.project,
    selectedAssetIds: List<*>? = this.selectedAssetIds,
    selectedAsset: MediaAsset? = this.selectedAsset,
    tapScaleFactorState: TapScaleFactorState? = this.tapScaleFactorState,
    playHeadWidth: Float = this.playHeadWidth,
    playHeadColorResId: Int = this.playHeadColorResId,
    gestureTranslatingMode: TranslationCommand? = this.gestureTranslatingMode,
    selectMode: SelectionMode? = this.selectMode,
    isPlaybackRunning: Boolean = this.isPlaybackRunning,
    allTracksVolumeState: AllTracksVolumeState? = this.allTracksVolumeState,
    isVoiceOverOpen: Boolean = this.isVoiceOverOpen,
    copiedAssetList: List<*>? = this.copiedAssetList,
    isHelpAndSettingsWindowOpen: Boolean = this.isHelpAndSettingsWindowOpen,
    projectFrameRate: Float = this.projectFrameRate,
    projectAspectRatio: Float = this.projectAspectRatio,
    projectFramePeriodSec: Double = this.projectFramePeriodSec,
    projectScaleFactor: Float = this.projectScaleFactor,
    playHeadPosition: PositionEvent? = this.playHeadPosition,
    trimTimePositionSec: Double = this.trimTimePositionSec,
    endTimePositionSec: Double = this.endTimePositionSec,
    playType: PlaybackSpeed? = this.playType,
    seekSelectedClip: Boolean = this.seekSelectedClip,
    clipStyle: ClipStyle? = this.clipStyle,
    photoDefaultDuration: Long = this.photoDefaultDuration,
    titleDefaultDuration: Long = this.titleDefaultDuration,
    transitionDefaultDuration: Long = this.transitionDefaultDuration,
    rippleMainTrack: Boolean = this.rippleMainTrack,
    downloadingProgress: Int = this.downloadingProgress,
    downloadingMediaCount: Int = this.downloadingMediaCount,
    galleryMediaDragState: GalleryMediaDragState? = this.galleryMediaDragState,
    isShowDuplicateClipWarning: Boolean = this.isShowDuplicateClipWarning,
    hasSelectedProject: Boolean = this.hasSelectedProject,
    previousVoProject: Project? = this.previousVoProject,
    audioRecorderAmplitude: Int = this.audioRecorderAmplitude,
    audioRecordAssetId: Int = this.audioRecordAssetId,
    audioRecordAssetDuration: Long = this.audioRecordAssetDuration,
    isAudioRecorderInit: Boolean = this.isAudioRecorderInit,
    isAudioRecorderStarted: Boolean = this.isAudioRecorderStarted,
    voiceOverState: RecordingState? = this.voiceOverState,
    voiceOverCountDownTimer: CountDownTimer? = this.voiceOverCountDownTimer,
    voiceOverDownCounter: Int = this.voiceOverDownCounter,
    voiceOverCountDownState: PlaybackState? = this.voiceOverCountDownState,
    voiceOverAfterSeekAction: PlaybackCommand? = this.voiceOverAfterSeekAction,
    voiceOverAbsoluteEndTimeMs: Long = this.voiceOverAbsoluteEndTimeMs,
    hasProjectWithAssets: Boolean = this.hasProjectWithAssets,
    headersMixersVisibility: HeadersMixersVisibility? = this.headersMixersVisibility,
    selectedUiAssets: List<*>? = this.selectedUiAssets,
    isTrimming: Boolean = this.isTrimming,
    projectListPlayerState: ProjectListPlayerState? = this.projectListPlayerState,
    currentSceneTypeState: SceneTypeState? = this.currentSceneTypeState,
    timeLineLayoutScheme: SceneLayout? = this.timeLineLayoutScheme,
    projectListLayoutScheme: SceneLayout? = this.projectListLayoutScheme,
    isExternalDriveButtonVisible: Boolean = this.isExternalDriveButtonVisible,
    useShortStorylineButtonPanel: Boolean = this.useShortStorylineButtonPanel,
    shortStorylinePanelVisible: Boolean = this.shortStorylinePanelVisible,
    isCanTrimAsset: Boolean = this.isCanTrimAsset,
    isBasicTrackEmpty: Boolean = this.isBasicTrackEmpty,
    isClipboardWindowOpen: Boolean = this.isClipboardWindowOpen,
    isPresetsWindowOpen: Boolean = this.isPresetsWindowOpen,
    isResizing: Boolean = this.isResizing,
    // The names the storyline Kotlin files give these fields.
    playbackState: RecordingState? = voiceOverState,
    recorderState: PlaybackState? = voiceOverCountDownState,
    recordingState: PlaybackCommand? = voiceOverAfterSeekAction,
    countDownValue: Int = voiceOverDownCounter,
    isCopyPasteMenuVisible: Boolean = isClipboardWindowOpen,
    isAudioRecording: Boolean = isAudioRecorderStarted,
    layoutChanged: Boolean = this.layoutChanged,
): ViewState = ViewState(
    isLoading, isLockedUI, isEmptyProjectList, project, selectedAssetIds, selectedAsset, tapScaleFactorState, playHeadWidth, playHeadColorResId, gestureTranslatingMode, selectMode, isPlaybackRunning, allTracksVolumeState, isVoiceOverOpen, copiedAssetList, isHelpAndSettingsWindowOpen, projectFrameRate, projectAspectRatio, projectFramePeriodSec, projectScaleFactor, playHeadPosition, trimTimePositionSec, endTimePositionSec, playType, seekSelectedClip, clipStyle, photoDefaultDuration, titleDefaultDuration, transitionDefaultDuration, rippleMainTrack, downloadingProgress, downloadingMediaCount, galleryMediaDragState, isShowDuplicateClipWarning, hasSelectedProject, previousVoProject, audioRecorderAmplitude, audioRecordAssetId, audioRecordAssetDuration, isAudioRecorderInit, isAudioRecording, playbackState, voiceOverCountDownTimer, countDownValue, recorderState, recordingState, voiceOverAbsoluteEndTimeMs, hasProjectWithAssets, headersMixersVisibility, selectedUiAssets, isTrimming, projectListPlayerState, currentSceneTypeState, timeLineLayoutScheme, projectListLayoutScheme, isExternalDriveButtonVisible, useShortStorylineButtonPanel, shortStorylinePanelVisible, isCanTrimAsset, isBasicTrackEmpty, isCopyPasteMenuVisible, isPresetsWindowOpen, isResizing
).also { it.isDeleteConfirmationShown = this.isDeleteConfirmationShown; it.isAnimating = this.isAnimating; it.layoutChanged = layoutChanged }

/** The delete confirmation (ToggleStateOnCheck) and animation (ResetStateAfterDelay) flags; a null keeps the flag. */
fun ViewState.copy(isDeleteConfirmationShown: Boolean? = null, isAnimating: Boolean? = null): ViewState =
    copy(isLoading = isLoading).also {
        // Goes through the large copy with isLoading unchanged, which already carries both flags
        // over from this state; these two lines then overwrite them only when an argument is
        // given. For example, copy(isAnimating = true) on a state with isDeleteConfirmationShown =
        // true gives a state with both flags true. copy() with no arguments gives an equal copy.
        it.isDeleteConfirmationShown = isDeleteConfirmationShown ?: this.isDeleteConfirmationShown
        // A null isAnimating keeps the flag; an explicit false clears it.
        it.isAnimating = isAnimating ?: this.isAnimating
    }

/**
 * Reads the field that the copy's playbackState parameter writes. The declared type is not
 * nullable, but the value comes from a Java field.
 */
val ViewState.playbackState: RecordingState get() = voiceOverState
/**
 * The same field as the recorderState copy parameter.
 */
val ViewState.recorderState: PlaybackState get() = voiceOverCountDownState
/**
 * The same field as the recordingState copy parameter.
 */
val ViewState.recordingState: PlaybackCommand get() = voiceOverAfterSeekAction
/**
 * The same field as the countDownValue copy parameter.
 */
val ViewState.countDownValue: Int get() = voiceOverDownCounter
/**
 * The same field as the isCopyPasteMenuVisible copy parameter, so the clipboard window and the
 * copy-paste menu are one flag.
 */
val ViewState.isCopyPasteMenuVisible: Boolean get() = isClipboardWindowOpen
/**
 * The same field as the isAudioRecording copy parameter. The recorder's started flag, not its init
 * flag, counts as recording.
 */
val ViewState.isAudioRecording: Boolean get() = isAudioRecorderStarted
