/*
 * Holds an invert effect's settings: an InvertStyle type and a blend amount, along with the key
 * name, weight, sequence number and visibility that BaseSequencedFilter also receives. equals and
 * hashCode cover the same six fields, and toString prints them under the "Invert(" prefix.
 */
package app.filter;

import app.filter.kinds.InvertStyle;
import app.filters.animation.CommonUtils;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class InvertFilter extends BaseSequencedFilter {
    public final float blend;
    public final String filterKeyName;
    public final boolean isVisible;
    public final int sequenceNumber;
    public final InvertStyle type;
    public final FilterWeight weight;

    /**
     * The shared values are passed up and also stored locally, and only the local fields are read
     * by the methods below.
     */
    public InvertFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, InvertStyle type, float blend) {
        super(filterKeyName, sequenceNumber, isVisible, weight);
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.blend = blend;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public float getBlend() {
        return blend;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvertFilter)) {
            return false;
        }
        InvertFilter invertFilter = (InvertFilter) obj;
        String str = invertFilter.filterKeyName;
        if (!Intrinsics.areEqual(this.filterKeyName, str)) {
            return false;
        }
        // A reference check on weight; different weight objects make the result false whatever the
        // other fields hold.
        if (this.weight == invertFilter.weight) {
            if (this.sequenceNumber != invertFilter.sequenceNumber) {
                return false;
            }
            if (this.isVisible != invertFilter.isVisible) {
                return false;
            }
            if (this.type != invertFilter.type) {
                return false;
            }
            // Float.compare treats NaN blends as equal and keeps 0.0f apart from -0.0f.
            if (java.lang.Float.compare(this.blend, invertFilter.blend) != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int d = g6_2.c(this.weight, this.filterKeyName.hashCode() * 31, 31);
        int iA = g6_2.a(this.sequenceNumber, d, 31);
        int i = 1;
        int i10 = this.isVisible ? 1 : 0;
        // This yields 1 for visible and 0 for hidden.
        if (i10 == 0) {
            i = i10;
        }
        // No FloatHashUtil call is needed: with iA = 10 and a visible filter, (10 + 1) * 31 = 341,
        // then (type hash + 341) * 31, then blend's Float.hashCode is added. A null type throws.
        return Float.hashCode(this.blend) + ((this.type.hashCode() + ((iA + i) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Invert(filterKeyName=");
        sb.append(this.filterKeyName);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", blend=");
        return CommonUtils.appendFloatAndString(sb, this.blend, ")");
    }
}
