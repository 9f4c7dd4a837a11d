/*
 * Wraps a list of play asset ids as an immutable value. equals and hashCode both use the list's
 * own equality, and the text form goes through the FilterUtils helper.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import app.render.filter.FilterUtils;

import java.util.List;

/**
 * Update the list of play asset ids that could not be found
 *
 * @param ids List of ids
 */
public final class SetUnfoundPlayAssetIds extends com.bumptech.glide.c_2 {

    /**
     * Held by reference. Later changes to the list change this object's equality and hash.
     */
    public final List ids;

    public SetUnfoundPlayAssetIds(List ids) {
        this.ids = ids;
    }

    public final List getIds() {
        return ids;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetUnfoundPlayAssetIds)) {
            return false;
        }
        SetUnfoundPlayAssetIds otherObj = (SetUnfoundPlayAssetIds) obj;
        // List equality is ordered and element by element, so [1, 2] and [2, 1] differ.
        if (!Intrinsics.areEqual(ids, otherObj.ids)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Needs a non-null list, though equals tolerates null through areEqual.
        return ids.hashCode();
    }

    public final String toString() {
        return FilterUtils.appendListAndString(new StringBuilder("SetUnfoundPlayAssetIds(ids="), ids, ")");
    }
}
