/*
 * Immutable snapshot of the presets screen: project, playback position, selected assets, tab
 * state, the raw preset lists, thumbnail maps and the lists of items built from them. The
 * constructor rejects null for every reference field except the thumbnail bitmap. Updates go
 * through the static copy, which takes a bitmask that decides for each field whether to keep the
 * old value or take an argument, and then rebuilds the state through the constructor. equals,
 * hashCode and toString cover all 21 fields, so two states with equal contents are
 * interchangeable.
 */
package app.presets3;

import android.graphics.Bitmap;

import app.presets.ui.PresetTabsState;
import app.presets.ui.PresetType;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.render.filter.FilterUtils;

import jo.FloatHashUtil;

public final class PresetViewState {

    /**
     * Fields are in constructor order, and copy's mask bits follow the same order, from 1 for
     * isLoading up to 1048576 for presetModelList.
     */
    public final boolean isLoading;
    public final Project project;
    public final float scaleFactor;
    /**
     * A plain millisecond value; copy replaces it only when bit 8 is clear.
     */
    public final long currentPositionMs;
    public final List<MediaAsset> selectedMediaAssets;
    public final PresetTabsState presetTabsState;
    public final PresetType presetTab;
    public final List videoFilterPresets;
    public final List playerVideoFilterPresets;
    public final List titlePresets;
    public final List veldaDexPresets;
    /**
     * The only reference field that may be null; equals and hashCode treat null as a valid value.
     */
    public final Bitmap thumbBitmap;
    /**
     * copy types its arguments for this map and frameThumbMap as LinkedHashMap and HashMap, so
     * copy can replace them only with those types, while the constructor accepts any Map.
     */
    public final Map veldaDexThumbMap;
    public final Map frameThumbMap;
    public final Map userVeldaDexThumbMap;
    /**
     * The model lists hold built items; PresetListBuilder writes presetModelList and
     * veldaDexPresetModelList.
     */
    public final List videoPresetModelList;
    public final List selectedVideoPresetKeyNames;
    public final List titlePresetModelList;
    public final List veldaDexPresetModelList;
    public final List audioPresetModelList;
    public final List presetModelList;

    /**
     * The checks run before any field is set, so a null argument throws and no half-built state is
     * returned. Lists and maps are stored as given, not copied, so later changes to them show
     * through this state and its hash.
     */
    public PresetViewState(boolean isLoading, Project project, float scaleFactor, long currentPositionMs, List selectedMediaAssetList, PresetTabsState presetTabsState, PresetType presetTab, List videoFilterPresets, List playerVideoFilterPresets, List titlePresets, List veldaDexPresets, Bitmap bitmap, Map veldaDexThumbMap, Map frameThumbMap, Map userVeldaDexThumbMap, List videoPresetModelList, List selectedVideoPresetKeyNames, List titlePresetModelList, List veldaDexPresetModelList, List audioPresetModelList, List presetModelList) {
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(selectedMediaAssetList, "selectedMediaAssetList");
        Intrinsics.checkNotNullParameter(presetTabsState, "presetTabsState");
        Intrinsics.checkNotNullParameter(presetTab, "presetTab");
        Intrinsics.checkNotNullParameter(videoFilterPresets, "videoFilterPresets");
        Intrinsics.checkNotNullParameter(playerVideoFilterPresets, "playerVideoFilterPresets");
        Intrinsics.checkNotNullParameter(titlePresets, "titlePresets");
        Intrinsics.checkNotNullParameter(veldaDexPresets, "veldaDexPresets");
        Intrinsics.checkNotNullParameter(veldaDexThumbMap, "veldaDexThumbMap");
        Intrinsics.checkNotNullParameter(frameThumbMap, "frameThumbMap");
        Intrinsics.checkNotNullParameter(userVeldaDexThumbMap, "userVeldaDexThumbMap");
        Intrinsics.checkNotNullParameter(videoPresetModelList, "videoPresetModelList");
        Intrinsics.checkNotNullParameter(selectedVideoPresetKeyNames, "selectedVideoPresetKeyNames");
        Intrinsics.checkNotNullParameter(titlePresetModelList, "titlePresetModelList");
        Intrinsics.checkNotNullParameter(veldaDexPresetModelList, "veldaDexPresetModelList");
        Intrinsics.checkNotNullParameter(audioPresetModelList, "audioPresetModelList");
        Intrinsics.checkNotNullParameter(presetModelList, "presetModelList");
        this.isLoading = isLoading;
        this.project = project;
        this.scaleFactor = scaleFactor;
        this.currentPositionMs = currentPositionMs;
        this.selectedMediaAssets = selectedMediaAssetList;
        this.presetTabsState = presetTabsState;
        this.presetTab = presetTab;
        this.videoFilterPresets = videoFilterPresets;
        this.playerVideoFilterPresets = playerVideoFilterPresets;
        this.titlePresets = titlePresets;
        this.veldaDexPresets = veldaDexPresets;
        this.thumbBitmap = bitmap;
        this.veldaDexThumbMap = veldaDexThumbMap;
        this.frameThumbMap = frameThumbMap;
        this.userVeldaDexThumbMap = userVeldaDexThumbMap;
        this.videoPresetModelList = videoPresetModelList;
        this.selectedVideoPresetKeyNames = selectedVideoPresetKeyNames;
        this.titlePresetModelList = titlePresetModelList;
        this.veldaDexPresetModelList = veldaDexPresetModelList;
        this.audioPresetModelList = audioPresetModelList;
        this.presetModelList = presetModelList;
    }

