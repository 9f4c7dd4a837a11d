/*
 * Holds the state of one view as an immutable value of 39 public final fields. It is built either
 * with every value given or, through the no-argument constructor, with empty defaults. Instances
 * are never changed. Instead, copy$default (or its alias copy) builds a new one, taking each field
 * from the old state or from an argument by one bit in mask (the first 32 fields) or extraMask
 * (the last seven). The rename action in this document uses that path to replace just the
 * thumbnail models and the user thumbnail map. equals, hashCode and toString all cover every field
 * in declaration order.
 */
package app.obvidor;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.veldadex.FitModeType;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.EffectPoints;
import app.model.InfoMessage;
import hashing.HashCodes;
import app.model.transform.ActivePopupWindow;
import app.model.transform.VeldaDexSource;
import app.model.transform.VeldaDexThumbModel;
import app.player4.EditorState;
import app.videofilter2.DeleteUserPresetState;
import app.videofilter2.RenameUserPresetState;
import app.videofilter2.SaveUserPresetState;
import app.videofilter2.ShareUserPresetState;
import app.editor.state.ErrorCode;

/**
 * The references are final but not copied: the constructor stores the lists, maps and bitmap as
 * passed. Mutating one of those containers later changes what this state's equals, hashCode and
 * toString report.
 */
public final class VeldaDexViewState {

    public final boolean isResumed;
    /**
     * copy$default has no argument for this field, so a copy either keeps the old value or resets
     * it to false.
     */
    public final boolean isLoading;
    public final InfoMessage infoMessage;
    /**
     * Compared exactly in equals, so states that differ by 1 ms are unequal. The default state
     * starts at 0.
     */
    public final long currentPositionMs;
    public final Project project;
    public final List<com.pelnodor.luma.domain.entity.MediaAsset> mediaAssetList;
    public final boolean shouldBackFromGarvaTo;
    public final List assetsMediaInfoList;
    public final boolean hasKeyPoints;
    public final EffectPoints effectPoints;
    /**
     * Never null once built. The default state uses OnSeekCompleted.INSTANCE.
     */
    public final EditorState playerSeekState;
    public final boolean isThumbsUpdatedAfterResume;
    public final long currentVideoThumbPositionMs;
    public final long lastUpdatedThumbPositionMs;
    public final boolean shouldRefreshThumbs;
    public final Bitmap thumbBitmap;
    /**
     * Kept apart from userVeldaDexThumbMap. The rename action replaces only the user map and
     * leaves this one unchanged.
     */
    public final Map veldaDexThumbMap;
    /**
     * The rename action reads this list to build its updated presets but never stores them here. A
     * copy keeps the list unless bit 17 (131072) of mask is cleared.
     */
    public final List<VeldaDex> veldaDexPresets;
    public final FitModeType defaultFitModeType;
    public final Effect.Transformation transformation;
    public final List transformationStateList;
    public final boolean shouldUpdatePlayerVeldaDexControlsState;
    public final ErrorCode thumbsGrabbingState;
    /**
     * Driven by bit 23 (8388608) of mask. The rename action clears that bit to put its updated
     * thumbnail models here.
     */
    public final List<VeldaDexThumbModel> veldaDexThumbModelList;
    public final List veldaDexSettingsModelList;
    /**
     * May be null, and is null in the default state. copy$default lets a null through here because
     * no check covers it.
     */
    public final Class expandedVeldaDexClass;
    /**
     * The rename action stores its name-keyed map here, with the old preset name replaced by the
     * new one, through bit 26 (67108864) of mask.
     */
    public final Map userVeldaDexThumbMap;
    /**
     * Compared with != in equals rather than through areEqual. The default state uses
     * VeldaDexSource.VeldaDex.
     */
    public final VeldaDexSource veldaDexTab;
    public final boolean isEnabledFitReset;
    public final boolean isUserUpdating;
    /**
     * Nullable, and null in the default state. copy$default takes it from veldaDex when bit 30 of
     * mask is clear.
     */
    public final VeldaDex transactionVeldaDex;
    /**
     * The last field driven by mask, at its sign bit. settingsScrollOffset and every field after
     * it use extraMask.
     */
    public final int settingsScrollPosition;
    public final int settingsScrollOffset;
    /**
     * Never null once built. The default state uses NoAnchor.INSTANCE.
     */
    public final ActivePopupWindow activePopupWindow;
    public final List blendModeList;
    public final SaveUserPresetState saveUserPresetState;
    public final RenameUserPresetState renameUserPresetState;
    /**
     * Only a constructor call can set an arbitrary value here. A copy can only keep the old value
     * or reset it.
     */
    public final ShareUserPresetState shareUserPresetState;
    public final DeleteUserPresetState deleteUserPresetState;

