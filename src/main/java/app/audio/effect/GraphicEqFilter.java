/*
 * Holds a list of band settings plus an enabled flag, and compares and hashes the list by its
 * content.
 */
package app.audio.effect;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class GraphicEqFilter extends AudioEffect {
    public final List bandEqList;
    public final boolean isEnabled;

    public GraphicEqFilter(ArrayList bandEqList, boolean isEnabled) {
        // The caller's list itself is stored, not a copy, so later changes made through that
        // reference show up in equals, hashCode and toString.
        this.bandEqList = bandEqList;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GraphicEqFilter)) {
            return false;
        } else {
            GraphicEqFilter that = (GraphicEqFilter)other;
            if (!Intrinsics.areEqual(this.bandEqList, that.bandEqList)) {
                return false;
            } else {
                return this.isEnabled == that.isEnabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // An empty list has hashCode 1, so an empty disabled filter hashes to 31 and an empty
        // enabled one to 32.
        return this.bandEqList.hashCode() * 31 + (this.isEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The printed names read GraphicEQFilter and bandEQList, spelled differently from the
        // class and the field.
        return "GraphicEQFilter(bandEQList=" + this.bandEqList + ", isEnabled=" + this.isEnabled + ")";
    }
}
