/*
 * Holds one snapshot of player screen state in over a hundred public final fields, plus two side
 * slots that can change after construction, extras and kotlinExtras. The constructor null-checks a
 * fixed set of reference arguments and stores every value as given, deriving none from another.
 * New snapshots come from copy, which forwards to copy$default. There, four int masks choose for
 * each property whether the source state's value is kept or the argument is taken, and the side
 * slots are carried across afterwards. equals and hashCode visit every field, side slots included,
 * and toString prints each constructor field as name=value.
 */
package app.player4;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AudioOscillogram;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.helpsettings.DuckingSettings;
import com.pelnodor.luma.domain.entity.markers.Marker;
import com.pelnodor.luma.domain.entity.project.info.InfoWindowState;
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoButtonState;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;

import app.clip.GarvaToType;
import app.dispute.ClaimDisputeWindowState;
import app.editor.state.DragOnDropPlayerArea;
import app.editor.state.ErrorCode;
import app.editor.state.PlaybackInitState;
import app.editor.state.ProxyRenderingCustomer;
import app.editor.state.TrackLevelVisibilityChanges;
import app.editor.state.TrimPreviewPosition;
import app.editor.state.TrimPreviewState;
import sytarel.SytaRelState;
import app.model.EffectPoints;
import app.model.InfoMessage;
import app.projects2.ProjectListPlayerState;
import app.render.filter.FilterUtils;
import app.scene.SelectionMode;
import kotlin.Pair;
import app.ui.controls.AmountCenterControlState;
import app.ui.controls.AngleRadiusCenterControlState;
import app.ui.controls.CroppingControlState;
import app.ui.controls.EditorKind;
import app.ui.controls.PlaybackState;
import app.ui.controls.SizePositionControlState;
import app.util.FloatHashUtil;
import luma.media.PlaybackSpeed;
import player.VideoPlayer;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every constructor field is public and final, so a changed value means a new instance, normally
 * built by copy$default. Only extras can be reassigned after construction. kotlinExtras is final
 * but points at a HashMap whose entries can still change. Both take part in equals and hashCode,
 * so altering either after a state is placed in a hash-based collection changes its hash.
 * Reference fields hold the objects the caller passed, so a list or map mutated elsewhere also
 * changes what this state compares and prints.
 */
public final class PlayerViewState {

    /**
     * Nullable: the constructor does not pass this to Intrinsics.checkNotNullParameter, and hashCode substitutes 0 when it is
     * null. The same holds for projectForProjection, infoMessage, selectedMediaAsset, playback,
     * effectPoints, backgroundImageStub, titleBitmap, markInOutPositions, selectedLassoMediaAssets
     * and selectedMarker.
     */
    public final Project project;
    /**
     * A second Project slot, independent of project. The constructor stores it unchecked,
     * copy$default gives it mask1 bit value 2, and equals compares it on its own. The two slots
     * may therefore hold different projects, the same project, or null in either one.
     */
    public final Project projectForProjection;
    /**
     * Compared with Float.compare in equals, so 0.0f and -0.0f count as different and NaN equals
     * NaN, unlike a plain == test. hashCode folds it in through FloatHashUtil.combineHash instead
     * of the inline add-and-multiply step. The value is stored without any range check.
     */
    public final float projectFramePeriodSec;
    public final boolean isLoading;
    public final boolean isLockedUI;
    public final EditorKind playerFragmentMode;
    /**
     * isLoadingWithPercent, progress and infoMessage have no argument in copy or copy$default.
     * They survive a copy only while mask1 bits 64, 128 and 256 are set. When a bit is clear, the
     * matching property becomes false, 0 or null.
     */
    public final boolean isLoadingWithPercent;
    /**
     * An int with no range check anywhere in this class, so a caller can store negatives or values
     * of any size. Only the constructor can set it to something other than the source value or 0.
     */
    public final int progress;
    public final InfoMessage infoMessage;
    /**
     * Held apart from selectedMediaAsset. Nothing here checks that the id matches the asset, and
     * each has its own mask1 bit in copy$default, 512 and 1024. A caller that updates one must
     * update the other itself if they are meant to agree.
     */
    public final int selectedMediaAssetId;
    public final MediaAsset selectedMediaAsset;
    /**
     * A raw List. The constructor refuses null but accepts an empty list, and it stores the
     * caller's list itself. Later changes to that list therefore show up in this state's equals,
     * hashCode and toString.
     */
    public final List assetsMediaInfoList;
    public final ProjectListPlayerState projectListPlayerState;
    public final boolean isActiveFolderMigration;
    /**
     * equals compares this through Intrinsics.areEqual. Two states agree here when both hold null,
     * or when VideoPlayer's own equals says the two players match.
     */
    public final VideoPlayer playback;
    /**
     * Stored as given, without clamping to zero or to totalDurationTimeMs. currentPositionMs is
     * treated the same way, so any long value, negative ones included, reaches the state
     * unchanged.
     */
    public final long initPlaybackPositionMs;
    public final boolean isActualExactSeekPosition;
    public final PlaybackInitState playbackInitState;
    public final boolean isPlayerGlViewReady;
    public final boolean isPlayerGlViewVisible;
    public final boolean isForegroundFragment;
    public final PlaybackState playerState;
    public final ProxyRenderingCustomer proxyRenderingCustomer;
    public final boolean isProjectProxyDialogOpen;
    public final boolean shouldSkipProxyVerifying;
    /**
     * The four control-enable flags are separate booleans at mask1 bit values 33554432, 67108864,
     * 134217728 and 268435456. Enabling or disabling one implies nothing about the others in this
     * class.
     */
    public final boolean isPlayPauseControlEnabled;
    public final boolean areBackControlsEnabled;
    public final boolean areForwardControlsEnabled;
    public final boolean isAddMarkerEnabled;
    public final PlaybackSpeed playType;
    public final boolean isLoopPlay;
    /**
     * The last property in mask1. copy$default tests it with Integer.MIN_VALUE, which is bit 31.
     * So a mask1 of Integer.MAX_VALUE keeps every other mask1 property from the source and takes
     * only the currentPositionMs argument.
     */
    public final long currentPositionMs;
    /**
     * The first property of mask2, at bit value 1. The mask2 bits restart here and run through to
     * projectInfoButtonState at bit 31.
     */
    public final EffectPoints effectPoints;
    /**
     * Declared as AppDatabase but named and labelled seekState in every method. It is passed to
     * Intrinsics.checkNotNullParameter, and hashCode calls hashCode on it without a null guard.
     */
    public final EditorState seekState;
    public final long totalDurationTimeMs;
    public final PlayTimeRange playTimeRange;
    public final TrackLevelVisibilityChanges trackLevelVisibilityChanges;
    public final boolean isVoiceOverMode;
    /**
     * The three AllTracksVolumeState slots (this one, allTracksVolumeStateOnVoiceOver and
     * allTracksVolumeState) are independent non-null fields. Their mask2 bits are 64, 128 and
     * 1024. This class never copies one into another, so switching isVoiceOverMode alone leaves
     * all three as they were.
     */
    public final AllTracksVolumeState allTracksVolumeStateBeforeVoiceOver;
    public final AllTracksVolumeState allTracksVolumeStateOnVoiceOver;
    /**
     * A raw Map, checked only for null. trackHeaderStateForUpdate and trackVolumeStatesForUpdate
     * sit at mask2 bits 256 and 512. equals compares them with Intrinsics.areEqual, which defers
     * to the map's own equals and, for standard maps, compares them entry by entry.
     */
    public final Map trackHeaderStateForUpdate;
    public final Map trackVolumeStatesForUpdate;
    public final AllTracksVolumeState allTracksVolumeState;
    public final boolean shouldSaveProjectOnExit;
    public final boolean shouldSaveAllTracksVolumeStateOnPause;
    public final boolean shouldSaveProjectHeaderMixerStateOnPause;
    public final boolean shouldSaveProjectVolumeMixerStateOnPause;
    /**
     * The only ways to set this map are the constructor, or carrying the source state's map
     * through copy$default. No copy call can supply a different one, because neither copy method
     * has a parameter for it.
     */
    public final Map trackVolumeMap;
    public final Bitmap backgroundImageStub;
    /**
     * Like trackVolumeMap, settable with a chosen value only through the constructor. copy$default
     * has no argument for it and yields false unless mask2 bit 131072 is set. For example, a copy
     * built with that bit clear turns the flag off even if the source had it on.
     */
    public final boolean isStubEnabled;
    public final boolean isBackgroundImageStubVisible;
    public final SytaRelState veldaDexWidowState;
    /**
     * An android.graphics.Color object rather than a packed int, and it must be non-null. equals
     * relies on Color's own equals method, and hashCode on its hashCode.
     */
    public final Color backgroundColor;
    /**
     * Gets the same treatment as projectFramePeriodSec: Float.compare in equals and
     * FloatHashUtil.combineHash in hashCode. The value is not range-checked, so zero or negative
     * values are stored as given.
     */
    public final float renderScaleFactor;
    /**
     * A long value, compared with == and hashed through g6_2.b, like the other long fields. It
     * sits at mask2 bit value 4194304.
     */
    public final long shouldRefreshImageProjectId;
    public final long lastGrabbedThumbsPlayerInternalPositionMs;
    /**
     * A raw, non-null Map at mask2 bit 16777216, stored by reference. hashCode asks this map for
     * its hash on every call, and for standard map types that means a walk over all entries. A
     * large map therefore makes each hash of the state cost more.
     */
    public final Map frameThumbMap;
    public final ErrorCode thumbsGrabbingState;
    /**
     * isFullThumbsGrabbingMode and isFrameThumbsAwaiting are plain flags at mask2 bits 67108864
     * and 134217728. Nothing here ties them to thumbsGrabbingState or to whether frameThumbMap is
     * empty.
     */
    public final boolean isFullThumbsGrabbingMode;
    public final boolean isFrameThumbsAwaiting;
    public final TrimPreviewState trimPreviewState;
    public final TrimPreviewPosition trimPreviewPosition;
    public final boolean isTrimFinalizing;
    /**
     * Set only by the constructor, or carried from the source state in copy$default at mask2 bit
     * 31. Neither copy method has an argument for it, so a copy cannot give it a new value.
     */
    public final ProjectInfoButtonState projectInfoButtonState;
    public final InfoWindowState infoWindowState;
    public final ClaimDisputeWindowState claimDisputeWindowState;
    public final boolean hasSelectedInfoState;
    public final boolean garvaToControlsVisibility;
    /**
     * The four overlay control states are each non-null, and each has its own mask3 bit: 16, 32,
     * 64 and 128. A copy can therefore replace one of them without touching the other three.
     */
    public final AmountCenterControlState amountCenterControlState;
    public final AngleRadiusCenterControlState angleRadiusCenterControlState;
    public final SizePositionControlState sizePositionControlState;
    public final CroppingControlState croppingControlState;
    /**
     * Must be non-null because the constructor checks it. This holds even though
     * selectedMediaAsset next to it may be null, since nothing links the two.
     */
    public final AudioOscillogram selectedAssetAudioOscillorgam;
    public final DuckingSettings duckingSettings;
    public final GarvaToType garvaToType;
    public final boolean isTitlesVisible;
    public final Bitmap titleBitmap;
    /**
     * undoStackSize, redoStackSize and areUndoRedoButtonsVisible are stored independently. Nothing
     * in this class derives the button flag from the two counts, and the counts themselves are not
     * range-checked.
     */
    public final int undoStackSize;
    public final int redoStackSize;
    public final boolean areUndoRedoButtonsVisible;
    public final boolean isFullScreenMode;
    public final boolean isReverseFrameStepGestures;
    /**
     * Declared as List<String>, but the constructor and copy take a raw List, so the element type
     * is not checked when the value is stored. A list holding other kinds of objects would only
     * surface when an element is read as a String.
     */
    public final List<String> selectedMediaUris;
    public final List<String> selectedFileUris;
    public final int transitionEffectId;
    /**
     * Follows the same raw-to-generic pattern as the URI lists: a raw Set goes in and Set<Integer>
     * comes out. hashCode folds it in with the inline form rather than FilterUtils.combineHash.
     */
    public final Set<Integer> selectedTitleIds;
    public final boolean isOpenGarvaToAfterSelectAsset;
    public final boolean isDetachAudioAfterSelectAsset;
    public final boolean isPlayerPanelsVisible;
    public final boolean previewWasOpened;
    public final boolean isInsertClipButtonVisible;
    public final boolean isInsertClipButtonEnabled;
    public final boolean isScissorsEnabled;
    public final boolean isRequestAudioPermissionMode;
    /**
     * A raw kotlin.Pair. equals relies on Pair's data-class equality, which compares both
     * components, and toString prints the pair's own text form.
     */
    public final Pair markInOutPositions;
    public final List selectedLassoMediaAssets;
    public final DragOnDropPlayerArea dragOnDropPlayerArea;
    public final SelectionMode selectMode;
    /**
     * The constructor parameter is a raw List that must be non-null. copy$default places it at
     * mask4 bit 4, and hashCode folds it through FilterUtils.combineHash, like the other non-null
     * lists.
     */
    public final List<Marker> markerList;
    /**
     * Filled from the constructor parameter named marker. copy$default calls its own argument
     * selectedMarker and places it at mask4 bit 8. Nothing checks that the selected marker appears
     * in markerList.
     */
    public final Marker selectedMarker;
    /**
     * isHaveExternalMonitor and isEnabledExternalMonitor are the last two properties, at mask4
     * bits 16 and 32. mask4 uses only bits 1 through 32, so any higher bits a caller sets are
     * ignored.
     */
    public final boolean isHaveExternalMonitor;
    public final boolean isEnabledExternalMonitor;
    /** Kotlin-side properties with no field of their own here (see PlayerViewStateNames.kt). */
    public Extras extras = new Extras(java.util.Collections.emptyMap(), false, false, false, false, false, false, false, false, false, false);
    /** Further Kotlin-side values by name (PlayerViewStateNames.kt: textColor, isTimelinePinned, ...). */
    public final java.util.Map<String, Object> kotlinExtras = new java.util.HashMap<>();
    /**
     * Groups eleven further values that sit outside the main constructor and the copy masks.
     * Extras has its own equals and hashCode, and PlayerViewState's equals and hashCode call them,
     * so two states that differ in only one of these flags are unequal. All of its fields are
     * final, so changing one means assigning a new Extras to the state's extras field.
     */
    public static final class Extras {
        /**
         * A raw Map that is not null-checked. equals tolerates null here through
         * Intrinsics.areEqual, and Objects.hash turns null into 0.
         */
        public final java.util.Map filterPresetValues;
        public final boolean isMarkerEditorOpened;
        public final boolean isFilterEditing;
        public final boolean isAudioScrubbing;
        public final boolean isTimelineControlsVisible;
        public final boolean isControlsOverlayVisible;
        public final boolean isMarkerListVisible;
        public final boolean isPreviewEnabled;
        public final boolean isTogglingPlayback;
        public final boolean isSnapshotRequested;
        public final boolean isVideoReady;
        /**
         * Assigns the parameters in order, with no checks. The default instance on the outer
         * extras field passes Collections.emptyMap() and ten false values, so a freshly built
         * state starts with every flag off.
         */
        public Extras(java.util.Map filterPresetValues, boolean isMarkerEditorOpened, boolean isFilterEditing, boolean isAudioScrubbing, boolean isTimelineControlsVisible, boolean isControlsOverlayVisible, boolean isMarkerListVisible, boolean isPreviewEnabled, boolean isTogglingPlayback, boolean isSnapshotRequested, boolean isVideoReady) {
            this.filterPresetValues = filterPresetValues;
            this.isMarkerEditorOpened = isMarkerEditorOpened;
            this.isFilterEditing = isFilterEditing;
            this.isAudioScrubbing = isAudioScrubbing;
            this.isTimelineControlsVisible = isTimelineControlsVisible;
            this.isControlsOverlayVisible = isControlsOverlayVisible;
            this.isMarkerListVisible = isMarkerListVisible;
            this.isPreviewEnabled = isPreviewEnabled;
            this.isTogglingPlayback = isTogglingPlayback;
            this.isSnapshotRequested = isSnapshotRequested;
            this.isVideoReady = isVideoReady;
        }

