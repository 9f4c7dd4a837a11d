/*
 * Holds one snapshot of the video filter screen as 37 final fields, set only by the constructor,
 * which rejects null for the 15 required references. Updates build a new snapshot through
 * copy$default, whose two bit masks pick each field from either the old state or a new argument;
 * RenameUserFilterAction uses it to replace only the presets list. equals, hashCode and toString
 * all walk the same 37 fields in constructor order. The mutable extras field sits outside every
 * one of these, so it is not compared, hashed, printed or carried into a copy.
 */
package app.videofilter;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;

import app.model.EffectPoints;
import app.model.InfoMessage;
import app.model.transform.TransformationState;
import app.player4.EditorState;
import app.util.HashCodes;
import app.videofilter2.ColorTintChangeState;
import app.videofilter2.DeleteUserPresetState;
import app.videofilter2.NoneNameEditState;
import app.videofilter2.RenameUserPresetState;
import app.videofilter2.SaveUserPresetState;
import app.videofilter2.ShareUserPresetState;

import java.util.List;
import java.util.Map;

public final class VideoFilterViewState {
    /**
     * Mask value 1 in copy$default, and the seed of hashCode: 31 when true, 0 when false.
     */
    public final boolean isResumed;

    /**
     * Mask value 2; each later field doubles the value, in constructor order.
     */
    public final boolean isLoading;

    /**
     * Nullable: the constructor does not check it, equals compares it with Intrinsics.areEqual,
     * and hashCode adds 0 for null. Mask value 4.
     */
    public final InfoMessage infoMessage;

    /**
     * Required FilterType, mask value 8. equals compares it with == because enum constants are
     * single instances, and VideoFilterCategoryMap turns its ordinal into a case number from 1 to
     * 7.
     */
    public final FilterType videoFilterTab;

    /**
     * Required, mask value 16; hashCode calls its hashCode with no null guard, relying on the
     * constructor check.
     */
    public final EditorState playerSeekState;

    /**
     * This long and the next one take mask values 32 and 64, and equals compares both with ==.
     */
    public final long currentVideoThumbPositionMs;

    public final long lastUpdatedVideoThumbPositionMs;
    /**
     * Required list, mask value 128. RenameUserFilterAction rebuilds it with the renamed
     * UserFilter and copies the state with every other bit set, so this is the only field that
     * call changes.
     */
    public final List videoFilterPresets;

    /**
     * Required list, mask value 256.
     */
    public final List playerVideoFilterPresets;

    /**
     * Required map, mask value 512; hashCode adds the map's own hashCode inline, whereas the lists
     * go through HashCodes.combine.
     */
    public final Map frameThumbMap;

    /**
     * Required list, mask value 1024; the settings list that follows is also required and takes
     * 2048.
     */
    public final List videoFilterThumbModelList;

    public final List videoFilterSettingsModelList;

    /**
     * This flag and the next two take mask values 4096, 8192 and 16384.
     */
    public final boolean isChromaKeyExpanded;

    public final boolean isThumbsUpdatedAfterResume;

    public final boolean shouldRefreshThumbs;
    /**
     * Mask value 32768; compared with == like the other longs.
     */
    public final long currentPositionMs;

    /**
     * Required, mask value 65536; the media info list below takes 131072 and mediaAsset takes
     * 262144, and both are also required.
     */
    public final Project project;

    public final List assetsMediaInfoList;

    public final MediaAsset mediaAsset;

    /**
     * Mask value 524288.
     */
    public final boolean shouldBackFromGarvaTo;

    /**
     * Required list, mask value 1048576.
     */
    public final List videoAssetList;

