/*
 * Holds one snapshot of the storyline screen's state as 63 final public fields plus four mutable
 * public ones, and gives it value behaviour over the final fields only. New snapshots come from
 * the constructor or from copy$default, which takes a full argument list and two bit masks: a set
 * bit keeps the source's field and a clear bit takes the argument. copy passes its arguments to
 * copy$default unchanged. equals, hashCode and toString walk the final fields in declaration
 * order, so snapshots that differ only in isDeleteConfirmationShown, isAnimating, layoutChanged or
 * investedBlockTimeLimit compare equal and hash alike.
 */
package app.storyline;

import android.os.CountDownTimer;

import com.pelnodor.luma.domain.entity.ClipStyle;
import com.pelnodor.luma.domain.entity.GalleryMediaDragState;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;

import java.util.List;
import java.util.Objects;

import luma.media.PlaybackSpeed;
import app.projects2.ProjectListPlayerState;
import app.scene.HeadersMixersVisibility;
import app.scene.PlaybackCommand;
import app.scene.PlaybackState;
import app.scene.PositionEvent;
import app.scene.RecordingState;
import app.scene.SceneLayout;
import app.scene.SceneTypeState;
import app.scene.SelectionMode;
import app.scene.TapScaleFactorState;
import app.scene.TranslationCommand;

/**
 * Declared final, so equals can test the other side with instanceof alone; no subclass can add
 * fields that the comparison would miss.
 */
public final class ViewState {

    /**
     * Bit value 1 of the first copy mask (i7) keeps this field. From here the mask bits run up
     * through the fields in declaration order, one bit each, as far as downloadingMediaCount.
     */
    public final boolean isLoading;
    public final boolean isLockedUI;
    public final boolean isEmptyProjectList;
    /**
     * Bit value 8 of i7. equals compares it with Objects.equals, but hashCode calls
     * project.hashCode() with no null check, so project must be non-null whenever a snapshot is
     * hashed.
     */
    public final Project project;
    /**
     * A raw List whose element type is not fixed here. equals defers to the list's own equals,
     * which under the List contract compares elements in order, so the same ids in another order
     * make two snapshots unequal.
     */
    public final List selectedAssetIds;
    /**
     * May be null: hashCode maps a null selectedAsset to 0, and equals uses Objects.equals.
     */
    public final MediaAsset selectedAsset;
    public final TapScaleFactorState tapScaleFactorState;
    /**
     * Compared with Float.compare and hashed with Float.hashCode, like the other float fields.
     */
    public final float playHeadWidth;
    public final int playHeadColorResId;
    /**
     * Compared with != in equals, not with equals(), so two distinct instances make snapshots
     * unequal even if their own equals would match them. The same holds for selectMode, playType,
     * voiceOverState, voiceOverCountDownState, voiceOverAfterSeekAction, projectListPlayerState
     * and both layout schemes.
     */
    public final TranslationCommand gestureTranslatingMode;
    public final SelectionMode selectMode;
    public final boolean isPlaybackRunning;
    public final AllTracksVolumeState allTracksVolumeState;
    public final boolean isVoiceOverOpen;
    /**
     * Like selectedAssetIds, compared through List.equals and hashed through the list's hashCode
     * without a null guard, so it must be non-null when the snapshot is hashed.
     */
    public final List copiedAssetList;
    public final boolean isHelpAndSettingsWindowOpen;
    public final float projectFrameRate;
    public final float projectAspectRatio;
    /**
     * A double, unlike the float fields around it, so equals uses Double.compare and hashCode uses
     * Double.hashCode. The same pair handles trimTimePositionSec and endTimePositionSec.
     */
    public final double projectFramePeriodSec;
    public final float projectScaleFactor;
    /**
     * Bit value 1048576 (bit 20) of i7. It must be non-null for hashCode, which calls
     * playHeadPosition.hashCode() directly.
     */
    public final PositionEvent playHeadPosition;
    public final double trimTimePositionSec;
    public final double endTimePositionSec;
    public final PlaybackSpeed playType;
    public final boolean seekSelectedClip;
    public final ClipStyle clipStyle;
    /**
     * The three default durations are longs, compared with != and hashed with Long.hashCode. Their
     * keep bits in i7 are 67108864, 134217728 and 268435456.
     */
    public final long photoDefaultDuration;
    public final long titleDefaultDuration;
    public final long transitionDefaultDuration;
    public final boolean rippleMainTrack;
    /**
     * Bit value 1073741824 (bit 30) of i7.
     */
    public final int downloadingProgress;
    /**
     * Kept by the sign bit of i7, which copy$default tests as Integer.MIN_VALUE, so i7 = -1 keeps
     * each of the first 32 fields.
     */
    public final int downloadingMediaCount;
    /**
     * First field of the second mask: bit value 1 of i8 keeps it. i8 then covers the remaining
     * fields up to isResizing at bit value 1073741824, and the sign bit of i8 is never read.
     */
    public final GalleryMediaDragState galleryMediaDragState;
    public final boolean isShowDuplicateClipWarning;
    public final boolean hasSelectedProject;
    /**
     * May be null; hashCode maps a null previousVoProject to 0.
     */
    public final Project previousVoProject;
    public final int audioRecorderAmplitude;
    public final int audioRecordAssetId;
    public final long audioRecordAssetDuration;
    public final boolean isAudioRecorderInit;
    public final boolean isAudioRecorderStarted;
    public final RecordingState voiceOverState;
    /**
     * May be null; hashCode maps it to 0 then. equals uses Objects.equals, so the result follows
     * whatever equality CountDownTimer itself provides.
     */
    public final CountDownTimer voiceOverCountDownTimer;
    public final int voiceOverDownCounter;
    public final PlaybackState voiceOverCountDownState;
    public final PlaybackCommand voiceOverAfterSeekAction;
    public final long voiceOverAbsoluteEndTimeMs;
    public final boolean hasProjectWithAssets;
    public final HeadersMixersVisibility headersMixersVisibility;
    public final List selectedUiAssets;
    public final boolean isTrimming;
    public final ProjectListPlayerState projectListPlayerState;
    public final SceneTypeState currentSceneTypeState;
    public final SceneLayout timeLineLayoutScheme;
    public final SceneLayout projectListLayoutScheme;
    /**
     * copy$default has no parameter that feeds this field, unlike all the others, so a caller that
     * wants to carry its value into a copy must set bit value 8388608 (bit 23) of i8.
     */
    public final boolean isExternalDriveButtonVisible;
    public final boolean useShortStorylineButtonPanel;
    public final boolean shortStorylinePanelVisible;
    public final boolean isCanTrimAsset;
    public final boolean isBasicTrackEmpty;
    public final boolean isClipboardWindowOpen;
    public final boolean isPresetsWindowOpen;
    /**
     * Last field the masks cover, at bit value 1073741824 of i8. hashCode ends on it without a
     * trailing multiply by 31.
     */
    public final boolean isResizing;
    /** Set by ToggleStateOnCheck (a delete asks first) and cleared by ResetStateAfterDelay; copies keep both. */
    public boolean isDeleteConfirmationShown;
    /**
     * Mutable and left out of equals, hashCode and toString, so toggling it on a snapshot changes
     * neither its equality nor its hash. copy$default copies it from the source after
     * construction.
     */
    public boolean isAnimating;
    /** Whether the user changed the screen's layout (ResetLayoutContinuation clears it); copies keep it. */
    public boolean layoutChanged;

