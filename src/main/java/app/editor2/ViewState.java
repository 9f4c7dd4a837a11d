/*
 * Snapshot of the player screen held in 31 final fields: the loaded asset, frame timing, player,
 * playback position and range, control flags, undo and redo counts, markers, and the claim dispute
 * window. A state is never changed in place. copy, or copy$default, builds a new instance in which
 * each field comes either from a source state or from an argument, picked by one mask bit per
 * field in declaration order. Handlers such as ResetStateContinuation and ViewEventHandler read
 * the current state, copy it with a mask and pass the result to setViewState. equals, hashCode and
 * toString cover all 31 fields.
 */
package app.editor2;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AudioOscillogram;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;

import java.util.List;

import app.ui.controls.PlaybackState;
import app.dispute.ClaimDisputeWindowState;
import app.dispute.IdleEvent;
import app.render.filter.FilterUtils;
import sytarel.SytaRelState;
import hashing.FloatHashUtil;
import kotlin.collections.EmptyList;
import luma.media.PlaybackSpeed;
import app.player4.EditorState;
import app.player4.OnSeekCompleted;
import app.player4.PlayTimeRange;
import player.VideoPlayer;
import app.editor.state.DefaultState;
import app.editor.state.PlaybackInitState;

public final class ViewState {
    /**
     * Mask bit 1 in copy. Each later field takes the next power of two, ending at 1073741824 for
     * claimDisputeWindowState. False in the default state.
     */
    public final boolean isLoading;

    /**
     * Mask bit 2. False in the default state.
     */
    public final boolean isResumed;

    /**
     * Never null, because both the constructor and copy check it. The default is the empty video
     * asset for the default frame rate type.
     */
    public final com.pelnodor.luma.domain.entity.MediaAsset mediaAsset;

    /**
     * Compared by identity in equals. Defaults to MediaSourceType.Media.
     */
    public final MediaSourceType mediaAssetType;

    /**
     * Defaults to 30. It is compared with Float.compare, so NaN equals NaN and 0.0 differs from
     * -0.0.
     */
    public final float frameRate;

    /**
     * Defaults to 0.0, not to the reciprocal of the default rate. Nothing in this class derives it
     * from frameRate.
     */
    public final float framePeriodSec;

    /**
     * Stored as the given list reference, not a copy. Defaults to the empty list.
     */
    public final List playerTrackList;

    /**
     * May be null. It is not checked, it is null by default, and hashCode counts it as 0 when
     * null.
     */
    public final VideoPlayer playback;

    /**
     * Defaults to DefaultState.Loading and is compared through its equals.
     */
    public final PlaybackInitState playbackInitState;

    /**
     * Defaults to a fresh SytaRelState, so each default state holds its own instance. Equality
     * goes through its equals.
     */
    public final SytaRelState veldaDexWidowState;

    /**
     * Defaults to 0. copy keeps the source value when bit 1024 is set.
     */
    public final long durationMs;

    /**
     * Defaults to 0. copy keeps the source value when bit 2048 is set.
     */
    public final long currentPositionMs;

    /**
     * Defaults to new PlayTimeRange(0, 0). It is compared through its equals, not by identity.
     */
    public final PlayTimeRange playTimeRange;

    /**
     * Defaults to PlaybackState.Pause and is compared by identity.
     */
    public final PlaybackState playerState;

    /**
     * Defaults to true, while the back and forward flags below default to false.
     */
    public final boolean isPlayPauseControlEnabled;

    public final boolean isBackControlEnabled;

    public final boolean isForwardControlEnabled;

    /**
     * False by default. Also exposed through isLoopPlay().
     */
    public final boolean isLoopPlay;

    /**
     * Defaults to true.
     */
    public final boolean isPlayerPanelsVisible;

    /**
     * Defaults to OnSeekCompleted.INSTANCE. It is compared with areEqual, not by identity.
     */
    public final EditorState seekState;

    /**
     * ResetStateContinuation replaces this with the empty list and keeps every other field.
     */
    public final List storyboardThumbList;

    /**
     * Defaults to a new AudioOscillogram.
     */
    public final AudioOscillogram assetAudioOscillogram;

    /**
     * Defaults to 0, like redoStackSize.
     */
    public final int undoStackSize;