        @Override
        public boolean equals(Object obj) {
            // There is no same-reference shortcut. A null obj fails instanceof and returns false.
            // Because Extras is final, instanceof admits only Extras instances, which keeps equals
            // symmetric.
            if (!(obj instanceof Extras)) {
                return false;
            }
            Extras other = (Extras) obj;
            // Compares the map first and then each flag in declaration order, stopping at the
            // first difference. It must cover the same eleven fields as hashCode so that equal
            // instances produce equal hashes.
            return Intrinsics.areEqual(filterPresetValues, other.filterPresetValues) && isMarkerEditorOpened == other.isMarkerEditorOpened && isFilterEditing == other.isFilterEditing && isAudioScrubbing == other.isAudioScrubbing && isTimelineControlsVisible == other.isTimelineControlsVisible && isControlsOverlayVisible == other.isControlsOverlayVisible && isMarkerListVisible == other.isMarkerListVisible && isPreviewEnabled == other.isPreviewEnabled && isTogglingPlayback == other.isTogglingPlayback && isSnapshotRequested == other.isSnapshotRequested && isVideoReady == other.isVideoReady;
        }

        @Override
        public int hashCode() {
            // Objects.hash starts at 1 and computes 31 * result + element hash for each argument.
            // Booleans are boxed, so false contributes 1237 and true 1231. For the default
            // instance, the empty map gives 31 * 1 + 0 = 31, and the first false flag then gives
            // 31 * 31 + 1237 = 2198.
            return java.util.Objects.hash(filterPresetValues, isMarkerEditorOpened, isFilterEditing, isAudioScrubbing, isTimelineControlsVisible, isControlsOverlayVisible, isMarkerListVisible, isPreviewEnabled, isTogglingPlayback, isSnapshotRequested, isVideoReady);
        }
    }