    /**
     * Takes all 63 final fields by position, in declaration order. The four mutable fields start
     * at their defaults (false, or 0 for investedBlockTimeLimit) and change only by later
     * assignment.
     */
    public ViewState(boolean isLoading, boolean isLockedUI, boolean isEmptyProjectList, Project project,
                     List selectedAssetIds, MediaAsset selectedAsset, TapScaleFactorState tapScaleFactorState,
                     float playHeadWidth, int playHeadColorResId, TranslationCommand gestureTranslatingMode,
                     SelectionMode selectMode, boolean isPlaybackRunning, AllTracksVolumeState allTracksVolumeState,
                     boolean isVoiceOverOpen, List copiedAssetList,
                     boolean isHelpAndSettingsWindowOpen, float projectFrameRate, float projectAspectRatio,
                     double projectFramePeriodSec, float projectScaleFactor, PositionEvent playHeadPosition,
                     double trimTimePositionSec, double endTimePositionSec, PlaybackSpeed playType,
                     boolean seekSelectedClip, ClipStyle clipStyle, long photoDefaultDuration, long titleDefaultDuration,
                     long transitionDefaultDuration, boolean rippleMainTrack, int downloadingProgress,
                     int downloadingMediaCount, GalleryMediaDragState galleryMediaDragState,
                     boolean isShowDuplicateClipWarning, boolean hasSelectedProject, Project previousVoProject,
                     int audioRecorderAmplitude, int audioRecordAssetId, long audioRecordAssetDuration,
                     boolean isAudioRecorderInit, boolean isAudioRecorderStarted, RecordingState voiceOverState,
                     CountDownTimer voiceOverCountDownTimer, int voiceOverDownCounter,
                     PlaybackState voiceOverCountDownSate, PlaybackCommand voiceOverAfterSeekAction,
                     long voiceOverAbsoluteEndTimeMs, boolean hasProjectWithAssets,
                     HeadersMixersVisibility headersMixersVisibility, List selectedUiAssets,
                     boolean isTrimming, ProjectListPlayerState projectListPlayerState,
                     SceneTypeState currentSceneTypeState, SceneLayout timeLineLayoutScheme,
                     SceneLayout projectListLayoutScheme, boolean isExternalDriveButtonVisible,
                     boolean useShortStorylineButtonPanel, boolean shortStorylinePanelVisible, boolean isCanTrimAsset,
                     boolean isBasicTrackEmpty, boolean isClipboardWindowOpen, boolean isPresetsWindowOpen, boolean isResizing
    ) {
        // Stores each argument as given, with no null or range checks, so the list references are
        // shared with the caller and any change made to those lists shows through this snapshot.
        this.isLoading = isLoading;
        this.isLockedUI = isLockedUI;
        this.isEmptyProjectList = isEmptyProjectList;
        this.project = project;
        this.selectedAssetIds = selectedAssetIds;
        this.selectedAsset = selectedAsset;
        this.tapScaleFactorState = tapScaleFactorState;
        this.playHeadWidth = playHeadWidth;
        this.playHeadColorResId = playHeadColorResId;
        this.gestureTranslatingMode = gestureTranslatingMode;
        this.selectMode = selectMode;
        this.isPlaybackRunning = isPlaybackRunning;
        this.allTracksVolumeState = allTracksVolumeState;
        this.isVoiceOverOpen = isVoiceOverOpen;
        this.copiedAssetList = copiedAssetList;
        this.isHelpAndSettingsWindowOpen = isHelpAndSettingsWindowOpen;
        this.projectFrameRate = projectFrameRate;
        this.projectAspectRatio = projectAspectRatio;
        this.projectFramePeriodSec = projectFramePeriodSec;
        this.projectScaleFactor = projectScaleFactor;
        this.playHeadPosition = playHeadPosition;
        this.trimTimePositionSec = trimTimePositionSec;
        this.endTimePositionSec = endTimePositionSec;
        this.playType = playType;
        this.seekSelectedClip = seekSelectedClip;
        this.clipStyle = clipStyle;
        this.photoDefaultDuration = photoDefaultDuration;
        this.titleDefaultDuration = titleDefaultDuration;
        this.transitionDefaultDuration = transitionDefaultDuration;
        this.rippleMainTrack = rippleMainTrack;
        this.downloadingProgress = downloadingProgress;
        this.downloadingMediaCount = downloadingMediaCount;
        this.galleryMediaDragState = galleryMediaDragState;
        this.isShowDuplicateClipWarning = isShowDuplicateClipWarning;
        this.hasSelectedProject = hasSelectedProject;
        this.previousVoProject = previousVoProject;
        this.audioRecorderAmplitude = audioRecorderAmplitude;
        this.audioRecordAssetId = audioRecordAssetId;
        this.audioRecordAssetDuration = audioRecordAssetDuration;
        this.isAudioRecorderInit = isAudioRecorderInit;
        this.isAudioRecorderStarted = isAudioRecorderStarted;
        this.voiceOverState = voiceOverState;
        this.voiceOverCountDownTimer = voiceOverCountDownTimer;
        this.voiceOverDownCounter = voiceOverDownCounter;
        // The parameter voiceOverCountDownSate fills the field voiceOverCountDownState.
        this.voiceOverCountDownState = voiceOverCountDownSate;
        this.voiceOverAfterSeekAction = voiceOverAfterSeekAction;
        this.voiceOverAbsoluteEndTimeMs = voiceOverAbsoluteEndTimeMs;
        this.hasProjectWithAssets = hasProjectWithAssets;
        this.headersMixersVisibility = headersMixersVisibility;
        this.selectedUiAssets = selectedUiAssets;
        this.isTrimming = isTrimming;
        this.projectListPlayerState = projectListPlayerState;
        this.currentSceneTypeState = currentSceneTypeState;
        this.timeLineLayoutScheme = timeLineLayoutScheme;
        this.projectListLayoutScheme = projectListLayoutScheme;
        this.isExternalDriveButtonVisible = isExternalDriveButtonVisible;
        this.useShortStorylineButtonPanel = useShortStorylineButtonPanel;
        this.shortStorylinePanelVisible = shortStorylinePanelVisible;
        this.isCanTrimAsset = isCanTrimAsset;
        this.isBasicTrackEmpty = isBasicTrackEmpty;
        this.isClipboardWindowOpen = isClipboardWindowOpen;
        this.isPresetsWindowOpen = isPresetsWindowOpen;
        this.isResizing = isResizing;
    }

