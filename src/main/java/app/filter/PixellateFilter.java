/*
 * Immutable parameter set for a pixellate effect: key name, weight, sequence number, visibility
 * flag, a PixellateType, and center, scale and blend floats. The constructor forwards name and
 * weight to SequencedFilter, then stores every argument in its own final fields. equals, hashCode
 * and toString each cover all fields in declaration order, so equality and hashing agree.
 */
package app.filter;

import app.effects.types.PixellateType;
import kotlin.jvm.internal.Intrinsics;

public final class PixellateFilter extends SequencedFilter {

    /**
     * Hides PlayerVideoFilter.filterKeyName. Both copies receive the same argument, and which one
     * is read depends on the static type of the reference.
     */
    public final String filterKeyName;
    /**
     * Hides the inherited weight read by getWeight(); both are set from one argument.
     */
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean isVisible;
    public final PixellateType type;
    public final float centerX;
    public final float centerY;
    public final float scale;
    public final float blend;

    public PixellateFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, PixellateType type, float centerX, float centerY, float scale, float blend) {

        // SequencedFilter's parameters run name, sequenceNumber, isVisible, weight.
        super(filterKeyName, sequenceNumber, isVisible, weight);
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
     * Only scale among the effect values has a getter; the center is read through the public
     * fields.
     */
    public float getScale() {
        return scale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // As the class is final, instanceof accepts only PixellateFilter instances.
        if (!(obj instanceof PixellateFilter)) {
            return false;
        }

        PixellateFilter other = (PixellateFilter) obj;

        String filterKeyName = other.filterKeyName;
        // The name check goes through Intrinsics.areEqual and handles null on either side. hashCode requires a
        // non-null name.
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

        PixellateType type = other.type;
        // Enum constants compare by identity.
        if (this.type != type) {
            return false;
        }

        float centerX = other.centerX;
        if (Float.compare(this.centerX, centerX) != 0) return false;


        float centerY = other.centerY;
        if (Float.compare(this.centerY, centerY) != 0) return false;


        float scale = other.scale;
        // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, in line with
        // Float.hashCode below.
        if (Float.compare(this.scale, scale) != 0) return false;


        float blend = other.blend;
        if (Float.compare(this.blend, blend) != 0) return false;


        return true;
    }

    @Override
    public int hashCode() {
        // Hash built as 31 times the running value plus each field's hash, in equals order;
        // overflow wraps.
        int hashCode = this.filterKeyName.hashCode();
        hashCode = (hashCode * 31) + this.weight.hashCode();
        hashCode = (hashCode * 31) + Integer.hashCode(this.sequenceNumber);
        // For a running value of 10, a visible filter gives 311 and a hidden one 310.
        hashCode = (hashCode * 31) + (this.isVisible ? 1 : 0);
        hashCode = (hashCode * 31) + this.type.hashCode();
        hashCode = (hashCode * 31) + Float.hashCode(this.centerX);
        hashCode = (hashCode * 31) + Float.hashCode(this.centerY);
        hashCode = (hashCode * 31) + Float.hashCode(this.scale);
        hashCode = (hashCode * 31) + Float.hashCode(this.blend);
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Label printed is Pixellate, followed by the fields in declaration order.
        stringBuilder.append("Pixellate(filterKeyName=");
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
        stringBuilder.append(", blend=");
        stringBuilder.append(this.blend);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