    /**
     * Mask value 2097152.
     */
    public final boolean hasKeyPoints;
    /**
     * Nullable, mask value 4194304; it hashes as 0 when null.
     */
    public final EffectPoints effectPoints;
    /**
     * Mask value 8388608.
     */
    public final int complexity;
    /**
     * Nullable, mask value 16777216; it hashes as 0 when null.
     */
    public final TransformationState transformationState;
    /**
     * This flag and the next three take mask values 33554432, 67108864, 134217728 and 268435456.
     */
    public final boolean shouldUpdatePlayerVideoFilterControlsState;
    public final boolean isPipetteVisible;
    public final boolean isTransformationStateChanged;
    public final boolean isUserUpdating;
    /**
     * Nullable, mask value 536870912.
     */
    public final VideoFilter transactionVideoFilter;
    /**
     * Mask value 1073741824, which is bit 30.
     */
    public final int settingsScrollPosition;
    /**
     * Its mask value is the sign bit, Integer.MIN_VALUE, the last bit of the first mask.
     */
    public final int settingsScrollOffset;

    /**
     * Nullable, and the first field of mask2, with value 1.
     */
    public final ColorTintChangeState colorTintChangeState;

    /**
     * Required; mask2 value 2, with renameUserPresetState next at 4.
     */
    public final SaveUserPresetState saveUserPresetState;

    public final RenameUserPresetState renameUserPresetState;
    /**
     * Required; mask2 value 8. copy$default takes no argument for it, so a copy can only hold the
     * old value or the empty state.
     */
    public final ShareUserPresetState shareUserPresetState;

    /**
     * Required; mask2 value 16, the highest bit that either mask uses.
     */
    public final DeleteUserPresetState deleteUserPresetState;
    /** The screen's values this class has no field for (VideoFilterViewStateExtras.kt). */
    public VideoFilterViewStateExtras extras = VideoFilterViewStateExtras.NONE;

    /**
     * Only checks and assigns. Each of the 15 required references is checked with
     * Intrinsics.checkNotNullParameter, which throws and names the parameter, before any field is
     * set. infoMessage, effectPoints, transformationState, transactionVideoFilter and
     * colorTintChangeState may be null. The lists and the map are stored as passed, with no copy
     * made here, and extras is not a parameter.
     */
    public VideoFilterViewState(boolean isResumed, boolean isLoading, InfoMessage infoMessage, FilterType videoFilterTab, EditorState playerSeekState, long currentVideoThumbPositionMs, long lastUpdatedVideoThumbPositionMs, List videoFilterPresets, List playerVideoFilterPresets, Map frameThumbMap, List videoFilterThumbModelList, List videoFilterSettingsModelList, boolean isChromaKeyExpanded, boolean isThumbsUpdatedAfterResume, boolean shouldRefreshThumbs, long currentPositionMs, Project project, List assetsMediaInfoList, MediaAsset mediaAsset, boolean shouldBackFromGarvaTo, List videoAssetList, boolean hasKeyPoints, EffectPoints effectPoints, int complexity, TransformationState transformationState, boolean shouldUpdatePlayerVideoFilterControlsState, boolean isPipetteVisible, boolean isTransformationStateChanged, boolean isUserUpdating, VideoFilter transactionVideoFilter, int settingsScrollPosition, int settingsScrollOffset, ColorTintChangeState colorTintChangeState, SaveUserPresetState saveUserPresetState, RenameUserPresetState renameUserPresetState, ShareUserPresetState shareUserPresetState, DeleteUserPresetState deleteUserPresetState) {
        Intrinsics.checkNotNullParameter(videoFilterTab, "videoFilterTab");
        Intrinsics.checkNotNullParameter(playerSeekState, "playerSeekState");
        Intrinsics.checkNotNullParameter(videoFilterPresets, "videoFilterPresets");
        Intrinsics.checkNotNullParameter(playerVideoFilterPresets, "playerVideoFilterPresets");
        Intrinsics.checkNotNullParameter(frameThumbMap, "frameThumbMap");
        Intrinsics.checkNotNullParameter(videoFilterThumbModelList, "videoFilterThumbModelList");
        Intrinsics.checkNotNullParameter(videoFilterSettingsModelList, "videoFilterSettingsModelList");
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(assetsMediaInfoList, "assetsMediaInfoList");
        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        Intrinsics.checkNotNullParameter(videoAssetList, "videoAssetList");
        Intrinsics.checkNotNullParameter(saveUserPresetState, "saveUserPresetState");
        Intrinsics.checkNotNullParameter(renameUserPresetState, "renameUserPresetState");
        Intrinsics.checkNotNullParameter(shareUserPresetState, "shareUserPresetState");
        Intrinsics.checkNotNullParameter(deleteUserPresetState, "deleteUserPresetState");
        // Assignment follows parameter order, which is also the bit order of the copy$default
        // masks.
        this.isResumed = isResumed;
        this.isLoading = isLoading;
        this.infoMessage = infoMessage;
        this.videoFilterTab = videoFilterTab;
        this.playerSeekState = playerSeekState;
        this.currentVideoThumbPositionMs = currentVideoThumbPositionMs;
        this.lastUpdatedVideoThumbPositionMs = lastUpdatedVideoThumbPositionMs;
        this.videoFilterPresets = videoFilterPresets;
        this.playerVideoFilterPresets = playerVideoFilterPresets;
        this.frameThumbMap = frameThumbMap;
        this.videoFilterThumbModelList = videoFilterThumbModelList;
        this.videoFilterSettingsModelList = videoFilterSettingsModelList;
        this.isChromaKeyExpanded = isChromaKeyExpanded;
        this.isThumbsUpdatedAfterResume = isThumbsUpdatedAfterResume;
        this.shouldRefreshThumbs = shouldRefreshThumbs;
        this.currentPositionMs = currentPositionMs;
        this.project = project;
        this.assetsMediaInfoList = assetsMediaInfoList;
        this.mediaAsset = mediaAsset;
        this.shouldBackFromGarvaTo = shouldBackFromGarvaTo;
        this.videoAssetList = videoAssetList;
        this.hasKeyPoints = hasKeyPoints;
        this.effectPoints = effectPoints;
        this.complexity = complexity;
        this.transformationState = transformationState;
        this.shouldUpdatePlayerVideoFilterControlsState = shouldUpdatePlayerVideoFilterControlsState;
        this.isPipetteVisible = isPipetteVisible;
        this.isTransformationStateChanged = isTransformationStateChanged;
        this.isUserUpdating = isUserUpdating;
        this.transactionVideoFilter = transactionVideoFilter;
        this.settingsScrollPosition = settingsScrollPosition;
        this.settingsScrollOffset = settingsScrollOffset;
        this.colorTintChangeState = colorTintChangeState;
        this.saveUserPresetState = saveUserPresetState;
        this.renameUserPresetState = renameUserPresetState;
        this.shareUserPresetState = shareUserPresetState;
        this.deleteUserPresetState = deleteUserPresetState;
    }

