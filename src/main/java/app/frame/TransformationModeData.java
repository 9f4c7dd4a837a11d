/*
 * Holds a name, a list and a blend mode as an immutable value. Its equality, hash and text form
 * are each built from all three fields.
 */
package app.frame;

import kotlin.jvm.internal.Intrinsics;

import app.render.filter.FilterUtils;

import render.transform.BlendMode;

import java.util.ArrayList;
import java.util.List;

public final class TransformationModeData {
    public final BlendMode blendModeType;
    public final String name;
    public final List playerVeldaDexList;

    /**
     * name and blendModeType are checked for null at construction; playerVeldaDexList is not
     * checked.
     */
    public TransformationModeData(String name, ArrayList playerVeldaDexList, BlendMode blendModeType) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(blendModeType, "blendModeType");
        this.name = name;
        this.playerVeldaDexList = playerVeldaDexList;
        this.blendModeType = blendModeType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformationModeData)) {
            return false;
        }
        TransformationModeData obj2 = (TransformationModeData) other;
        String str = this.name;
        String str2 = obj2.name;
        if (!Intrinsics.areEqual(str, str2)) {
            return false;
        }
        // Intrinsics.areEqual treats two null lists as equal, so the unchecked list may be null
        // when comparing.
        if (!Intrinsics.areEqual(this.playerVeldaDexList, obj2.playerVeldaDexList)) {
            return false;
        }
        if (this.blendModeType == obj2.blendModeType) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The name's hash is multiplied by 31, the list is folded in through
        // FilterUtils.combineHash with multiplier 31, and the blend mode's hash is added.
        return this.blendModeType.hashCode() + FilterUtils.combineHash(this.playerVeldaDexList, this.name.hashCode() * 31, 31);
    }

    public final String toString() {
        // The text form starts with GrabberTransformationModeData, not with this class's name.
        StringBuilder sb = new StringBuilder("GrabberTransformationModeData(name=");
        sb.append(this.name);
        sb.append(", playerVeldaDexList=");
        sb.append(this.playerVeldaDexList);
        sb.append(", blendModeType=");
        sb.append(this.blendModeType);
        sb.append(')');
        return sb.toString();
    }
}
