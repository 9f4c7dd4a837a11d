/*
 * Immutable wrapper around a non-null list of player textures; equals, hashCode and toString all
 * defer to that list.
 */
package app.player;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

import app.render.filter.FilterUtils;

import java.util.List;

public final class SetLumaPlayerTextureList extends c_2 {
    public final List lumaPlayerTextureList;

    public SetLumaPlayerTextureList(List lumaPlayerTextureList) {
        super();
        // A null list fails here with a NullPointerException, so hashCode can call the list
        // directly.
        Intrinsics.checkNotNullParameter(lumaPlayerTextureList, "lumaPlayerTextureList");
        this.lumaPlayerTextureList = lumaPlayerTextureList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SetLumaPlayerTextureList)) {
                return false;
            } else {
                SetLumaPlayerTextureList that = (SetLumaPlayerTextureList) other;
                // Two instances match when their lists hold equal elements in the same order, even
                // if the lists are different objects.
                if (!Intrinsics.areEqual(this.lumaPlayerTextureList, that.lumaPlayerTextureList)) {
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
        return this.lumaPlayerTextureList.hashCode();
    }

    @Override
    public final String toString() {
        return FilterUtils.appendListAndString(new StringBuilder("SetLumaPlayerTextureList(lumaPlayerTextureList="), this.lumaPlayerTextureList, ")");
    }
}
