/*
 * Holds the fixed parameters of one refraction filter entry: shared key name, weight, sequence
 * number and visibility, plus a RefractionType type, a centre point, a radius, a width, a
 * refraction amount and a blend value. The shared four reach SequencedFilter through the
 * constructor and are stored again here. equals, hashCode and toString read the stored fields in
 * one fixed order ending centerX, centerY, radius, width, refraction, blend. With six floats, this
 * class has the longest constructor in the package, so positional calls need care.
 */
package app.filter;

import app.effects.types.RefractionType;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import hashing.FloatHashUtil;
import text.ToStringHelper;

public final class Lens extends SequencedFilter {

    public final float blend;
    public final float centerX;
    public final float centerY;

    /**
     * Must remain non-null. The constructor checks it, and hashCode calls its hashCode()
     * unguarded.
     */
    public final String filterKeyName;
    public final boolean isVisible;
    /**
     * Radius, width and refraction are three adjacent floats of the same type, so swapped
     * arguments would compile silently.
     */
    public final float radius;
    public final float refraction;
    public final int sequenceNumber;
    public final RefractionType type;
    public final FilterWeight weight;
    public final float width;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Lens)) {
            return false;
        }
        Lens lens = (Lens) other;
        if (!Intrinsics.areEqual(this.filterKeyName, lens.filterKeyName)) {
            return false;
        }
        if (this.weight != lens.weight) {
            return false;
        }
        if (this.sequenceNumber != lens.sequenceNumber) {
            return false;
        }
        if (this.isVisible != lens.isVisible) {
            return false;
        }
        if (this.type != lens.type) {
            return false;
        }
        // The float checks run in the same order as the hashCode steps and constructor parameters.
        if (Float.compare(this.centerX, lens.centerX) != 0) {
            return false;
        }
        if (Float.compare(this.centerY, lens.centerY) != 0) {
            return false;
        }
        if (Float.compare(this.radius, lens.radius) != 0) {
            return false;
        }
        if (Float.compare(this.width, lens.width) != 0) {
            return false;
        }
        if (Float.compare(this.refraction, lens.refraction) != 0) {
            return false;
        }
        if (Float.compare(this.blend, lens.blend) != 0) {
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
        // A visible filter adds 1 before the multiply. From 3, true gives 124 and false gives 93.
        result = (result + (this.isVisible ? 1 : 0)) * 31;
        result = (this.type.hashCode() + result) * 31;
        result = FloatHashUtil.hashFloat(this.centerX, result, 31);
        result = FloatHashUtil.hashFloat(this.centerY, result, 31);
        result = FloatHashUtil.hashFloat(this.radius, result, 31);
        result = FloatHashUtil.hashFloat(this.width, result, 31);
        result = FloatHashUtil.hashFloat(this.refraction, result, 31);
        // Blend is added as the last term with no further factor.
        return Float.hashCode(this.blend) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Lens(filterKeyName=").append(this.filterKeyName).append(", weight=").append(this.weight).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.isVisible).append(", type=").append(this.type).append(", centerX=").append(this.centerX).append(", centerY=").append(this.centerY).append(", radius=").append(this.radius).append(", width=").append(this.width).append(", refraction=").append(this.refraction).append(", blend=");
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
     * After type, the order is centerX, centerY, radius, width, refraction, blend.
     */
    public Lens(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, RefractionType type, float centerX, float centerY, float radius, float width, float refraction, float blend) {
        // Runs before the null checks, because Java requires the super call first.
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
        this.width = width;
        this.refraction = refraction;
        this.blend = blend;
    }
}
