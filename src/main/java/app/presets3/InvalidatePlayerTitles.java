/*
 * A PlayerEffectAction value that holds a non-null list of selected media assets for title
 * updates. Two instances are equal when their lists are equal, and the hash is the list's own
 * hash.
 */
package app.presets3;

import app.render.filter.FilterUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InvalidatePlayerTitles extends PlayerEffectAction {

    /**
     * Stored as passed, so later changes to the list change equality and hashing too.
     */
    public final List selectedMediaAssets;

    public InvalidatePlayerTitles(List selectedMediaAssetList) {
        Intrinsics.checkNotNullParameter(selectedMediaAssetList, "selectedMediaAssetList");
        this.selectedMediaAssets = selectedMediaAssetList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InvalidatePlayerTitles)) return false;
        InvalidatePlayerTitles other = (InvalidatePlayerTitles) obj;
        if (!Intrinsics.areEqual(this.selectedMediaAssets, other.selectedMediaAssets)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, because both use only the list.
        return this.selectedMediaAssets.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InvalidatePlayerTitles(selectedMediaAssetList=");
        return FilterUtils.appendListAndString(builder, this.selectedMediaAssets, ")");
    }
}