    // A set bit in mask or mask2 keeps the value from state; the share state is the empty one unless kept.
    public static VideoFilterViewState copy$default(VideoFilterViewState state, boolean isResumed, boolean isLoading, InfoMessage infoMessage, FilterType videoFilterTab, EditorState playerSeekState, long currentVideoThumbPositionMs, long lastUpdatedVideoThumbPositionMs, List videoFilterPresets, List playerVideoFilterPresets, Map frameThumbMap, List videoFilterThumbModelList, List videoFilterSettingsModelList, boolean isChromaKeyExpanded, boolean isThumbsUpdatedAfterResume, boolean shouldRefreshThumbs, long currentPositionMs, Project project, List assetsMediaInfoList, MediaAsset mediaAsset, boolean shouldBackFromGarvaTo, List videoAssetList, boolean hasKeyPoints, EffectPoints effectPoints, int complexity, TransformationState transformationState, boolean shouldUpdatePlayerVideoFilterControlsState, boolean isPipetteVisible, boolean isTransformationStateChanged, boolean isUserUpdating, VideoFilter transactionVideoFilter, int settingsScrollPosition, int settingsScrollOffset, ColorTintChangeState colorTintChangeState, SaveUserPresetState saveUserPresetState, RenameUserPresetState renameUserPresetState, DeleteUserPresetState deleteUserPresetState, int mask, int mask2) {
        // Bits follow constructor order: mask value 1 is isResumed, and each field doubles it up
        // to settingsScrollOffset at Integer.MIN_VALUE; mask2 values 1 to 16 then cover the last
        // five fields. Example: mask -129 is every bit but 128 and mask2 31 is the low five bits,
        // so only videoFilterPresets is taken from the arguments.
        boolean newIsResumed = (mask & 1) != 0 ? state.isResumed : isResumed;
        boolean newIsLoading = (mask & 2) != 0 ? state.isLoading : isLoading;
        InfoMessage newInfoMessage = (mask & 4) != 0 ? state.infoMessage : infoMessage;
        FilterType newVideoFilterTab = (mask & 8) != 0 ? state.videoFilterTab : videoFilterTab;
        EditorState newPlayerSeekState = (mask & 16) != 0 ? state.playerSeekState : playerSeekState;
        long newCurrentVideoThumbPositionMs = (mask & 32) != 0 ? state.currentVideoThumbPositionMs : currentVideoThumbPositionMs;
        long newLastUpdatedVideoThumbPositionMs = (mask & 64) != 0 ? state.lastUpdatedVideoThumbPositionMs : lastUpdatedVideoThumbPositionMs;
        List newVideoFilterPresets = (mask & 128) != 0 ? state.videoFilterPresets : videoFilterPresets;
        List newPlayerVideoFilterPresets = (mask & 256) != 0 ? state.playerVideoFilterPresets : playerVideoFilterPresets;
        Map newFrameThumbMap = (mask & 512) != 0 ? state.frameThumbMap : frameThumbMap;
        List newVideoFilterThumbModelList = (mask & 1024) != 0 ? state.videoFilterThumbModelList : videoFilterThumbModelList;
        List newVideoFilterSettingsModelList = (mask & 2048) != 0 ? state.videoFilterSettingsModelList : videoFilterSettingsModelList;
        boolean newIsChromaKeyExpanded = (mask & 4096) != 0 ? state.isChromaKeyExpanded : isChromaKeyExpanded;
        boolean newIsThumbsUpdatedAfterResume = (mask & 8192) != 0 ? state.isThumbsUpdatedAfterResume : isThumbsUpdatedAfterResume;
        boolean newShouldRefreshThumbs = (mask & 16384) != 0 ? state.shouldRefreshThumbs : shouldRefreshThumbs;
        long newCurrentPositionMs = (mask & 32768) != 0 ? state.currentPositionMs : currentPositionMs;
        Project newProject = (mask & 65536) != 0 ? state.project : project;
        List newAssetsMediaInfoList = (131072 & mask) != 0 ? state.assetsMediaInfoList : assetsMediaInfoList;
        MediaAsset newMediaAsset = (262144 & mask) != 0 ? state.mediaAsset : mediaAsset;
        boolean newShouldBackFromGarvaTo = (524288 & mask) != 0 ? state.shouldBackFromGarvaTo : shouldBackFromGarvaTo;
        List newVideoAssetList = (1048576 & mask) != 0 ? state.videoAssetList : videoAssetList;
        boolean newHasKeyPoints = (2097152 & mask) != 0 ? state.hasKeyPoints : hasKeyPoints;
        EffectPoints newEffectPoints = (4194304 & mask) != 0 ? state.effectPoints : effectPoints;
        int newComplexity = (8388608 & mask) != 0 ? state.complexity : complexity;
        TransformationState newTransformationState = (16777216 & mask) != 0 ? state.transformationState : transformationState;
        boolean newShouldUpdatePlayerVideoFilterControlsState = (33554432 & mask) != 0 ? state.shouldUpdatePlayerVideoFilterControlsState : shouldUpdatePlayerVideoFilterControlsState;
        boolean newIsPipetteVisible = (67108864 & mask) != 0 ? state.isPipetteVisible : isPipetteVisible;
        boolean newIsTransformationStateChanged = (134217728 & mask) != 0 ? state.isTransformationStateChanged : isTransformationStateChanged;
        boolean newIsUserUpdating = (268435456 & mask) != 0 ? state.isUserUpdating : isUserUpdating;
        VideoFilter newTransactionVideoFilter = (536870912 & mask) != 0 ? state.transactionVideoFilter : transactionVideoFilter;
        int newSettingsScrollPosition = (1073741824 & mask) != 0 ? state.settingsScrollPosition : settingsScrollPosition;
        // Integer.MIN_VALUE is bit 31, so any negative mask keeps the old settingsScrollOffset.
        int newSettingsScrollOffset = (mask & Integer.MIN_VALUE) != 0 ? state.settingsScrollOffset : settingsScrollOffset;
        ColorTintChangeState newColorTintChangeState = (mask2 & 1) != 0 ? state.colorTintChangeState : colorTintChangeState;
        SaveUserPresetState newSaveUserPresetState = (mask2 & 2) != 0 ? state.saveUserPresetState : saveUserPresetState;
        RenameUserPresetState newRenameUserPresetState = (mask2 & 4) != 0 ? state.renameUserPresetState : renameUserPresetState;
        // With no argument to fall back on, a caller that wants to keep the current share state
        // must set 8 in mask2.
        ShareUserPresetState newShareUserPresetState = (mask2 & 8) != 0 ? state.shareUserPresetState : NoneNameEditState.INSTANCE;
        DeleteUserPresetState newDeleteUserPresetState = (mask2 & 16) != 0 ? state.deleteUserPresetState : deleteUserPresetState;
        // The null checks run on the chosen values. A null argument whose bit is set is dropped
        // unchecked, which is what RenameUserFilterAction passes for kept fields; a null argument
        // whose bit is clear throws here.
        Intrinsics.checkNotNullParameter(newVideoFilterTab, "videoFilterTab");
        Intrinsics.checkNotNullParameter(newPlayerSeekState, "playerSeekState");
        Intrinsics.checkNotNullParameter(newVideoFilterPresets, "videoFilterPresets");
        Intrinsics.checkNotNullParameter(newPlayerVideoFilterPresets, "playerVideoFilterPresets");
        Intrinsics.checkNotNullParameter(newFrameThumbMap, "frameThumbMap");
        Intrinsics.checkNotNullParameter(newVideoFilterThumbModelList, "videoFilterThumbModelList");
        Intrinsics.checkNotNullParameter(newVideoFilterSettingsModelList, "videoFilterSettingsModelList");
        Intrinsics.checkNotNullParameter(newProject, "project");
        Intrinsics.checkNotNullParameter(newAssetsMediaInfoList, "assetsMediaInfoList");
        Intrinsics.checkNotNullParameter(newMediaAsset, "mediaAsset");
        Intrinsics.checkNotNullParameter(newVideoAssetList, "videoAssetList");
        Intrinsics.checkNotNullParameter(newSaveUserPresetState, "saveUserPresetState");
        Intrinsics.checkNotNullParameter(newRenameUserPresetState, "renameUserPresetState");
        Intrinsics.checkNotNullParameter(newShareUserPresetState, "shareUserPresetState");
        Intrinsics.checkNotNullParameter(newDeleteUserPresetState, "deleteUserPresetState");
        // The constructor checks the same 15 values again, and the new instance starts with the
        // initializer's extras rather than state.extras.
        return new VideoFilterViewState(newIsResumed, newIsLoading, newInfoMessage, newVideoFilterTab, newPlayerSeekState, newCurrentVideoThumbPositionMs, newLastUpdatedVideoThumbPositionMs, newVideoFilterPresets, newPlayerVideoFilterPresets, newFrameThumbMap, newVideoFilterThumbModelList, newVideoFilterSettingsModelList, newIsChromaKeyExpanded, newIsThumbsUpdatedAfterResume, newShouldRefreshThumbs, newCurrentPositionMs, newProject, newAssetsMediaInfoList, newMediaAsset, newShouldBackFromGarvaTo, newVideoAssetList, newHasKeyPoints, newEffectPoints, newComplexity, newTransformationState, newShouldUpdatePlayerVideoFilterControlsState, newIsPipetteVisible, newIsTransformationStateChanged, newIsUserUpdating, newTransactionVideoFilter, newSettingsScrollPosition, newSettingsScrollOffset, newColorTintChangeState, newSaveUserPresetState, newRenameUserPresetState, newShareUserPresetState, newDeleteUserPresetState);
    }

