/*
 * Holds the fixed parameters of one hole filter entry: shared key name, weight, sequence number
 * and visibility, plus a HoleSize type, a centre point, a radius and a blend value. The shared
 * values are given to SequencedFilter and also stored here. equals, hashCode and toString all use
 * these stored fields in the same sequence: key name, weight, sequence number, visibility, type,
 * centerX, centerY, radius, blend. Keeping that list identical across the three methods keeps
 * equal objects hashing alike.
 */
package app.filter;

import app.effects.types.HoleSize;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import hashing.FloatHashUtil;
import text.ToStringHelper;

public final class Hole extends SequencedFilter {

    public final float blend;
    public final float centerX;
    public final float centerY;

    /**
     * Non-null after construction. hashCode depends on this because it calls
     * filterKeyName.hashCode() unguarded.
     */
    public final String filterKeyName;
    public final boolean isVisible;
    /**
     * Stored after the centre here, while Cristallize stores radius before its centre.
     */
    public final float radius;
    public final int sequenceNumber;
    public final HoleSize type;
    public final FilterWeight weight;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Hole)) {
            return false;
        }
        Hole hole = (Hole) other;
        if (!Intrinsics.areEqual(this.filterKeyName, hole.filterKeyName)) {
            return false;
        }
        if (this.weight != hole.weight) {
            return false;
        }
        if (this.sequenceNumber != hole.sequenceNumber) {
            return false;
        }
        if (this.isVisible != hole.isVisible) {
            return false;
        }
        if (this.type != hole.type) {
            return false;
        }
        if (Float.compare(this.centerX, hole.centerX) != 0) {
            return false;
        }
        if (Float.compare(this.centerY, hole.centerY) != 0) {
            return false;
        }
        if (Float.compare(this.radius, hole.radius) != 0) {
            return false;
        }
        if (Float.compare(this.blend, hole.blend) != 0) {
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
        // Visibility adds one before the multiply. For a running value of 2, true yields 93 and
        // false yields 62.
        result = (result + (this.isVisible ? 1 : 0)) * 31;
        result = (this.type.hashCode() + result) * 31;
        result = FloatHashUtil.hashFloat(this.centerX, result, 31);
        result = FloatHashUtil.hashFloat(this.centerY, result, 31);
        result = FloatHashUtil.hashFloat(this.radius, result, 31);
        // Blend is added last, without a trailing multiply.
        return Float.hashCode(this.blend) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Hole(filterKeyName=").append(this.filterKeyName).append(", weight=").append(this.weight).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.isVisible).append(", type=").append(this.type).append(", centerX=").append(this.centerX).append(", centerY=").append(this.centerY).append(", radius=").append(this.radius).append(", blend=");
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
     * Centre coordinates come before radius, then blend. A positional call copied from Cristallize
     * would swap radius with centerX.
     */
    public Hole(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, HoleSize type, float centerX, float centerY, float radius, float blend) {
        // The superclass sees the raw arguments first, since the null checks can only follow the
        // mandatory super call.
        super(filterKeyName, sequenceNumber, isVisible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.blend = blend;
    }
}
