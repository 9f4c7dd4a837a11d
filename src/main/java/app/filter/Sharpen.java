/*
 * Holds one immutable set of settings for a filter built on WeightedFilter, with a SharpPreset
 * type and one float sharpness besides the key name, weight, sequence number and visibility. The
 * constructor forwards name, sequence number, visibility and weight to WeightedFilter, rejects a
 * null name, weight or type, and stores all six values in final fields. equals, hashCode and
 * toString cover these six fields in declaration order.
 */
package app.filter;

import app.presets.SharpPreset;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;

public final class Sharpen extends WeightedFilter {
    /**
     * WeightedFilter hands only name and weight further up, so the sequence number and visibility
     * passed to it are kept only in this class's fields, which equals, hashCode and toString read.
     */
    public final String filterKey;
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean visible;
    public final SharpPreset type;
    public final float sharpness;

    public Sharpen(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean visible, SharpPreset type, float sharpness) {
        super(filterKeyName, sequenceNumber, visible, weight);
        // Null checks run right after super (release 21 allows no statement before it); a missing
        // name, weight or type is still reported by field name.
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        this.filterKey = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.sharpness = sharpness;
    }

    public final float getSharpness() {
        return this.sharpness;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    /**
     * Name by value, weight and type by reference, sharpness by Float.compare, so NaN equals NaN
     * and 0.0f differs from -0.0f.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Sharpen)) {
            return false;
        }
        Sharpen other = (Sharpen) o;
        String otherKey = other.filterKey;
        if (!Intrinsics.areEqual(this.filterKey, otherKey)) {
            return false;
        }
        if (this.weight != other.weight) {
            return false;
        }
        if (this.sequenceNumber != other.sequenceNumber) {
            return false;
        }
        if (this.visible != other.visible) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        return Float.compare(this.sharpness, other.sharpness) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = g6_2.c(this.weight, this.filterKey.hashCode() * 31, 31);
        int withSequence = g6_2.a(this.sequenceNumber, hash, 31);
        int visibleBit = this.visible ? 1 : 0;
        int withVisible = withSequence + visibleBit;
        // With h the running value after visibility, the result is (h*31 + type.hashCode())*31 +
        // Float.hashCode(sharpness); a sharpness of 1.0f adds 1065353216.
        return Float.hashCode(this.sharpness) + (((withVisible * 31) + this.type.hashCode()) * 31);
    }

    /**
     * Labels use the constructor names; sharpness and ")" are appended by CommonUtils and its
     * result returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Sharpen(filterKeyName=");
        sb.append(this.filterKey);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", isVisible=");
        sb.append(this.visible);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", sharpness=");
        return CommonUtils.appendFloatAndString(sb, this.sharpness, ")");
    }
}