    // A set bit in i7/i8 keeps the value of viewState; isExternalDriveButtonVisible otherwise becomes false.
    /** copy$default under the name PlayHeadAdvancer / PlayHeadRewinder call. */
    public static ViewState copy(ViewState viewState, boolean z, boolean z2, boolean z3, Project project, List list, MediaAsset mediaAsset, TapScaleFactorState tapScaleFactorState, float f, int i, TranslationCommand translationCommand, SelectionMode selectionMode, boolean z4, AllTracksVolumeState allTracksVolumeState, boolean z5, List list2, boolean z6, float f2, float f3, double d, float f4, PositionEvent positionEvent, double d2, double d3, PlaybackSpeed playbackSpeed, boolean z7, ClipStyle clipStyle, long j, long j2, long j3, boolean z8, int i2, int i3, GalleryMediaDragState galleryMediaDragState, boolean z9, boolean z10, Project project2, int i4, int i5, long j4, boolean z11, boolean z12, RecordingState recordingState, CountDownTimer countDownTimer, int i6, PlaybackState playbackState, PlaybackCommand playbackCommand, long j5, boolean z13, HeadersMixersVisibility headersMixersVisibility, List list3, boolean z14, ProjectListPlayerState projectListPlayerState, SceneTypeState sceneTypeState, SceneLayout sceneLayout, SceneLayout sceneLayout2, boolean z16, boolean z17, boolean z18, boolean z19, boolean z20, boolean z21, boolean z22, int i7, int i8) {
        // Forwards every argument, both masks included, in the same order, so copy and
        // copy$default give equal results for equal arguments.
        return copy$default(viewState, z, z2, z3, project, list, mediaAsset, tapScaleFactorState, f, i, translationCommand, selectionMode, z4, allTracksVolumeState, z5, list2, z6, f2, f3, d, f4, positionEvent, d2, d3, playbackSpeed, z7, clipStyle, j, j2, j3, z8, i2, i3, galleryMediaDragState, z9, z10, project2, i4, i5, j4, z11, z12, recordingState, countDownTimer, i6, playbackState, playbackCommand, j5, z13, headersMixersVisibility, list3, z14, projectListPlayerState, sceneTypeState, sceneLayout, sceneLayout2, z16, z17, z18, z19, z20, z21, z22, i7, i8);
    }