    /**
     * Also read through ViewStateRedoStackSizeRef, which boxes it.
     */
    public final int redoStackSize;

    public final boolean isReverseFrameStepGestures;

    /**
     * False by default. Also exposed through isFullScreenMode().
     */
    public final boolean isFullScreenMode;

    /**
     * A nullable Integer. It is not checked, it is null by default, it is compared with areEqual,
     * and it hashes as 0 when null. ViewStateAudioInsertLevelRef reads it.
     */
    public final Integer audioInsertLevel;

    /**
     * Defaults to PlaybackSpeed.Normal and is compared by identity.
     */
    public final PlaybackSpeed playType;

    /**
     * Defaults to the empty list. It is stored as the given reference.
     */
    public final List markerList;

    /**
     * Nullable and null by default. hashCode counts it as 0 when null.
     */
    public final GalleryMarker selectedMarker;

    /**
     * Defaults to IdleEvent.INSTANCE. ViewEventHandler.openClaimDispute swaps in an OpenedEvent.
     */
    public final ClaimDisputeWindowState claimDisputeWindowState;

    /**
     * Only the 13 reference parameters checked below must be non-null; playback, audioInsertLevel
     * and selectedMarker may be null. All checks run before any field is set, so a failed check
     * throws without building an object.
     */
    public ViewState(boolean isLoading, boolean isResumed, MediaAsset mediaAsset, MediaSourceType mediaAssetType, float frameRate, float framePeriodSec, List playerTrackList, VideoPlayer playback, PlaybackInitState playbackInitState, SytaRelState veldaDexWidowState, long durationMs, long currentPositionMs, PlayTimeRange playTimeRange, PlaybackState playerState, boolean isPlayPauseControlEnabled, boolean isBackControlEnabled, boolean isForwardControlEnabled, boolean isLoopPlay, boolean isPlayerPanelsVisible, EditorState seekState, List storyboardThumbList, AudioOscillogram assetAudioOscillogram, int undoStackSize, int redoStackSize, boolean isReverseFrameStepGestures, boolean isFullScreenMode, Integer audioInsertLevel, PlaybackSpeed playType, List markerList, GalleryMarker selectedMarker, ClaimDisputeWindowState claimDisputeWindowState) {
        super();

        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        Intrinsics.checkNotNullParameter(mediaAssetType, "mediaAssetType");
        Intrinsics.checkNotNullParameter(playerTrackList, "playerTrackList");
        Intrinsics.checkNotNullParameter(playbackInitState, "playbackInitState");
        Intrinsics.checkNotNullParameter(veldaDexWidowState, "veldaDexWidowState");
        Intrinsics.checkNotNullParameter(playTimeRange, "playTimeRange");
        Intrinsics.checkNotNullParameter(playerState, "playerState");
        Intrinsics.checkNotNullParameter(seekState, "seekState");
        Intrinsics.checkNotNullParameter(storyboardThumbList, "storyboardThumbList");
        Intrinsics.checkNotNullParameter(assetAudioOscillogram, "assetAudioOscillogram");
        Intrinsics.checkNotNullParameter(playType, "playType");
        Intrinsics.checkNotNullParameter(markerList, "markerList");
        Intrinsics.checkNotNullParameter(claimDisputeWindowState, "claimDisputeWindowState");

        this.isLoading = isLoading;
        this.isResumed = isResumed;
        this.mediaAsset = mediaAsset;
        this.mediaAssetType = mediaAssetType;
        this.frameRate = frameRate;
        this.framePeriodSec = framePeriodSec;
        this.playerTrackList = playerTrackList;
        this.playback = playback;
        this.playbackInitState = playbackInitState;
        this.veldaDexWidowState = veldaDexWidowState;
        this.durationMs = durationMs;
        this.currentPositionMs = currentPositionMs;
        this.playTimeRange = playTimeRange;
        this.playerState = playerState;
        this.isPlayPauseControlEnabled = isPlayPauseControlEnabled;
        this.isBackControlEnabled = isBackControlEnabled;
        this.isForwardControlEnabled = isForwardControlEnabled;
        this.isLoopPlay = isLoopPlay;
        this.isPlayerPanelsVisible = isPlayerPanelsVisible;
        this.seekState = seekState;
        this.storyboardThumbList = storyboardThumbList;
        this.assetAudioOscillogram = assetAudioOscillogram;
        this.undoStackSize = undoStackSize;
        this.redoStackSize = redoStackSize;
        this.isReverseFrameStepGestures = isReverseFrameStepGestures;
        this.isFullScreenMode = isFullScreenMode;
        this.audioInsertLevel = audioInsertLevel;
        this.playType = playType;
        this.markerList = markerList;
        this.selectedMarker = selectedMarker;
        this.claimDisputeWindowState = claimDisputeWindowState;
    }



