/*
 * Immutable parameter set for a pointillize effect: key name, weight, sequence number, visibility
 * flag, a PointillizeType, an int radius, and center and blend floats. The constructor forwards
 * name and weight to SequencedFilter and stores every argument in its own final fields. equals,
 * hashCode and toString process the fields in declaration order, with the radius handled as an
 * integer and the rest of the numbers as floats.
 */
package app.filter;

import app.effects.types.PointillizeType;
import kotlin.jvm.internal.Intrinsics;

public final class PointillizeFilter extends SequencedFilter {

    /**
     * Hides the inherited filterKeyName. Both copies hold the same argument, and a
     * PlayerVideoFilter reference reads the inherited one.
     */
    public final String filterKeyName;
    /**
     * Hides the inherited weight that getWeight() returns.
     */
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean isVisible;
    public final PointillizeType type;
    public final int radius;
    public final float centerX;
    public final float centerY;
    public final float blend;

    public PointillizeFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, PointillizeType type, int radius, float centerX, float centerY, float blend) {

        // Superclass order is name, sequenceNumber, isVisible, weight, not this constructor's
        // order.
        super(filterKeyName, sequenceNumber, isVisible, weight);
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

    public float getBlend() {
        return blend;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Radius is an int here, unlike the float radius of the pinch and twirl filters.
     */
    public int getRadius() {
        return radius;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // The class is final, so instanceof means exactly this type.
        if (!(obj instanceof PointillizeFilter)) {
            return false;
        }

        PointillizeFilter other = (PointillizeFilter) obj;

        String filterKeyName = other.filterKeyName;
        // Comparing the names with Intrinsics.areEqual avoids throwing on null. hashCode still dereferences the
        // name.
        if (!Intrinsics.areEqual(this.filterKeyName, filterKeyName)) {
            return false;
        }

        FilterWeight weight = other.weight;
        if (this.weight != weight) {
            return false;
        }

        int sequenceNumber = other.sequenceNumber;
        if (this.sequenceNumber != sequenceNumber) {
            return false;
        }

        boolean isVisible = other.isVisible;
        if (this.isVisible != isVisible) {
            return false;
        }

        PointillizeType type = other.type;
        if (this.type != type) {
            return false;
        }

        int radius = other.radius;
        // Integer radius needs only a plain != check; no NaN or signed-zero case exists.
        if (this.radius != radius) {
            return false;
        }

        float centerX = other.centerX;
        // Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f, matching
        // Float.hashCode.
        if (Float.compare(this.centerX, centerX) != 0) return false;


        float centerY = other.centerY;
        if (Float.compare(this.centerY, centerY) != 0) return false;


        float blend = other.blend;
        if (Float.compare(this.blend, blend) != 0) return false;


        return true;
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash in equals order; overflow wraps.
        int hashCode = this.filterKeyName.hashCode();
        hashCode = (hashCode * 31) + this.weight.hashCode();
        hashCode = (hashCode * 31) + Integer.hashCode(this.sequenceNumber);
        hashCode = (hashCode * 31) + (this.isVisible ? 1 : 0);
        hashCode = (hashCode * 31) + this.type.hashCode();
        // Integer.hashCode returns the value itself, so a radius of 5 adds exactly 5 to 31 times
        // the running value.
        hashCode = (hashCode * 31) + Integer.hashCode(this.radius);
        hashCode = (hashCode * 31) + Float.hashCode(this.centerX);
        hashCode = (hashCode * 31) + Float.hashCode(this.centerY);
        hashCode = (hashCode * 31) + Float.hashCode(this.blend);
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed label is Pointillize, and radius prints before the center because of field
        // order.
        stringBuilder.append("Pointillize(filterKeyName=");
        stringBuilder.append(this.filterKeyName);
        stringBuilder.append(", weight=");
        stringBuilder.append(this.weight);
        stringBuilder.append(", sequenceNumber=");
        stringBuilder.append(this.sequenceNumber);
        stringBuilder.append(", isVisible=");
        stringBuilder.append(this.isVisible);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", radius=");
        stringBuilder.append(this.radius);
        stringBuilder.append(", centerX=");
        stringBuilder.append(this.centerX);
        stringBuilder.append(", centerY=");
        stringBuilder.append(this.centerY);
        stringBuilder.append(", blend=");
        stringBuilder.append(this.blend);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
