/*
 * Holds the fixed parameters of one mirror-style filter entry: shared key name, weight, sequence
 * number and visibility, plus a MirrorType type, an integer count, a centre point, an angle and a
 * blend value. The shared four are forwarded to SequencedFilter and duplicated in this class's
 * fields. equals, hashCode and toString consult only those fields, in the order type, count,
 * centerX, centerY, angle, blend after the shared ones. Any new field must be added to all three
 * and to the constructor.
 */
package app.filter;

import app.effects.types.MirrorType;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import hashing.FloatHashUtil;
import text.ToStringHelper;

public final class Kaleidoscope extends SequencedFilter {

    /**
     * A float compared with Float.compare in equals and folded into the hash after the centre
     * coordinates.
     */
    public final float angle;

    public final float blend;
    public final float centerX;
    public final float centerY;
    /**
     * The only integer parameter beyond sequenceNumber. It is compared with != and hashed through
     * the same helper call as sequenceNumber.
     */
    public final int count;

    /**
     * Null-checked by the constructor. hashCode relies on that, since it calls
     * filterKeyName.hashCode() directly.
     */
    public final String filterKeyName;
    public final boolean isVisible;
    public final int sequenceNumber;
    public final MirrorType type;
    public final FilterWeight weight;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Kaleidoscope)) {
            return false;
        }
        Kaleidoscope kaleidoscope = (Kaleidoscope) other;
        if (!Intrinsics.areEqual(this.filterKeyName, kaleidoscope.filterKeyName)) {
            return false;
        }
        if (this.weight != kaleidoscope.weight) {
            return false;
        }
        if (this.sequenceNumber != kaleidoscope.sequenceNumber) {
            return false;
        }
        if (this.isVisible != kaleidoscope.isVisible) {
            return false;
        }
        if (this.type != kaleidoscope.type) {
            return false;
        }
        // Checked before the float fields, matching its position in hashCode and in the
        // constructor.
        if (this.count != kaleidoscope.count) {
            return false;
        }
        if (Float.compare(this.centerX, kaleidoscope.centerX) != 0) {
            return false;
        }
        if (Float.compare(this.centerY, kaleidoscope.centerY) != 0) {
            return false;
        }
        if (Float.compare(this.angle, kaleidoscope.angle) != 0) {
            return false;
        }
        if (Float.compare(this.blend, kaleidoscope.blend) != 0) {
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
        // Adds 1 for visible and 0 for hidden. A running value of 5 becomes 186 or 155.
        result = (result + (this.isVisible ? 1 : 0)) * 31;
        result = (this.type.hashCode() + result) * 31;
        result = g6_2.a(this.count, result, 31);
        result = FloatHashUtil.hashFloat(this.centerX, result, 31);
        result = FloatHashUtil.hashFloat(this.centerY, result, 31);
        result = FloatHashUtil.hashFloat(this.angle, result, 31);
        // Blend closes the chain and is not multiplied afterwards.
        return Float.hashCode(this.blend) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Kaleidoscope(filterKeyName=").append(this.filterKeyName).append(", weight=").append(this.weight).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.isVisible).append(", type=").append(this.type).append(", count=").append(this.count).append(", centerX=").append(this.centerX).append(", centerY=").append(this.centerY).append(", angle=").append(this.angle).append(", blend=");
        return ToStringHelper.appendAndBuild(sb, this.blend, ")");
    }

    public final float getBlend() {
        return this.blend;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Argument order after type is count, centerX, centerY, angle, blend. Only the three reference
     * arguments are null-checked.
     */
    public Kaleidoscope(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, MirrorType type, int count, float centerX, float centerY, float angle, float blend) {
        // Executes before the null checks, since super must be the first statement.
        super(filterKeyName, sequenceNumber, isVisible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.count = count;
        this.centerX = centerX;
        this.centerY = centerY;
        this.angle = angle;
        this.blend = blend;
    }
}
