/*
 * Holds the fixed parameters of one posterize filter entry: shared key name, weight, sequence
 * number and visibility, plus a PosterStyle type, an integer level count and a blend value. The
 * constructor forwards the shared four to BaseSequencedFilter and keeps copies that equals,
 * hashCode and toString use exclusively. All three methods walk the same seven fields in the same
 * order, ending with levels then blend. Unlike most filters here, the constructor and getters sit
 * before equals.
 */
package app.filter;

import app.filter.kinds.PosterStyle;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import text.ToStringHelper;

public final class Posterize extends BaseSequencedFilter {

    public final float blend;

    /**
     * Never null after construction. hashCode calls its hashCode() without a guard.
     */
    public final String filterKeyName;
    public final boolean isVisible;
    /**
     * An int compared with != and hashed through the same helper call as sequenceNumber. The
     * constructor applies no range check.
     */
    public final int levels;
    public final int sequenceNumber;
    public final PosterStyle type;
    public final FilterWeight weight;

    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Java forces the super call before the null checks, so BaseSequencedFilter receives unchecked
     * arguments first.
     */
    public Posterize(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, PosterStyle type, int levels, float blend) {
        super(filterKeyName, sequenceNumber, isVisible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.levels = levels;
        this.blend = blend;
    }

    public final float getBlend() {
        return this.blend;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Posterize)) {
            return false;
        }
        Posterize posterize = (Posterize) other;
        if (!Intrinsics.areEqual(this.filterKeyName, posterize.filterKeyName)) {
            return false;
        }
        if (this.weight != posterize.weight) {
            return false;
        }
        if (this.sequenceNumber != posterize.sequenceNumber) {
            return false;
        }
        if (this.isVisible != posterize.isVisible) {
            return false;
        }
        if (this.type != posterize.type) {
            return false;
        }
        if (this.levels != posterize.levels) {
            return false;
        }
        // The last comparison's result is returned directly rather than through an if statement.
        return Float.compare(this.blend, posterize.blend) == 0;
    }

    @Override
    public final int hashCode() {
        // Each property is folded into the running hash with a factor of 31.
        int result = this.filterKeyName.hashCode() * 31;
        result = g6_2.c(this.weight, result, 31);
        result = g6_2.a(this.sequenceNumber, result, 31);
        // Adds 1 if visible and 0 if not. From 4, that yields 155 or 124.
        result = (result + (this.isVisible ? 1 : 0)) * 31;
        result = (this.type.hashCode() + result) * 31;
        result = g6_2.a(this.levels, result, 31);
        // Blend is added last with no trailing multiply.
        return Float.hashCode(this.blend) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Posterize(filterKeyName=").append(this.filterKeyName).append(", weight=").append(this.weight).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.isVisible).append(", type=").append(this.type).append(", levels=").append(this.levels).append(", blend=");
        return ToStringHelper.appendAndBuild(sb, this.blend, ")");
    }
}