    // A set bit in mask keeps the field of viewState; a clear bit takes the argument (or the fixed default).
    public static PresetViewState copy(PresetViewState viewState, Project project, long positionMs, List selectedMediaAssetList, PresetTabsState presetTabsState, PresetType presetType, List videoFilterPresets, List playerVideoFilterPresets, List veldaDexPresets, Bitmap bitmap, LinkedHashMap veldaDexThumbMap, HashMap frameThumbMap, List videoPresetModelList, List titlePresetModelList, List veldaDexPresetModelList, List audioPresetModelList, List presetModelList, int mask) {
        // Clearing bit 1 always gives false and clearing bit 4 always gives 0.0f, because
        // isLoading and scaleFactor have no parameter; a mask of 2097151 (all 21 bits) returns a
        // copy equal to viewState.
        boolean loading = (mask & 1) != 0 ? viewState.isLoading : false;
        Project projectModel = (mask & 2) != 0 ? viewState.project : project;
        float scale = (mask & 4) != 0 ? viewState.scaleFactor : 0.0f;
        // Both calls in PresetListBuilder pass 0L but keep bit 8 set, so the stored position
        // survives.
        long position = (mask & 8) != 0 ? viewState.currentPositionMs : positionMs;
        // With bit 16 clear a new asset list replaces selectedMediaAssets; with it set the
        // argument is ignored even when it is non-null.
        List assets = (mask & 16) != 0 ? viewState.selectedMediaAssets : selectedMediaAssetList;
        PresetTabsState tabsState = (mask & 32) != 0 ? viewState.presetTabsState : presetTabsState;
        PresetType presetTabsOpen = (mask & 64) != 0 ? viewState.presetTab : presetType;
        List videoFilters = (mask & 128) != 0 ? viewState.videoFilterPresets : videoFilterPresets;
        List playerFilters = (mask & 256) != 0 ? viewState.playerVideoFilterPresets : playerVideoFilterPresets;
        // titlePresets, userVeldaDexThumbMap and selectedVideoPresetKeyNames have no parameter
        // either. Their bits must stay set, or the null checks below throw.
        List titles = (mask & 512) != 0 ? viewState.titlePresets : null;
        // Example: mask 2096127 lacks only 1024, so frameFits takes the veldaDexPresets argument
        // and every other value comes from viewState.
        List frameFits = (mask & 1024) != 0 ? viewState.veldaDexPresets : veldaDexPresets;
        // A clear bit with a null bitmap gives a null thumbnail and passes, since no check covers
        // it.
        Bitmap thumb = (mask & 2048) != 0 ? viewState.thumbBitmap : bitmap;
        Map fitThumbs = (mask & 4096) != 0 ? viewState.veldaDexThumbMap : veldaDexThumbMap;
        Map frameThumbs = (mask & 8192) != 0 ? viewState.frameThumbMap : frameThumbMap;
        Map userFitThumbs = (mask & 16384) != 0 ? viewState.userVeldaDexThumbMap : null;
        List videoModels = (32768 & mask) != 0 ? viewState.videoPresetModelList : videoPresetModelList;
        List keyNames = (65536 & mask) != 0 ? viewState.selectedVideoPresetKeyNames : null;
        List titleModels = (131072 & mask) != 0 ? viewState.titlePresetModelList : titlePresetModelList;
        // With 786431 both this and presetModels take arguments; with 1835007 only this one does.
        List veldaDexModels = (262144 & mask) != 0 ? viewState.veldaDexPresetModelList : veldaDexPresetModelList;
        List audioModels = (524288 & mask) != 0 ? viewState.audioPresetModelList : audioPresetModelList;
        List presetModels = (mask & 1048576) != 0 ? viewState.presetModelList : presetModelList;
        // The checks run on the chosen values, so a clear bit paired with a null argument throws
        // here and names the field; clearing bit 2 while passing a null project fails on
        // "project".
        Intrinsics.checkNotNullParameter(projectModel, "project");
        Intrinsics.checkNotNullParameter(assets, "selectedMediaAssetList");
        Intrinsics.checkNotNullParameter(tabsState, "presetTabsState");
        Intrinsics.checkNotNullParameter(presetTabsOpen, "presetTab");
        Intrinsics.checkNotNullParameter(videoFilters, "videoFilterPresets");
        Intrinsics.checkNotNullParameter(playerFilters, "playerVideoFilterPresets");
        Intrinsics.checkNotNullParameter(titles, "titlePresets");
        Intrinsics.checkNotNullParameter(frameFits, "veldaDexPresets");
        Intrinsics.checkNotNullParameter(fitThumbs, "veldaDexThumbMap");
        Intrinsics.checkNotNullParameter(frameThumbs, "frameThumbMap");
        Intrinsics.checkNotNullParameter(userFitThumbs, "userVeldaDexThumbMap");
        Intrinsics.checkNotNullParameter(videoModels, "videoPresetModelList");
        Intrinsics.checkNotNullParameter(keyNames, "selectedVideoPresetKeyNames");
        Intrinsics.checkNotNullParameter(titleModels, "titlePresetModelList");
        Intrinsics.checkNotNullParameter(veldaDexModels, "veldaDexPresetModelList");
        Intrinsics.checkNotNullParameter(audioModels, "audioPresetModelList");
        Intrinsics.checkNotNullParameter(presetModels, "presetModelList");
        // The constructor repeats the same checks, then stores the chosen references unchanged.
        return new PresetViewState(loading, projectModel, scale, position, assets, tabsState, presetTabsOpen, videoFilters, playerFilters, titles, frameFits, thumb, fitThumbs, frameThumbs, userFitThumbs, videoModels, keyNames, titleModels, veldaDexModels, audioModels, presetModels);
    }