    /**
     * Builds a new snapshot field by field: a set bit in a field's mask slot takes viewState's
     * value, and a clear bit takes the matching argument. For example, to replace only project,
     * pass i7 = -9 (every bit set except value 8) and i8 = -1. The result then equals viewState
     * except for project, and all other value arguments are ignored. With i7 = 0 and i8 = -1, the
     * arguments alone decide the first 32 fields.
     */
    public static ViewState copy$default(ViewState viewState, boolean z, boolean z2,
                                         boolean z3, Project project, List list, MediaAsset mediaAsset,
                                         TapScaleFactorState tapScaleFactorState, float f, int i,
                                         TranslationCommand translationCommand, SelectionMode selectionMode,
                                         boolean z4, AllTracksVolumeState allTracksVolumeState, boolean z5,
                                         List list2, boolean z6, float f2, float f3, double d, float f4,
                                         PositionEvent positionEvent, double d2, double d3, PlaybackSpeed playbackSpeed,
                                         boolean z7, ClipStyle clipStyle, long j, long j2, long j3,
                                         boolean z8, int i2, int i3, GalleryMediaDragState galleryMediaDragState,
                                         boolean z9, boolean z10, Project project2, int i4, int i5,
                                         long j4, boolean z11, boolean z12,
                                         RecordingState recordingState, CountDownTimer countDownTimer,
                                         int i6, PlaybackState playbackState,
                                         PlaybackCommand playbackCommand, long j5, boolean z13,
                                         HeadersMixersVisibility headersMixersVisibility, List list3,
                                         boolean z14, ProjectListPlayerState projectListPlayerState,
                                         SceneTypeState sceneTypeState, SceneLayout sceneLayout,
                                         SceneLayout sceneLayout2, boolean z16, boolean z17,
                                         boolean z18, boolean z19, boolean z20, boolean z21, boolean z22,
                                         int i7, int i8) {
        // Bits come from i7 for the first 32 constructor arguments and from i8 for the rest, so
        // mask positions follow the constructor's parameter order. Inserting a field in the middle
        // shifts every later bit and silently changes what existing masks keep.
        ViewState result = new ViewState((i7 & 1) != 0 ? viewState.isLoading : z, (i7 & 2) != 0 ? viewState.isLockedUI : z2,
                (i7 & 4) != 0 ? viewState.isEmptyProjectList : z3, (i7 & 8) != 0 ? viewState.project : project,
                (i7 & 16) != 0 ? viewState.selectedAssetIds : list,
                (i7 & 32) != 0 ? viewState.selectedAsset : mediaAsset,
                (i7 & 64) != 0 ? viewState.tapScaleFactorState : tapScaleFactorState,
                (i7 & 128) != 0 ? viewState.playHeadWidth : f, (i7 & 256) != 0 ? viewState.playHeadColorResId : i,
                (i7 & 512) != 0 ? viewState.gestureTranslatingMode : translationCommand,
                (i7 & 1024) != 0 ? viewState.selectMode : selectionMode,
                (i7 & 2048) != 0 ? viewState.isPlaybackRunning : z4,
                (i7 & 4096) != 0 ? viewState.allTracksVolumeState : allTracksVolumeState,
                (i7 & 8192) != 0 ? viewState.isVoiceOverOpen : z5,
                (i7 & 16384) != 0 ? viewState.copiedAssetList : list2,
                (32768 & i7) != 0 ? viewState.isHelpAndSettingsWindowOpen : z6,
                (65536 & i7) != 0 ? viewState.projectFrameRate : f2,
                (131072 & i7) != 0 ? viewState.projectAspectRatio : f3,
                (262144 & i7) != 0 ? viewState.projectFramePeriodSec : d,
                (524288 & i7) != 0 ? viewState.projectScaleFactor : f4,
                (1048576 & i7) != 0 ? viewState.playHeadPosition : positionEvent,
                (2097152 & i7) != 0 ? viewState.trimTimePositionSec : d2,
                (4194304 & i7) != 0 ? viewState.endTimePositionSec : d3,
                (8388608 & i7) != 0 ? viewState.playType : playbackSpeed,
                (16777216 & i7) != 0 ? viewState.seekSelectedClip : z7,
                (33554432 & i7) != 0 ? viewState.clipStyle : clipStyle,
                (67108864 & i7) != 0 ? viewState.photoDefaultDuration : j,
                (134217728 & i7) != 0 ? viewState.titleDefaultDuration : j2,
                (268435456 & i7) != 0 ? viewState.transitionDefaultDuration : j3,
                (536870912 & i7) != 0 ? viewState.rippleMainTrack : z8,
                (1073741824 & i7) != 0 ? viewState.downloadingProgress : i2,
                (i7 & Integer.MIN_VALUE) != 0 ? viewState.downloadingMediaCount : i3,
                (i8 & 1) != 0 ? viewState.galleryMediaDragState : galleryMediaDragState,
                (i8 & 2) != 0 ? viewState.isShowDuplicateClipWarning : z9,
                (i8 & 4) != 0 ? viewState.hasSelectedProject : z10,
                (i8 & 8) != 0 ? viewState.previousVoProject : project2,
                (i8 & 16) != 0 ? viewState.audioRecorderAmplitude : i4,
                (i8 & 32) != 0 ? viewState.audioRecordAssetId : i5,
                (i8 & 64) != 0 ? viewState.audioRecordAssetDuration : j4,
                (i8 & 128) != 0 ? viewState.isAudioRecorderInit : z11,
                (i8 & 256) != 0 ? viewState.isAudioRecorderStarted : z12,
                (i8 & 512) != 0 ? viewState.voiceOverState : recordingState,
                (i8 & 1024) != 0 ? viewState.voiceOverCountDownTimer : countDownTimer,
                (i8 & 2048) != 0 ? viewState.voiceOverDownCounter : i6,
                (i8 & 4096) != 0 ? viewState.voiceOverCountDownState : playbackState,
                (i8 & 8192) != 0 ? viewState.voiceOverAfterSeekAction : playbackCommand,
                (i8 & 16384) != 0 ? viewState.voiceOverAbsoluteEndTimeMs : j5,
                (i8 & 32768) != 0 ? viewState.hasProjectWithAssets : z13,
                (65536 & i8) != 0 ? viewState.headersMixersVisibility : headersMixersVisibility,
                (131072 & i8) != 0 ? viewState.selectedUiAssets : list3,
                (262144 & i8) != 0 ? viewState.isTrimming : z14,
                (524288 & i8) != 0 ? viewState.projectListPlayerState : projectListPlayerState,
                (1048576 & i8) != 0 ? viewState.currentSceneTypeState : sceneTypeState,
                (2097152 & i8) != 0 ? viewState.timeLineLayoutScheme : sceneLayout,
                (4194304 & i8) != 0 ? viewState.projectListLayoutScheme : sceneLayout2,
                (8388608 & i8) != 0 ? viewState.isExternalDriveButtonVisible : false,
                (16777216 & i8) != 0 ? viewState.useShortStorylineButtonPanel : z16,
                (33554432 & i8) != 0 ? viewState.shortStorylinePanelVisible : z17,
                (67108864 & i8) != 0 ? viewState.isCanTrimAsset : z18,
                (134217728 & i8) != 0 ? viewState.isBasicTrackEmpty : z19,
                (i8 & 268435456) != 0 ? viewState.isClipboardWindowOpen : z20,
                (536870912 & i8) != 0 ? viewState.isPresetsWindowOpen : z21,
                (i8 & 1073741824) != 0 ? viewState.isResizing : z22);
        // The constructor takes none of the mutable flags, so they are copied from viewState by
        // assignment; without these lines each copy would start with them false. These reads also
        // mean viewState must be non-null whatever the masks are, even when both masks are zero
        // and no ternary touches it.
        result.isDeleteConfirmationShown = viewState.isDeleteConfirmationShown;
        result.isAnimating = viewState.isAnimating;
        result.layoutChanged = viewState.layoutChanged;
        // investedBlockTimeLimit is not assigned here, so the result keeps the int default of 0.
        return result;
    }