    /** The name the Java callers use for copy$default (the same arguments and masks). */
    public static VideoFilterViewState copy(VideoFilterViewState state, boolean isResumed, boolean isLoading, InfoMessage infoMessage, FilterType videoFilterTab, EditorState playerSeekState, long currentVideoThumbPositionMs, long lastUpdatedVideoThumbPositionMs, List videoFilterPresets, List playerVideoFilterPresets, Map frameThumbMap, List videoFilterThumbModelList, List videoFilterSettingsModelList, boolean isChromaKeyExpanded, boolean isThumbsUpdatedAfterResume, boolean shouldRefreshThumbs, long currentPositionMs, Project project, List assetsMediaInfoList, MediaAsset mediaAsset, boolean shouldBackFromGarvaTo, List videoAssetList, boolean hasKeyPoints, EffectPoints effectPoints, int complexity, TransformationState transformationState, boolean shouldUpdatePlayerVideoFilterControlsState, boolean isPipetteVisible, boolean isTransformationStateChanged, boolean isUserUpdating, VideoFilter transactionVideoFilter, int settingsScrollPosition, int settingsScrollOffset, ColorTintChangeState colorTintChangeState, SaveUserPresetState saveUserPresetState, RenameUserPresetState renameUserPresetState, DeleteUserPresetState deleteUserPresetState, int mask, int mask2) {
        return copy$default(state, isResumed, isLoading, infoMessage, videoFilterTab, playerSeekState, currentVideoThumbPositionMs, lastUpdatedVideoThumbPositionMs, videoFilterPresets, playerVideoFilterPresets, frameThumbMap, videoFilterThumbModelList, videoFilterSettingsModelList, isChromaKeyExpanded, isThumbsUpdatedAfterResume, shouldRefreshThumbs, currentPositionMs, project, assetsMediaInfoList, mediaAsset, shouldBackFromGarvaTo, videoAssetList, hasKeyPoints, effectPoints, complexity, transformationState, shouldUpdatePlayerVideoFilterControlsState, isPipetteVisible, isTransformationStateChanged, isUserUpdating, transactionVideoFilter, settingsScrollPosition, settingsScrollOffset, colorTintChangeState, saveUserPresetState, renameUserPresetState, deleteUserPresetState, mask, mask2);
    }

