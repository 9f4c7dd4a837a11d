/*
 * Holds the parameters of a noise-reduction filter entry whose key name, sequence number and
 * visibility are constants rather than arguments. Callers supply only a weight, a NormalStyle type
 * and two Float3 vectors. The constructor hands the constants and the weight to
 * BaseSequencedFilter and mirrors them in this class's fields. equals and hashCode compare and
 * combine seven fields, of which the last two are the Float3 values, and toString prints them all.
 */
package app.filter;

import android.renderscript.Float3;
import app.filter.kinds.NormalStyle;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class NoiseReduction extends BaseSequencedFilter {

    public final String filterKeyName;
    public final boolean isVisible;
    /**
     * Compared through Intrinsics.areEqual and hashed through its own hashCode(), so its equality
     * follows whatever Float3 defines.
     */
    public final Float3 noiseIntensity;
    public final Float3 noiseWeight;
    public final int sequenceNumber;
    public final NormalStyle type;
    public final FilterWeight weight;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoiseReduction)) {
            return false;
        }
        NoiseReduction noiseReduction = (NoiseReduction) other;
        if (!Intrinsics.areEqual(this.filterKeyName, noiseReduction.filterKeyName)) {
            return false;
        }
        if (this.weight != noiseReduction.weight) {
            return false;
        }
        if (this.sequenceNumber != noiseReduction.sequenceNumber) {
            return false;
        }
        if (this.isVisible != noiseReduction.isVisible) {
            return false;
        }
        if (this.type != noiseReduction.type) {
            return false;
        }
        // The Float3 fields are compared with Intrinsics.areEqual rather than by identity; the constructor never
        // null-checks them.
        if (!Intrinsics.areEqual(this.noiseWeight, noiseReduction.noiseWeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noiseIntensity, noiseReduction.noiseIntensity)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each property is folded into the running hash with a factor of 31.
        int result = this.filterKeyName.hashCode() * 31;
        result = g6_2.c(this.weight, result, 31);
        result = g6_2.a(this.sequenceNumber, result, 31);
        // Because the constructor always sets visibility to true, this step always adds 1 for
        // instances built by it.
        result = (result + (this.isVisible ? 1 : 0)) * 31;
        result = (this.type.hashCode() + result) * 31;
        result = (this.noiseWeight.hashCode() + result) * 31;
        // The intensity vector is the final term and is not multiplied again.
        return this.noiseIntensity.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NoiseReduction(filterKeyName=").append(this.filterKeyName).append(", weight=").append(this.weight).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.isVisible).append(", type=").append(this.type).append(", noiseWeight=").append(this.noiseWeight).append(", noiseIntensity=").append(this.noiseIntensity).append(")");
        return sb.toString();
    }

    /**
     * Only four arguments. The key name, sequence number and visibility cannot be chosen by
     * callers.
     */
    public NoiseReduction(FilterWeight weight, NormalStyle type, Float3 noiseWeight, Float3 noiseIntensity) {
        // The constants passed here must match the fields assigned below, or the superclass and
        // this class would disagree.
        super("", 0, true, weight);
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        // Key name, sequence number and visibility are fixed for this filter.
        // The stored fields repeat the constants passed to super, so equals and hashCode see the
        // same fixed values.
        this.filterKeyName = "";
        this.weight = weight;
        this.sequenceNumber = 0;
        this.isVisible = true;
        this.type = type;
        this.noiseWeight = noiseWeight;
        this.noiseIntensity = noiseIntensity;
    }
}
