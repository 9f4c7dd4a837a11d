/*
 * Holds one bulge effect's settings as immutable values: a BumpSize type, a center point, radius,
 * scale and blend, plus the key name, weight, sequence number and visibility that are also passed
 * to SequencedFilter. equals and hashCode are built from all ten fields, so two instances made
 * from the same arguments compare equal and hash alike. toString lists the fields in constructor
 * order and finishes through CommonUtils with the blend value and the closing parenthesis.
 */
package app.filter;

import app.effects.types.BumpSize;
import app.filters.animation.CommonUtils;
import app.util.FloatHashUtil;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class BulgeFilter extends SequencedFilter {
    public final float blend;
    public final float centerX;
    public final float centerY;
    public final String filterKeyName;
    public final boolean isVisible;
    public final float radius;
    public final int sequenceNumber;
    public final float scale;
    public final BumpSize type;
    public final FilterWeight weight;

    /**
     * The four shared values go to the superclass and are also kept in this class's own fields;
     * equals, hashCode and toString read only these local copies.
     */
    public BulgeFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, BumpSize type, float centerX, float centerY, float radius, float scale, float blend) {
        super(filterKeyName, sequenceNumber, isVisible, weight);
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.scale = scale;
        this.blend = blend;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public float getRadius() {
        return radius;
    }

    public float getScale() {
        return scale;
    }

    public float getBlend() {
        return blend;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulgeFilter)) {
            return false;
        }
        BulgeFilter bulge = (BulgeFilter) obj;
        String str = bulge.filterKeyName;
        // Intrinsics.areEqual treats two null key names as equal, but hashCode calls
        // filterKeyName.hashCode(), so the name must be non-null for any instance that gets
        // hashed.
        if (!Intrinsics.areEqual(this.filterKeyName, str)) {
            return false;
        }
        // Weight is compared by reference, so two weights that are different objects fail this
        // test even if they hold the same data, and the method falls through to return false.
        if (this.weight == bulge.weight) {
            if (this.sequenceNumber != bulge.sequenceNumber) {
                return false;
            }
            if (this.isVisible != bulge.isVisible) {
                return false;
            }
            if (this.type != bulge.type) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and keeps 0.0f apart from -0.0f, where ==
            // would do the opposite in both cases.
            if (java.lang.Float.compare(this.centerX, bulge.centerX) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.centerY, bulge.centerY) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.radius, bulge.radius) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.scale, bulge.scale) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.blend, bulge.blend) != 0) {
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
        // i ends as 1 for a visible filter and 0 for a hidden one. For example, iA = 5 gives (5 +
        // 1) * 31 = 186 when visible and 155 when hidden.
        int i = 1;
        int i10 = this.isVisible ? 1 : 0;
        if (i10 == 0) {
            i = i10;
        }
        // type is folded in first, then centerX, centerY, radius and scale through
        // FloatHashUtil.combine in that order. Blend's Float.hashCode is added outside the chain,
        // and the int arithmetic wraps silently on overflow.
        return Float.hashCode(this.blend) + FloatHashUtil.combine(this.scale, FloatHashUtil.combine(this.radius, FloatHashUtil.combine(this.centerY, FloatHashUtil.combine(this.centerX, (this.type.hashCode() + ((iA + i) * 31)) * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // The printed prefix is "Bulge(", not the class name.
        StringBuilder sb = new StringBuilder("Bulge(filterKeyName=");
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
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", blend=");
        return CommonUtils.appendFloatAndString(sb, this.blend, ")");
    }
}