    /**
     * Compares all 37 fields in constructor order and stops at the first difference. extras is not
     * compared, so two states that differ only there are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without walking any fields.
        if (this == obj) {
            return true;
        }
        // Also false for null, because instanceof fails on null.
        if (!(obj instanceof VideoFilterViewState)) {
            return false;
        }
        VideoFilterViewState other = (VideoFilterViewState) obj;
        // Primitives and videoFilterTab use ==. Other references use Intrinsics.areEqual, which
        // treats two nulls as equal and otherwise calls equals, so the contents of the lists and
        // the map decide rather than their identity.
        return this.isResumed == other.isResumed && this.isLoading == other.isLoading && Intrinsics.areEqual(this.infoMessage, other.infoMessage) && this.videoFilterTab == other.videoFilterTab && Intrinsics.areEqual(this.playerSeekState, other.playerSeekState) && this.currentVideoThumbPositionMs == other.currentVideoThumbPositionMs && this.lastUpdatedVideoThumbPositionMs == other.lastUpdatedVideoThumbPositionMs && Intrinsics.areEqual(this.videoFilterPresets, other.videoFilterPresets) && Intrinsics.areEqual(this.playerVideoFilterPresets, other.playerVideoFilterPresets) && Intrinsics.areEqual(this.frameThumbMap, other.frameThumbMap) && Intrinsics.areEqual(this.videoFilterThumbModelList, other.videoFilterThumbModelList) && Intrinsics.areEqual(this.videoFilterSettingsModelList, other.videoFilterSettingsModelList) && this.isChromaKeyExpanded == other.isChromaKeyExpanded && this.isThumbsUpdatedAfterResume == other.isThumbsUpdatedAfterResume && this.shouldRefreshThumbs == other.shouldRefreshThumbs && this.currentPositionMs == other.currentPositionMs && Intrinsics.areEqual(this.project, other.project) && Intrinsics.areEqual(this.assetsMediaInfoList, other.assetsMediaInfoList) && Intrinsics.areEqual(this.mediaAsset, other.mediaAsset) && this.shouldBackFromGarvaTo == other.shouldBackFromGarvaTo && Intrinsics.areEqual(this.videoAssetList, other.videoAssetList) && this.hasKeyPoints == other.hasKeyPoints && Intrinsics.areEqual(this.effectPoints, other.effectPoints) && this.complexity == other.complexity && Intrinsics.areEqual(this.transformationState, other.transformationState) && this.shouldUpdatePlayerVideoFilterControlsState == other.shouldUpdatePlayerVideoFilterControlsState && this.isPipetteVisible == other.isPipetteVisible && this.isTransformationStateChanged == other.isTransformationStateChanged && this.isUserUpdating == other.isUserUpdating && Intrinsics.areEqual(this.transactionVideoFilter, other.transactionVideoFilter) && this.settingsScrollPosition == other.settingsScrollPosition && this.settingsScrollOffset == other.settingsScrollOffset && Intrinsics.areEqual(this.colorTintChangeState, other.colorTintChangeState) && Intrinsics.areEqual(this.saveUserPresetState, other.saveUserPresetState) && Intrinsics.areEqual(this.renameUserPresetState, other.renameUserPresetState) && Intrinsics.areEqual(this.shareUserPresetState, other.shareUserPresetState) && Intrinsics.areEqual(this.deleteUserPresetState, other.deleteUserPresetState);
    }

    /**
     * Walks the same fields in the same order as equals, so equal states get equal hashes.
     */
    @Override
    public final int hashCode() {
        // Booleans contribute 1 or 0.
        int result = (this.isResumed ? 1 : 0) * 31;
        // Example: isResumed true, isLoading false and infoMessage null give 31, then (31 + 0) *
        // 31 = 961, then (961 + 0) * 31 = 29791 before videoFilterTab is added; int overflow wraps
        // silently.
        result = (result + (this.isLoading ? 1 : 0)) * 31;
        // Nullable fields add 0 when null. Required fields, such as videoFilterTab on the next
        // line, call hashCode directly and rely on the constructor's non-null checks.
        result = (result + (this.infoMessage == null ? 0 : this.infoMessage.hashCode())) * 31;
        result = (this.videoFilterTab.hashCode() + result) * 31;
        result = (this.playerSeekState.hashCode() + result) * 31;
        result = g6_2.b(this.currentVideoThumbPositionMs, result, 31);
        result = g6_2.b(this.lastUpdatedVideoThumbPositionMs, result, 31);
        result = HashCodes.combine(this.videoFilterPresets, result, 31);
        result = HashCodes.combine(this.playerVideoFilterPresets, result, 31);
        result = (this.frameThumbMap.hashCode() + result) * 31;
        result = HashCodes.combine(this.videoFilterThumbModelList, result, 31);
        result = HashCodes.combine(this.videoFilterSettingsModelList, result, 31);
        result = (result + (this.isChromaKeyExpanded ? 1 : 0)) * 31;
        result = (result + (this.isThumbsUpdatedAfterResume ? 1 : 0)) * 31;
        result = (result + (this.shouldRefreshThumbs ? 1 : 0)) * 31;
        result = g6_2.b(this.currentPositionMs, result, 31);
        // project and mediaAsset are required, so they are hashed with no null guard.
        result = (this.project.hashCode() + result) * 31;
        result = HashCodes.combine(this.assetsMediaInfoList, result, 31);
        result = (this.mediaAsset.hashCode() + result) * 31;
        result = (result + (this.shouldBackFromGarvaTo ? 1 : 0)) * 31;
        result = HashCodes.combine(this.videoAssetList, result, 31);
        result = (result + (this.hasKeyPoints ? 1 : 0)) * 31;
        result = (result + (this.effectPoints == null ? 0 : this.effectPoints.hashCode())) * 31;
        result = g6_2.a(this.complexity, result, 31);
        result = (result + (this.transformationState == null ? 0 : this.transformationState.hashCode())) * 31;
        result = (result + (this.shouldUpdatePlayerVideoFilterControlsState ? 1 : 0)) * 31;
        result = (result + (this.isPipetteVisible ? 1 : 0)) * 31;
        result = (result + (this.isTransformationStateChanged ? 1 : 0)) * 31;
        result = (result + (this.isUserUpdating ? 1 : 0)) * 31;
        result = (result + (this.transactionVideoFilter == null ? 0 : this.transactionVideoFilter.hashCode())) * 31;
        result = g6_2.a(this.settingsScrollPosition, result, 31);
        result = g6_2.a(this.settingsScrollOffset, result, 31);
        // colorTintChangeState is the last nullable field; the four preset states after it are
        // required and hashed directly.
        result = (result + (this.colorTintChangeState != null ? this.colorTintChangeState.hashCode() : 0)) * 31;
        result = (this.saveUserPresetState.hashCode() + result) * 31;
        result = (this.renameUserPresetState.hashCode() + result) * 31;
        result = (this.shareUserPresetState.hashCode() + result) * 31;
        // The final field is added without a closing multiply by 31.
        return this.deleteUserPresetState.hashCode() + result;
    }

