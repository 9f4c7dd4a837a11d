/*
 * Holds one snapshot of title-editing state in final fields: project data, the title asset and its
 * layers, the current selection, style and color-picker state, window flags, a rendered bitmap and
 * four user-preset states. Updates build a new instance through copy or copy$default, whose mask
 * chooses per field between the old value and the passed one. The constructor rejects null for
 * every object field except selectedLayer, selectedLayerId, selectedStyle and titleBitmap. equals,
 * hashCode and toString cover all twenty fields, so two snapshots with the same contents compare
 * and hash alike.
 */
package app.title;

import android.graphics.Bitmap;
import android.util.Size;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.title.TitleColorSelectionState;
import com.pelnodor.luma.domain.entity.title.TitleLayer;
import com.pelnodor.luma.domain.entity.title.TitleStyle;

import kotlin.jvm.internal.Intrinsics;

import app.render.filter.FilterUtils;

import app.videofilter2.DeleteUserPresetState;
import app.videofilter2.RenameUserPresetState;
import app.videofilter2.SaveUserPresetState;
import app.videofilter2.ShareUserPresetState;

import java.util.ArrayList;
import java.util.List;

/**
 * No field can change after construction; a different state always means a new ViewState.
 */
public final class ViewState {
    public final Size projectSize;
    public final boolean isResumed;
    public final TitleTab titleAssetsTab;
    /**
     * Raw List, so element types are unchecked; copy$default accepts only an ArrayList for it,
     * read only when bit 0x8 is clear.
     */
    public final List titleAssetsList;
    public final Project project;
    public final MediaAsset.Title mediaAsset;
    public final boolean shouldBackFromGarvaTo;
    public final List<TitleLayer> titleLayerList;
    /**
     * Nullable; nothing here requires it to be an element of titleLayerList.
     */
    public final TitleLayer selectedLayer;
    /**
     * Nullable like selectedLayer; nothing keeps the two in step, so a copy that replaces one
     * keeps the other unless its mask bit is cleared too.
     */
    public final Integer selectedLayerId;
    /**
     * Nullable; copy$default has no parameter for it, so a copy either keeps it through bit 0x400
     * or sets it to null.
     */
    public final TitleStyle selectedStyle;
    public final TitleColorSelectionState colorPickerState;
    public final boolean isFontWindowShown;
    public final boolean isLayerPositionWindowShown;
    public final boolean isLayerOrderWindowShown;
    /**
     * Nullable; a null bitmap adds 0 to hashCode and prints as null in toString.
     */
    public final Bitmap titleBitmap;
    public final SaveUserPresetState saveUserPresetState;
    public final RenameUserPresetState renameUserPresetState;
    public final ShareUserPresetState shareUserPresetState;
    public final DeleteUserPresetState deleteUserPresetState;

    /**
     * Parameters follow field order exactly, which copy$default relies on when it passes the
     * merged locals positionally.
     */
    public ViewState(Size projectSize,
                     boolean isResumed,
                     TitleTab titleAssetsTab,
                     List titleAssetsList,
                     Project project,
                     MediaAsset.Title mediaAsset,
                     boolean shouldBackFromGarvaTo,
                     List<TitleLayer> titleLayerList,
                     TitleLayer selectedLayer,
                     Integer selectedLayerId,
                     TitleStyle selectedStyle,
                     TitleColorSelectionState colorPickerState,
                     boolean isFontWindowShown,
                     boolean isLayerPositionWindowShown,
                     boolean isLayerOrderWindowShown,
                     Bitmap titleBitmap,
                     SaveUserPresetState saveUserPresetState,
                     RenameUserPresetState renameUserPresetState,
                     ShareUserPresetState shareUserPresetState,
                     DeleteUserPresetState deleteUserPresetState) {
        // Eleven object fields are required; checkNotNullParameter throws with the parameter's
        // name, so a null fails at construction instead of later in hashCode, which calls hashCode
        // on these fields without null checks.
        Intrinsics.checkNotNullParameter(projectSize, "projectSize");
        Intrinsics.checkNotNullParameter(titleAssetsTab, "titleAssetsTab");
        Intrinsics.checkNotNullParameter(titleAssetsList, "titleAssetsList");
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        Intrinsics.checkNotNullParameter(titleLayerList, "titleLayerList");
        Intrinsics.checkNotNullParameter(colorPickerState, "colorPickerState");
        Intrinsics.checkNotNullParameter(saveUserPresetState, "saveUserPresetState");
        Intrinsics.checkNotNullParameter(renameUserPresetState, "renameUserPresetState");
        Intrinsics.checkNotNullParameter(shareUserPresetState, "shareUserPresetState");
        Intrinsics.checkNotNullParameter(deleteUserPresetState, "deleteUserPresetState");
        this.projectSize = projectSize;
        this.isResumed = isResumed;
        this.titleAssetsTab = titleAssetsTab;
        this.titleAssetsList = titleAssetsList;
        this.project = project;
        this.mediaAsset = mediaAsset;
        this.shouldBackFromGarvaTo = shouldBackFromGarvaTo;
        this.titleLayerList = titleLayerList;
        this.selectedLayer = selectedLayer;
        this.selectedLayerId = selectedLayerId;
        this.selectedStyle = selectedStyle;
        this.colorPickerState = colorPickerState;
        this.isFontWindowShown = isFontWindowShown;
        this.isLayerPositionWindowShown = isLayerPositionWindowShown;
        this.isLayerOrderWindowShown = isLayerOrderWindowShown;
        this.titleBitmap = titleBitmap;
        this.saveUserPresetState = saveUserPresetState;
        this.renameUserPresetState = renameUserPresetState;
        this.shareUserPresetState = shareUserPresetState;
        this.deleteUserPresetState = deleteUserPresetState;
    }