    /**
     * Compares all 21 fields in declaration order and stops at the first difference;
     * Intrinsics.areEqual is null-safe, which matters only for thumbBitmap.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; anything that is not a PresetViewState,
        // including null, returns false.
        if (this == obj) return true;
        if (!(obj instanceof PresetViewState)) return false;
        PresetViewState other = (PresetViewState) obj;
        if (this.isLoading != other.isLoading) return false;
        if (!Intrinsics.areEqual(this.project, other.project)) return false;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.scaleFactor, other.scaleFactor) != 0) return false;
        if (this.currentPositionMs != other.currentPositionMs) return false;
        if (!Intrinsics.areEqual(this.selectedMediaAssets, other.selectedMediaAssets)) return false;
        if (!Intrinsics.areEqual(this.presetTabsState, other.presetTabsState)) return false;
        // presetTab is compared by reference, not by equals.
        if (this.presetTab != other.presetTab) return false;
        if (!Intrinsics.areEqual(this.videoFilterPresets, other.videoFilterPresets)) return false;
        if (!Intrinsics.areEqual(this.playerVideoFilterPresets, other.playerVideoFilterPresets)) return false;
        if (!Intrinsics.areEqual(this.titlePresets, other.titlePresets)) return false;
        if (!Intrinsics.areEqual(this.veldaDexPresets, other.veldaDexPresets)) return false;
        if (!Intrinsics.areEqual(this.thumbBitmap, other.thumbBitmap)) return false;
        if (!Intrinsics.areEqual(this.veldaDexThumbMap, other.veldaDexThumbMap)) return false;
        if (!Intrinsics.areEqual(this.frameThumbMap, other.frameThumbMap)) return false;
        if (!Intrinsics.areEqual(this.userVeldaDexThumbMap, other.userVeldaDexThumbMap)) return false;
        if (!Intrinsics.areEqual(this.videoPresetModelList, other.videoPresetModelList)) return false;
        if (!Intrinsics.areEqual(this.selectedVideoPresetKeyNames, other.selectedVideoPresetKeyNames)) return false;
        if (!Intrinsics.areEqual(this.titlePresetModelList, other.titlePresetModelList)) return false;
        if (!Intrinsics.areEqual(this.veldaDexPresetModelList, other.veldaDexPresetModelList)) return false;
        if (!Intrinsics.areEqual(this.audioPresetModelList, other.audioPresetModelList)) return false;
        if (!Intrinsics.areEqual(this.presetModelList, other.presetModelList)) return false;
        return true;
    }

    /**
     * Folds each field into a running value as (fieldHash + running) * 31, in declaration order,
     * over the same fields equals compares, so equal states hash alike. Example: with isLoading
     * true the seed is 31, and a project hash of 5 gives (5 + 31) * 31 = 1116 before the scale
     * factor is mixed in; overflow wraps as in any int arithmetic.
     */
    @Override
    public final int hashCode() {
        // flag is 1 or 0, and the conditional on the next line leaves it unchanged.
        int flag = this.isLoading ? 1 : 0;
        int hash = (flag != 0 ? 1 : flag) * 31;
        int projectHash = (this.project.hashCode() + hash) * 31;
        int scaleHash = FloatHashUtil.combineHash(this.scaleFactor, projectHash, 31);
        long position = this.currentPositionMs;
        // The helper calls take the field, the running value and 31, in place of the inline steps
        // used for the other fields.
        int positionHash = g6_2.b(position, scaleHash, 31);
        int combinedHash = FilterUtils.combineHash(this.selectedMediaAssets, positionHash, 31);
        // The inline steps call hashCode directly; project, presetTabsState, presetTab and the
        // three maps are never null, so they need no guard.
        int tabsStateHash = (this.presetTabsState.hashCode() + combinedHash) * 31;
        int tabHash = (this.presetTab.hashCode() + tabsStateHash) * 31;
        int combinedHash2 = FilterUtils.combineHash(this.videoFilterPresets, tabHash, 31);
        int combinedHash3 = FilterUtils.combineHash(this.playerVideoFilterPresets, combinedHash2, 31);
        int combinedHash4 = FilterUtils.combineHash(this.titlePresets, combinedHash3, 31);
        int combinedHash5 = FilterUtils.combineHash(this.veldaDexPresets, combinedHash4, 31);
        Bitmap bitmap = this.thumbBitmap;
        // A null thumbBitmap adds 0; this is the one field where null is possible.
        int bitmapHash = (combinedHash5 + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        int fitThumbHash = (this.veldaDexThumbMap.hashCode() + bitmapHash) * 31;
        int frameThumbHash = (this.frameThumbMap.hashCode() + fitThumbHash) * 31;
        int userFitThumbHash = (this.userVeldaDexThumbMap.hashCode() + frameThumbHash) * 31;
        int combinedHash6 = FilterUtils.combineHash(this.videoPresetModelList, userFitThumbHash, 31);
        int combinedHash7 = FilterUtils.combineHash(this.selectedVideoPresetKeyNames, combinedHash6, 31);
        int combinedHash8 = FilterUtils.combineHash(this.titlePresetModelList, combinedHash7, 31);
        int combinedHash9 = FilterUtils.combineHash(this.veldaDexPresetModelList, combinedHash8, 31);
        int combinedHash10 = FilterUtils.combineHash(this.audioPresetModelList, combinedHash9, 31);
        // The last field is added without a final multiplication by 31.
        return this.presetModelList.hashCode() + combinedHash10;
    }

    /**
     * The output starts with "ViewState(" and labels selectedMediaAssets as
     * selectedMediaAssetList, following the constructor's parameter names.
     */
    @Override
    public final String toString() {
        return "ViewState(isLoading=" + this.isLoading + ", project=" + this.project + ", scaleFactor=" + this.scaleFactor + ", currentPositionMs=" + this.currentPositionMs + ", selectedMediaAssetList=" + this.selectedMediaAssets + ", presetTabsState=" + this.presetTabsState + ", presetTab=" + this.presetTab + ", videoFilterPresets=" + this.videoFilterPresets + ", playerVideoFilterPresets=" + this.playerVideoFilterPresets + ", titlePresets=" + this.titlePresets + ", veldaDexPresets=" + this.veldaDexPresets + ", thumbBitmap=" + this.thumbBitmap + ", veldaDexThumbMap=" + this.veldaDexThumbMap + ", frameThumbMap=" + this.frameThumbMap + ", userVeldaDexThumbMap=" + this.userVeldaDexThumbMap + ", videoPresetModelList=" + this.videoPresetModelList + ", selectedVideoPresetKeyNames=" + this.selectedVideoPresetKeyNames + ", titlePresetModelList=" + this.titlePresetModelList + ", veldaDexPresetModelList=" + this.veldaDexPresetModelList + ", audioPresetModelList=" + this.audioPresetModelList + ", presetModelList=" + this.presetModelList + ")";
    }
}