    /**
     * The 39 values go in field order. Neighbouring parameters share types (several booleans,
     * longs, Lists and Maps), so a swap still compiles and silently stores values in the wrong
     * fields.
     */
    public VeldaDexViewState(
            final boolean isResumed,
            final boolean isLoading,
            final InfoMessage infoMessage,
            final long currentPositionMs,
            final Project project,
            final List mediaAssetList,
            final boolean shouldBackFromGarvaTo,
            final List assetsMediaInfoList,
            final boolean hasKeyPoints,
            final EffectPoints effectPoints,
            final EditorState playerSeekState,
            final boolean isThumbsUpdatedAfterResume,
            final long currentVideoThumbPositionMs,
            final long lastUpdatedThumbPositionMs,
            final boolean shouldRefreshThumbs,
            final Bitmap thumbBitmap,
            final Map veldaDexThumbMap,
            final List<VeldaDex> veldaDexPresets,
            final FitModeType defaultFitModeType,
            final Effect.Transformation transformation,
            final List transformationStateList,
            final boolean shouldUpdatePlayerVeldaDexControlsState,
            final ErrorCode thumbsGrabbingState,
            final List<VeldaDexThumbModel> veldaDexThumbModelList,
            final List veldaDexSettingsModelList,
            final Class expandedVeldaDexClass,
            final Map userVeldaDexThumbMap,
            final VeldaDexSource veldaDexTab,
            final boolean isEnabledFitReset,
            final boolean isUserUpdating,
            final VeldaDex transactionVeldaDex,
            final int settingsScrollPosition,
            final int settingsScrollOffset,
            final ActivePopupWindow activePopupWindow,
            final List blendModeList,
            final SaveUserPresetState saveUserPresetState,
            final RenameUserPresetState renameUserPresetState,
            final ShareUserPresetState shareUserPresetState,
            final DeleteUserPresetState deleteUserPresetState
    ) {
        // These checks run on every constructor parameter that hashCode dereferences without a
        // null guard. The parameters left out (infoMessage, effectPoints, thumbBitmap,
        // expandedVeldaDexClass, transactionVeldaDex) are the nullable ones.
        Intrinsics.checkNotNullParameter(project, "project");
        // checkNotNullParameter throws at once with the parameter name in its message, so the
        // first null in this order is the one reported.
        Intrinsics.checkNotNullParameter(mediaAssetList, "mediaAssetList");
        Intrinsics.checkNotNullParameter(assetsMediaInfoList, "assetsMediaInfoList");
        Intrinsics.checkNotNullParameter(playerSeekState, "playerSeekState");
        Intrinsics.checkNotNullParameter(veldaDexThumbMap, "veldaDexThumbMap");
        Intrinsics.checkNotNullParameter(veldaDexPresets, "veldaDexPresets");
        Intrinsics.checkNotNullParameter(defaultFitModeType, "defaultFitModeType");
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        Intrinsics.checkNotNullParameter(transformationStateList, "transformationStateList");
        Intrinsics.checkNotNullParameter(thumbsGrabbingState, "thumbsGrabbingState");
        Intrinsics.checkNotNullParameter(veldaDexThumbModelList, "veldaDexThumbModelList");
        Intrinsics.checkNotNullParameter(veldaDexSettingsModelList, "veldaDexSettingsModelList");
        Intrinsics.checkNotNullParameter(userVeldaDexThumbMap, "userVeldaDexThumbMap");
        Intrinsics.checkNotNullParameter(veldaDexTab, "veldaDexTab");
        Intrinsics.checkNotNullParameter(activePopupWindow, "activePopupWindow");
        Intrinsics.checkNotNullParameter(blendModeList, "blendModeList");
        Intrinsics.checkNotNullParameter(saveUserPresetState, "saveUserPresetState");
        Intrinsics.checkNotNullParameter(renameUserPresetState, "renameUserPresetState");
        Intrinsics.checkNotNullParameter(shareUserPresetState, "shareUserPresetState");
        Intrinsics.checkNotNullParameter(deleteUserPresetState, "deleteUserPresetState");

        // Fields are assigned only after all 20 checks have passed, in the same order as the
        // parameters.
        this.isResumed = isResumed;
        this.isLoading = isLoading;
        this.infoMessage = infoMessage;
        this.currentPositionMs = currentPositionMs;
        this.project = project;
        this.mediaAssetList = mediaAssetList;
        this.shouldBackFromGarvaTo = shouldBackFromGarvaTo;
        this.assetsMediaInfoList = assetsMediaInfoList;
        this.hasKeyPoints = hasKeyPoints;
        this.effectPoints = effectPoints;
        this.playerSeekState = playerSeekState;
        this.isThumbsUpdatedAfterResume = isThumbsUpdatedAfterResume;
        this.currentVideoThumbPositionMs = currentVideoThumbPositionMs;
        this.lastUpdatedThumbPositionMs = lastUpdatedThumbPositionMs;
        this.shouldRefreshThumbs = shouldRefreshThumbs;
        this.thumbBitmap = thumbBitmap;
        this.veldaDexThumbMap = veldaDexThumbMap;
        this.veldaDexPresets = veldaDexPresets;
        this.defaultFitModeType = defaultFitModeType;
        this.transformation = transformation;
        this.transformationStateList = transformationStateList;
        this.shouldUpdatePlayerVeldaDexControlsState = shouldUpdatePlayerVeldaDexControlsState;
        this.thumbsGrabbingState = thumbsGrabbingState;
        this.veldaDexThumbModelList = veldaDexThumbModelList;
        this.veldaDexSettingsModelList = veldaDexSettingsModelList;
        this.expandedVeldaDexClass = expandedVeldaDexClass;
        this.userVeldaDexThumbMap = userVeldaDexThumbMap;
        this.veldaDexTab = veldaDexTab;
        this.isEnabledFitReset = isEnabledFitReset;
        this.isUserUpdating = isUserUpdating;
        this.transactionVeldaDex = transactionVeldaDex;
        this.settingsScrollPosition = settingsScrollPosition;
        this.settingsScrollOffset = settingsScrollOffset;
        this.activePopupWindow = activePopupWindow;
        this.blendModeList = blendModeList;
        this.saveUserPresetState = saveUserPresetState;
        this.renameUserPresetState = renameUserPresetState;
        this.shareUserPresetState = shareUserPresetState;
        this.deleteUserPresetState = deleteUserPresetState;
    }

