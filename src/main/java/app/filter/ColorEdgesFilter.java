/*
 * Holds an edge-colouring filter's settings: a ScanStyle type, an intensity and a blend, together
 * with the key name, weight, sequence number and visibility that SingleValueFilter also receives.
 * equals compares the seven fields and hashCode mixes the same seven in the same order, so equal
 * instances hash alike. toString prints them under the "ColorEdges(" prefix.
 */
package app.filter;

import app.filter.kinds.ScanStyle;
import app.filters.animation.CommonUtils;
import app.util.FloatHashUtil;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class ColorEdgesFilter extends SingleValueFilter {
    public final float blend;
    public final String filterKeyName;
    public final float intensity;
    public final boolean isVisible;
    public final int sequenceNumber;
    public final ScanStyle type;
    public final FilterWeight weight;

    /**
     * The shared values go to SingleValueFilter and are duplicated here, and only the local copies
     * feed equals, hashCode and toString.
     */
    public ColorEdgesFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, ScanStyle type, float intensity, float blend) {
        super(filterKeyName, sequenceNumber, isVisible, weight);
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.intensity = intensity;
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
        if (!(obj instanceof ColorEdgesFilter)) {
            return false;
        }
        ColorEdgesFilter colorEdgesFilter = (ColorEdgesFilter) obj;
        String str = colorEdgesFilter.filterKeyName;
        if (!Intrinsics.areEqual(this.filterKeyName, str)) {
            return false;
        }
        // Reference test on weight; if it fails, no later field is checked and the result is
        // false.
        if (this.weight == colorEdgesFilter.weight) {
            if (this.sequenceNumber != colorEdgesFilter.sequenceNumber) {
                return false;
            }
            if (this.isVisible != colorEdgesFilter.isVisible) {
                return false;
            }
            if (this.type != colorEdgesFilter.type) {
                return false;
            }
            // Float.compare keeps -0.0f distinct from 0.0f and treats NaN as equal to itself, in
            // line with Float.hashCode.
            if (java.lang.Float.compare(this.intensity, colorEdgesFilter.intensity) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.blend, colorEdgesFilter.blend) != 0) {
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
        // The result is 1 for visible and 0 for hidden. For example, iA = 7 gives (7 + 1) * 31 =
        // 248 or 7 * 31 = 217.
        if (i10 == 0) {
            i = i10;
        }
        // Only intensity goes through FloatHashUtil.combine; blend's Float.hashCode is added at
        // the end. Because type.hashCode() is called, a null type cannot be hashed.
        return Float.hashCode(this.blend) + FloatHashUtil.combine(this.intensity, (this.type.hashCode() + ((iA + i) * 31)) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ColorEdges(filterKeyName=");
        sb.append(this.filterKeyName);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", intensity=");
        sb.append(this.intensity);
        sb.append(", blend=");
        return CommonUtils.appendFloatAndString(sb, this.blend, ")");
    }
}
