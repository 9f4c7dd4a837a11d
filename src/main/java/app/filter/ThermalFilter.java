/*
 * Holds a thermal effect's settings: a ScanStyle type and a blend amount, plus the key name,
 * weight, sequence number and visibility also given to SingleValueFilter. equals compares those
 * six fields in order and hashCode combines them in the same order, so equal instances hash alike.
 * toString prints them under the "Thermal(" prefix.
 */
package app.filter;

import app.filter.kinds.ScanStyle;
import app.filters.animation.CommonUtils;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class ThermalFilter extends SingleValueFilter {
    public final float blend;
    public final String filterKeyName;
    public final boolean isVisible;
    public final int sequenceNumber;
    public final ScanStyle type;
    public final FilterWeight weight;

    /**
     * Each shared value is both sent to SingleValueFilter and kept in a local field, and equals,
     * hashCode and toString use the local ones.
     */
    public ThermalFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, ScanStyle type, float blend) {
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
        if (!(obj instanceof ThermalFilter)) {
            return false;
        }
        ThermalFilter thermal = (ThermalFilter) obj;
        String str = thermal.filterKeyName;
        if (!Intrinsics.areEqual(this.filterKeyName, str)) {
            return false;
        }
        // Weight must be the identical object; if not, every remaining check is skipped and false
        // is returned.
        if (this.weight == thermal.weight) {
            if (this.sequenceNumber != thermal.sequenceNumber) {
                return false;
            }
            if (this.isVisible != thermal.isVisible) {
                return false;
            }
            // ScanStyle values are compared by reference with !=.
            if (this.type != thermal.type) {
                return false;
            }
            if (java.lang.Float.compare(this.blend, thermal.blend) != 0) {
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
        if (i10 == 0) {
            // This gives 1 for visible and 0 for hidden. For example, iA = 6 becomes (6 + 1) * 31
            // = 217 when visible.
            i = i10;
        }
        // Only the type hash and blend's Float.hashCode are mixed after the shared prefix;
        // type.hashCode() requires a non-null type.
        return Float.hashCode(this.blend) + ((this.type.hashCode() + ((iA + i) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Thermal(filterKeyName=");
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
