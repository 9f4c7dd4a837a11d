/*
 * Holds a hatch-screen effect's settings: a HatchStyle type, a center point, angle, line width,
 * sharpness and blend, plus the key name, weight, sequence number and visibility also given to
 * BaseSequencedFilter. equals compares the eleven fields in constructor order and returns at the
 * first mismatch, and hashCode mixes them in the same order. toString writes them out under the
 * "HatchScreen(" prefix.
 */
package app.filter;

import app.filter.kinds.HatchStyle;
import app.filters.animation.CommonUtils;
import app.util.FloatHashUtil;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class HatchScreenFilter extends BaseSequencedFilter {
    public final float angle;
    public final float blend;
    public final float centerX;
    public final float centerY;
    public final String filterKeyName;
    public final boolean isVisible;
    public final float sharpness;
    public final int sequenceNumber;
    public final HatchStyle type;
    public final FilterWeight weight;
    public final float width;

    /**
     * After type and centerX/centerY the floats run angle, width, sharpness, then blend. All are
     * floats, so an argument swap compiles silently.
     */
    public HatchScreenFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, HatchStyle type, float centerX, float centerY, float angle, float width, float sharpness, float blend) {
        super(filterKeyName, sequenceNumber, isVisible, weight);
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.centerX = centerX;
        this.centerY = centerY;
        this.angle = angle;
        this.width = width;
        this.sharpness = sharpness;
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
        if (!(obj instanceof HatchScreenFilter)) {
            return false;
        }
        HatchScreenFilter hatchScreen = (HatchScreenFilter) obj;
        String str = hatchScreen.filterKeyName;
        // Two null key names are accepted as equal here, but hashCode calls
        // filterKeyName.hashCode(), so hashed instances need a non-null name.
        if (!Intrinsics.areEqual(this.filterKeyName, str)) {
            return false;
        }
        // Weight is tested by reference; a separate but identical weight object leads straight to
        // the trailing return false.
        if (this.weight == hatchScreen.weight) {
            if (this.sequenceNumber != hatchScreen.sequenceNumber) {
                return false;
            }
            if (this.isVisible != hatchScreen.isVisible) {
                return false;
            }
            if (this.type != hatchScreen.type) {
                return false;
            }
            if (java.lang.Float.compare(this.centerX, hatchScreen.centerX) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.centerY, hatchScreen.centerY) != 0) {
                return false;
            }
            // angle, width and sharpness are compared with Float.compare, which distinguishes 0.0f
            // from -0.0f and matches NaN with NaN.
            if (java.lang.Float.compare(this.angle, hatchScreen.angle) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.width, hatchScreen.width) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.sharpness, hatchScreen.sharpness) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.blend, hatchScreen.blend) != 0) {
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
        // Visibility becomes 1 or 0 here. For example, iA = 3 gives 124 when visible and 93 when
        // hidden after multiplying by 31.
        if (i10 == 0) {
            i = i10;
        }
        // The fold order is type, centerX, centerY, angle, width, sharpness, with blend's
        // Float.hashCode added outermost. The type must be non-null, as its hashCode is called.
        return Float.hashCode(this.blend) + FloatHashUtil.combine(this.sharpness, FloatHashUtil.combine(this.width, FloatHashUtil.combine(this.angle, FloatHashUtil.combine(this.centerY, FloatHashUtil.combine(this.centerX, (this.type.hashCode() + ((iA + i) * 31)) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HatchScreen(filterKeyName=");
        sb.append(this.filterKeyName);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", centerX=");
        sb.append(this.centerX);
        sb.append(", centerY=");
        sb.append(this.centerY);
        sb.append(", angle=");
        sb.append(this.angle);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", sharpness=");
        sb.append(this.sharpness);
        sb.append(", blend=");
        return CommonUtils.appendFloatAndString(sb, this.blend, ")");
    }
}