    // Each set bit of mask keeps the matching field of viewState; selectedStyle and
    // shareUserPresetState have no parameter and become null when their bit is clear.
    public static ViewState copy$default(ViewState viewState, Size size, boolean resumed, TitleTab titleTab, ArrayList arrayList, Project project, MediaAsset.Title title, boolean backFromGarvaTo, List list, TitleLayer titleLayer, Integer layerId, TitleColorSelectionState titleColorSelectionState, boolean fontWindowShown, boolean layerPositionWindowShown, boolean layerOrderWindowShown, Bitmap bitmap, SaveUserPresetState saveUserPresetState, RenameUserPresetState renameUserPresetState, DeleteUserPresetState deleteUserPresetState, int mask) {
        // Bit n of mask, counting from 0, belongs to the nth field in declaration order: 0x1 for
        // projectSize through 0x80000 for deleteUserPresetState, twenty bits in all.
        Size projectSize;
        boolean isResumed;
        TitleTab titleAssetsTab;
        List titleAssetsList;
        Project project1;
        MediaAsset.Title mediaAsset;
        boolean shouldBackFromGarvaTo;
        List titleLayerList;
        TitleLayer selectedLayer;
        Integer selectedLayerId;
        TitleStyle selectedStyle = null;
        TitleColorSelectionState colorPickerState;
        boolean isFontWindowShown;
        boolean isLayerPositionWindowShown;
        boolean isLayerOrderWindowShown;
        Bitmap titleBitmap;
        SaveUserPresetState saveUserPresetState1;
        RenameUserPresetState renameUserPresetState1;
        ShareUserPresetState shareUserPresetState1;
        DeleteUserPresetState deleteUserPresetState1;
        // Example: mask 0xF7FFF has every bit set except 0x8000, so the copy keeps all fields but
        // takes bitmap as titleBitmap; mask 0xFFFFF keeps all twenty and gives a state equal to
        // viewState.
        projectSize = ((mask & 1) != 0 ? viewState.projectSize : size);
        isResumed = (mask & 2) != 0 ? viewState.isResumed : resumed;
        titleAssetsTab = ((mask & 4) != 0 ? viewState.titleAssetsTab : titleTab);
        titleAssetsList = ((mask & 8) != 0 ? viewState.titleAssetsList : arrayList);
        project1 = ((mask & 0x10) != 0 ? viewState.project : project);
        mediaAsset = ((mask & 0x20) != 0 ? viewState.mediaAsset : title);
        shouldBackFromGarvaTo = (mask & 0x40) != 0 ? viewState.shouldBackFromGarvaTo : backFromGarvaTo;
        titleLayerList = ((mask & 0x80) != 0 ? viewState.titleLayerList : list);
        selectedLayer = ((mask & 0x100) != 0 ? viewState.selectedLayer : titleLayer);
        selectedLayerId = ((mask & 0x200) != 0 ? viewState.selectedLayerId : layerId);
        selectedStyle = ((mask & 0x400) != 0 ? viewState.selectedStyle : selectedStyle);
        colorPickerState = ((mask & 0x800) != 0 ? viewState.colorPickerState : titleColorSelectionState);
        // Bits 0x1000 to 0x4000 cover the three window flags; mask 0xFEFFF clears only 0x1000 and
        // so replaces just isFontWindowShown with fontWindowShown.
        isFontWindowShown = (mask & 0x1000) != 0 ? viewState.isFontWindowShown : fontWindowShown;
        isLayerPositionWindowShown = (mask & 0x2000) != 0 ? viewState.isLayerPositionWindowShown : layerPositionWindowShown;
        isLayerOrderWindowShown = (mask & 0x4000) != 0 ? viewState.isLayerOrderWindowShown : layerOrderWindowShown;
        titleBitmap = (mask & 0x8000) != 0 ? viewState.titleBitmap : bitmap;
        saveUserPresetState1 = (mask & 0x10000) != 0 ? viewState.saveUserPresetState : saveUserPresetState;
        renameUserPresetState1 = (mask & 0x20000) != 0 ? viewState.renameUserPresetState : renameUserPresetState;
        shareUserPresetState1 = (mask & 0x40000) != 0 ? viewState.shareUserPresetState : null;
        deleteUserPresetState1 = (mask & 0x80000) != 0 ? viewState.deleteUserPresetState : deleteUserPresetState;
        // Dereferences viewState, so a null source throws NullPointerException here even when mask
        // is 0 and no field was read above.
        viewState.getClass();
        // Applies the constructor's null rules to the merged values; a null passed for a required
        // field whose bit is clear fails here.
        Intrinsics.checkNotNullParameter(projectSize, "projectSize");
        Intrinsics.checkNotNullParameter(titleAssetsTab, "titleAssetsTab");
        Intrinsics.checkNotNullParameter(titleAssetsList, "titleAssetsList");
        Intrinsics.checkNotNullParameter(project1, "project");
        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        Intrinsics.checkNotNullParameter(titleLayerList, "titleLayerList");
        Intrinsics.checkNotNullParameter(colorPickerState, "colorPickerState");
        Intrinsics.checkNotNullParameter(saveUserPresetState1, "saveUserPresetState");
        Intrinsics.checkNotNullParameter(renameUserPresetState1, "renameUserPresetState");
        Intrinsics.checkNotNullParameter(shareUserPresetState1, "shareUserPresetState");
        Intrinsics.checkNotNullParameter(deleteUserPresetState1, "deleteUserPresetState");
        // A new field needs its own mask bit, a merged local and a slot in this argument list at
        // the position of its constructor parameter.
        return new ViewState(projectSize, isResumed, titleAssetsTab, titleAssetsList, project1, mediaAsset, shouldBackFromGarvaTo, titleLayerList, selectedLayer, selectedLayerId, selectedStyle, colorPickerState, isFontWindowShown, isLayerPositionWindowShown, isLayerOrderWindowShown, titleBitmap, saveUserPresetState1, renameUserPresetState1, shareUserPresetState1, deleteUserPresetState1);
    }