    /**
     * The screen before anything is loaded: an empty project, no clips, presets or thumbnails, the
     * default fit mode and transformation, and every window and preset dialog closed.
     */
    public VeldaDexViewState() {
        // Every default instance gets its own new ArrayList and HashMap containers, so two default
        // states never share a mutable list or map. The two scroll values start at 0 and the flags
        // start false.
        this(false, false, null, 0L, Project.Companion.getEmptyProject(), new ArrayList(), false, new ArrayList(), false,
                null, app.player4.OnSeekCompleted.INSTANCE, false, 0L, 0L, false, null, new java.util.HashMap(),
                new ArrayList<VeldaDex>(), FitModeType.Fit, new Effect.Transformation(), new ArrayList(), false,
                ErrorCode.NoError, new ArrayList<VeldaDexThumbModel>(), new ArrayList(), null, new java.util.HashMap(),
                VeldaDexSource.VeldaDex, false, false, null, 0, 0, app.model.transform.NoAnchor.INSTANCE, new ArrayList(),
                new app.videofilter2.ClosedNameEditState(0, ""), new app.videofilter2.ClosedFilterItemState(0, ""),
                app.videofilter2.NoneNameEditState.INSTANCE, app.videofilter2.NoneFilterState.INSTANCE);
    }

    /**
     * Builds a copy of {@code state}. Each set bit in {@code mask} and {@code extraMask} keeps the
     * corresponding value of {@code state} instead of the given argument; a cleared loading bit
     * resets loading and a cleared share bit leaves the share state empty.
     */
    public static VeldaDexViewState copy$default(
            VeldaDexViewState state,
            boolean resumed,
            InfoMessage message,
            long positionMs,
            Project newProject,
            ArrayList mediaAssets,
            boolean backFromGarvaTo,
            List assetsMediaInfo,
            boolean keyPoints,
            EffectPoints points,
            EditorState seekState,
            boolean thumbsUpdatedAfterResume,
            long videoThumbPositionMs,
            long updatedThumbPositionMs,
            boolean refreshThumbs,
            Bitmap bitmap,
            Map thumbMap,
            List presets,
            FitModeType fitModeType,
            Effect.Transformation newTransformation,
            List transformationStates,
            boolean updatePlayerVeldaDexControlsState,
            ErrorCode grabbingState,
            List thumbModels,
            List settingsModels,
            Class expandedClass,
            Map userThumbMap,
            VeldaDexSource tab,
            boolean enabledFitReset,
            boolean userUpdating,
            VeldaDex veldaDex,
            int scrollPosition,
            int scrollOffset,
            ActivePopupWindow popupWindow,
            List blendModes,
            SaveUserPresetState saveState,
            RenameUserPresetState renameState,
            DeleteUserPresetState deleteState,
            int mask,
            int extraMask
    ) {

        // Each field tests one bit and reads the old state when that bit is set. With the rename
        // action's mask -75497473, bit 0 is set, so isResumed is kept and the false passed with it
        // is ignored.
        boolean isResumed = (mask & 1) != 0
                ? state.isResumed
                : resumed;
        // Unlike the other fields, a cleared bit here reads no argument at all: mask 0, for
        // example, yields a state that is not loading whatever the old one held.
        boolean isLoading = (mask & 2) != 0
                ? state.isLoading
                : false;
        // Bit 2 (4). A null message is allowed through, since infoMessage is one of the unchecked
        // nullable fields.
        InfoMessage infoMessage = (mask & 4) != 0
                ? state.infoMessage
                : message;
        long currentPositionMs = (mask & 8) != 0
                ? state.currentPositionMs
                : positionMs;
        // Bit 4 (16). If this bit is clear and newProject is null, the null passes here and is
        // rejected by the project check further down.
        Project project = (mask & 16) != 0
                ? state.project
                : newProject;
        List mediaAssetList = (mask & 32) != 0
                ? state.mediaAssetList
                : mediaAssets;
        // Bit 6 (64). Booleans take the argument as given when their bit is clear, so false is a
        // real value here, not a default.
        boolean shouldBackFromGarvaTo = (mask & 64) != 0
                ? state.shouldBackFromGarvaTo
                : backFromGarvaTo;
        List assetsMediaInfoList = (mask & 128) != 0
                ? state.assetsMediaInfoList
                : assetsMediaInfo;
        boolean hasKeyPoints = (mask & 256) != 0
                ? state.hasKeyPoints
                : keyPoints;
        // Bit 9 (512). A null points argument is accepted, since effectPoints is not checked
        // below.
        EffectPoints effectPoints = (mask & 512) != 0
                ? state.effectPoints
                : points;
        // Bit 10 (1024). A cleared bit with a null seekState fails the playerSeekState check
        // below.
        EditorState playerSeekState = (mask & 1024) != 0
                ? state.playerSeekState
                : seekState;
        boolean isThumbsUpdatedAfterResume = (mask & 2048) != 0
                ? state.isThumbsUpdatedAfterResume
                : thumbsUpdatedAfterResume;
        long currentVideoThumbPositionMs = (mask & 4096) != 0
                ? state.currentVideoThumbPositionMs
                : videoThumbPositionMs;
        long lastUpdatedThumbPositionMs = (mask & 8192) != 0
                ? state.lastUpdatedThumbPositionMs
                : updatedThumbPositionMs;
        boolean shouldRefreshThumbs = (mask & 16384) != 0
                ? state.shouldRefreshThumbs
                : refreshThumbs;
        // From bit 15 (32768) on, the constant is written before mask in the test. This does not
        // change its meaning.
        Bitmap thumbBitmap = (32768 & mask) != 0
                ? state.thumbBitmap
                : bitmap;
        // Bit 16 (65536). Unlike expandedClass, a null thumbMap under a cleared bit fails the
        // veldaDexThumbMap check below.
        Map veldaDexThumbMap = (65536 & mask) != 0
                ? state.veldaDexThumbMap
                : thumbMap;
        List<VeldaDex> veldaDexPresets = (131072 & mask) != 0
                ? state.veldaDexPresets
                : presets;
        FitModeType defaultFitModeType = (262144 & mask) != 0
                ? state.defaultFitModeType
                : fitModeType;
        Effect.Transformation transformation = (524288 & mask) != 0
                ? state.transformation
                : newTransformation;
        List transformationStateList = (1048576 & mask) != 0
                ? state.transformationStateList
                : transformationStates;
        boolean shouldUpdatePlayerVeldaDexControlsState = (2097152 & mask) != 0
                ? state.shouldUpdatePlayerVeldaDexControlsState
                : updatePlayerVeldaDexControlsState;
        ErrorCode thumbsGrabbingState = (4194304 & mask) != 0
                ? state.thumbsGrabbingState
                : grabbingState;
        // Bit 23 (8388608). The rename action clears it, so its updated thumbnail list is taken
        // from thumbModels.
        List<VeldaDexThumbModel> veldaDexThumbModelList = (8388608 & mask) != 0
                ? state.veldaDexThumbModelList
                : thumbModels;
        List veldaDexSettingsModelList = (16777216 & mask) != 0
                ? state.veldaDexSettingsModelList
                : settingsModels;
        // Bit 25 (33554432). A null expandedClass under a cleared bit is kept as null, since
        // nothing below checks this field.
        Class expandedVeldaDexClass = (33554432 & mask) != 0
                ? state.expandedVeldaDexClass
                : expandedClass;
        // Bit 26 (67108864). The rename action also clears this bit and passes its re-keyed name
        // map as userThumbMap.
        Map userVeldaDexThumbMap = (67108864 & mask) != 0
                ? state.userVeldaDexThumbMap
                : userThumbMap;
        VeldaDexSource veldaDexTab = (134217728 & mask) != 0
                ? state.veldaDexTab
                : tab;
        boolean isEnabledFitReset = (268435456 & mask) != 0
                ? state.isEnabledFitReset
                : enabledFitReset;
        boolean isUserUpdating = (mask & 536870912) != 0
                ? state.isUserUpdating
                : userUpdating;
        // 0x40000000 is bit 30, 1073741824 in decimal.
        VeldaDex transactionVeldaDex = (mask & 0x40000000) != 0
                ? state.transactionVeldaDex
                : veldaDex;
        // Integer.MIN_VALUE is bit 31, the sign bit. Any negative mask keeps the old scroll
        // position, and the rename action's -75497473 is negative.
        int settingsScrollPosition = (mask & Integer.MIN_VALUE) != 0
                ? state.settingsScrollPosition
                : scrollPosition;
        // extraMask counts its bits from 0 again for the seven fields past the first 32. 127 (bits
        // 0 to 6) keeps all of them, and 0 takes every one from the arguments.
        int settingsScrollOffset = (extraMask & 1) != 0
                ? state.settingsScrollOffset
                : scrollOffset;
        ActivePopupWindow activePopupWindow = (extraMask & 2) != 0
                ? state.activePopupWindow
                : popupWindow;
        List blendModeList = (extraMask & 4) != 0
                ? state.blendModeList
                : blendModes;
        SaveUserPresetState saveUserPresetState = (extraMask & 8) != 0
                ? state.saveUserPresetState
                : saveState;
        RenameUserPresetState renameUserPresetState = (extraMask & 16) != 0
                ? state.renameUserPresetState
                : renameState;
        // No share argument exists. A cleared bit 5 in extraMask gives the empty share state here,
        // and it never takes a caller value.
        ShareUserPresetState shareUserPresetState = (extraMask & 32) != 0
                ? state.shareUserPresetState
                : app.videofilter2.NoneNameEditState.INSTANCE;
        // Bit 6 (64) is the highest bit read. Higher bits of extraMask have no effect.
        DeleteUserPresetState deleteUserPresetState = (extraMask & 64) != 0
                ? state.deleteUserPresetState
                : deleteState;
        // These checks apply to the chosen values. A set bit copies a field that already passed
        // the constructor's checks, so only a cleared bit with a null argument can fail here. The
        // rename action's nulls all sit under set bits.
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(mediaAssetList, "mediaAssetList");
        Intrinsics.checkNotNullParameter(assetsMediaInfoList, "assetsMediaInfoList");
        Intrinsics.checkNotNullParameter(playerSeekState, "playerSeekState");
        Intrinsics.checkNotNullParameter(veldaDexThumbMap, "veldaDexThumbMap");
        Intrinsics.checkNotNullParameter(veldaDexPresets, "veldaDexPresets");
        Intrinsics.checkNotNullParameter(defaultFitModeType, "defaultFitModeType");
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        Intrinsics.checkNotNullParameter(transformationStateList, "transformationStateList");
        Intrinsics.checkNotNullParameter(thumbsGrabbingState, "thumbsGrabbingState");
        Intrinsics.checkNotNullParameter(veldaDexThumbModelList, "veldaDexThumbModelList");
        Intrinsics.checkNotNullParameter(veldaDexSettingsModelList, "veldaDexSettingsModelList");
        Intrinsics.checkNotNullParameter(userVeldaDexThumbMap, "userVeldaDexThumbMap");
        Intrinsics.checkNotNullParameter(veldaDexTab, "veldaDexTab");
        Intrinsics.checkNotNullParameter(activePopupWindow, "activePopupWindow");
        Intrinsics.checkNotNullParameter(blendModeList, "blendModeList");
        Intrinsics.checkNotNullParameter(saveUserPresetState, "saveUserPresetState");
        Intrinsics.checkNotNullParameter(renameUserPresetState, "renameUserPresetState");
        Intrinsics.checkNotNullParameter(shareUserPresetState, "shareUserPresetState");
        Intrinsics.checkNotNullParameter(deleteUserPresetState, "deleteUserPresetState");
        // Arguments go in field order, which is also the order of the mask bits. The constructor
        // then runs its own checks on the same values again.
        return new VeldaDexViewState(
                isResumed,
                isLoading,
                infoMessage,
                currentPositionMs,
                project,
                mediaAssetList,
                shouldBackFromGarvaTo,
                assetsMediaInfoList,
                hasKeyPoints,
                effectPoints,
                playerSeekState,
                isThumbsUpdatedAfterResume,
                currentVideoThumbPositionMs,
                lastUpdatedThumbPositionMs,
                shouldRefreshThumbs,
                thumbBitmap,
                veldaDexThumbMap,
                veldaDexPresets,
                defaultFitModeType,
                transformation,
                transformationStateList,
                shouldUpdatePlayerVeldaDexControlsState,
                thumbsGrabbingState,
                veldaDexThumbModelList,
                veldaDexSettingsModelList,
                expandedVeldaDexClass,
                userVeldaDexThumbMap,
                veldaDexTab,
                isEnabledFitReset,
                isUserUpdating,
                transactionVeldaDex,
                settingsScrollPosition,
                settingsScrollOffset,
                activePopupWindow,
                blendModeList,
                saveUserPresetState,
                renameUserPresetState,
                shareUserPresetState,
                deleteUserPresetState
        );
    }