    /**
     * The initial state, in field order: not loading or resumed, an empty asset of type Media,
     * rate 30 with period 0, no tracks or player, the Loading init state, a zero duration,
     * position and range, paused, and only play/pause enabled among the three controls. It
     * continues with no loop, panels visible, seek completed, no thumbnails, a new oscillogram,
     * zero undo and redo counts, normal speed, no markers and an idle dispute window.
     */
    public ViewState() {
        this(false, false, Project.Companion.getEmptyVideoAsset(Project.Companion.getDefaultFrameRateType()), MediaSourceType.Media, 30.0F, 0.0F, EmptyList.INSTANCE, null, DefaultState.Loading, new SytaRelState(), 0L, 0L, new PlayTimeRange(0L, 0L), PlaybackState.Pause, true, false, false, false, true, OnSeekCompleted.INSTANCE, EmptyList.INSTANCE, new AudioOscillogram(), 0, 0, false, false, null, PlaybackSpeed.Normal, EmptyList.INSTANCE, null, IdleEvent.INSTANCE);
    }

    /**
     * Each set mask bit, from 1 for isLoading up to 1073741824 for claimDisputeWindowState, keeps
     * the source field; a clear bit uses the argument instead. For example, 2147481599, which is
     * all 31 bits except 2048, keeps everything and takes only currentPositionMs from the
     * argument. Bit 64 must stay set, because without it the track list is null and its check
     * below throws. source is only read, and a new object is returned.
     */
    public static ViewState copy(final ViewState source, boolean isLoading, boolean isResumed, MediaAsset mediaAsset, MediaSourceType mediaAssetType, float frameRate, float framePeriodSec, VideoPlayer playback, PlaybackInitState playbackInitState, SytaRelState veldaDexWidowState, long durationMs, long currentPositionMs, PlayTimeRange playTimeRange, PlaybackState playerState, boolean isPlayPauseControlEnabled, boolean isBackControlEnabled, boolean isForwardControlEnabled, boolean isLoopPlay, boolean isPlayerPanelsVisible, EditorState seekState, List storyboardThumbList, AudioOscillogram assetAudioOscillogram, int undoStackSize, int redoStackSize, boolean isReverseFrameStepGestures, boolean isFullScreenMode, Integer audioInsertLevel, PlaybackSpeed playType, List markerList, GalleryMarker selectedMarker, ClaimDisputeWindowState claimDisputeWindowState, int mask) {
        boolean newIsLoading = (mask & 1) != 0 ? source.isLoading : isLoading;
        boolean newIsResumed = (mask & 2) != 0 ? source.isResumed : isResumed;
        MediaAsset newMediaAsset = (mask & 4) != 0 ? source.mediaAsset : mediaAsset;
        MediaSourceType newMediaAssetType = (mask & 8) != 0 ? source.mediaAssetType : mediaAssetType;
        float newFrameRate = (mask & 16) != 0 ? source.frameRate : frameRate;
        float newFramePeriodSec = (mask & 32) != 0 ? source.framePeriodSec : framePeriodSec;
        // The track list has no parameter; it can only be taken over from the source.
        List newPlayerTrackList = (mask & 64) != 0 ? source.playerTrackList : null;
        // Like every field except the track list, playback can come from the argument when its bit
        // (128) is clear.
        VideoPlayer newPlayback = (mask & 128) != 0 ? source.playback : playback;
        PlaybackInitState newPlaybackInitState = (mask & 256) != 0 ? source.playbackInitState : playbackInitState;
        SytaRelState newVeldaDexWidowState = (mask & 512) != 0 ? source.veldaDexWidowState : veldaDexWidowState;
        long newDurationMs = (mask & 1024) != 0 ? source.durationMs : durationMs;
        long newCurrentPositionMs = (mask & 2048) != 0 ? source.currentPositionMs : currentPositionMs;
        PlayTimeRange newPlayTimeRange = (mask & 4096) != 0 ? source.playTimeRange : playTimeRange;
        PlaybackState newPlayerState = (mask & 8192) != 0 ? source.playerState : playerState;
        boolean newIsPlayPauseControlEnabled = (mask & 16384) != 0 ? source.isPlayPauseControlEnabled : isPlayPauseControlEnabled;
        boolean newIsBackControlEnabled = (mask & 32768) != 0 ? source.isBackControlEnabled : isBackControlEnabled;
        boolean newIsForwardControlEnabled = (mask & 65536) != 0 ? source.isForwardControlEnabled : isForwardControlEnabled;
        boolean newIsLoopPlay = (mask & 131072) != 0 ? source.isLoopPlay : isLoopPlay;
        boolean newIsPlayerPanelsVisible = (mask & 262144) != 0 ? source.isPlayerPanelsVisible : isPlayerPanelsVisible;
        EditorState newSeekState = (mask & 524288) != 0 ? source.seekState : seekState;
        List newStoryboardThumbList = (mask & 1048576) != 0 ? source.storyboardThumbList : storyboardThumbList;
        AudioOscillogram newAssetAudioOscillogram = (mask & 2097152) != 0 ? source.assetAudioOscillogram : assetAudioOscillogram;
        int newUndoStackSize = (mask & 4194304) != 0 ? source.undoStackSize : undoStackSize;
        int newRedoStackSize = (mask & 8388608) != 0 ? source.redoStackSize : redoStackSize;
        boolean newIsReverseFrameStepGestures = (mask & 16777216) != 0 ? source.isReverseFrameStepGestures : isReverseFrameStepGestures;
        boolean newIsFullScreenMode = (mask & 33554432) != 0 ? source.isFullScreenMode : isFullScreenMode;
        Integer newAudioInsertLevel = (mask & 67108864) != 0 ? source.audioInsertLevel : audioInsertLevel;
        PlaybackSpeed newPlayType = (mask & 134217728) != 0 ? source.playType : playType;
        List newMarkerList = (mask & 268435456) != 0 ? source.markerList : markerList;
        GalleryMarker newSelectedMarker = (mask & 536870912) != 0 ? source.selectedMarker : selectedMarker;
        ClaimDisputeWindowState newClaimDisputeWindowState = (mask & 1073741824) != 0 ? source.claimDisputeWindowState : claimDisputeWindowState;

        // These checks repeat the constructor's checks on the chosen values. A null argument under
        // a clear bit throws here, before anything is built.
        Intrinsics.checkNotNullParameter(newMediaAsset, "mediaAsset");
        Intrinsics.checkNotNullParameter(newMediaAssetType, "mediaAssetType");
        Intrinsics.checkNotNullParameter(newPlayerTrackList, "playerTrackList");
        Intrinsics.checkNotNullParameter(newPlaybackInitState, "playbackInitState");
        Intrinsics.checkNotNullParameter(newVeldaDexWidowState, "veldaDexWidowState");
        Intrinsics.checkNotNullParameter(newPlayTimeRange, "playTimeRange");
        Intrinsics.checkNotNullParameter(newPlayerState, "playerState");
        Intrinsics.checkNotNullParameter(newSeekState, "seekState");
        Intrinsics.checkNotNullParameter(newStoryboardThumbList, "storyboardThumbList");
        Intrinsics.checkNotNullParameter(newAssetAudioOscillogram, "assetAudioOscillogram");
        Intrinsics.checkNotNullParameter(newPlayType, "playType");
        Intrinsics.checkNotNullParameter(newMarkerList, "markerList");
        Intrinsics.checkNotNullParameter(newClaimDisputeWindowState, "claimDisputeWindowState");

        // Values pass in constructor order, which puts the track list between framePeriodSec and
        // playback, unlike copy's own parameter list.
        return new ViewState(newIsLoading, newIsResumed, newMediaAsset, newMediaAssetType, newFrameRate, newFramePeriodSec, newPlayerTrackList, newPlayback, newPlaybackInitState, newVeldaDexWidowState, newDurationMs, newCurrentPositionMs, newPlayTimeRange, newPlayerState, newIsPlayPauseControlEnabled, newIsBackControlEnabled, newIsForwardControlEnabled, newIsLoopPlay, newIsPlayerPanelsVisible, newSeekState, newStoryboardThumbList, newAssetAudioOscillogram, newUndoStackSize, newRedoStackSize, newIsReverseFrameStepGestures, newIsFullScreenMode, newAudioInsertLevel, newPlayType, newMarkerList, newSelectedMarker, newClaimDisputeWindowState);
    }