    /** The name the Java callers use for copy$default (the same arguments and mask). */
    public static ViewState copy(ViewState viewState, Size size, boolean resumed, TitleTab titleTab, ArrayList arrayList, Project project, MediaAsset.Title title, boolean backFromGarvaTo, List list, TitleLayer titleLayer, Integer layerId, TitleColorSelectionState titleColorSelectionState, boolean fontWindowShown, boolean layerPositionWindowShown, boolean layerOrderWindowShown, Bitmap bitmap, SaveUserPresetState saveUserPresetState, RenameUserPresetState renameUserPresetState, DeleteUserPresetState deleteUserPresetState, int mask) {
        // Adds nothing of its own, so its results and null failures are exactly those of
        // copy$default.
        return copy$default(viewState, size, resumed, titleTab, arrayList, project, title, backFromGarvaTo, list, titleLayer, layerId, titleColorSelectionState, fontWindowShown, layerPositionWindowShown, layerOrderWindowShown, bitmap, saveUserPresetState, renameUserPresetState, deleteUserPresetState, mask);
    }

    /**
     * Compares all twenty fields in declaration order. titleAssetsTab is compared by identity; the
     * other object fields use Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState other = (ViewState) obj;
        if (!Intrinsics.areEqual(this.projectSize, other.projectSize)) {
            return false;
        }
        if (this.isResumed != other.isResumed) {
            return false;
        }
        // Compared by reference, not with areEqual; equal states therefore hold the same tab
        // object, which keeps the tab's hashCode contribution in step.
        if (this.titleAssetsTab != other.titleAssetsTab) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleAssetsList, other.titleAssetsList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.project, other.project)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaAsset, other.mediaAsset)) {
            return false;
        }
        if (this.shouldBackFromGarvaTo != other.shouldBackFromGarvaTo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleLayerList, other.titleLayerList)) {
            return false;
        }
        // selectedLayer, selectedLayerId, selectedStyle and titleBitmap may be null; areEqual
        // treats null on both sides as equal and null against a value as unequal.
        if (!Intrinsics.areEqual(this.selectedLayer, other.selectedLayer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedLayerId, other.selectedLayerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedStyle, other.selectedStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorPickerState, other.colorPickerState)) {
            return false;
        }
        if (this.isFontWindowShown != other.isFontWindowShown) {
            return false;
        }
        if (this.isLayerPositionWindowShown != other.isLayerPositionWindowShown) {
            return false;
        }
        if (this.isLayerOrderWindowShown != other.isLayerOrderWindowShown) {
            return false;
        }
        // titleBitmap relies on Bitmap's own equals, so two separately rendered bitmaps count as
        // equal only if that method says so.
        if (!Intrinsics.areEqual(this.titleBitmap, other.titleBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveUserPresetState, other.saveUserPresetState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.renameUserPresetState, other.renameUserPresetState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareUserPresetState, other.shareUserPresetState)) {
            return false;
        }
        return Intrinsics.areEqual(this.deleteUserPresetState, other.deleteUserPresetState);
    }

    @Override
    public final int hashCode() {
        // Each step is (result + field hash) * 31 in declaration order; booleans add 1 or 0 and
        // the four nullable fields add 0 when null. Example: if projectSize hashes to 10 and
        // isResumed is true, the first two steps give 310 and then (310 + 1) * 31 = 9641.
        int result = this.projectSize.hashCode() * 31;
        result = (result + (this.isResumed ? 1 : 0)) * 31;
        result = (this.titleAssetsTab.hashCode() + result) * 31;
        // Both list fields are folded in through FilterUtils.combineHash with the running result
        // and 31 rather than inline.
        result = FilterUtils.combineHash(this.titleAssetsList, result, 31);
        result = (this.project.hashCode() + result) * 31;
        result = (this.mediaAsset.hashCode() + result) * 31;
        result = (result + (this.shouldBackFromGarvaTo ? 1 : 0)) * 31;
        result = FilterUtils.combineHash(this.titleLayerList, result, 31);
        // A null selectedLayer contributes 0, the same as a layer whose hashCode is 0, so the two
        // can collide.
        result = (result + (this.selectedLayer == null ? 0 : this.selectedLayer.hashCode())) * 31;
        result = (result + (this.selectedLayerId == null ? 0 : this.selectedLayerId.hashCode())) * 31;
        result = (result + (this.selectedStyle == null ? 0 : this.selectedStyle.hashCode())) * 31;
        result = (this.colorPickerState.hashCode() + result) * 31;
        result = (result + (this.isFontWindowShown ? 1 : 0)) * 31;
        result = (result + (this.isLayerPositionWindowShown ? 1 : 0)) * 31;
        result = (result + (this.isLayerOrderWindowShown ? 1 : 0)) * 31;
        result = (result + (this.titleBitmap == null ? 0 : this.titleBitmap.hashCode())) * 31;
        // The four preset states are dereferenced directly; only the constructor's checks keep
        // these calls from throwing.
        result = (this.saveUserPresetState.hashCode() + result) * 31;
        result = (this.renameUserPresetState.hashCode() + result) * 31;
        result = (this.shareUserPresetState.hashCode() + result) * 31;
        // The last field is added without a trailing multiply; int overflow along the way wraps
        // silently and only changes the hash value.
        return this.deleteUserPresetState.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order, with nested values through their own
        // toString, so a long layer list makes a long string.
        return "ViewState(projectSize=" + this.projectSize + ", isResumed=" + this.isResumed + ", titleAssetsTab=" + this.titleAssetsTab + ", titleAssetsList=" + this.titleAssetsList + ", project=" + this.project + ", mediaAsset=" + this.mediaAsset + ", shouldBackFromGarvaTo=" + this.shouldBackFromGarvaTo + ", titleLayerList=" + this.titleLayerList + ", selectedLayer=" + this.selectedLayer + ", selectedLayerId=" + this.selectedLayerId + ", selectedStyle=" + this.selectedStyle + ", colorPickerState=" + this.colorPickerState + ", isFontWindowShown=" + this.isFontWindowShown + ", isLayerPositionWindowShown=" + this.isLayerPositionWindowShown + ", isLayerOrderWindowShown=" + this.isLayerOrderWindowShown + ", titleBitmap=" + this.titleBitmap + ", saveUserPresetState=" + this.saveUserPresetState + ", renameUserPresetState=" + this.renameUserPresetState + ", shareUserPresetState=" + this.shareUserPresetState + ", deleteUserPresetState=" + this.deleteUserPresetState +
                ')';
    }
}
