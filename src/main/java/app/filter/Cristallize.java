/*
 * Holds the fixed parameters of one crystal-style filter entry: a key name, weight, sequence
 * number and visibility that also go to SequencedFilter, plus a CrystalSize type, a radius, a
 * centre point and a blend value. The constructor passes the four shared values to the superclass
 * and keeps its own copies. equals, hashCode and toString read only these copies. equals and
 * hashCode cover the same nine fields in the same order, so a field added to one must be added to
 * the other.
 */
package app.filter;

import app.effects.types.CrystalSize;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import hashing.FloatHashUtil;
import text.ToStringHelper;

public final class Cristallize extends SequencedFilter {

    /**
     * Never null once constructed: the constructor checks it before assigning, and hashCode calls
     * filterKeyName.hashCode() without a guard.
     */
    public final String filterKeyName;
    public final float blend;
    public final float centerX;
    public final float centerY;
    public final boolean isVisible;
    public final float radius;
    public final int sequenceNumber;
    /**
     * Compared by reference in equals. hashCode calls type.hashCode() directly, which relies on
     * the constructor's null check.
     */
    public final CrystalSize type;
    public final FilterWeight weight;

    /**
     * Returns false at the first field that differs. The key name goes through
     * Intrinsics.areEqual, weight and type are compared by reference, and the floats go through
     * Float.compare. Two NaN values therefore count as equal, while 0.0f and -0.0f do not.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cristallize)) {
            return false;
        }
        Cristallize cristallize = (Cristallize) other;
        if (!Intrinsics.areEqual(this.filterKeyName, cristallize.filterKeyName)) {
            return false;
        }
        if (this.weight != cristallize.weight) {
            return false;
        }
        if (this.sequenceNumber != cristallize.sequenceNumber) {
            return false;
        }
        if (this.isVisible != cristallize.isVisible) {
            return false;
        }
        if (this.type != cristallize.type) {
            return false;
        }
        if (Float.compare(this.radius, cristallize.radius) != 0) {
            return false;
        }
        if (Float.compare(this.centerX, cristallize.centerX) != 0) {
            return false;
        }
        if (Float.compare(this.centerY, cristallize.centerY) != 0) {
            return false;
        }
        if (Float.compare(this.blend, cristallize.blend) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Each step multiplies the running int by 31, and the multiplication wraps on overflow without
     * error.
     */
    @Override
    public final int hashCode() {
        // Each property is folded into the running hash with a factor of 31.
        int result = this.filterKeyName.hashCode() * 31;
        result = g6_2.c(this.weight, result, 31);
        result = g6_2.a(this.sequenceNumber, result, 31);
        // The boolean adds 1 or 0 before the multiply. With a running result of 10, true gives (10
        // + 1) * 31 = 341 and false gives 10 * 31 = 310.
        result = (result + (this.isVisible ? 1 : 0)) * 31;
        result = (this.type.hashCode() + result) * 31;
        result = FloatHashUtil.hashFloat(this.radius, result, 31);
        result = FloatHashUtil.hashFloat(this.centerX, result, 31);
        result = FloatHashUtil.hashFloat(this.centerY, result, 31);
        // The last field is added without a further multiply by 31, which ends the chain.
        return Float.hashCode(this.blend) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Cristallize(filterKeyName=").append(this.filterKeyName).append(", weight=").append(this.weight).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.isVisible).append(", type=").append(this.type).append(", radius=").append(this.radius).append(", centerX=").append(this.centerX).append(", centerY=").append(this.centerY).append(", blend=");
        return ToStringHelper.appendAndBuild(sb, this.blend, ")");
    }

    public final float getBlend() {
        return this.blend;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Takes radius before centerX and centerY, whereas Hole and HexPixellate take the centre
     * first, so positional calls must follow this order.
     */
    public Cristallize(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, CrystalSize type, float radius, float centerX, float centerY, float blend) {
        // Java requires the super call to come first, so SequencedFilter receives the arguments
        // before the null checks below run.
        super(filterKeyName, sequenceNumber, isVisible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.radius = radius;
        this.centerX = centerX;
        this.centerY = centerY;
        this.blend = blend;
    }
}