    /** The name the Java callers use for copy$default (the same arguments and masks). */
    public static VeldaDexViewState copy(
            VeldaDexViewState state,
            boolean resumed,
            InfoMessage message,
            long positionMs,
            Project newProject,
            ArrayList mediaAssets,
            boolean backFromGarvaTo,
            List assetsMediaInfo,
            boolean keyPoints,
            EffectPoints points,
            EditorState seekState,
            boolean thumbsUpdatedAfterResume,
            long videoThumbPositionMs,
            long updatedThumbPositionMs,
            boolean refreshThumbs,
            Bitmap bitmap,
            Map thumbMap,
            List presets,
            FitModeType fitModeType,
            Effect.Transformation newTransformation,
            List transformationStates,
            boolean updatePlayerVeldaDexControlsState,
            ErrorCode grabbingState,
            List thumbModels,
            List settingsModels,
            Class expandedClass,
            Map userThumbMap,
            VeldaDexSource tab,
            boolean enabledFitReset,
            boolean userUpdating,
            VeldaDex veldaDex,
            int scrollPosition,
            int scrollOffset,
            ActivePopupWindow popupWindow,
            List blendModes,
            SaveUserPresetState saveState,
            RenameUserPresetState renameState,
            DeleteUserPresetState deleteState,
            int mask,
            int extraMask
    ) {
        // Delegates with every argument unchanged, so copy and copy$default return equal states
        // for equal inputs.
        return copy$default(state, resumed, message, positionMs, newProject, mediaAssets, backFromGarvaTo, assetsMediaInfo, keyPoints, points, seekState, thumbsUpdatedAfterResume, videoThumbPositionMs, updatedThumbPositionMs, refreshThumbs, bitmap, thumbMap, presets, fitModeType, newTransformation, transformationStates, updatePlayerVeldaDexControlsState, grabbingState, thumbModels, settingsModels, expandedClass, userThumbMap, tab, enabledFitReset, userUpdating, veldaDex, scrollPosition, scrollOffset, popupWindow, blendModes, saveState, renameState, deleteState, mask, extraMask);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true before any field is compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for any other type, so both return false here.
        if (!(obj instanceof VeldaDexViewState)) {
            return false;
        }
        VeldaDexViewState veldaDexViewState = (VeldaDexViewState) obj;
        // Fields are compared in declaration order and the first mismatch returns false.
        // Primitives use ==, and references use Intrinsics.areEqual, which treats two nulls as
        // equal.
        if (this.isResumed != veldaDexViewState.isResumed) {
            return false;
        }
        if (this.isLoading != veldaDexViewState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.infoMessage, veldaDexViewState.infoMessage)) {
            return false;
        }
        if (this.currentPositionMs != veldaDexViewState.currentPositionMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.project, veldaDexViewState.project)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaAssetList, veldaDexViewState.mediaAssetList)) {
            return false;
        }
        if (this.shouldBackFromGarvaTo != veldaDexViewState.shouldBackFromGarvaTo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assetsMediaInfoList, veldaDexViewState.assetsMediaInfoList)) {
            return false;
        }
        if (this.hasKeyPoints != veldaDexViewState.hasKeyPoints) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effectPoints, veldaDexViewState.effectPoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerSeekState, veldaDexViewState.playerSeekState)) {
            return false;
        }
        if (this.isThumbsUpdatedAfterResume != veldaDexViewState.isThumbsUpdatedAfterResume) {
            return false;
        }
        if (this.currentVideoThumbPositionMs != veldaDexViewState.currentVideoThumbPositionMs) {
            return false;
        }
        if (this.lastUpdatedThumbPositionMs != veldaDexViewState.lastUpdatedThumbPositionMs) {
            return false;
        }
        if (this.shouldRefreshThumbs != veldaDexViewState.shouldRefreshThumbs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbBitmap, veldaDexViewState.thumbBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.veldaDexThumbMap, veldaDexViewState.veldaDexThumbMap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.veldaDexPresets, veldaDexViewState.veldaDexPresets)) {
            return false;
        }
        // defaultFitModeType, thumbsGrabbingState and veldaDexTab are compared by reference with
        // != rather than through Intrinsics.areEqual.
        if (this.defaultFitModeType != veldaDexViewState.defaultFitModeType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transformation, veldaDexViewState.transformation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transformationStateList, veldaDexViewState.transformationStateList)) {
            return false;
        }
        if (this.shouldUpdatePlayerVeldaDexControlsState != veldaDexViewState.shouldUpdatePlayerVeldaDexControlsState) {
            return false;
        }
        if (this.thumbsGrabbingState != veldaDexViewState.thumbsGrabbingState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.veldaDexThumbModelList, veldaDexViewState.veldaDexThumbModelList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.veldaDexSettingsModelList, veldaDexViewState.veldaDexSettingsModelList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expandedVeldaDexClass, veldaDexViewState.expandedVeldaDexClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userVeldaDexThumbMap, veldaDexViewState.userVeldaDexThumbMap)) {
            return false;
        }
        if (this.veldaDexTab != veldaDexViewState.veldaDexTab) {
            return false;
        }
        if (this.isEnabledFitReset != veldaDexViewState.isEnabledFitReset) {
            return false;
        }
        if (this.isUserUpdating != veldaDexViewState.isUserUpdating) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionVeldaDex, veldaDexViewState.transactionVeldaDex)) {
            return false;
        }
        if (this.settingsScrollPosition != veldaDexViewState.settingsScrollPosition) {
            return false;
        }
        if (this.settingsScrollOffset != veldaDexViewState.settingsScrollOffset) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activePopupWindow, veldaDexViewState.activePopupWindow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blendModeList, veldaDexViewState.blendModeList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveUserPresetState, veldaDexViewState.saveUserPresetState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.renameUserPresetState, veldaDexViewState.renameUserPresetState)) {
            return false;
        }
        // Compared like any other field, even though a copy can only keep this value or reset it.
        if (!Intrinsics.areEqual(this.shareUserPresetState, veldaDexViewState.shareUserPresetState)) {
            return false;
        }
        // The last comparison is returned directly, so a true here means all 38 earlier fields
        // matched too.
        return Intrinsics.areEqual(this.deleteUserPresetState, veldaDexViewState.deleteUserPresetState);
    }

    /**
     * Each step adds one field's hash to a running int and multiplies by 31, so the result depends
     * on field order as well as on the values. Overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        // Booleans add 1 or 0. With isResumed true and isLoading false, the first two steps give
        // 1*31 = 31 and then (31 + 0)*31 = 961.
        int result = (this.isResumed ? 1 : 0) * 31;
        result = (result + (this.isLoading ? 1 : 0)) * 31;
        InfoMessage infoMessage = this.infoMessage;
        // infoMessage, effectPoints, thumbBitmap, expandedVeldaDexClass and transactionVeldaDex
        // may be null and contribute 0. All other references are dereferenced directly.
        result = (result + (infoMessage == null ? 0 : infoMessage.hashCode())) * 31;
        // Long fields go through g6_2.b and int fields through g6_2.a. Each is given the value,
        // the running result and 31, and its return value becomes the new running result.
        result = g6_2.b(this.currentPositionMs, result, 31);
        result = (this.project.hashCode() + result) * 31;
        // List fields are folded in by HashCodes.combine, which takes the list, the running result
        // and the multiplier 31.
        result = HashCodes.combine(this.mediaAssetList, result, 31);
        result = (result + (this.shouldBackFromGarvaTo ? 1 : 0)) * 31;
        result = HashCodes.combine(this.assetsMediaInfoList, result, 31);
        result = (result + (this.hasKeyPoints ? 1 : 0)) * 31;
        EffectPoints effectPoints = this.effectPoints;
        result = (result + (effectPoints == null ? 0 : effectPoints.hashCode())) * 31;
        result = (this.playerSeekState.hashCode() + result) * 31;
        result = (result + (this.isThumbsUpdatedAfterResume ? 1 : 0)) * 31;
        result = g6_2.b(this.currentVideoThumbPositionMs, result, 31);
        result = g6_2.b(this.lastUpdatedThumbPositionMs, result, 31);
        result = (result + (this.shouldRefreshThumbs ? 1 : 0)) * 31;
        Bitmap bitmap = this.thumbBitmap;
        result = (result + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        // Maps and single objects use (hashCode + result) * 31, which is the boolean step with its
        // two addends swapped.
        result = (this.veldaDexThumbMap.hashCode() + result) * 31;
        result = HashCodes.combine(this.veldaDexPresets, result, 31);
        result = (this.defaultFitModeType.hashCode() + result) * 31;
        result = (this.transformation.hashCode() + result) * 31;
        result = HashCodes.combine(this.transformationStateList, result, 31);
        result = (result + (this.shouldUpdatePlayerVeldaDexControlsState ? 1 : 0)) * 31;
        result = (this.thumbsGrabbingState.hashCode() + result) * 31;
        result = HashCodes.combine(this.veldaDexThumbModelList, result, 31);
        result = HashCodes.combine(this.veldaDexSettingsModelList, result, 31);
        Class cls = this.expandedVeldaDexClass;
        result = (result + (cls == null ? 0 : cls.hashCode())) * 31;
        result = (this.userVeldaDexThumbMap.hashCode() + result) * 31;
        result = (this.veldaDexTab.hashCode() + result) * 31;
        result = (result + (this.isEnabledFitReset ? 1 : 0)) * 31;
        result = (result + (this.isUserUpdating ? 1 : 0)) * 31;
        VeldaDex veldaDex = this.transactionVeldaDex;
        result = (result + (veldaDex != null ? veldaDex.hashCode() : 0)) * 31;
        result = g6_2.a(this.settingsScrollPosition, result, 31);
        result = g6_2.a(this.settingsScrollOffset, result, 31);
        result = (this.activePopupWindow.hashCode() + result) * 31;
        result = HashCodes.combine(this.blendModeList, result, 31);
        result = (this.saveUserPresetState.hashCode() + result) * 31;
        result = (this.renameUserPresetState.hashCode() + result) * 31;
        result = (this.shareUserPresetState.hashCode() + result) * 31;
        // The final field is added without a trailing * 31, so this sum is the returned hash.
        return this.deleteUserPresetState.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in declaration order, with the prefix ViewState(
        // instead of the class name. Null fields print as null, and containers and the bitmap
        // print through their own toString.
        return "ViewState(isResumed=" + this.isResumed + ", isLoading=" + this.isLoading + ", infoMessage=" + this.infoMessage + ", currentPositionMs=" + this.currentPositionMs + ", project=" + this.project + ", mediaAssetList=" + this.mediaAssetList + ", shouldBackFromGarvaTo=" + this.shouldBackFromGarvaTo + ", assetsMediaInfoList=" + this.assetsMediaInfoList + ", hasKeyPoints=" + this.hasKeyPoints + ", effectPoints=" + this.effectPoints + ", playerSeekState=" + this.playerSeekState + ", isThumbsUpdatedAfterResume=" + this.isThumbsUpdatedAfterResume + ", currentVideoThumbPositionMs=" + this.currentVideoThumbPositionMs + ", lastUpdatedThumbPositionMs=" + this.lastUpdatedThumbPositionMs + ", shouldRefreshThumbs=" + this.shouldRefreshThumbs + ", thumbBitmap=" + this.thumbBitmap + ", veldaDexThumbMap=" + this.veldaDexThumbMap + ", veldaDexPresets=" + this.veldaDexPresets + ", defaultFitModeType=" + this.defaultFitModeType + ", transformation=" + this.transformation + ", transformationStateList=" + this.transformationStateList + ", shouldUpdatePlayerVeldaDexControlsState=" + this.shouldUpdatePlayerVeldaDexControlsState + ", thumbsGrabbingState=" + this.thumbsGrabbingState + ", veldaDexThumbModelList=" + this.veldaDexThumbModelList + ", veldaDexSettingsModelList=" + this.veldaDexSettingsModelList + ", expandedVeldaDexClass=" + this.expandedVeldaDexClass + ", userVeldaDexThumbMap=" + this.userVeldaDexThumbMap + ", veldaDexTab=" + this.veldaDexTab + ", isEnabledFitReset=" + this.isEnabledFitReset + ", isUserUpdating=" + this.isUserUpdating + ", transactionVeldaDex=" + this.transactionVeldaDex + ", settingsScrollPosition=" + this.settingsScrollPosition + ", settingsScrollOffset=" + this.settingsScrollOffset + ", activePopupWindow=" + this.activePopupWindow + ", blendModeList=" + this.blendModeList + ", saveUserPresetState=" + this.saveUserPresetState + ", renameUserPresetState=" + this.renameUserPresetState + ", shareUserPresetState=" + this.shareUserPresetState + ", deleteUserPresetState=" + this.deleteUserPresetState + ")";
    }
}