    /**
     * Prints all 37 fields in constructor order under the label ViewState rather than the class
     * name; extras does not appear.
     */
    @Override
    public final String toString() {
        return "ViewState(isResumed=" + this.isResumed + ", isLoading=" + this.isLoading + ", infoMessage=" + this.infoMessage + ", videoFilterTab=" + this.videoFilterTab + ", playerSeekState=" + this.playerSeekState + ", currentVideoThumbPositionMs=" + this.currentVideoThumbPositionMs + ", lastUpdatedVideoThumbPositionMs=" + this.lastUpdatedVideoThumbPositionMs + ", videoFilterPresets=" + this.videoFilterPresets + ", playerVideoFilterPresets=" + this.playerVideoFilterPresets + ", frameThumbMap=" + this.frameThumbMap + ", videoFilterThumbModelList=" + this.videoFilterThumbModelList + ", videoFilterSettingsModelList=" + this.videoFilterSettingsModelList + ", isChromaKeyExpanded=" + this.isChromaKeyExpanded + ", isThumbsUpdatedAfterResume=" + this.isThumbsUpdatedAfterResume + ", shouldRefreshThumbs=" + this.shouldRefreshThumbs + ", currentPositionMs=" + this.currentPositionMs + ", project=" + this.project + ", assetsMediaInfoList=" + this.assetsMediaInfoList + ", mediaAsset=" + this.mediaAsset + ", shouldBackFromGarvaTo=" + this.shouldBackFromGarvaTo + ", videoAssetList=" + this.videoAssetList + ", hasKeyPoints=" + this.hasKeyPoints + ", effectPoints=" + this.effectPoints + ", complexity=" + this.complexity + ", transformationState=" + this.transformationState + ", shouldUpdatePlayerVideoFilterControlsState=" + this.shouldUpdatePlayerVideoFilterControlsState + ", isPipetteVisible=" + this.isPipetteVisible + ", isTransformationStateChanged=" + this.isTransformationStateChanged + ", isUserUpdating=" + this.isUserUpdating + ", transactionVideoFilter=" + this.transactionVideoFilter + ", settingsScrollPosition=" + this.settingsScrollPosition + ", settingsScrollOffset=" + this.settingsScrollOffset + ", colorTintChangeState=" + this.colorTintChangeState + ", saveUserPresetState=" + this.saveUserPresetState + ", renameUserPresetState=" + this.renameUserPresetState + ", shareUserPresetState=" + this.shareUserPresetState + ", deleteUserPresetState=" + this.deleteUserPresetState + ")";
    }
}
