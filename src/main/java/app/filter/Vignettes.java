/*
 * Holds the fixed parameters of one vignette filter entry: shared key name, weight, sequence
 * number and visibility, plus a VignetteStyle type, an intensity and a radius. The shared values
 * are passed to BaseSequencedFilter and stored again in this class. equals, hashCode and toString
 * use only the stored fields, in the order ending with intensity then radius. This class has no
 * blend field, so radius, not blend, closes each of those three methods.
 */
package app.filter;

import app.filter.kinds.VignetteStyle;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import hashing.FloatHashUtil;
import text.ToStringHelper;

public final class Vignettes extends BaseSequencedFilter {

    /**
     * Null-checked in the constructor. hashCode calls filterKeyName.hashCode() directly and
     * depends on this.
     */
    public final String filterKeyName;
    public final boolean isVisible;
    /**
     * The last field in equals, hashCode and toString, taking the role that blend has in the
     * sibling filters.
     */
    public final float radius;
    public final int sequenceNumber;
    public final VignetteStyle type;
    public final FilterWeight weight;
    public final float intensity;

    public final float getIntensity() {
        return this.intensity;
    }

    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Intensity comes before radius, the reverse of the field declaration order above.
     */
    public Vignettes(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, VignetteStyle type, float intensity, float radius) {
        // Runs before the null checks, since Java requires super to come first.
        super(filterKeyName, sequenceNumber, isVisible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.intensity = intensity;
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vignettes)) {
            return false;
        }
        Vignettes vignettes = (Vignettes) other;
        if (!Intrinsics.areEqual(this.filterKeyName, vignettes.filterKeyName)) {
            return false;
        }
        if (this.weight != vignettes.weight) {
            return false;
        }
        if (this.sequenceNumber != vignettes.sequenceNumber) {
            return false;
        }
        if (this.isVisible != vignettes.isVisible) {
            return false;
        }
        if (this.type != vignettes.type) {
            return false;
        }
        if (Float.compare(this.intensity, vignettes.intensity) != 0) {
            return false;
        }
        return Float.compare(this.radius, vignettes.radius) == 0;
    }

    @Override
    public final int hashCode() {
        // Each property is folded into the running hash with a factor of 31.
        int result = this.filterKeyName.hashCode() * 31;
        result = g6_2.c(this.weight, result, 31);
        result = g6_2.a(this.sequenceNumber, result, 31);
        // Visibility adds 1 or 0 before multiplying. From 6, that gives 217 or 186.
        result = (result + (this.isVisible ? 1 : 0)) * 31;
        result = (this.type.hashCode() + result) * 31;
        result = FloatHashUtil.hashFloat(this.intensity, result, 31);
        // Radius is the final addend and is not multiplied.
        return Float.hashCode(this.radius) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Vignettes(filterKeyName=").append(this.filterKeyName).append(", weight=").append(this.weight).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.isVisible).append(", type=").append(this.type).append(", intensity=").append(this.intensity).append(", radius=");
        return ToStringHelper.appendAndBuild(sb, this.radius, ")");
    }
}
