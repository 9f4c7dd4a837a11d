/*
 * Immutable parameter set for a pinch effect: key name, weight, sequence number, visibility flag,
 * a PinchType, and center, radius, scale and blend floats. The constructor forwards name and
 * weight to SequencedFilter and records every argument in its own final fields. equals checks the
 * fields in declaration order and stops at the first mismatch. hashCode combines the same fields
 * in the same order, so equal objects share a hash.
 */
package app.filter;

import app.effects.types.PinchType;
import kotlin.jvm.internal.Intrinsics;

public final class PinchFilter extends SequencedFilter {

    /**
     * Hides the inherited filterKeyName. The constructor fills both, so a PlayerVideoFilter
     * reference and this class see the same name.
     */
    public final String filterKeyName;
    /**
     * Hides the inherited weight; getWeight() on the superclass returns the other copy, set from
     * the same argument.
     */
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean isVisible;
    public final PinchType type;
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final float scale;
    public final float blend;

    public PinchFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, PinchType type, float centerX, float centerY, float radius, float scale, float blend) {

        // The superclass expects name, sequenceNumber, isVisible, weight, a different order from
        // this signature.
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
     * Scale getter; radius and the center have no accessor and are read through the public fields.
     */
    public float getScale() {
        return scale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // The class is final, so instanceof here means exactly PinchFilter and equals stays
        // symmetric.
        if (!(obj instanceof PinchFilter)) {
            return false;
        }

        PinchFilter other = (PinchFilter) obj;

        String filterKeyName = other.filterKeyName;
        // Intrinsics.areEqual compares the names without throwing on null. hashCode does not share that
        // tolerance.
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

        PinchType type = other.type;
        // PinchType values are enum constants, so identity comparison decides equality.
        if (this.type != type) {
            return false;
        }

        float centerX = other.centerX;
        if (Float.compare(this.centerX, centerX) != 0) return false;


        float centerY = other.centerY;
        if (Float.compare(this.centerY, centerY) != 0) return false;


        float radius = other.radius;
        if (Float.compare(this.radius, radius) != 0) return false;


        float scale = other.scale;
        // Float.compare is used rather than == so that a NaN scale still equals itself and -0.0f
        // stays distinct from 0.0f. That matches how Float.hashCode treats them.
        if (Float.compare(this.scale, scale) != 0) return false;


        float blend = other.blend;
        if (Float.compare(this.blend, blend) != 0) return false;


        return true;
    }

    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31 over the equals fields in order; int overflow wraps.
        int hashCode = this.filterKeyName.hashCode();
        hashCode = (hashCode * 31) + this.weight.hashCode();
        hashCode = (hashCode * 31) + Integer.hashCode(this.sequenceNumber);
        // Visibility adds 1 when true and 0 when false to 31 times the running value.
        hashCode = (hashCode * 31) + (this.isVisible ? 1 : 0);
        hashCode = (hashCode * 31) + this.type.hashCode();
        hashCode = (hashCode * 31) + Float.hashCode(this.centerX);
        hashCode = (hashCode * 31) + Float.hashCode(this.centerY);
        hashCode = (hashCode * 31) + Float.hashCode(this.radius);
        hashCode = (hashCode * 31) + Float.hashCode(this.scale);
        hashCode = (hashCode * 31) + Float.hashCode(this.blend);
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Printed label is Pinch rather than the class name.
        stringBuilder.append("Pinch(filterKeyName=");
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
        stringBuilder.append(", radius=");
        stringBuilder.append(this.radius);
        stringBuilder.append(", scale=");
        stringBuilder.append(this.scale);
        stringBuilder.append(", blend=");
        stringBuilder.append(this.blend);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