    /**
     * Compares the 63 final fields in declaration order and returns false at the first difference;
     * the four mutable public fields take no part.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(other instanceof ViewState)) {
            return false;
        }

        ViewState rhs = (ViewState) other;
        // Primitive booleans, ints and longs are compared directly with !=.
        if (isLoading != rhs.isLoading) {
            return false;
        }

        if (isLockedUI != rhs.isLockedUI) {
            return false;
        }

        if (isEmptyProjectList != rhs.isEmptyProjectList) {
            return false;
        }

        // Objects.equals treats two nulls as equal and never calls equals on a null left side, so
        // null reference fields compare without error here.
        if (!Objects.equals(project, rhs.project)) {
            return false;
        }

        if (!Objects.equals(selectedAssetIds, rhs.selectedAssetIds)) {
            return false;
        }

        if (!Objects.equals(selectedAsset, rhs.selectedAsset)) {
            return false;
        }

        if (!Objects.equals(tapScaleFactorState, rhs.tapScaleFactorState)) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN but orders -0.0f below 0.0f, so playHeadWidth
        // values of 0.0f and -0.0f make the snapshots unequal, while two NaN widths match.
        if (Float.compare(playHeadWidth, rhs.playHeadWidth) != 0) {
            return false;
        }

        if (playHeadColorResId != rhs.playHeadColorResId) {
            return false;
        }

        if (gestureTranslatingMode != rhs.gestureTranslatingMode) {
            return false;
        }

        if (selectMode != rhs.selectMode) {
            return false;
        }

        if (isPlaybackRunning != rhs.isPlaybackRunning) {
            return false;
        }

        if (!Objects.equals(allTracksVolumeState, rhs.allTracksVolumeState)) {
            return false;
        }

        if (isVoiceOverOpen != rhs.isVoiceOverOpen) {
            return false;
        }

        if (!Objects.equals(copiedAssetList, rhs.copiedAssetList)) {
            return false;
        }

        if (isHelpAndSettingsWindowOpen != rhs.isHelpAndSettingsWindowOpen) {
            return false;
        }

        if (Float.compare(projectFrameRate, rhs.projectFrameRate) != 0) {
            return false;
        }

        if (Float.compare(projectAspectRatio, rhs.projectAspectRatio) != 0) {
            return false;
        }

        if (Double.compare(projectFramePeriodSec, rhs.projectFramePeriodSec) != 0) {
            return false;
        }

        if (Float.compare(projectScaleFactor, rhs.projectScaleFactor) != 0) {
            return false;
        }

        if (!Objects.equals(playHeadPosition, rhs.playHeadPosition)) {
            return false;
        }

        if (Double.compare(trimTimePositionSec, rhs.trimTimePositionSec) != 0) {
            return false;
        }

        if (Double.compare(endTimePositionSec, rhs.endTimePositionSec) != 0) {
            return false;
        }

        if (playType != rhs.playType) {
            return false;
        }

        if (seekSelectedClip != rhs.seekSelectedClip) {
            return false;
        }

        if (!Objects.equals(clipStyle, rhs.clipStyle)) {
            return false;
        }

        if (photoDefaultDuration != rhs.photoDefaultDuration) {
            return false;
        }

        if (titleDefaultDuration != rhs.titleDefaultDuration) {
            return false;
        }

        if (transitionDefaultDuration != rhs.transitionDefaultDuration) {
            return false;
        }

        if (rippleMainTrack != rhs.rippleMainTrack) {
            return false;
        }

        if (downloadingProgress != rhs.downloadingProgress) {
            return false;
        }

        if (downloadingMediaCount != rhs.downloadingMediaCount) {
            return false;
        }

        if (!Objects.equals(galleryMediaDragState, rhs.galleryMediaDragState)) {
            return false;
        }

        if (isShowDuplicateClipWarning != rhs.isShowDuplicateClipWarning) {
            return false;
        }

        if (hasSelectedProject != rhs.hasSelectedProject) {
            return false;
        }

        if (!Objects.equals(previousVoProject, rhs.previousVoProject)) {
            return false;
        }

        if (audioRecorderAmplitude != rhs.audioRecorderAmplitude) {
            return false;
        }

        if (audioRecordAssetId != rhs.audioRecordAssetId) {
            return false;
        }

        if (audioRecordAssetDuration != rhs.audioRecordAssetDuration) {
            return false;
        }

        if (isAudioRecorderInit != rhs.isAudioRecorderInit) {
            return false;
        }

        if (isAudioRecorderStarted != rhs.isAudioRecorderStarted) {
            return false;
        }

        if (voiceOverState != rhs.voiceOverState) {
            return false;
        }

        if (!Objects.equals(voiceOverCountDownTimer, rhs.voiceOverCountDownTimer)) {
            return false;
        }

        if (voiceOverDownCounter != rhs.voiceOverDownCounter) {
            return false;
        }

        if (voiceOverCountDownState != rhs.voiceOverCountDownState) {
            return false;
        }

        if (voiceOverAfterSeekAction != rhs.voiceOverAfterSeekAction) {
            return false;
        }

        if (voiceOverAbsoluteEndTimeMs != rhs.voiceOverAbsoluteEndTimeMs) {
            return false;
        }

        if (hasProjectWithAssets != rhs.hasProjectWithAssets) {
            return false;
        }

        if (!Objects.equals(headersMixersVisibility, rhs.headersMixersVisibility)) {
            return false;
        }

        if (!Objects.equals(selectedUiAssets, rhs.selectedUiAssets)) {
            return false;
        }

        if (isTrimming != rhs.isTrimming) {
            return false;
        }

        if (projectListPlayerState != rhs.projectListPlayerState) {
            return false;
        }

        if (!Objects.equals(currentSceneTypeState, rhs.currentSceneTypeState)) {
            return false;
        }

        if (timeLineLayoutScheme != rhs.timeLineLayoutScheme) {
            return false;
        }

        if (projectListLayoutScheme != rhs.projectListLayoutScheme) {
            return false;
        }

        if (isExternalDriveButtonVisible != rhs.isExternalDriveButtonVisible) {
            return false;
        }

        if (useShortStorylineButtonPanel != rhs.useShortStorylineButtonPanel) {
            return false;
        }

        if (shortStorylinePanelVisible != rhs.shortStorylinePanelVisible) {
            return false;
        }

        if (isCanTrimAsset != rhs.isCanTrimAsset) {
            return false;
        }

        if (isBasicTrackEmpty != rhs.isBasicTrackEmpty) {
            return false;
        }

        if (isClipboardWindowOpen != rhs.isClipboardWindowOpen) {
            return false;
        }

        if (isPresetsWindowOpen != rhs.isPresetsWindowOpen) {
            return false;
        }

        // The last check returns its comparison directly, so reaching it means all 62 earlier
        // fields matched.
        return isResizing == rhs.isResizing;
    }

    /**
     * Combines the same 63 final fields that equals compares, in the same order, leaving the
     * mutable fields out. Snapshots that equals accepts therefore hash alike, provided each
     * field's type keeps its own equals/hashCode contract.
     */
    @Override
    public final int hashCode() {
        // A 31-multiplier fold: each field's hash is added, then the sum is multiplied by 31
        // before the next field. For example, isLoading true, isLockedUI false and
        // isEmptyProjectList true give ((1·31 + 0)·31 + 1)·31 = 29822 before project's hash is
        // added. Int arithmetic wraps silently on overflow.
        int result = (isLoading ? 1 : 0);
        result = ((((result * 31) + (isLockedUI ? 1 : 0)) * 31) + (isEmptyProjectList ? 1 : 0)) * 31;

        // project and selectedAssetIds are dereferenced directly, so both must be non-null
        // whenever the snapshot is hashed, for example as a HashMap key or a HashSet element.
        result = ((result + project.hashCode()) * 31) + selectedAssetIds.hashCode();
        // A null selectedAsset contributes 0. Only selectedAsset, previousVoProject and
        // voiceOverCountDownTimer have such guards.
        result = ((result * 31) +
                (selectedAsset == null ? 0 : selectedAsset.hashCode())) * 31;

        result = ((((((result +
                tapScaleFactorState.hashCode()) * 31) +
                Float.hashCode(playHeadWidth)) * 31) +
                Integer.hashCode(playHeadColorResId)) * 31) +
                gestureTranslatingMode.hashCode();
        // Booleans add 1 or 0 here rather than Boolean.hashCode's 1231 or 1237; either way, equal
        // values hash alike.
        result = ((((result * 31) + selectMode.hashCode()) * 31) + (isPlaybackRunning ? 1 : 0)) * 31;

        result = (((result +
                allTracksVolumeState.hashCode()) * 31) +
                (isVoiceOverOpen ? 1 : 0)) * 31;

        result = (((result +
                copiedAssetList.hashCode()) * 31) +
                (isHelpAndSettingsWindowOpen ? 1 : 0)) * 31;

        // Float.hashCode and Double.hashCode hash the bit patterns, which matches the
        // Float.compare and Double.compare tests in equals. NaN therefore hashes consistently, and
        // 0.0 and -0.0 may hash differently, just as equals treats them as different.
        result = ((((result +
                Float.hashCode(projectFrameRate)) * 31) +
                Float.hashCode(projectAspectRatio)) * 31) +
                Double.hashCode(projectFramePeriodSec);
        result = ((((result * 31) + Float.hashCode(projectScaleFactor)) * 31) + playHeadPosition.hashCode()) * 31;

        result = ((((result +
                Double.hashCode(trimTimePositionSec)) * 31) +
                Double.hashCode(endTimePositionSec)) * 31) +
                playType.hashCode();
        result = (((result * 31) + (seekSelectedClip ? 1 : 0)) * 31) + clipStyle.hashCode();

        result = ((((((result * 31) + Long.hashCode(photoDefaultDuration)) * 31) +
                Long.hashCode(titleDefaultDuration)) * 31) +
                Long.hashCode(transitionDefaultDuration)) * 31;

        result = ((((((((result +
                (rippleMainTrack ? 1 : 0)) * 31) +
                Integer.hashCode(downloadingProgress)) * 31) +
                Integer.hashCode(downloadingMediaCount)) * 31) +
                galleryMediaDragState.hashCode()) * 31) +
                (isShowDuplicateClipWarning ? 1 : 0);
        result = (((result * 31) + (hasSelectedProject ? 1 : 0)) * 31) +
                (previousVoProject == null ? 0 : previousVoProject.hashCode());
        result = ((((((((((result * 31) + Integer.hashCode(audioRecorderAmplitude)) * 31) +
                Integer.hashCode(audioRecordAssetId)) * 31) +
                Long.hashCode(audioRecordAssetDuration)) * 31) +
                (isAudioRecorderInit ? 1 : 0)) * 31) +
                (isAudioRecorderStarted ? 1 : 0)) * 31;

        // voiceOverState must be non-null here, while the timer next to it contributes 0 when
        // null.
        result = (((result +
                voiceOverState.hashCode()) * 31) +
                (voiceOverCountDownTimer == null ? 0 : voiceOverCountDownTimer.hashCode())) * 31;

        // voiceOverCountDownState, voiceOverAfterSeekAction and headersMixersVisibility are
        // dereferenced without guards in this step.
        result = (((((((((((result +
                Integer.hashCode(voiceOverDownCounter)) * 31) +
                voiceOverCountDownState.hashCode()) * 31) +
                voiceOverAfterSeekAction.hashCode()) * 31) +
                Long.hashCode(voiceOverAbsoluteEndTimeMs)) * 31) +
                (hasProjectWithAssets ? 1 : 0)) * 31) +
                headersMixersVisibility.hashCode()) * 31;

        result = ((((result +
                selectedUiAssets.hashCode()) * 31) +
                (isTrimming ? 1 : 0)) * 31) +
                projectListPlayerState.hashCode();
        // currentSceneTypeState and both layout schemes are dereferenced directly, so they must be
        // non-null when hashing.
        result = ((((((((((result * 31) + currentSceneTypeState.hashCode()) * 31) +
                timeLineLayoutScheme.hashCode()) * 31) +
                projectListLayoutScheme.hashCode()) * 31) +
                (isExternalDriveButtonVisible ? 1 : 0)) * 31) +
                (useShortStorylineButtonPanel ? 1 : 0)) * 31;

        result = (((((((result +
                (shortStorylinePanelVisible ? 1 : 0)) * 31) +
                (isCanTrimAsset ? 1 : 0)) * 31) +
                (isBasicTrackEmpty ? 1 : 0)) * 31) +
                (isClipboardWindowOpen ? 1 : 0)) * 31;

        // Adds isResizing without a trailing multiply, mirroring how the fold began with isLoading
        // and no leading one.
        result = (((result + (isPresetsWindowOpen ? 1 : 0)) * 31) + (isResizing ? 1 : 0));
        return result;
    }

