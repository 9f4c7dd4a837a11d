/*
 * Immutable holder for two texture lists, one for players and one for images, which are compared,
 * hashed and printed by their contents.
 */
package rendering;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LumaTextureData {
    public final List lumaPlayerTextureList;
    public final List lumaImageTextureList;

    /**
     * The given lists are stored by reference, so later changes made through the caller's lists
     * show up here and alter the results of equals and hashCode; a hash-based collection holding
     * this object could then fail to find it.
     */
    public LumaTextureData(ArrayList lumaPlayerTextureList, ArrayList lumaImageTextureList) {
        this.lumaPlayerTextureList = lumaPlayerTextureList;
        this.lumaImageTextureList = lumaImageTextureList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof LumaTextureData) == false) {
            return false;
        }
        LumaTextureData otherData = ((LumaTextureData) other);
        // List equality goes element by element in order, so the same textures in a different
        // order count as different.
        if (Intrinsics.areEqual(lumaPlayerTextureList, otherData.lumaPlayerTextureList) == false) { return false; }
        if (Intrinsics.areEqual(lumaImageTextureList, otherData.lumaImageTextureList) == false) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Either list being null makes this throw, while equals treats two nulls as equal.
        int result = lumaPlayerTextureList.hashCode();
        result = result * 31 + lumaImageTextureList.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("LumaTextureData(")
                .append("lumaPlayerTextureList=").append(lumaPlayerTextureList).append(", ")
                .append("lumaImageTextureList=").append(lumaImageTextureList)
                .append(")")
                .toString();
    }
}