    // Getters of the fields the Java view model reads.
    public final VideoPlayer getPlayback() {
        // May return null; it is null in the default state.
        return this.playback;
    }

    public final PlaybackState getPlayerState() {
        return this.playerState;
    }

    public final long getCurrentPositionMs() {
        return this.currentPositionMs;
    }

    public final PlayTimeRange getPlayTimeRange() {
        return this.playTimeRange;
    }

    public final com.pelnodor.luma.domain.entity.MediaAsset getMediaAsset() {
        return this.mediaAsset;
    }

    public final SytaRelState getVeldaDexWidowState() {
        return this.veldaDexWidowState;
    }

    public final List getMarkerList() {
        return this.markerList;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final float getFrameRate() {
        return this.frameRate;
    }

    public final MediaSourceType getMediaAssetType() {
        return this.mediaAssetType;
    }

    public final boolean isFullScreenMode() {
        return this.isFullScreenMode;
    }

    public final boolean isLoopPlay() {
        return this.isLoopPlay;
    }

    /** The frame period (seconds per frame) as the view model reads it. */
    public final float getFramePeriodSec() {
        // Returns the stored value as it is, which is 0.0 in the default state.
        return this.framePeriodSec;
    }

    /** copy under the name the Kotlin-compiled callers use (the default-arguments bridge); same mask rule. */
    public static ViewState copy$default(final ViewState source, boolean isLoading, boolean isResumed, MediaAsset mediaAsset, MediaSourceType mediaAssetType, float frameRate, float framePeriodSec, VideoPlayer playback, PlaybackInitState playbackInitState, SytaRelState veldaDexWidowState, long durationMs, long currentPositionMs, PlayTimeRange playTimeRange, PlaybackState playerState, boolean isPlayPauseControlEnabled, boolean isBackControlEnabled, boolean isForwardControlEnabled, boolean isLoopPlay, boolean isPlayerPanelsVisible, EditorState seekState, List storyboardThumbList, AudioOscillogram assetAudioOscillogram, int undoStackSize, int redoStackSize, boolean isReverseFrameStepGestures, boolean isFullScreenMode, Integer audioInsertLevel, PlaybackSpeed playType, List markerList, GalleryMarker selectedMarker, ClaimDisputeWindowState claimDisputeWindowState, int mask) {
        return copy(source, isLoading, isResumed, mediaAsset, mediaAssetType, frameRate, framePeriodSec, playback, playbackInitState, veldaDexWidowState, durationMs, currentPositionMs, playTimeRange, playerState, isPlayPauseControlEnabled, isBackControlEnabled, isForwardControlEnabled, isLoopPlay, isPlayerPanelsVisible, seekState, storyboardThumbList, assetAudioOscillogram, undoStackSize, redoStackSize, isReverseFrameStepGestures, isFullScreenMode, audioInsertLevel, playType, markerList, selectedMarker, claimDisputeWindowState, mask);
    }



    /**
     * Compares every field, in declaration order. Fields that may be null or that are objects are
     * compared by value through Intrinsics.areEqual. Enum-like fields are compared by identity.
     */
    @Override
    public final boolean equals( final Object other) {
        // The same reference returns true before any field is read.
        if(this == other) {
            return true;
        }

        // The empty branch falls through for a ViewState; null and any other type return false.
        if(other instanceof ViewState) {
        }
        else {
            return false;
        }

        ViewState castedObject = (ViewState)other;
        if(this.isLoading != castedObject.isLoading) {
            return false;
        }

        if(this.isResumed != castedObject.isResumed) {
            return false;
        }

        if(!Intrinsics.areEqual(this.mediaAsset, castedObject.mediaAsset)) {
            return false;
        }

        if(this.mediaAssetType != castedObject.mediaAssetType) {
            return false;
        }

        // Float.compare is used instead of ==, so two NaN values count as equal and 0.0 and -0.0
        // do not.
        if(Float.compare(this.frameRate, castedObject.frameRate) != 0) {
            return false;
        }

        if(Float.compare(this.framePeriodSec, castedObject.framePeriodSec) != 0) {
            return false;
        }

        if(!Intrinsics.areEqual(this.playerTrackList, castedObject.playerTrackList)) {
            return false;
        }

        // playback may be null, and areEqual treats two nulls as equal and a null and a non-null
        // as different.
        if(!Intrinsics.areEqual(this.playback, castedObject.playback)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.playbackInitState, castedObject.playbackInitState)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.veldaDexWidowState, castedObject.veldaDexWidowState)) {
            return false;
        }

