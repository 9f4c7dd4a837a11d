/*
 * Holds one bump effect's settings as immutable values: a DistortType, a center point, radius,
 * angle, scale and blend, alongside the key name, weight, sequence number and visibility that
 * SequencedFilter also receives. equals checks all eleven fields one after another and stops at
 * the first mismatch, and hashCode mixes the same fields in the same order, so equal instances
 * always share a hash. toString prints every field under the "Bump(" prefix.
 */
package app.filter;

import app.effects.types.DistortType;
import app.filters.animation.CommonUtils;
import app.util.FloatHashUtil;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class BumpFilter extends SequencedFilter {
    public final float angle;
    public final float blend;
    public final float centerX;
    public final float centerY;
    public final String filterKeyName;
    public final boolean isVisible;
    public final float radius;
    public final int sequenceNumber;
    public final float scale;
    public final DistortType type;
    public final FilterWeight weight;

    /**
     * The angle comes between radius and scale here, and equals, hashCode and toString all keep
     * that position.
     */
    public BumpFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, DistortType type, float centerX, float centerY, float radius, float angle, float scale, float blend) {
        super(filterKeyName, sequenceNumber, isVisible, weight);
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.angle = angle;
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

    public float getBlend() {
        return blend;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BumpFilter)) {
            return false;
        }
        BumpFilter zoomFilter = (BumpFilter) obj;
        String str = zoomFilter.filterKeyName;
        // A null key name on both sides counts as a match here. hashCode, however, dereferences
        // filterKeyName and type, so both must be non-null for any instance that is hashed.
        if (!Intrinsics.areEqual(this.filterKeyName, str)) {
            return false;
        }
        // Identity comparison: an equal-looking weight that is a separate object makes the whole
        // method return false at the end.
        if (this.weight == zoomFilter.weight) {
            if (this.sequenceNumber != zoomFilter.sequenceNumber) {
                return false;
            }
            if (this.isVisible != zoomFilter.isVisible) {
                return false;
            }
            // type is compared with !=, which is reference equality for the DistortType values.
            if (this.type != zoomFilter.type) {
                return false;
            }
            if (java.lang.Float.compare(this.centerX, zoomFilter.centerX) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.centerY, zoomFilter.centerY) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.radius, zoomFilter.radius) != 0) {
                return false;
            }
            // angle is compared bit-wise through Float.compare like the other floats, so 0.0f and
            // -0.0f angles are unequal and NaN matches NaN.
            if (java.lang.Float.compare(this.angle, zoomFilter.angle) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.scale, zoomFilter.scale) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.blend, zoomFilter.blend) != 0) {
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
        // Leaves i at 1 only for a visible filter, so a hidden one contributes 0. With iA = 2,
        // visible gives (2 + 1) * 31 = 93 before the type hash is added.
        if (i10 == 0) {
            i = i10;
        }
        // Chain order is type, centerX, centerY, radius, angle, scale, and then blend is added
        // last through Float.hashCode. Reordering the fields changes every hash value, so the
        // order must stay as it is.
        return Float.hashCode(this.blend) + FloatHashUtil.combine(this.scale, FloatHashUtil.combine(this.angle, FloatHashUtil.combine(this.radius, FloatHashUtil.combine(this.centerY, FloatHashUtil.combine(this.centerX, (this.type.hashCode() + ((iA + i) * 31)) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Bump(filterKeyName=");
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
        sb.append(", angle=");
        sb.append(this.angle);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", blend=");
        return CommonUtils.appendFloatAndString(sb, this.blend, ")");
    }
}
