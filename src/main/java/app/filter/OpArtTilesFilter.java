/*
 * Immutable parameter set for an op-art tiles effect: key name, weight, sequence number,
 * visibility flag, an OpArtType and six floats for center, scale, angle, width and blend.
 * Construction hands name and weight to SequencedFilter and stores every argument again in this
 * class's final fields. equals, hashCode and toString visit the fields in declaration order, so
 * equal instances hash identically and print identically.
 */
package app.filter;

import app.effects.types.OpArtType;
import kotlin.jvm.internal.Intrinsics;

public final class OpArtTilesFilter extends SequencedFilter {

    /**
     * Shadows the inherited filterKeyName of PlayerVideoFilter. Both copies get the constructor
     * argument, and code typed as the superclass sees only the inherited one.
     */
    public final String filterKeyName;
    /**
     * Shadows the inherited weight, which is the value getWeight() returns.
     */
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean isVisible;
    public final OpArtType type;
    public final float centerX;
    public final float centerY;
    public final float scale;
    public final float angle;
    public final float width;
    public final float blend;

    public OpArtTilesFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, OpArtType type, float centerX, float centerY, float scale, float angle, float width, float blend) {

        // Argument order for the superclass is name, sequenceNumber, isVisible, weight, unlike
        // this constructor's.
        super(filterKeyName, sequenceNumber, isVisible, weight);
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.centerX = centerX;
        this.centerY = centerY;
        this.scale = scale;
        this.angle = angle;
        this.width = width;
        this.blend = blend;
    }

    /**
     * These accessors read this class's own fields; scale, angle, width and the center have no
     * getter and are read through the public fields.
     */
    public float getBlend() {
        return blend;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Being final, the class has no subclasses, so the instanceof check is effectively an
        // exact type match.
        if (!(obj instanceof OpArtTilesFilter)) {
            return false;
        }

        OpArtTilesFilter other = (OpArtTilesFilter) obj;

        String filterKeyName = other.filterKeyName;
        // The name comparison goes through Intrinsics.areEqual so that a null on either side returns a result
        // instead of throwing. hashCode still needs a non-null name.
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

        OpArtType type = other.type;
        // OpArtType is an enum, so != compares constant identity.
        if (this.type != type) {
            return false;
        }

        float centerX = other.centerX;
        if (Float.compare(this.centerX, centerX) != 0) return false;


        float centerY = other.centerY;
        if (Float.compare(this.centerY, centerY) != 0) return false;


        float scale = other.scale;
        // Float.compare treats two NaN scales as equal and 0.0f as different from -0.0f. This
        // keeps equals consistent with Float.hashCode, which separates those values the same way.
        if (Float.compare(this.scale, scale) != 0) return false;


        float angle = other.angle;
        if (Float.compare(this.angle, angle) != 0) return false;


        float width = other.width;
        if (Float.compare(this.width, width) != 0) return false;


        float blend = other.blend;
        if (Float.compare(this.blend, blend) != 0) return false;


        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, following
        // the equals order. Overflow wraps silently.
        int hashCode = this.filterKeyName.hashCode();
        hashCode = (hashCode * 31) + this.weight.hashCode();
        hashCode = (hashCode * 31) + Integer.hashCode(this.sequenceNumber);
        // The boolean contributes 1 or 0; with a running value of 2, true gives 63 and false gives
        // 62.
        hashCode = (hashCode * 31) + (this.isVisible ? 1 : 0);
        hashCode = (hashCode * 31) + this.type.hashCode();
        hashCode = (hashCode * 31) + Float.hashCode(this.centerX);
        hashCode = (hashCode * 31) + Float.hashCode(this.centerY);
        hashCode = (hashCode * 31) + Float.hashCode(this.scale);
        hashCode = (hashCode * 31) + Float.hashCode(this.angle);
        hashCode = (hashCode * 31) + Float.hashCode(this.width);
        hashCode = (hashCode * 31) + Float.hashCode(this.blend);
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Label is OpArtTiles, not the class name; fields print in declaration order.
        stringBuilder.append("OpArtTiles(filterKeyName=");
        stringBuilder.append(this.filterKeyName);
        stringBuilder.append(", weight=");
        stringBuilder.append(this.weight);
        stringBuilder.append(", sequenceNumber=");
        stringBuilder.append(this.sequenceNumber);
        stringBuilder.append(", isVisible=");
        stringBuilder.append(this.isVisible);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", centerX=");
        stringBuilder.append(this.centerX);
        stringBuilder.append(", centerY=");
        stringBuilder.append(this.centerY);
        stringBuilder.append(", scale=");
        stringBuilder.append(this.scale);
        stringBuilder.append(", angle=");
        stringBuilder.append(this.angle);
        stringBuilder.append(", width=");
        stringBuilder.append(this.width);
        stringBuilder.append(", blend=");
        stringBuilder.append(this.blend);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