        // The longs must match exactly.
        if(this.durationMs != castedObject.durationMs) {
            return false;
        }

        if(this.currentPositionMs != castedObject.currentPositionMs) {
            return false;
        }

        if(!Intrinsics.areEqual(this.playTimeRange, castedObject.playTimeRange)) {
            return false;
        }

        if(this.playerState != castedObject.playerState) {
            return false;
        }

        if(this.isPlayPauseControlEnabled != castedObject.isPlayPauseControlEnabled) {
            return false;
        }

        if(this.isBackControlEnabled != castedObject.isBackControlEnabled) {
            return false;
        }

        if(this.isForwardControlEnabled != castedObject.isForwardControlEnabled) {
            return false;
        }

        if(this.isLoopPlay != castedObject.isLoopPlay) {
            return false;
        }

        if(this.isPlayerPanelsVisible != castedObject.isPlayerPanelsVisible) {
            return false;
        }

        if(!Intrinsics.areEqual(this.seekState, castedObject.seekState)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.storyboardThumbList, castedObject.storyboardThumbList)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.assetAudioOscillogram, castedObject.assetAudioOscillogram)) {
            return false;
        }

        if(this.undoStackSize != castedObject.undoStackSize) {
            return false;
        }

        if(this.redoStackSize != castedObject.redoStackSize) {
            return false;
        }

        if(this.isReverseFrameStepGestures != castedObject.isReverseFrameStepGestures) {
            return false;
        }

        if(this.isFullScreenMode != castedObject.isFullScreenMode) {
            return false;
        }

        // audioInsertLevel is a boxed Integer, so it goes through areEqual instead of == on the
        // references.
        if(!Intrinsics.areEqual(this.audioInsertLevel, castedObject.audioInsertLevel)) {
            return false;
        }

        if(this.playType != castedObject.playType) {
            return false;
        }

        if(!Intrinsics.areEqual(this.markerList, castedObject.markerList)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.selectedMarker, castedObject.selectedMarker)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.claimDisputeWindowState, castedObject.claimDisputeWindowState)) {
            return false;
        }

        // Reached only when all 31 fields match.
        return true;
    }

    @Override
    public final int hashCode() {
        // Fold in field order with multiplier 31 (0x1F). Booleans add 1 or 0, and each step adds
        // the next field's hash, then multiplies by 31. With only isLoading true, the result is 1
        // * 31 = 31 here, then (31 + 0) * 31 = 961 after a false isResumed.
        int result = (this.isLoading ? 1 : 0) * 0x1F;
        result = (result + (this.isResumed ? 1 : 0)) * 0x1F;
        // Calls hashCode directly on fields the constructor checked as non-null, so these calls
        // cannot meet null in a constructed state.
        result = (this.mediaAsset.hashCode() + result) * 0x1F;
        result = (this.mediaAssetType.hashCode() + result) * 0x1F;
        // Floats, lists, longs and ints are folded by helper calls that take the value, the
        // running result and 31.
        result = FloatHashUtil.combine(this.frameRate, result, 0x1F);
        result = FloatHashUtil.combine(this.framePeriodSec, result, 0x1F);
        result = FilterUtils.combineHash(this.playerTrackList, result, 0x1F);
        // The three nullable fields each count as 0 when null: playback here, and audioInsertLevel
        // and selectedMarker below.
        result = (result + (this.playback == null ? 0 : this.playback.hashCode())) * 0x1F;
        result = (this.playbackInitState.hashCode() + result) * 0x1F;
        result = (this.veldaDexWidowState.hashCode() + result) * 0x1F;
        result = g6_2.b(this.durationMs, result, 0x1F);
        result = g6_2.b(this.currentPositionMs, result, 0x1F);
        result = (this.playTimeRange.hashCode() + result) * 0x1F;
        result = (this.playerState.hashCode() + result) * 0x1F;
        result = (result + (this.isPlayPauseControlEnabled ? 1 : 0)) * 0x1F;
        result = (result + (this.isBackControlEnabled ? 1 : 0)) * 0x1F;
        result = (result + (this.isForwardControlEnabled ? 1 : 0)) * 0x1F;
        result = (result + (this.isLoopPlay ? 1 : 0)) * 0x1F;
        result = (result + (this.isPlayerPanelsVisible ? 1 : 0)) * 0x1F;
        result = (this.seekState.hashCode() + result) * 0x1F;
        result = FilterUtils.combineHash(this.storyboardThumbList, result, 0x1F);
        result = (this.assetAudioOscillogram.hashCode() + result) * 0x1F;
        result = g6_2.a(this.undoStackSize, result, 0x1F);
        result = g6_2.a(this.redoStackSize, result, 0x1F);
        result = (result + (this.isReverseFrameStepGestures ? 1 : 0)) * 0x1F;
        result = (result + (this.isFullScreenMode ? 1 : 0)) * 0x1F;
        result = (result + (this.audioInsertLevel == null ? 0 : this.audioInsertLevel.hashCode())) * 0x1F;
        result = (this.playType.hashCode() + result) * 0x1F;
        result = FilterUtils.combineHash(this.markerList, result, 0x1F);
        result = (result + (this.selectedMarker != null ? this.selectedMarker.hashCode() : 0)) * 0x1F;
        // The last field is added without a final multiply by 31.
        return this.claimDisputeWindowState.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order as name=value. String concatenation prints null
        // fields as null.
        return "ViewState(isLoading=" + this.isLoading + ", isResumed=" + this.isResumed + ", mediaAsset=" + this.mediaAsset + ", mediaAssetType=" + this.mediaAssetType + ", frameRate=" + this.frameRate + ", framePeriodSec=" + this.framePeriodSec + ", playerTrackList=" + this.playerTrackList + ", playback=" + this.playback + ", playbackInitState=" + this.playbackInitState + ", veldaDexWidowState=" + this.veldaDexWidowState + ", durationMs=" + this.durationMs + ", currentPositionMs=" + this.currentPositionMs + ", playTimeRange=" + this.playTimeRange + ", playerState=" + this.playerState + ", isPlayPauseControlEnabled=" + this.isPlayPauseControlEnabled + ", isBackControlEnabled=" + this.isBackControlEnabled + ", isForwardControlEnabled=" + this.isForwardControlEnabled + ", isLoopPlay=" + this.isLoopPlay + ", isPlayerPanelsVisible=" + this.isPlayerPanelsVisible + ", seekState=" + this.seekState + ", storyboardThumbList=" + this.storyboardThumbList + ", assetAudioOscillogram=" + this.assetAudioOscillogram + ", undoStackSize=" + this.undoStackSize + ", redoStackSize=" + this.redoStackSize + ", isReverseFrameStepGestures=" + this.isReverseFrameStepGestures + ", isFullScreenMode=" + this.isFullScreenMode + ", audioInsertLevel=" + this.audioInsertLevel + ", playType=" + this.playType + ", markerList=" + this.markerList + ", selectedMarker=" + this.selectedMarker + ", claimDisputeWindowState=" + this.claimDisputeWindowState + ")";
    }

    /** Getter of selectedMarker for the property reference (SelectedMarkerProperty). */
    public final GalleryMarker getSelectedMarker() {
        // May return null; it is null in the default state.
        return this.selectedMarker;
    }

    /** Getter of claimDisputeWindowState for the property reference (ClaimDisputeWindowStateProperty). */
    public final ClaimDisputeWindowState getClaimDisputeWindowState() {
        // Never null, because both the constructor and copy check it.
        return this.claimDisputeWindowState;
    }
}
