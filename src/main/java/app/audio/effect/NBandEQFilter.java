/*
 * Bundles a global gain, an ordered list of EQ bands and an enabled flag into one value compared
 * by its contents.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.render.filter.FilterUtils;

import java.util.ArrayList;
import java.util.List;

public final class NBandEQFilter extends AudioEffect {
    public final float globalGain;
    public final List bandEQList;
    public final boolean isEnabled;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list change this
     * filter's equals and hashCode. Changing the list while the filter is a HashSet element or
     * HashMap key would make it unfindable there.
     */
    public NBandEQFilter(float globalGain, ArrayList bandEQList, boolean isEnabled) {
        this.globalGain = globalGain;
        this.bandEQList = bandEQList;
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NBandEQFilter)) {
            return false;
        }
        NBandEQFilter other = (NBandEQFilter) obj;
        // List equality goes element by element in order. The same bands in a different order make
        // two filters unequal.
        return Float.compare(this.globalGain, other.globalGain) == 0
        && Intrinsics.areEqual(this.bandEQList, other.bandEQList)
        && this.isEnabled == other.isEnabled;
    }

    public final int hashCode() {
        return (this.isEnabled ? 1 : 0) 
        + FilterUtils.combineHash(
            this.bandEQList, 
            Float.hashCode(this.globalGain) * 31, 31
        );
    }

    public final String toString() {
        return g6_2.l(
            new StringBuilder("NBandEQFilter(globalGain=").append(this.globalGain).append(", bandEQList=").append(this.bandEQList)
                .append(", isEnabled="), this.isEnabled, ")");
    }
}