    /**
     * Prints the 63 final fields in declaration order as ViewState(name=value, ...). Nested
     * objects such as project and the lists print through their own toString.
     */
    @Override
    public final String toString() {
        // The value of voiceOverCountDownState appears under the label voiceOverCountDownSate, so
        // searches through logged output must use that spelling. The mutable fields,
        // investedBlockTimeLimit included, never appear.
        return "ViewState(isLoading=" + isLoading + ", isLockedUI=" + isLockedUI + ", " +
                "isEmptyProjectList=" + isEmptyProjectList + ", project=" +
                project + ", selectedAssetIds=" + selectedAssetIds + ", selectedAsset=" +
                selectedAsset + ", tapScaleFactorState=" + tapScaleFactorState + ", " +
                "playHeadWidth=" + playHeadWidth + ", playHeadColorResId=" + playHeadColorResId + ", " +
                "gestureTranslatingMode=" + gestureTranslatingMode + ", selectMode=" + selectMode + ", " +
                "isPlaybackRunning=" + isPlaybackRunning + ", allTracksVolumeState=" + allTracksVolumeState + ", " +
                "isVoiceOverOpen=" + isVoiceOverOpen + ", copiedAssetList=" + copiedAssetList + ", " +
                "isHelpAndSettingsWindowOpen=" + isHelpAndSettingsWindowOpen + ", " +
                "projectFrameRate=" + projectFrameRate + ", projectAspectRatio=" + projectAspectRatio + ", " +
                "projectFramePeriodSec=" + projectFramePeriodSec + ", projectScaleFactor=" + projectScaleFactor + ", " +
                "playHeadPosition=" + playHeadPosition + ", trimTimePositionSec=" + trimTimePositionSec + ", " +
                "endTimePositionSec=" + endTimePositionSec + ", playType=" + playType + ", " +
                "seekSelectedClip=" + seekSelectedClip + ", clipStyle=" + clipStyle + ", " +
                "photoDefaultDuration=" + photoDefaultDuration + ", titleDefaultDuration=" + titleDefaultDuration + ", " +
                "transitionDefaultDuration=" + transitionDefaultDuration + ", rippleMainTrack=" + rippleMainTrack + ", " +
                "downloadingProgress=" + downloadingProgress + ", downloadingMediaCount=" + downloadingMediaCount + ", " +
                "galleryMediaDragState=" + galleryMediaDragState + ", " +
                "isShowDuplicateClipWarning=" + isShowDuplicateClipWarning + ", hasSelectedProject=" + hasSelectedProject + ", " +
                "previousVoProject=" + previousVoProject + ", " +
                "audioRecorderAmplitude=" + audioRecorderAmplitude + ", " +
                "audioRecordAssetId=" + audioRecordAssetId + ", " +
                "audioRecordAssetDuration=" + audioRecordAssetDuration + ", " +
                "isAudioRecorderInit=" + isAudioRecorderInit + ", " +
                "isAudioRecorderStarted=" + isAudioRecorderStarted + ", " +
                "voiceOverState=" + voiceOverState + ", " +
                "voiceOverCountDownTimer=" + voiceOverCountDownTimer + ", " +
                "voiceOverDownCounter=" + voiceOverDownCounter + ", " +
                "voiceOverCountDownSate=" + voiceOverCountDownState + ", " +
                "voiceOverAfterSeekAction=" + voiceOverAfterSeekAction + ", " +
                "voiceOverAbsoluteEndTimeMs=" + voiceOverAbsoluteEndTimeMs + ", " +
                "hasProjectWithAssets=" + hasProjectWithAssets + ", " +
                "headersMixersVisibility=" + headersMixersVisibility + ", " +
                "selectedUiAssets=" + selectedUiAssets + ", " +
                "isTrimming=" + isTrimming + ", " +
                "projectListPlayerState=" + projectListPlayerState + ", " +
                "currentSceneTypeState=" + currentSceneTypeState + ", " +
                "timeLineLayoutScheme=" + timeLineLayoutScheme + ", " +
                "projectListLayoutScheme=" + projectListLayoutScheme + ", " +
                "isExternalDriveButtonVisible=" + isExternalDriveButtonVisible + ", " +
                "useShortStorylineButtonPanel=" + useShortStorylineButtonPanel + ", " +
                "shortStorylinePanelVisible=" + shortStorylinePanelVisible + ", " +
                "isCanTrimAsset=" + isCanTrimAsset + ", " +
                "isBasicTrackEmpty=" + isBasicTrackEmpty + ", " +
                "isClipboardWindowOpen=" + isClipboardWindowOpen + ", " +
                "isPresetsWindowOpen=" + isPresetsWindowOpen + ", " +
                "isResizing=" + isResizing + ')';
    }

    /** The storyline's invested block time limit (app.player.DistortionRingModBalanceListener 5 sets it); copies do not carry it. */
    public int investedBlockTimeLimit;
}