    /**
     * Takes every constructor field in declaration order, with the Marker argument named marker.
     * Non-nullable arguments are checked first, so a null among them throws before any field is
     * set and no partly built instance escapes. Primitive arguments are stored unchanged,
     * including negative, zero or NaN values, because nothing here validates ranges.
     */
    public PlayerViewState(Project project, Project projectForProjection, float projectFramePeriodSec, boolean isLoading, boolean isLockedUI, EditorKind playerFragmentMode, boolean isLoadingWithPercent, int progress, InfoMessage infoMessage, int selectedMediaAssetId, MediaAsset selectedMediaAsset, List assetsMediaInfoList, ProjectListPlayerState projectListPlayerState, boolean isActiveFolderMigration, VideoPlayer playback, long initPlaybackPositionMs, boolean isActualExactSeekPosition, PlaybackInitState playbackInitState, boolean isPlayerGlViewReady, boolean isPlayerGlViewVisible, boolean isForegroundFragment, PlaybackState playerState, ProxyRenderingCustomer proxyRenderingCustomer, boolean isProjectProxyDialogOpen, boolean shouldSkipProxyVerifying, boolean isPlayPauseControlEnabled, boolean areBackControlsEnabled, boolean areForwardControlsEnabled, boolean isAddMarkerEnabled, PlaybackSpeed playType, boolean isLoopPlay, long currentPositionMs, EffectPoints effectPoints, EditorState seekState, long totalDurationTimeMs, PlayTimeRange playTimeRange, TrackLevelVisibilityChanges trackLevelVisibilityChanges, boolean isVoiceOverMode, AllTracksVolumeState allTracksVolumeStateBeforeVoiceOver, AllTracksVolumeState allTracksVolumeStateOnVoiceOver, Map trackHeaderStateForUpdate, Map trackVolumeStatesForUpdate, AllTracksVolumeState allTracksVolumeState, boolean shouldSaveProjectOnExit, boolean shouldSaveAllTracksVolumeStateOnPause, boolean shouldSaveProjectHeaderMixerStateOnPause, boolean shouldSaveProjectVolumeMixerStateOnPause, Map trackVolumeMap, Bitmap backgroundImageStub, boolean isStubEnabled, boolean isBackgroundImageStubVisible, SytaRelState veldaDexWidowState, Color backgroundColor, float renderScaleFactor, long shouldRefreshImageProjectId, long lastGrabbedThumbsPlayerInternalPositionMs, Map frameThumbMap, ErrorCode thumbsGrabbingState, boolean isFullThumbsGrabbingMode, boolean isFrameThumbsAwaiting, TrimPreviewState trimPreviewState, TrimPreviewPosition trimPreviewPosition, boolean isTrimFinalizing, ProjectInfoButtonState projectInfoButtonState, InfoWindowState infoWindowState, ClaimDisputeWindowState claimDisputeWindowState, boolean hasSelectedInfoState, boolean garvaToControlsVisibility, AmountCenterControlState amountCenterControlState, AngleRadiusCenterControlState angleRadiusCenterControlState, SizePositionControlState sizePositionControlState, CroppingControlState croppingControlState, AudioOscillogram selectedAssetAudioOscillorgam, DuckingSettings duckingSettings, GarvaToType garvaToType, boolean isTitlesVisible, Bitmap titleBitmap, int undoStackSize, int redoStackSize, boolean areUndoRedoButtonsVisible, boolean isFullScreenMode, boolean isReverseFrameStepGestures, List selectedMediaUris, List selectedFileUris, int transitionEffectId, Set selectedTitleIds, boolean isOpenGarvaToAfterSelectAsset, boolean isDetachAudioAfterSelectAsset, boolean isPlayerPanelsVisible, boolean previewWasOpened, boolean isInsertClipButtonVisible, boolean isInsertClipButtonEnabled, boolean isScissorsEnabled, boolean isRequestAudioPermissionMode, Pair markInOutPositions, List selectedLassoMediaAssets, DragOnDropPlayerArea dragOnDropPlayerArea, SelectionMode selectMode, List markerList, Marker marker, boolean isHaveExternalMonitor, boolean isEnabledExternalMonitor) {
        super();
        // Intrinsics.checkNotNullParameter runs once per non-nullable object parameter, before any field is assigned.
        // Parameters left out of this list are the nullable ones that hashCode guards. Adding a
        // parameter here without removing its null guard in hashCode, or the reverse, breaks that
        // pairing.
        Intrinsics.checkNotNullParameter(playerFragmentMode, "playerFragmentMode");
        Intrinsics.checkNotNullParameter(assetsMediaInfoList, "assetsMediaInfoList");
        Intrinsics.checkNotNullParameter(projectListPlayerState, "projectListPlayerState");
        Intrinsics.checkNotNullParameter(playbackInitState, "playbackInitState");
        Intrinsics.checkNotNullParameter(playerState, "playerState");
        Intrinsics.checkNotNullParameter(proxyRenderingCustomer, "proxyRenderingCustomer");
        Intrinsics.checkNotNullParameter(playType, "playType");
        Intrinsics.checkNotNullParameter(seekState, "seekState");
        Intrinsics.checkNotNullParameter(playTimeRange, "playTimeRange");
        Intrinsics.checkNotNullParameter(trackLevelVisibilityChanges, "trackLevelVisibilityChanges");
        Intrinsics.checkNotNullParameter(allTracksVolumeStateBeforeVoiceOver, "allTracksVolumeStateBeforeVoiceOver");
        Intrinsics.checkNotNullParameter(allTracksVolumeStateOnVoiceOver, "allTracksVolumeStateOnVoiceOver");
        Intrinsics.checkNotNullParameter(trackHeaderStateForUpdate, "trackHeaderStateForUpdate");
        Intrinsics.checkNotNullParameter(trackVolumeStatesForUpdate, "trackVolumeStatesForUpdate");
        Intrinsics.checkNotNullParameter(allTracksVolumeState, "allTracksVolumeState");
        Intrinsics.checkNotNullParameter(trackVolumeMap, "trackVolumeMap");
        Intrinsics.checkNotNullParameter(veldaDexWidowState, "veldaDexWidowState");
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(frameThumbMap, "frameThumbMap");
        Intrinsics.checkNotNullParameter(thumbsGrabbingState, "thumbsGrabbingState");
        Intrinsics.checkNotNullParameter(trimPreviewState, "trimPreviewState");
        Intrinsics.checkNotNullParameter(trimPreviewPosition, "trimPreviewPosition");
        Intrinsics.checkNotNullParameter(projectInfoButtonState, "projectInfoButtonState");
        Intrinsics.checkNotNullParameter(infoWindowState, "infoWindowState");
        Intrinsics.checkNotNullParameter(claimDisputeWindowState, "claimDisputeWindowState");
        Intrinsics.checkNotNullParameter(amountCenterControlState, "amountCenterControlState");
        Intrinsics.checkNotNullParameter(angleRadiusCenterControlState, "angleRadiusCenterControlState");
        Intrinsics.checkNotNullParameter(sizePositionControlState, "sizePositionControlState");
        Intrinsics.checkNotNullParameter(croppingControlState, "croppingControlState");
        Intrinsics.checkNotNullParameter(selectedAssetAudioOscillorgam, "selectedAssetAudioOscillorgam");
        Intrinsics.checkNotNullParameter(duckingSettings, "duckingSettings");
        Intrinsics.checkNotNullParameter(garvaToType, "garvaToType");
        // selectedMediaUris, selectedFileUris and selectedTitleIds must be non-null, but empty
        // collections pass. Their elements are never inspected here.
        Intrinsics.checkNotNullParameter(selectedMediaUris, "selectedMediaUris");
        Intrinsics.checkNotNullParameter(selectedFileUris, "selectedFileUris");
        Intrinsics.checkNotNullParameter(selectedTitleIds, "selectedTitleIds");
        Intrinsics.checkNotNullParameter(dragOnDropPlayerArea, "dragOnDropPlayerArea");
        Intrinsics.checkNotNullParameter(selectMode, "selectMode");
        // markerList is the last checked argument. marker, stored later as selectedMarker, is not
        // checked, so a state may hold a selected marker together with an empty markerList.
        Intrinsics.checkNotNullParameter(markerList, "markerList");
        // Assignments begin only after every check has passed. Each one stores the argument
        // itself, so lists, maps, bitmaps and other objects are shared with the caller rather than
        // copied.
        this.project = project;
        this.projectForProjection = projectForProjection;
        this.projectFramePeriodSec = projectFramePeriodSec;
        this.isLoading = isLoading;
        this.isLockedUI = isLockedUI;
        this.playerFragmentMode = playerFragmentMode;
        this.isLoadingWithPercent = isLoadingWithPercent;
        this.progress = progress;
        this.infoMessage = infoMessage;
        this.selectedMediaAssetId = selectedMediaAssetId;
        this.selectedMediaAsset = selectedMediaAsset;
        this.assetsMediaInfoList = assetsMediaInfoList;
        this.projectListPlayerState = projectListPlayerState;
        this.isActiveFolderMigration = isActiveFolderMigration;
        this.playback = playback;
        this.initPlaybackPositionMs = initPlaybackPositionMs;
        this.isActualExactSeekPosition = isActualExactSeekPosition;
        this.playbackInitState = playbackInitState;
        this.isPlayerGlViewReady = isPlayerGlViewReady;
        this.isPlayerGlViewVisible = isPlayerGlViewVisible;
        this.isForegroundFragment = isForegroundFragment;
        this.playerState = playerState;
        this.proxyRenderingCustomer = proxyRenderingCustomer;
        this.isProjectProxyDialogOpen = isProjectProxyDialogOpen;
        this.shouldSkipProxyVerifying = shouldSkipProxyVerifying;
        this.isPlayPauseControlEnabled = isPlayPauseControlEnabled;
        this.areBackControlsEnabled = areBackControlsEnabled;
        this.areForwardControlsEnabled = areForwardControlsEnabled;
        this.isAddMarkerEnabled = isAddMarkerEnabled;
        this.playType = playType;
        this.isLoopPlay = isLoopPlay;
        this.currentPositionMs = currentPositionMs;
        this.effectPoints = effectPoints;
        this.seekState = seekState;
        this.totalDurationTimeMs = totalDurationTimeMs;
        this.playTimeRange = playTimeRange;
        this.trackLevelVisibilityChanges = trackLevelVisibilityChanges;
        this.isVoiceOverMode = isVoiceOverMode;
        this.allTracksVolumeStateBeforeVoiceOver = allTracksVolumeStateBeforeVoiceOver;
        this.allTracksVolumeStateOnVoiceOver = allTracksVolumeStateOnVoiceOver;
        this.trackHeaderStateForUpdate = trackHeaderStateForUpdate;
        this.trackVolumeStatesForUpdate = trackVolumeStatesForUpdate;
        this.allTracksVolumeState = allTracksVolumeState;
        this.shouldSaveProjectOnExit = shouldSaveProjectOnExit;
        this.shouldSaveAllTracksVolumeStateOnPause = shouldSaveAllTracksVolumeStateOnPause;
        this.shouldSaveProjectHeaderMixerStateOnPause = shouldSaveProjectHeaderMixerStateOnPause;
        this.shouldSaveProjectVolumeMixerStateOnPause = shouldSaveProjectVolumeMixerStateOnPause;
        this.trackVolumeMap = trackVolumeMap;
        this.backgroundImageStub = backgroundImageStub;
        this.isStubEnabled = isStubEnabled;
        this.isBackgroundImageStubVisible = isBackgroundImageStubVisible;
        this.veldaDexWidowState = veldaDexWidowState;
        this.backgroundColor = backgroundColor;
        this.renderScaleFactor = renderScaleFactor;
        this.shouldRefreshImageProjectId = shouldRefreshImageProjectId;
        this.lastGrabbedThumbsPlayerInternalPositionMs = lastGrabbedThumbsPlayerInternalPositionMs;
        this.frameThumbMap = frameThumbMap;
        this.thumbsGrabbingState = thumbsGrabbingState;
        this.isFullThumbsGrabbingMode = isFullThumbsGrabbingMode;
        this.isFrameThumbsAwaiting = isFrameThumbsAwaiting;
        this.trimPreviewState = trimPreviewState;
        this.trimPreviewPosition = trimPreviewPosition;
        this.isTrimFinalizing = isTrimFinalizing;
        this.projectInfoButtonState = projectInfoButtonState;
        this.infoWindowState = infoWindowState;
        this.claimDisputeWindowState = claimDisputeWindowState;
        this.hasSelectedInfoState = hasSelectedInfoState;
        this.garvaToControlsVisibility = garvaToControlsVisibility;
        this.amountCenterControlState = amountCenterControlState;
        this.angleRadiusCenterControlState = angleRadiusCenterControlState;
        this.sizePositionControlState = sizePositionControlState;
        this.croppingControlState = croppingControlState;
        this.selectedAssetAudioOscillorgam = selectedAssetAudioOscillorgam;
        this.duckingSettings = duckingSettings;
        this.garvaToType = garvaToType;
        this.isTitlesVisible = isTitlesVisible;
        this.titleBitmap = titleBitmap;
        this.undoStackSize = undoStackSize;
        this.redoStackSize = redoStackSize;
        this.areUndoRedoButtonsVisible = areUndoRedoButtonsVisible;
        this.isFullScreenMode = isFullScreenMode;
        this.isReverseFrameStepGestures = isReverseFrameStepGestures;
        this.selectedMediaUris = selectedMediaUris;
        this.selectedFileUris = selectedFileUris;
        this.transitionEffectId = transitionEffectId;
        this.selectedTitleIds = selectedTitleIds;
        this.isOpenGarvaToAfterSelectAsset = isOpenGarvaToAfterSelectAsset;
        this.isDetachAudioAfterSelectAsset = isDetachAudioAfterSelectAsset;
        this.isPlayerPanelsVisible = isPlayerPanelsVisible;
        this.previewWasOpened = previewWasOpened;
        this.isInsertClipButtonVisible = isInsertClipButtonVisible;
        this.isInsertClipButtonEnabled = isInsertClipButtonEnabled;
        this.isScissorsEnabled = isScissorsEnabled;
        this.isRequestAudioPermissionMode = isRequestAudioPermissionMode;
        this.markInOutPositions = markInOutPositions;
        this.selectedLassoMediaAssets = selectedLassoMediaAssets;
        this.dragOnDropPlayerArea = dragOnDropPlayerArea;
        this.selectMode = selectMode;
        this.markerList = markerList;
        // The only assignment whose field name and parameter name differ. equals, hashCode and
        // toString all read the field as selectedMarker.
        this.selectedMarker = marker;
        this.isHaveExternalMonitor = isHaveExternalMonitor;
        this.isEnabledExternalMonitor = isEnabledExternalMonitor;
    }

    /** copy$default under the name the view model's Java lambdas call (same arguments and masks). */
    public static PlayerViewState copy(PlayerViewState playerViewState, Project project, Project projectForProjection, float projectFramePeriodSec, boolean isLoading, boolean isLockedUI, EditorKind playerFragmentMode, int selectedMediaAssetId, MediaAsset selectedMediaAsset, List assetsMediaInfoList, ProjectListPlayerState projectListPlayerState, boolean isActiveFolderMigration, VideoPlayer playback, long initPlaybackPositionMs, boolean isActualExactSeekPosition, PlaybackInitState playbackInitState, boolean isPlayerGlViewReady, boolean isPlayerGlViewVisible, boolean isForegroundFragment, PlaybackState playerState, ProxyRenderingCustomer proxyRenderingCustomer, boolean isProjectProxyDialogOpen, boolean shouldSkipProxyVerifying, boolean isPlayPauseControlEnabled, boolean areBackControlsEnabled, boolean areForwardControlsEnabled, boolean isAddMarkerEnabled, PlaybackSpeed playType, boolean isLoopPlay, long currentPositionMs, EffectPoints effectPoints, EditorState seekState, long totalDurationTimeMs, PlayTimeRange playTimeRange, TrackLevelVisibilityChanges trackLevelVisibilityChanges, boolean isVoiceOverMode, AllTracksVolumeState allTracksVolumeStateBeforeVoiceOver, AllTracksVolumeState allTracksVolumeStateOnVoiceOver, Map trackHeaderStateForUpdate, Map trackVolumeStatesForUpdate, AllTracksVolumeState allTracksVolumeState, boolean shouldSaveProjectOnExit, boolean shouldSaveAllTracksVolumeStateOnPause, boolean shouldSaveProjectHeaderMixerStateOnPause, boolean shouldSaveProjectVolumeMixerStateOnPause, Bitmap backgroundImageStub, boolean isBackgroundImageStubVisible, SytaRelState veldaDexWidowState, Color backgroundColor, float renderScaleFactor, long shouldRefreshImageProjectId, long lastGrabbedThumbsPlayerInternalPositionMs, Map frameThumbMap, ErrorCode thumbsGrabbingState, boolean isFullThumbsGrabbingMode, boolean isFrameThumbsAwaiting, TrimPreviewState trimPreviewState, TrimPreviewPosition trimPreviewPosition, boolean isTrimFinalizing, InfoWindowState infoWindowState, ClaimDisputeWindowState claimDisputeWindowState, boolean hasSelectedInfoState, boolean garvaToControlsVisibility, AmountCenterControlState amountCenterControlState, AngleRadiusCenterControlState angleRadiusCenterControlState, SizePositionControlState sizePositionControlState, CroppingControlState croppingControlState, AudioOscillogram selectedAssetAudioOscillorgam, DuckingSettings duckingSettings, GarvaToType garvaToType, boolean isTitlesVisible, Bitmap titleBitmap, int undoStackSize, int redoStackSize, boolean areUndoRedoButtonsVisible, boolean isFullScreenMode, boolean isReverseFrameStepGestures, List selectedMediaUris, List selectedFileUris, int transitionEffectId, Set selectedTitleIds, boolean isOpenGarvaToAfterSelectAsset, boolean isDetachAudioAfterSelectAsset, boolean isPlayerPanelsVisible, boolean previewWasOpened, boolean isInsertClipButtonVisible, boolean isInsertClipButtonEnabled, boolean isScissorsEnabled, boolean isRequestAudioPermissionMode, Pair markInOutPositions, List selectedLassoMediaAssets, DragOnDropPlayerArea dragOnDropPlayerArea, SelectionMode selectMode, List markerList, Marker selectedMarker, boolean isHaveExternalMonitor, boolean isEnabledExternalMonitor, int mask1, int mask2, int mask3, int mask4) {
        // Passes every argument through in the same order, including all four masks. Any change to
        // copy$default's parameter list has to be made here too; otherwise positional arguments of
        // matching types would bind to the wrong properties.
        return copy$default(playerViewState, project, projectForProjection, projectFramePeriodSec, isLoading, isLockedUI, playerFragmentMode, selectedMediaAssetId, selectedMediaAsset, assetsMediaInfoList, projectListPlayerState, isActiveFolderMigration, playback, initPlaybackPositionMs, isActualExactSeekPosition, playbackInitState, isPlayerGlViewReady, isPlayerGlViewVisible, isForegroundFragment, playerState, proxyRenderingCustomer, isProjectProxyDialogOpen, shouldSkipProxyVerifying, isPlayPauseControlEnabled, areBackControlsEnabled, areForwardControlsEnabled, isAddMarkerEnabled, playType, isLoopPlay, currentPositionMs, effectPoints, seekState, totalDurationTimeMs, playTimeRange, trackLevelVisibilityChanges, isVoiceOverMode, allTracksVolumeStateBeforeVoiceOver, allTracksVolumeStateOnVoiceOver, trackHeaderStateForUpdate, trackVolumeStatesForUpdate, allTracksVolumeState, shouldSaveProjectOnExit, shouldSaveAllTracksVolumeStateOnPause, shouldSaveProjectHeaderMixerStateOnPause, shouldSaveProjectVolumeMixerStateOnPause, backgroundImageStub, isBackgroundImageStubVisible, veldaDexWidowState, backgroundColor, renderScaleFactor, shouldRefreshImageProjectId, lastGrabbedThumbsPlayerInternalPositionMs, frameThumbMap, thumbsGrabbingState, isFullThumbsGrabbingMode, isFrameThumbsAwaiting, trimPreviewState, trimPreviewPosition, isTrimFinalizing, infoWindowState, claimDisputeWindowState, hasSelectedInfoState, garvaToControlsVisibility, amountCenterControlState, angleRadiusCenterControlState, sizePositionControlState, croppingControlState, selectedAssetAudioOscillorgam, duckingSettings, garvaToType, isTitlesVisible, titleBitmap, undoStackSize, redoStackSize, areUndoRedoButtonsVisible, isFullScreenMode, isReverseFrameStepGestures, selectedMediaUris, selectedFileUris, transitionEffectId, selectedTitleIds, isOpenGarvaToAfterSelectAsset, isDetachAudioAfterSelectAsset, isPlayerPanelsVisible, previewWasOpened, isInsertClipButtonVisible, isInsertClipButtonEnabled, isScissorsEnabled, isRequestAudioPermissionMode, markInOutPositions, selectedLassoMediaAssets, dragOnDropPlayerArea, selectMode, markerList, selectedMarker, isHaveExternalMonitor, isEnabledExternalMonitor, mask1, mask2, mask3, mask4);
    }

