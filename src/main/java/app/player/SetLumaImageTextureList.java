/*
 * Immutable wrapper around a non-null list of image textures, with equality and hash delegated to
 * the list itself.
 */
package app.player;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

import app.render.filter.FilterUtils;

import java.util.List;

public final class SetLumaImageTextureList extends c_2 {
    public final List lumaImageTextureList;

    public SetLumaImageTextureList(List lumaImageTextureList) {
        super();
        Intrinsics.checkNotNullParameter(lumaImageTextureList, "lumaImageTextureList");
        this.lumaImageTextureList = lumaImageTextureList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SetLumaImageTextureList)) {
                return false;
            } else {
                SetLumaImageTextureList that = (SetLumaImageTextureList) other;
                // List equality compares elements pairwise in order, so the same textures in a
                // different order do not match.
                if (!Intrinsics.areEqual(this.lumaImageTextureList, that.lumaImageTextureList)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // List.hashCode depends on element order and contents. The list is held by reference, so
        // changing it afterwards changes this value.
        return this.lumaImageTextureList.hashCode();
    }

    @Override
    public final String toString() {
        return FilterUtils.appendListAndString(new StringBuilder("SetLumaImageTextureList(lumaImageTextureList="), this.lumaImageTextureList, ")");
    }
}
