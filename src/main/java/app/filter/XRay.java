/*
 * Holds the fixed parameters of one scan-style filter entry: shared key name, weight, sequence
 * number and visibility, plus a ScanStyle type and a single blend value. It extends
 * SingleValueFilter, which forwards the shared values further up, while this class keeps its own
 * copies. equals, hashCode and toString read only those copies, covering six fields in the same
 * order. Any field added later must appear in all three and in the constructor.
 */
package app.filter;

import app.filter.kinds.ScanStyle;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import text.ToStringHelper;

public final class XRay extends SingleValueFilter {

    public final float blend;
    /**
     * Must stay non-null. The constructor checks it, and hashCode calls its hashCode() directly.
     */
    public final String filterKeyName;
    public final boolean isVisible;
    public final int sequenceNumber;
    public final ScanStyle type;
    public final FilterWeight weight;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XRay)) {
            return false;
        }
        XRay xRay = (XRay) other;
        if (!Intrinsics.areEqual(this.filterKeyName, xRay.filterKeyName)) {
            return false;
        }
        if (this.weight != xRay.weight) {
            return false;
        }
        if (this.sequenceNumber != xRay.sequenceNumber) {
            return false;
        }
        if (this.isVisible != xRay.isVisible) {
            return false;
        }
        if (this.type != xRay.type) {
            return false;
        }
        if (Float.compare(this.blend, xRay.blend) != 0) {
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
        // Visible adds 1 before the multiply. From 7, true gives 248 and false gives 217.
        result = (result + (this.isVisible ? 1 : 0)) * 31;
        result = (this.type.hashCode() + result) * 31;
        // Blend is added last with no further factor.
        return Float.hashCode(this.blend) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("XRay(filterKeyName=").append(this.filterKeyName).append(", weight=").append(this.weight).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.isVisible).append(", type=").append(this.type).append(", blend=");
        return ToStringHelper.appendAndBuild(sb, this.blend, ")");
    }

    public final float getBlend() {
        return this.blend;
    }

    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    /**
     * The three reference arguments are null-checked after the super call, which Java requires to
     * run first.
     */
    public XRay(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, ScanStyle type, float blend) {
        super(filterKeyName, sequenceNumber, isVisible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.blend = blend;
    }
}