    /**
     * Builds a new state from playerViewState and the given values. For each property the mask bit
     * is tested: a set bit keeps the source value and a clear bit takes the argument. Bits follow
     * declaration order, with 32 per mask for mask1 to mask3 and six in mask4. For example, mask1
     * = mask2 = mask3 = -1 with mask4 = 63 reproduces the source field for field. Clearing only
     * mask1 bit 1024 instead takes the selectedMediaAsset argument.
     */
    public static PlayerViewState copy$default(PlayerViewState playerViewState, Project project, Project projectForProjection, float projectFramePeriodSec, boolean isLoading, boolean isLockedUI, EditorKind playerFragmentMode, int selectedMediaAssetId, MediaAsset selectedMediaAsset, List assetsMediaInfoList, ProjectListPlayerState projectListPlayerState, boolean isActiveFolderMigration, VideoPlayer playback, long initPlaybackPositionMs, boolean isActualExactSeekPosition, PlaybackInitState playbackInitState, boolean isPlayerGlViewReady, boolean isPlayerGlViewVisible, boolean isForegroundFragment, PlaybackState playerState, ProxyRenderingCustomer proxyRenderingCustomer, boolean isProjectProxyDialogOpen, boolean shouldSkipProxyVerifying, boolean isPlayPauseControlEnabled, boolean areBackControlsEnabled, boolean areForwardControlsEnabled, boolean isAddMarkerEnabled, PlaybackSpeed playType, boolean isLoopPlay, long currentPositionMs, EffectPoints effectPoints, EditorState seekState, long totalDurationTimeMs, PlayTimeRange playTimeRange, TrackLevelVisibilityChanges trackLevelVisibilityChanges, boolean isVoiceOverMode, AllTracksVolumeState allTracksVolumeStateBeforeVoiceOver, AllTracksVolumeState allTracksVolumeStateOnVoiceOver, Map trackHeaderStateForUpdate, Map trackVolumeStatesForUpdate, AllTracksVolumeState allTracksVolumeState, boolean shouldSaveProjectOnExit, boolean shouldSaveAllTracksVolumeStateOnPause, boolean shouldSaveProjectHeaderMixerStateOnPause, boolean shouldSaveProjectVolumeMixerStateOnPause, Bitmap backgroundImageStub, boolean isBackgroundImageStubVisible, SytaRelState veldaDexWidowState, Color backgroundColor, float renderScaleFactor, long shouldRefreshImageProjectId, long lastGrabbedThumbsPlayerInternalPositionMs, Map frameThumbMap, ErrorCode thumbsGrabbingState, boolean isFullThumbsGrabbingMode, boolean isFrameThumbsAwaiting, TrimPreviewState trimPreviewState, TrimPreviewPosition trimPreviewPosition, boolean isTrimFinalizing, InfoWindowState infoWindowState, ClaimDisputeWindowState claimDisputeWindowState, boolean hasSelectedInfoState, boolean garvaToControlsVisibility, AmountCenterControlState amountCenterControlState, AngleRadiusCenterControlState angleRadiusCenterControlState, SizePositionControlState sizePositionControlState, CroppingControlState croppingControlState, AudioOscillogram selectedAssetAudioOscillorgam, DuckingSettings duckingSettings, GarvaToType garvaToType, boolean isTitlesVisible, Bitmap titleBitmap, int undoStackSize, int redoStackSize, boolean areUndoRedoButtonsVisible, boolean isFullScreenMode, boolean isReverseFrameStepGestures, List selectedMediaUris, List selectedFileUris, int transitionEffectId, Set selectedTitleIds, boolean isOpenGarvaToAfterSelectAsset, boolean isDetachAudioAfterSelectAsset, boolean isPlayerPanelsVisible, boolean previewWasOpened, boolean isInsertClipButtonVisible, boolean isInsertClipButtonEnabled, boolean isScissorsEnabled, boolean isRequestAudioPermissionMode, Pair markInOutPositions, List selectedLassoMediaAssets, DragOnDropPlayerArea dragOnDropPlayerArea, SelectionMode selectMode, List markerList, Marker selectedMarker, boolean isHaveExternalMonitor, boolean isEnabledExternalMonitor, int mask1, int mask2, int mask3, int mask4) {
        // playerViewState must be non-null. Every branch with a set bit reads from it, and the
        // side slots are read from it at the end whatever the masks say.
        Project newProject = ((mask1 & 1) != 0) ? playerViewState.project : project;
        Project newProjectForProjection = ((mask1 & 2) != 0) ? playerViewState.projectForProjection : projectForProjection;
        float newProjectFramePeriodSec = ((mask1 & 4) != 0) ? playerViewState.projectFramePeriodSec : projectFramePeriodSec;
        boolean newIsLoading = ((mask1 & 8) != 0) ? playerViewState.isLoading : isLoading;
        boolean newIsLockedUI = ((mask1 & 16) != 0) ? playerViewState.isLockedUI : isLockedUI;
        EditorKind newPlayerFragmentMode = ((mask1 & 32) != 0) ? playerViewState.playerFragmentMode : playerFragmentMode;
        // Properties without a parameter here fall back to an empty value unless copied.
        boolean newIsLoadingWithPercent = ((mask1 & 64) != 0) ? playerViewState.isLoadingWithPercent : false;
        // Example: with mask1 bit 128 clear, progress becomes 0 even if the source state held 70,
        // because no argument exists that could carry a value here.
        int newProgress = ((mask1 & 128) != 0) ? playerViewState.progress : 0;
        InfoMessage newInfoMessage = ((mask1 & 256) != 0) ? playerViewState.infoMessage : null;
        // Arguments resume at bit 512. Because the parameter list skips the three argument-less
        // properties before this, argument positions and bit positions no longer line up one to
        // one.
        int newSelectedMediaAssetId = ((mask1 & 512) != 0) ? playerViewState.selectedMediaAssetId : selectedMediaAssetId;
        MediaAsset newSelectedMediaAsset = ((mask1 & 1024) != 0) ? playerViewState.selectedMediaAsset : selectedMediaAsset;
        List newAssetsMediaInfoList = ((mask1 & 2048) != 0) ? playerViewState.assetsMediaInfoList : assetsMediaInfoList;
        ProjectListPlayerState newProjectListPlayerState = ((mask1 & 4096) != 0) ? playerViewState.projectListPlayerState : projectListPlayerState;
        boolean newIsActiveFolderMigration = ((mask1 & 8192) != 0) ? playerViewState.isActiveFolderMigration : isActiveFolderMigration;
        VideoPlayer newPlayback = ((mask1 & 16384) != 0) ? playerViewState.playback : playback;
        long newInitPlaybackPositionMs = ((mask1 & 32768) != 0) ? playerViewState.initPlaybackPositionMs : initPlaybackPositionMs;
        boolean newIsActualExactSeekPosition = ((mask1 & 65536) != 0) ? playerViewState.isActualExactSeekPosition : isActualExactSeekPosition;
        PlaybackInitState newPlaybackInitState = ((mask1 & 131072) != 0) ? playerViewState.playbackInitState : playbackInitState;
        boolean newIsPlayerGlViewReady = ((mask1 & 262144) != 0) ? playerViewState.isPlayerGlViewReady : isPlayerGlViewReady;
        boolean newIsPlayerGlViewVisible = ((mask1 & 524288) != 0) ? playerViewState.isPlayerGlViewVisible : isPlayerGlViewVisible;
        boolean newIsForegroundFragment = ((mask1 & 1048576) != 0) ? playerViewState.isForegroundFragment : isForegroundFragment;
        PlaybackState newPlayerState = ((mask1 & 2097152) != 0) ? playerViewState.playerState : playerState;
        ProxyRenderingCustomer newProxyRenderingCustomer = ((mask1 & 4194304) != 0) ? playerViewState.proxyRenderingCustomer : proxyRenderingCustomer;
        boolean newIsProjectProxyDialogOpen = ((mask1 & 8388608) != 0) ? playerViewState.isProjectProxyDialogOpen : isProjectProxyDialogOpen;
        boolean newShouldSkipProxyVerifying = ((mask1 & 16777216) != 0) ? playerViewState.shouldSkipProxyVerifying : shouldSkipProxyVerifying;
        boolean newIsPlayPauseControlEnabled = ((mask1 & 33554432) != 0) ? playerViewState.isPlayPauseControlEnabled : isPlayPauseControlEnabled;
        boolean newAreBackControlsEnabled = ((mask1 & 67108864) != 0) ? playerViewState.areBackControlsEnabled : areBackControlsEnabled;
        boolean newAreForwardControlsEnabled = ((mask1 & 134217728) != 0) ? playerViewState.areForwardControlsEnabled : areForwardControlsEnabled;
        boolean newIsAddMarkerEnabled = ((mask1 & 268435456) != 0) ? playerViewState.isAddMarkerEnabled : isAddMarkerEnabled;
        PlaybackSpeed newPlayType = ((mask1 & 536870912) != 0) ? playerViewState.playType : playType;
        boolean newIsLoopPlay = ((mask1 & 1073741824) != 0) ? playerViewState.isLoopPlay : isLoopPlay;
        // Integer.MIN_VALUE is 0x80000000, which is bit 31. mask1 & Integer.MIN_VALUE is therefore
        // non-zero exactly when mask1 is negative.
        long newCurrentPositionMs = ((mask1 & Integer.MIN_VALUE) != 0) ? playerViewState.currentPositionMs : currentPositionMs;
        // Bit counting restarts in mask2, with effectPoints at value 1. A value meant for mask1
        // but passed as mask2 would keep or replace an entirely different property.
        EffectPoints newEffectPoints = ((mask2 & 1) != 0) ? playerViewState.effectPoints : effectPoints;
        EditorState newSeekState = ((mask2 & 2) != 0) ? playerViewState.seekState : seekState;
        long newTotalDurationTimeMs = ((mask2 & 4) != 0) ? playerViewState.totalDurationTimeMs : totalDurationTimeMs;
        PlayTimeRange newPlayTimeRange = ((mask2 & 8) != 0) ? playerViewState.playTimeRange : playTimeRange;
        TrackLevelVisibilityChanges newTrackLevelVisibilityChanges = ((mask2 & 16) != 0) ? playerViewState.trackLevelVisibilityChanges : trackLevelVisibilityChanges;
        boolean newIsVoiceOverMode = ((mask2 & 32) != 0) ? playerViewState.isVoiceOverMode : isVoiceOverMode;
        AllTracksVolumeState newAllTracksVolumeStateBeforeVoiceOver = ((mask2 & 64) != 0) ? playerViewState.allTracksVolumeStateBeforeVoiceOver : allTracksVolumeStateBeforeVoiceOver;
        AllTracksVolumeState newAllTracksVolumeStateOnVoiceOver = ((mask2 & 128) != 0) ? playerViewState.allTracksVolumeStateOnVoiceOver : allTracksVolumeStateOnVoiceOver;
        Map newTrackHeaderStateForUpdate = ((mask2 & 256) != 0) ? playerViewState.trackHeaderStateForUpdate : trackHeaderStateForUpdate;
        Map newTrackVolumeStatesForUpdate = ((mask2 & 512) != 0) ? playerViewState.trackVolumeStatesForUpdate : trackVolumeStatesForUpdate;
        AllTracksVolumeState newAllTracksVolumeState = ((mask2 & 1024) != 0) ? playerViewState.allTracksVolumeState : allTracksVolumeState;
        boolean newShouldSaveProjectOnExit = ((mask2 & 2048) != 0) ? playerViewState.shouldSaveProjectOnExit : shouldSaveProjectOnExit;
        boolean newShouldSaveAllTracksVolumeStateOnPause = ((mask2 & 4096) != 0) ? playerViewState.shouldSaveAllTracksVolumeStateOnPause : shouldSaveAllTracksVolumeStateOnPause;
        boolean newShouldSaveProjectHeaderMixerStateOnPause = ((mask2 & 8192) != 0) ? playerViewState.shouldSaveProjectHeaderMixerStateOnPause : shouldSaveProjectHeaderMixerStateOnPause;
        boolean newShouldSaveProjectVolumeMixerStateOnPause = ((mask2 & 16384) != 0) ? playerViewState.shouldSaveProjectVolumeMixerStateOnPause : shouldSaveProjectVolumeMixerStateOnPause;
        // trackVolumeMap has no parameter here. A clear bit 32768 in mask2 gives null, and that
        // null then reaches Intrinsics.checkNotNullParameter at the end of this method.
        Map newTrackVolumeMap = ((mask2 & 32768) != 0) ? playerViewState.trackVolumeMap : null;
        // Argument positions shift again here. trackVolumeMap at bit 32768 has no argument, so
        // backgroundImageStub is the argument right after shouldSaveProjectVolumeMixerStateOnPause
        // but sits at bit 65536.
        Bitmap newBackgroundImageStub = ((mask2 & 65536) != 0) ? playerViewState.backgroundImageStub : backgroundImageStub;
        // Example: a copy that leaves mask2 bit 131072 clear sets isStubEnabled to false.
        // isBackgroundImageStubVisible on the next line still follows its own argument or source
        // value.
        boolean newIsStubEnabled = ((mask2 & 131072) != 0) ? playerViewState.isStubEnabled : false;
        boolean newIsBackgroundImageStubVisible = ((mask2 & 262144) != 0) ? playerViewState.isBackgroundImageStubVisible : isBackgroundImageStubVisible;
        SytaRelState newVeldaDexWidowState = ((mask2 & 524288) != 0) ? playerViewState.veldaDexWidowState : veldaDexWidowState;
        Color newBackgroundColor = ((mask2 & 1048576) != 0) ? playerViewState.backgroundColor : backgroundColor;
        float newRenderScaleFactor = ((mask2 & 2097152) != 0) ? playerViewState.renderScaleFactor : renderScaleFactor;
        long newShouldRefreshImageProjectId = ((mask2 & 4194304) != 0) ? playerViewState.shouldRefreshImageProjectId : shouldRefreshImageProjectId;
        long newLastGrabbedThumbsPlayerInternalPositionMs = ((mask2 & 8388608) != 0) ? playerViewState.lastGrabbedThumbsPlayerInternalPositionMs : lastGrabbedThumbsPlayerInternalPositionMs;
        Map newFrameThumbMap = ((mask2 & 16777216) != 0) ? playerViewState.frameThumbMap : frameThumbMap;
        ErrorCode newThumbsGrabbingState = ((mask2 & 33554432) != 0) ? playerViewState.thumbsGrabbingState : thumbsGrabbingState;
        boolean newIsFullThumbsGrabbingMode = ((mask2 & 67108864) != 0) ? playerViewState.isFullThumbsGrabbingMode : isFullThumbsGrabbingMode;
        boolean newIsFrameThumbsAwaiting = ((mask2 & 134217728) != 0) ? playerViewState.isFrameThumbsAwaiting : isFrameThumbsAwaiting;
        TrimPreviewState newTrimPreviewState = ((mask2 & 268435456) != 0) ? playerViewState.trimPreviewState : trimPreviewState;
        TrimPreviewPosition newTrimPreviewPosition = ((mask2 & 536870912) != 0) ? playerViewState.trimPreviewPosition : trimPreviewPosition;
        boolean newIsTrimFinalizing = ((mask2 & 1073741824) != 0) ? playerViewState.isTrimFinalizing : isTrimFinalizing;
        // projectInfoButtonState takes bit 31 of mask2 and has no parameter. A clear bit gives
        // null, which then reaches Intrinsics.checkNotNullParameter below.
        ProjectInfoButtonState newProjectInfoButtonState = ((mask2 & Integer.MIN_VALUE) != 0) ? playerViewState.projectInfoButtonState : null;
        // mask3 starts at infoWindowState with value 1. projectInfoButtonState, just before it at
        // mask2 bit 31, has no argument, which is why the parameter list runs straight from
        // isTrimFinalizing to infoWindowState.
        InfoWindowState newInfoWindowState = ((mask3 & 1) != 0) ? playerViewState.infoWindowState : infoWindowState;
        ClaimDisputeWindowState newClaimDisputeWindowState = ((mask3 & 2) != 0) ? playerViewState.claimDisputeWindowState : claimDisputeWindowState;
        boolean newHasSelectedInfoState = ((mask3 & 4) != 0) ? playerViewState.hasSelectedInfoState : hasSelectedInfoState;
        boolean newGarvaToControlsVisibility = ((mask3 & 8) != 0) ? playerViewState.garvaToControlsVisibility : garvaToControlsVisibility;
        AmountCenterControlState newAmountCenterControlState = ((mask3 & 16) != 0) ? playerViewState.amountCenterControlState : amountCenterControlState;
        AngleRadiusCenterControlState newAngleRadiusCenterControlState = ((mask3 & 32) != 0) ? playerViewState.angleRadiusCenterControlState : angleRadiusCenterControlState;
        SizePositionControlState newSizePositionControlState = ((mask3 & 64) != 0) ? playerViewState.sizePositionControlState : sizePositionControlState;
        CroppingControlState newCroppingControlState = ((mask3 & 128) != 0) ? playerViewState.croppingControlState : croppingControlState;
        AudioOscillogram newSelectedAssetAudioOscillorgam = ((mask3 & 256) != 0) ? playerViewState.selectedAssetAudioOscillorgam : selectedAssetAudioOscillorgam;
        DuckingSettings newDuckingSettings = ((mask3 & 512) != 0) ? playerViewState.duckingSettings : duckingSettings;
        GarvaToType newGarvaToType = ((mask3 & 1024) != 0) ? playerViewState.garvaToType : garvaToType;
        boolean newIsTitlesVisible = ((mask3 & 2048) != 0) ? playerViewState.isTitlesVisible : isTitlesVisible;
        Bitmap newTitleBitmap = ((mask3 & 4096) != 0) ? playerViewState.titleBitmap : titleBitmap;
        int newUndoStackSize = ((mask3 & 8192) != 0) ? playerViewState.undoStackSize : undoStackSize;
        int newRedoStackSize = ((mask3 & 16384) != 0) ? playerViewState.redoStackSize : redoStackSize;
        boolean newAreUndoRedoButtonsVisible = ((mask3 & 32768) != 0) ? playerViewState.areUndoRedoButtonsVisible : areUndoRedoButtonsVisible;
        boolean newIsFullScreenMode = ((mask3 & 65536) != 0) ? playerViewState.isFullScreenMode : isFullScreenMode;
        boolean newIsReverseFrameStepGestures = ((mask3 & 131072) != 0) ? playerViewState.isReverseFrameStepGestures : isReverseFrameStepGestures;
        List newSelectedMediaUris = ((mask3 & 262144) != 0) ? playerViewState.selectedMediaUris : selectedMediaUris;
        List newSelectedFileUris = ((mask3 & 524288) != 0) ? playerViewState.selectedFileUris : selectedFileUris;
        int newTransitionEffectId = ((mask3 & 1048576) != 0) ? playerViewState.transitionEffectId : transitionEffectId;
        Set newSelectedTitleIds = ((mask3 & 2097152) != 0) ? playerViewState.selectedTitleIds : selectedTitleIds;
        boolean newIsOpenGarvaToAfterSelectAsset = ((mask3 & 4194304) != 0) ? playerViewState.isOpenGarvaToAfterSelectAsset : isOpenGarvaToAfterSelectAsset;
        boolean newIsDetachAudioAfterSelectAsset = ((mask3 & 8388608) != 0) ? playerViewState.isDetachAudioAfterSelectAsset : isDetachAudioAfterSelectAsset;
        boolean newIsPlayerPanelsVisible = ((mask3 & 16777216) != 0) ? playerViewState.isPlayerPanelsVisible : isPlayerPanelsVisible;
        boolean newPreviewWasOpened = ((mask3 & 33554432) != 0) ? playerViewState.previewWasOpened : previewWasOpened;
        boolean newIsInsertClipButtonVisible = ((mask3 & 67108864) != 0) ? playerViewState.isInsertClipButtonVisible : isInsertClipButtonVisible;
        boolean newIsInsertClipButtonEnabled = ((mask3 & 134217728) != 0) ? playerViewState.isInsertClipButtonEnabled : isInsertClipButtonEnabled;
        boolean newIsScissorsEnabled = ((mask3 & 268435456) != 0) ? playerViewState.isScissorsEnabled : isScissorsEnabled;
        boolean newIsRequestAudioPermissionMode = ((mask3 & 536870912) != 0) ? playerViewState.isRequestAudioPermissionMode : isRequestAudioPermissionMode;
        Pair newMarkInOutPositions = ((mask3 & 1073741824) != 0) ? playerViewState.markInOutPositions : markInOutPositions;
        // The last property of mask3, again tested at Integer.MIN_VALUE. selectedLassoMediaAssets
        // may be null, and it is not among the checked values below.
        List newSelectedLassoMediaAssets = ((mask3 & Integer.MIN_VALUE) != 0) ? playerViewState.selectedLassoMediaAssets : selectedLassoMediaAssets;
        // mask4 holds only six properties, at bits 1 through 32, and no higher bit is ever tested.
        // Passing 63 keeps all six from the source.
        DragOnDropPlayerArea newDragOnDropPlayerArea = ((mask4 & 1) != 0) ? playerViewState.dragOnDropPlayerArea : dragOnDropPlayerArea;
        SelectionMode newSelectMode = ((mask4 & 2) != 0) ? playerViewState.selectMode : selectMode;
        List newMarkerList = ((mask4 & 4) != 0) ? playerViewState.markerList : markerList;
        Marker newSelectedMarker = ((mask4 & 8) != 0) ? playerViewState.selectedMarker : selectedMarker;
        boolean newIsHaveExternalMonitor = ((mask4 & 16) != 0) ? playerViewState.isHaveExternalMonitor : isHaveExternalMonitor;
        boolean newIsEnabledExternalMonitor = ((mask4 & 32) != 0) ? playerViewState.isEnabledExternalMonitor : isEnabledExternalMonitor;
        // The same set of Intrinsics.checkNotNullParameter calls as in the constructor, made on the merged values before
        // construction. The constructor then repeats them on the same objects.
        Intrinsics.checkNotNullParameter(newPlayerFragmentMode, "playerFragmentMode");
        // These checks run on the merged values. A null argument is therefore harmless when its
        // bit keeps the source value, since the source state passed these same checks in its own
        // constructor.
        Intrinsics.checkNotNullParameter(newAssetsMediaInfoList, "assetsMediaInfoList");
        Intrinsics.checkNotNullParameter(newProjectListPlayerState, "projectListPlayerState");
        Intrinsics.checkNotNullParameter(newPlaybackInitState, "playbackInitState");
        Intrinsics.checkNotNullParameter(newPlayerState, "playerState");
        Intrinsics.checkNotNullParameter(newProxyRenderingCustomer, "proxyRenderingCustomer");
        Intrinsics.checkNotNullParameter(newPlayType, "playType");
        Intrinsics.checkNotNullParameter(newSeekState, "seekState");
        Intrinsics.checkNotNullParameter(newPlayTimeRange, "playTimeRange");
        Intrinsics.checkNotNullParameter(newTrackLevelVisibilityChanges, "trackLevelVisibilityChanges");
        Intrinsics.checkNotNullParameter(newAllTracksVolumeStateBeforeVoiceOver, "allTracksVolumeStateBeforeVoiceOver");
        Intrinsics.checkNotNullParameter(newAllTracksVolumeStateOnVoiceOver, "allTracksVolumeStateOnVoiceOver");
        Intrinsics.checkNotNullParameter(newTrackHeaderStateForUpdate, "trackHeaderStateForUpdate");
        Intrinsics.checkNotNullParameter(newTrackVolumeStatesForUpdate, "trackVolumeStatesForUpdate");
        Intrinsics.checkNotNullParameter(newAllTracksVolumeState, "allTracksVolumeState");
        Intrinsics.checkNotNullParameter(newTrackVolumeMap, "trackVolumeMap");
        Intrinsics.checkNotNullParameter(newVeldaDexWidowState, "veldaDexWidowState");
        Intrinsics.checkNotNullParameter(newBackgroundColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(newFrameThumbMap, "frameThumbMap");
        Intrinsics.checkNotNullParameter(newThumbsGrabbingState, "thumbsGrabbingState");
        Intrinsics.checkNotNullParameter(newTrimPreviewState, "trimPreviewState");
        Intrinsics.checkNotNullParameter(newTrimPreviewPosition, "trimPreviewPosition");
        Intrinsics.checkNotNullParameter(newProjectInfoButtonState, "projectInfoButtonState");
        Intrinsics.checkNotNullParameter(newInfoWindowState, "infoWindowState");
        Intrinsics.checkNotNullParameter(newClaimDisputeWindowState, "claimDisputeWindowState");
        Intrinsics.checkNotNullParameter(newAmountCenterControlState, "amountCenterControlState");
        Intrinsics.checkNotNullParameter(newAngleRadiusCenterControlState, "angleRadiusCenterControlState");
        Intrinsics.checkNotNullParameter(newSizePositionControlState, "sizePositionControlState");
        Intrinsics.checkNotNullParameter(newCroppingControlState, "croppingControlState");
        Intrinsics.checkNotNullParameter(newSelectedAssetAudioOscillorgam, "selectedAssetAudioOscillorgam");
        Intrinsics.checkNotNullParameter(newDuckingSettings, "duckingSettings");
        Intrinsics.checkNotNullParameter(newGarvaToType, "garvaToType");
        Intrinsics.checkNotNullParameter(newSelectedMediaUris, "selectedMediaUris");
        Intrinsics.checkNotNullParameter(newSelectedFileUris, "selectedFileUris");
        Intrinsics.checkNotNullParameter(newSelectedTitleIds, "selectedTitleIds");
        Intrinsics.checkNotNullParameter(newDragOnDropPlayerArea, "dragOnDropPlayerArea");
        Intrinsics.checkNotNullParameter(newSelectMode, "selectMode");
        Intrinsics.checkNotNullParameter(newMarkerList, "markerList");
        // All merged values go into the ordinary constructor, so a copy obeys the same rules as a
        // newly built state. Only extras and kotlinExtras are set afterwards, once the instance
        // exists.
        PlayerViewState newState = new PlayerViewState(newProject, newProjectForProjection, newProjectFramePeriodSec, newIsLoading, newIsLockedUI, newPlayerFragmentMode, newIsLoadingWithPercent, newProgress, newInfoMessage, newSelectedMediaAssetId, newSelectedMediaAsset, newAssetsMediaInfoList, newProjectListPlayerState, newIsActiveFolderMigration, newPlayback, newInitPlaybackPositionMs, newIsActualExactSeekPosition, newPlaybackInitState, newIsPlayerGlViewReady, newIsPlayerGlViewVisible, newIsForegroundFragment, newPlayerState, newProxyRenderingCustomer, newIsProjectProxyDialogOpen, newShouldSkipProxyVerifying, newIsPlayPauseControlEnabled, newAreBackControlsEnabled, newAreForwardControlsEnabled, newIsAddMarkerEnabled, newPlayType, newIsLoopPlay, newCurrentPositionMs, newEffectPoints, newSeekState, newTotalDurationTimeMs, newPlayTimeRange, newTrackLevelVisibilityChanges, newIsVoiceOverMode, newAllTracksVolumeStateBeforeVoiceOver, newAllTracksVolumeStateOnVoiceOver, newTrackHeaderStateForUpdate, newTrackVolumeStatesForUpdate, newAllTracksVolumeState, newShouldSaveProjectOnExit, newShouldSaveAllTracksVolumeStateOnPause, newShouldSaveProjectHeaderMixerStateOnPause, newShouldSaveProjectVolumeMixerStateOnPause, newTrackVolumeMap, newBackgroundImageStub, newIsStubEnabled, newIsBackgroundImageStubVisible, newVeldaDexWidowState, newBackgroundColor, newRenderScaleFactor, newShouldRefreshImageProjectId, newLastGrabbedThumbsPlayerInternalPositionMs, newFrameThumbMap, newThumbsGrabbingState, newIsFullThumbsGrabbingMode, newIsFrameThumbsAwaiting, newTrimPreviewState, newTrimPreviewPosition, newIsTrimFinalizing, newProjectInfoButtonState, newInfoWindowState, newClaimDisputeWindowState, newHasSelectedInfoState, newGarvaToControlsVisibility, newAmountCenterControlState, newAngleRadiusCenterControlState, newSizePositionControlState, newCroppingControlState, newSelectedAssetAudioOscillorgam, newDuckingSettings, newGarvaToType, newIsTitlesVisible, newTitleBitmap, newUndoStackSize, newRedoStackSize, newAreUndoRedoButtonsVisible, newIsFullScreenMode, newIsReverseFrameStepGestures, newSelectedMediaUris, newSelectedFileUris, newTransitionEffectId, newSelectedTitleIds, newIsOpenGarvaToAfterSelectAsset, newIsDetachAudioAfterSelectAsset, newIsPlayerPanelsVisible, newPreviewWasOpened, newIsInsertClipButtonVisible, newIsInsertClipButtonEnabled, newIsScissorsEnabled, newIsRequestAudioPermissionMode, newMarkInOutPositions, newSelectedLassoMediaAssets, newDragOnDropPlayerArea, newSelectMode, newMarkerList, newSelectedMarker, newIsHaveExternalMonitor, newIsEnabledExternalMonitor);
        // The Kotlin-side values have no mask bit: the copy keeps those of playerViewState.
        newState.extras = playerViewState.extras;
        // kotlinExtras is final and newState already holds its own empty HashMap, so putAll copies
        // the source entries into that map while sharing the key and value objects. Adding or
        // removing entries in either map later does not reach the other. extras, by contrast, is
        // shared by reference.
        newState.kotlinExtras.putAll(playerViewState.kotlinExtras);
        return newState;
    }

    /**
     * Field-by-field equality. Enums such as playerFragmentMode, projectListPlayerState,
     * playerState, playType, thumbsGrabbingState, projectInfoButtonState, garvaToType and
     * selectMode are compared by identity with ==. Floats use Float.compare. Other objects go
     * through Intrinsics.areEqual. Because a state is equal to another only when every one of its more than one
     * hundred fields matches, even a changed playback position produces an unequal state.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same-reference shortcut skips more than a hundred comparisons when a state is
        // compared with itself.
        if (this == obj) {
            return true;
        }
        // PlayerViewState is final, so instanceof admits only this class, and a null obj returns
        // false here.
        if (!(obj instanceof PlayerViewState)) {
            return false;
        }
        PlayerViewState state = (PlayerViewState) obj;
        // Short-circuits at the first mismatch, ending with extras and kotlinExtras. The set of
        // fields compared must stay the same as the set hashCode reads, so that equal states hash
        // alike. Nullable fields need no extra guard, because Intrinsics.areEqual returns true for
        // two nulls and false when only one side is null.
        return Intrinsics.areEqual(project, state.project) && Intrinsics.areEqual(projectForProjection, state.projectForProjection) && Float.compare(projectFramePeriodSec, state.projectFramePeriodSec) == 0 && isLoading == state.isLoading && isLockedUI == state.isLockedUI && playerFragmentMode == state.playerFragmentMode && isLoadingWithPercent == state.isLoadingWithPercent && progress == state.progress && Intrinsics.areEqual(infoMessage, state.infoMessage) && selectedMediaAssetId == state.selectedMediaAssetId && Intrinsics.areEqual(selectedMediaAsset, state.selectedMediaAsset) && Intrinsics.areEqual(assetsMediaInfoList, state.assetsMediaInfoList) && projectListPlayerState == state.projectListPlayerState && isActiveFolderMigration == state.isActiveFolderMigration && Intrinsics.areEqual(playback, state.playback) && initPlaybackPositionMs == state.initPlaybackPositionMs && isActualExactSeekPosition == state.isActualExactSeekPosition && Intrinsics.areEqual(playbackInitState, state.playbackInitState) && isPlayerGlViewReady == state.isPlayerGlViewReady && isPlayerGlViewVisible == state.isPlayerGlViewVisible && isForegroundFragment == state.isForegroundFragment && playerState == state.playerState && Intrinsics.areEqual(proxyRenderingCustomer, state.proxyRenderingCustomer) && isProjectProxyDialogOpen == state.isProjectProxyDialogOpen && shouldSkipProxyVerifying == state.shouldSkipProxyVerifying && isPlayPauseControlEnabled == state.isPlayPauseControlEnabled && areBackControlsEnabled == state.areBackControlsEnabled && areForwardControlsEnabled == state.areForwardControlsEnabled && isAddMarkerEnabled == state.isAddMarkerEnabled && playType == state.playType && isLoopPlay == state.isLoopPlay && currentPositionMs == state.currentPositionMs && Intrinsics.areEqual(effectPoints, state.effectPoints) && Intrinsics.areEqual(seekState, state.seekState) && totalDurationTimeMs == state.totalDurationTimeMs && Intrinsics.areEqual(playTimeRange, state.playTimeRange) && Intrinsics.areEqual(trackLevelVisibilityChanges, state.trackLevelVisibilityChanges) && isVoiceOverMode == state.isVoiceOverMode && Intrinsics.areEqual(allTracksVolumeStateBeforeVoiceOver, state.allTracksVolumeStateBeforeVoiceOver) && Intrinsics.areEqual(allTracksVolumeStateOnVoiceOver, state.allTracksVolumeStateOnVoiceOver) && Intrinsics.areEqual(trackHeaderStateForUpdate, state.trackHeaderStateForUpdate) && Intrinsics.areEqual(trackVolumeStatesForUpdate, state.trackVolumeStatesForUpdate) && Intrinsics.areEqual(allTracksVolumeState, state.allTracksVolumeState) && shouldSaveProjectOnExit == state.shouldSaveProjectOnExit && shouldSaveAllTracksVolumeStateOnPause == state.shouldSaveAllTracksVolumeStateOnPause && shouldSaveProjectHeaderMixerStateOnPause == state.shouldSaveProjectHeaderMixerStateOnPause && shouldSaveProjectVolumeMixerStateOnPause == state.shouldSaveProjectVolumeMixerStateOnPause && Intrinsics.areEqual(trackVolumeMap, state.trackVolumeMap) && Intrinsics.areEqual(backgroundImageStub, state.backgroundImageStub) && isStubEnabled == state.isStubEnabled && isBackgroundImageStubVisible == state.isBackgroundImageStubVisible && Intrinsics.areEqual(veldaDexWidowState, state.veldaDexWidowState) && Intrinsics.areEqual(backgroundColor, state.backgroundColor) && Float.compare(renderScaleFactor, state.renderScaleFactor) == 0 && shouldRefreshImageProjectId == state.shouldRefreshImageProjectId && lastGrabbedThumbsPlayerInternalPositionMs == state.lastGrabbedThumbsPlayerInternalPositionMs && Intrinsics.areEqual(frameThumbMap, state.frameThumbMap) && thumbsGrabbingState == state.thumbsGrabbingState && isFullThumbsGrabbingMode == state.isFullThumbsGrabbingMode && isFrameThumbsAwaiting == state.isFrameThumbsAwaiting && Intrinsics.areEqual(trimPreviewState, state.trimPreviewState) && Intrinsics.areEqual(trimPreviewPosition, state.trimPreviewPosition) && isTrimFinalizing == state.isTrimFinalizing && projectInfoButtonState == state.projectInfoButtonState && Intrinsics.areEqual(infoWindowState, state.infoWindowState) && Intrinsics.areEqual(claimDisputeWindowState, state.claimDisputeWindowState) && hasSelectedInfoState == state.hasSelectedInfoState && garvaToControlsVisibility == state.garvaToControlsVisibility && Intrinsics.areEqual(amountCenterControlState, state.amountCenterControlState) && Intrinsics.areEqual(angleRadiusCenterControlState, state.angleRadiusCenterControlState) && Intrinsics.areEqual(sizePositionControlState, state.sizePositionControlState) && Intrinsics.areEqual(croppingControlState, state.croppingControlState) && Intrinsics.areEqual(selectedAssetAudioOscillorgam, state.selectedAssetAudioOscillorgam) && Intrinsics.areEqual(duckingSettings, state.duckingSettings) && garvaToType == state.garvaToType && isTitlesVisible == state.isTitlesVisible && Intrinsics.areEqual(titleBitmap, state.titleBitmap) && undoStackSize == state.undoStackSize && redoStackSize == state.redoStackSize && areUndoRedoButtonsVisible == state.areUndoRedoButtonsVisible && isFullScreenMode == state.isFullScreenMode && isReverseFrameStepGestures == state.isReverseFrameStepGestures && Intrinsics.areEqual(selectedMediaUris, state.selectedMediaUris) && Intrinsics.areEqual(selectedFileUris, state.selectedFileUris) && transitionEffectId == state.transitionEffectId && Intrinsics.areEqual(selectedTitleIds, state.selectedTitleIds) && isOpenGarvaToAfterSelectAsset == state.isOpenGarvaToAfterSelectAsset && isDetachAudioAfterSelectAsset == state.isDetachAudioAfterSelectAsset && isPlayerPanelsVisible == state.isPlayerPanelsVisible && previewWasOpened == state.previewWasOpened && isInsertClipButtonVisible == state.isInsertClipButtonVisible && isInsertClipButtonEnabled == state.isInsertClipButtonEnabled && isScissorsEnabled == state.isScissorsEnabled && isRequestAudioPermissionMode == state.isRequestAudioPermissionMode && Intrinsics.areEqual(markInOutPositions, state.markInOutPositions) && Intrinsics.areEqual(selectedLassoMediaAssets, state.selectedLassoMediaAssets) && Intrinsics.areEqual(dragOnDropPlayerArea, state.dragOnDropPlayerArea) && selectMode == state.selectMode && Intrinsics.areEqual(markerList, state.markerList) && Intrinsics.areEqual(selectedMarker, state.selectedMarker) && isHaveExternalMonitor == state.isHaveExternalMonitor && isEnabledExternalMonitor == state.isEnabledExternalMonitor && Intrinsics.areEqual(extras, state.extras) && Intrinsics.areEqual(kotlinExtras, state.kotlinExtras);
    }

    /**
     * Folds every field into one int in constructor order. Most steps compute result = (result +
     * fieldHash) * 31, where booleans add 1 or 0 and nullable fields add 0 when null. Ints, longs
     * and floats go through g6_2.a, g6_2.b and FloatHashUtil.combineHash, and several lists
     * through FilterUtils.combineHash. Each helper receives the field, the running result and 31.
     * Int overflow wraps silently along the way.
     */
    @Override
    public final int hashCode() {
        Project project2 = this.project;
        // Seeds the result from project alone. A null project gives 0, and 0 * 31 stays 0.
        int result = (project2 == null ? 0 : project2.hashCode()) * 31;
        Project projectForProjection2 = this.projectForProjection;
        result = (result + (projectForProjection2 == null ? 0 : projectForProjection2.hashCode())) * 31;
        result = FloatHashUtil.combineHash(this.projectFramePeriodSec, result, 31);
        // Worked step: if result is 2 before this line and isLoading is true, result becomes (2 +
        // 1) * 31 = 93. With isLoading false it becomes 62.
        result = (result + (this.isLoading ? 1 : 0)) * 31;
        result = (result + (this.isLockedUI ? 1 : 0)) * 31;
        // No null guard: the constructor already passed playerFragmentMode to Intrinsics.checkNotNullParameter. This holds
        // for every field hashed here without a check.
        result = (this.playerFragmentMode.hashCode() + result) * 31;
        result = (result + (this.isLoadingWithPercent ? 1 : 0)) * 31;
        result = g6_2.a(this.progress, result, 31);
        InfoMessage infoMessage2 = this.infoMessage;
        result = (result + (infoMessage2 == null ? 0 : infoMessage2.hashCode())) * 31;
        result = g6_2.a(this.selectedMediaAssetId, result, 31);
        MediaAsset selectedMediaAsset2 = this.selectedMediaAsset;
        result = (result + (selectedMediaAsset2 == null ? 0 : selectedMediaAsset2.hashCode())) * 31;
        result = FilterUtils.combineHash(this.assetsMediaInfoList, result, 31);
        result = (this.projectListPlayerState.hashCode() + result) * 31;
        result = (result + (this.isActiveFolderMigration ? 1 : 0)) * 31;
        VideoPlayer videoPlayer = this.playback;
        result = (result + (videoPlayer == null ? 0 : videoPlayer.hashCode())) * 31;
        result = g6_2.b(this.initPlaybackPositionMs, result, 31);
        result = (result + (this.isActualExactSeekPosition ? 1 : 0)) * 31;
        result = (this.playbackInitState.hashCode() + result) * 31;
        result = (result + (this.isPlayerGlViewReady ? 1 : 0)) * 31;
        result = (result + (this.isPlayerGlViewVisible ? 1 : 0)) * 31;
        result = (result + (this.isForegroundFragment ? 1 : 0)) * 31;
        result = (this.playerState.hashCode() + result) * 31;
        result = (this.proxyRenderingCustomer.hashCode() + result) * 31;
        result = (result + (this.isProjectProxyDialogOpen ? 1 : 0)) * 31;
        result = (result + (this.shouldSkipProxyVerifying ? 1 : 0)) * 31;
        result = (result + (this.isPlayPauseControlEnabled ? 1 : 0)) * 31;
        result = (result + (this.areBackControlsEnabled ? 1 : 0)) * 31;
        result = (result + (this.areForwardControlsEnabled ? 1 : 0)) * 31;
        result = (result + (this.isAddMarkerEnabled ? 1 : 0)) * 31;
        result = (this.playType.hashCode() + result) * 31;
        result = (result + (this.isLoopPlay ? 1 : 0)) * 31;
        result = g6_2.b(this.currentPositionMs, result, 31);
        EffectPoints effectPoints2 = this.effectPoints;
        result = (result + (effectPoints2 == null ? 0 : effectPoints2.hashCode())) * 31;
        result = (this.seekState.hashCode() + result) * 31;
        result = g6_2.b(this.totalDurationTimeMs, result, 31);
        result = (this.playTimeRange.hashCode() + result) * 31;
        result = (this.trackLevelVisibilityChanges.hashCode() + result) * 31;
        result = (result + (this.isVoiceOverMode ? 1 : 0)) * 31;
        result = (this.allTracksVolumeStateBeforeVoiceOver.hashCode() + result) * 31;
        result = (this.allTracksVolumeStateOnVoiceOver.hashCode() + result) * 31;
        result = (this.trackHeaderStateForUpdate.hashCode() + result) * 31;
        result = (this.trackVolumeStatesForUpdate.hashCode() + result) * 31;
        result = (this.allTracksVolumeState.hashCode() + result) * 31;
        result = (result + (this.shouldSaveProjectOnExit ? 1 : 0)) * 31;
        result = (result + (this.shouldSaveAllTracksVolumeStateOnPause ? 1 : 0)) * 31;
        result = (result + (this.shouldSaveProjectHeaderMixerStateOnPause ? 1 : 0)) * 31;
        result = (result + (this.shouldSaveProjectVolumeMixerStateOnPause ? 1 : 0)) * 31;
        result = (this.trackVolumeMap.hashCode() + result) * 31;
        Bitmap bitmap = this.backgroundImageStub;
        result = (result + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        result = (result + (this.isStubEnabled ? 1 : 0)) * 31;
        result = (result + (this.isBackgroundImageStubVisible ? 1 : 0)) * 31;
        result = (this.veldaDexWidowState.hashCode() + result) * 31;
        result = (this.backgroundColor.hashCode() + result) * 31;
        result = FloatHashUtil.combineHash(this.renderScaleFactor, result, 31);
        result = g6_2.b(this.shouldRefreshImageProjectId, result, 31);
        result = g6_2.b(this.lastGrabbedThumbsPlayerInternalPositionMs, result, 31);
        result = (this.frameThumbMap.hashCode() + result) * 31;
        result = (this.thumbsGrabbingState.hashCode() + result) * 31;
        result = (result + (this.isFullThumbsGrabbingMode ? 1 : 0)) * 31;
        result = (result + (this.isFrameThumbsAwaiting ? 1 : 0)) * 31;
        result = (this.trimPreviewState.hashCode() + result) * 31;
        result = (this.trimPreviewPosition.hashCode() + result) * 31;
        result = (result + (this.isTrimFinalizing ? 1 : 0)) * 31;
        result = (this.projectInfoButtonState.hashCode() + result) * 31;
        result = (this.infoWindowState.hashCode() + result) * 31;
        result = (this.claimDisputeWindowState.hashCode() + result) * 31;
        result = (result + (this.hasSelectedInfoState ? 1 : 0)) * 31;
        result = (result + (this.garvaToControlsVisibility ? 1 : 0)) * 31;
        result = (this.amountCenterControlState.hashCode() + result) * 31;
        result = (this.angleRadiusCenterControlState.hashCode() + result) * 31;
        result = (this.sizePositionControlState.hashCode() + result) * 31;
        result = (this.croppingControlState.hashCode() + result) * 31;
        result = (this.selectedAssetAudioOscillorgam.hashCode() + result) * 31;
        result = (this.duckingSettings.hashCode() + result) * 31;
        result = (this.garvaToType.hashCode() + result) * 31;
        result = (result + (this.isTitlesVisible ? 1 : 0)) * 31;
        Bitmap bitmap2 = this.titleBitmap;
        result = (result + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        result = g6_2.a(this.undoStackSize, result, 31);
        result = g6_2.a(this.redoStackSize, result, 31);
        result = (result + (this.areUndoRedoButtonsVisible ? 1 : 0)) * 31;
        result = (result + (this.isFullScreenMode ? 1 : 0)) * 31;
        result = (result + (this.isReverseFrameStepGestures ? 1 : 0)) * 31;
        result = FilterUtils.combineHash(this.selectedMediaUris, result, 31);
        result = FilterUtils.combineHash(this.selectedFileUris, result, 31);
        result = g6_2.a(this.transitionEffectId, result, 31);
        result = (this.selectedTitleIds.hashCode() + result) * 31;
        result = (result + (this.isOpenGarvaToAfterSelectAsset ? 1 : 0)) * 31;
        result = (result + (this.isDetachAudioAfterSelectAsset ? 1 : 0)) * 31;
        result = (result + (this.isPlayerPanelsVisible ? 1 : 0)) * 31;
        result = (result + (this.previewWasOpened ? 1 : 0)) * 31;
        result = (result + (this.isInsertClipButtonVisible ? 1 : 0)) * 31;
        result = (result + (this.isInsertClipButtonEnabled ? 1 : 0)) * 31;
        result = (result + (this.isScissorsEnabled ? 1 : 0)) * 31;
        result = (result + (this.isRequestAudioPermissionMode ? 1 : 0)) * 31;
        Pair pair = this.markInOutPositions;
        result = (result + (pair == null ? 0 : pair.hashCode())) * 31;
        List list = this.selectedLassoMediaAssets;
        // selectedLassoMediaAssets is the only nullable list. It uses the inline null-guarded form
        // instead of FilterUtils.combineHash, and a null list adds 0.
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        result = (this.dragOnDropPlayerArea.hashCode() + result) * 31;
        result = (this.selectMode.hashCode() + result) * 31;
        result = FilterUtils.combineHash(this.markerList, result, 31);
        Marker marker = this.selectedMarker;
        result = (result + (marker != null ? marker.hashCode() : 0)) * 31;
        result = (result + (this.isHaveExternalMonitor ? 1 : 0)) * 31;
        result = (result + (this.isEnabledExternalMonitor ? 1 : 0)) * 31;
        // extras is hashed through Extras.hashCode, so any of its flags affects the result.
        // Because the field can be reassigned, a state's hash can change after construction.
        result = (this.extras.hashCode() + result) * 31;
        // The last value is added without a final multiplication by 31, so the hash ends on this
        // step.
        return result + this.kotlinExtras.hashCode();
    }

    /**
     * Lists each constructor field as name=value in declaration order, starting with the text
     * ViewState(. extras and kotlinExtras are not printed, so two states that differ only there
     * produce the same text.
     */
    @Override
    public final String toString() {
        // Seeding the builder with the first label means the first field needs no leading
        // separator. Every later field is preceded by a comma and its name.
        StringBuilder sb = new StringBuilder("ViewState(project=");
        // Null values, such as a null project, are written as the text null by
        // StringBuilder.append(Object).
        sb.append(this.project);
        sb.append(", projectForProjection=");
        sb.append(this.projectForProjection);
        sb.append(", projectFramePeriodSec=");
        // Floats print through Float.toString, so 0.04f prints as 0.04. Longs and ints print as
        // plain decimal numbers, and booleans as true or false.
        sb.append(this.projectFramePeriodSec);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isLockedUI=");
        sb.append(this.isLockedUI);
        sb.append(", playerFragmentMode=");
        sb.append(this.playerFragmentMode);
        sb.append(", isLoadingWithPercent=");
        sb.append(this.isLoadingWithPercent);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", infoMessage=");
        sb.append(this.infoMessage);
        sb.append(", selectedMediaAssetId=");
        sb.append(this.selectedMediaAssetId);
        sb.append(", selectedMediaAsset=");
        sb.append(this.selectedMediaAsset);
        sb.append(", assetsMediaInfoList=");
        sb.append(this.assetsMediaInfoList);
        sb.append(", projectListPlayerState=");
        sb.append(this.projectListPlayerState);
        sb.append(", isActiveFolderMigration=");
        sb.append(this.isActiveFolderMigration);
        sb.append(", playback=");
        sb.append(this.playback);
        sb.append(", initPlaybackPositionMs=");
        sb.append(this.initPlaybackPositionMs);
        sb.append(", isActualExactSeekPosition=");
        sb.append(this.isActualExactSeekPosition);
        sb.append(", playbackInitState=");
        sb.append(this.playbackInitState);
        sb.append(", isPlayerGlViewReady=");
        sb.append(this.isPlayerGlViewReady);
        sb.append(", isPlayerGlViewVisible=");
        sb.append(this.isPlayerGlViewVisible);
        sb.append(", isForegroundFragment=");
        sb.append(this.isForegroundFragment);
        sb.append(", playerState=");
        sb.append(this.playerState);
        sb.append(", proxyRenderingCustomer=");
        sb.append(this.proxyRenderingCustomer);
        sb.append(", isProjectProxyDialogOpen=");
        sb.append(this.isProjectProxyDialogOpen);
        sb.append(", shouldSkipProxyVerifying=");
        sb.append(this.shouldSkipProxyVerifying);
        sb.append(", isPlayPauseControlEnabled=");
        sb.append(this.isPlayPauseControlEnabled);
        sb.append(", areBackControlsEnabled=");
        sb.append(this.areBackControlsEnabled);
        sb.append(", areForwardControlsEnabled=");
        sb.append(this.areForwardControlsEnabled);
        sb.append(", isAddMarkerEnabled=");
        sb.append(this.isAddMarkerEnabled);
        sb.append(", playType=");
        sb.append(this.playType);
        sb.append(", isLoopPlay=");
        sb.append(this.isLoopPlay);
        sb.append(", currentPositionMs=");
        sb.append(this.currentPositionMs);
        sb.append(", effectPoints=");
        sb.append(this.effectPoints);
        sb.append(", seekState=");
        sb.append(this.seekState);
        sb.append(", totalDurationTimeMs=");
        sb.append(this.totalDurationTimeMs);
        sb.append(", playTimeRange=");
        sb.append(this.playTimeRange);
        sb.append(", trackLevelVisibilityChanges=");
        sb.append(this.trackLevelVisibilityChanges);
        sb.append(", isVoiceOverMode=");
        sb.append(this.isVoiceOverMode);
        sb.append(", allTracksVolumeStateBeforeVoiceOver=");
        sb.append(this.allTracksVolumeStateBeforeVoiceOver);
        sb.append(", allTracksVolumeStateOnVoiceOver=");
        sb.append(this.allTracksVolumeStateOnVoiceOver);
        sb.append(", trackHeaderStateForUpdate=");
        sb.append(this.trackHeaderStateForUpdate);
        sb.append(", trackVolumeStatesForUpdate=");
        sb.append(this.trackVolumeStatesForUpdate);
        sb.append(", allTracksVolumeState=");
        sb.append(this.allTracksVolumeState);
        sb.append(", shouldSaveProjectOnExit=");
        sb.append(this.shouldSaveProjectOnExit);
        sb.append(", shouldSaveAllTracksVolumeStateOnPause=");
        sb.append(this.shouldSaveAllTracksVolumeStateOnPause);
        sb.append(", shouldSaveProjectHeaderMixerStateOnPause=");
        sb.append(this.shouldSaveProjectHeaderMixerStateOnPause);
        sb.append(", shouldSaveProjectVolumeMixerStateOnPause=");
        sb.append(this.shouldSaveProjectVolumeMixerStateOnPause);
        sb.append(", trackVolumeMap=");
        sb.append(this.trackVolumeMap);
        sb.append(", backgroundImageStub=");
        sb.append(this.backgroundImageStub);
        sb.append(", isStubEnabled=");
        sb.append(this.isStubEnabled);
        sb.append(", isBackgroundImageStubVisible=");
        sb.append(this.isBackgroundImageStubVisible);
        sb.append(", veldaDexWidowState=");
        sb.append(this.veldaDexWidowState);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", renderScaleFactor=");
        sb.append(this.renderScaleFactor);
        sb.append(", shouldRefreshImageProjectId=");
        sb.append(this.shouldRefreshImageProjectId);
        sb.append(", lastGrabbedThumbsPlayerInternalPositionMs=");
        sb.append(this.lastGrabbedThumbsPlayerInternalPositionMs);
        sb.append(", frameThumbMap=");
        sb.append(this.frameThumbMap);
        sb.append(", thumbsGrabbingState=");
        sb.append(this.thumbsGrabbingState);
        sb.append(", isFullThumbsGrabbingMode=");
        sb.append(this.isFullThumbsGrabbingMode);
        sb.append(", isFrameThumbsAwaiting=");
        sb.append(this.isFrameThumbsAwaiting);
        sb.append(", trimPreviewState=");
        sb.append(this.trimPreviewState);
        sb.append(", trimPreviewPosition=");
        sb.append(this.trimPreviewPosition);
        sb.append(", isTrimFinalizing=");
        sb.append(this.isTrimFinalizing);
        sb.append(", projectInfoButtonState=");
        sb.append(this.projectInfoButtonState);
        sb.append(", infoWindowState=");
        sb.append(this.infoWindowState);
        sb.append(", claimDisputeWindowState=");
        sb.append(this.claimDisputeWindowState);
        sb.append(", hasSelectedInfoState=");
        sb.append(this.hasSelectedInfoState);
        sb.append(", garvaToControlsVisibility=");
        sb.append(this.garvaToControlsVisibility);
        sb.append(", amountCenterControlState=");
        sb.append(this.amountCenterControlState);
        sb.append(", angleRadiusCenterControlState=");
        sb.append(this.angleRadiusCenterControlState);
        sb.append(", sizePositionControlState=");
        sb.append(this.sizePositionControlState);
        sb.append(", croppingControlState=");
        sb.append(this.croppingControlState);
        sb.append(", selectedAssetAudioOscillorgam=");
        sb.append(this.selectedAssetAudioOscillorgam);
        sb.append(", duckingSettings=");
        sb.append(this.duckingSettings);
        sb.append(", garvaToType=");
        sb.append(this.garvaToType);
        sb.append(", isTitlesVisible=");
        sb.append(this.isTitlesVisible);
        sb.append(", titleBitmap=");
        sb.append(this.titleBitmap);
        sb.append(", undoStackSize=");
        sb.append(this.undoStackSize);
        sb.append(", redoStackSize=");
        sb.append(this.redoStackSize);
        sb.append(", areUndoRedoButtonsVisible=");
        sb.append(this.areUndoRedoButtonsVisible);
        sb.append(", isFullScreenMode=");
        sb.append(this.isFullScreenMode);
        sb.append(", isReverseFrameStepGestures=");
        sb.append(this.isReverseFrameStepGestures);
        sb.append(", selectedMediaUris=");
        sb.append(this.selectedMediaUris);
        sb.append(", selectedFileUris=");
        sb.append(this.selectedFileUris);
        sb.append(", transitionEffectId=");
        sb.append(this.transitionEffectId);
        sb.append(", selectedTitleIds=");
        sb.append(this.selectedTitleIds);
        sb.append(", isOpenGarvaToAfterSelectAsset=");
        sb.append(this.isOpenGarvaToAfterSelectAsset);
        sb.append(", isDetachAudioAfterSelectAsset=");
        sb.append(this.isDetachAudioAfterSelectAsset);
        sb.append(", isPlayerPanelsVisible=");
        sb.append(this.isPlayerPanelsVisible);
        sb.append(", previewWasOpened=");
        sb.append(this.previewWasOpened);
        sb.append(", isInsertClipButtonVisible=");
        sb.append(this.isInsertClipButtonVisible);
        sb.append(", isInsertClipButtonEnabled=");
        sb.append(this.isInsertClipButtonEnabled);
        sb.append(", isScissorsEnabled=");
        sb.append(this.isScissorsEnabled);
        sb.append(", isRequestAudioPermissionMode=");
        sb.append(this.isRequestAudioPermissionMode);
        sb.append(", markInOutPositions=");
        sb.append(this.markInOutPositions);
        sb.append(", selectedLassoMediaAssets=");
        sb.append(this.selectedLassoMediaAssets);
        sb.append(", dragOnDropPlayerArea=");
        sb.append(this.dragOnDropPlayerArea);
        sb.append(", selectMode=");
        sb.append(this.selectMode);
        sb.append(", markerList=");
        sb.append(this.markerList);
        sb.append(", selectedMarker=");
        sb.append(this.selectedMarker);
        sb.append(", isHaveExternalMonitor=");
        sb.append(this.isHaveExternalMonitor);
        sb.append(", isEnabledExternalMonitor=");
        // The final field and the closing text are passed to g6_2.l together with the builder, and
        // its return value becomes the method's result.
        return g6_2.l(sb, this.isEnabledExternalMonitor, ")");
    }
}
