/*
 * Holds the fixed parameters of one hexagonal-pixel filter entry: the shared key name, weight,
 * sequence number and visibility, plus a HexPixType type, a centre point, a scale and a blend
 * value. The shared four go to SequencedFilter and are also kept in this class's own fields.
 * equals, hashCode and toString work on those fields alone, in the order type, centerX, centerY,
 * scale, blend. Adding a field means extending the constructor, equals, hashCode and toString
 * together.
 */
package app.filter;

import app.effects.types.HexPixType;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import hashing.FloatHashUtil;
import text.ToStringHelper;

public final class HexPixellate extends SequencedFilter {

    public final float blend;
    public final float centerX;
    public final float centerY;

    /**
     * Checked for null in the constructor. hashCode calls its hashCode() unguarded, so it must
     * stay non-null.
     */
    public final String filterKeyName;
    public final boolean isVisible;
    /**
     * Has its own getter. Unlike Cristallize and Hole, this filter has no radius field.
     */
    public final float scale;
    public final int sequenceNumber;
    public final HexPixType type;
    public final FilterWeight weight;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HexPixellate)) {
            return false;
        }
        HexPixellate hexPixellate = (HexPixellate) other;
        if (!Intrinsics.areEqual(this.filterKeyName, hexPixellate.filterKeyName)) {
            return false;
        }
        if (this.weight != hexPixellate.weight) {
            return false;
        }
        if (this.sequenceNumber != hexPixellate.sequenceNumber) {
            return false;
        }
        if (this.isVisible != hexPixellate.isVisible) {
            return false;
        }
        if (this.type != hexPixellate.type) {
            return false;
        }
        // Float.compare is used instead of ==. With ==, a copy carrying a NaN coordinate would
        // never equal the original.
        if (Float.compare(this.centerX, hexPixellate.centerX) != 0) {
            return false;
        }
        if (Float.compare(this.centerY, hexPixellate.centerY) != 0) {
            return false;
        }
        if (Float.compare(this.scale, hexPixellate.scale) != 0) {
            return false;
        }
        if (Float.compare(this.blend, hexPixellate.blend) != 0) {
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
        // The flag contributes 1 when visible and 0 otherwise, before multiplying by 31.
        result = (result + (this.isVisible ? 1 : 0)) * 31;
        result = (this.type.hashCode() + result) * 31;
        result = FloatHashUtil.hashFloat(this.centerX, result, 31);
        result = FloatHashUtil.hashFloat(this.centerY, result, 31);
        result = FloatHashUtil.hashFloat(this.scale, result, 31);
        // The final term is added without another factor of 31.
        return Float.hashCode(this.blend) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HexPixellate(filterKeyName=").append(this.filterKeyName).append(", weight=").append(this.weight).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.isVisible).append(", type=").append(this.type).append(", centerX=").append(this.centerX).append(", centerY=").append(this.centerY).append(", scale=").append(this.scale).append(", blend=");
        return ToStringHelper.appendAndBuild(sb, this.blend, ")");
    }

    public final float getBlend() {
        return this.blend;
    }

    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final float getScale() {
        return this.scale;
    }

    /**
     * Order is centerX, centerY, scale, blend. Type and null checks apply only to the three
     * reference arguments.
     */
    public HexPixellate(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, HexPixType type, float centerX, float centerY, float scale, float blend) {
        // Runs before the null checks below, because a Java constructor must call super first.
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
        this.scale = scale;
        this.blend = blend;
    }
}
