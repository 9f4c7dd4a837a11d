/*
 * Immutable parameter set for a twirl effect: key name, weight, sequence number, visibility flag,
 * a TwistType, and center, radius, angle and blend floats. The constructor forwards name and
 * weight to SequencedFilter and keeps every argument in its own final fields. equals stops at the
 * first differing field, and hashCode folds the same fields in the same order, so objects that
 * compare equal hash alike.
 */
package app.filter;

import app.effects.types.TwistType;
import kotlin.jvm.internal.Intrinsics;

public final class TwirlFilter extends SequencedFilter {

    /**
     * Hides PlayerVideoFilter.filterKeyName; both copies receive the same argument so either
     * reference type sees one name.
     */
    public final String filterKeyName;
    /**
     * Hides the inherited weight read by getWeight().
     */
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean isVisible;
    public final TwistType type;
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final float angle;
    public final float blend;

    public TwirlFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, TwistType type, float centerX, float centerY, float radius, float angle, float blend) {

        // SequencedFilter expects name, sequenceNumber, isVisible, weight in that order.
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
        this.blend = blend;
    }

    /**
     * Angle and radius have getters; the center is read through the public fields.
     */
    public float getAngle() {
        return angle;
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

    public float getRadius() {
        return radius;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Since the class is final, instanceof accepts only TwirlFilter.
        if (!(obj instanceof TwirlFilter)) {
            return false;
        }

        TwirlFilter other = (TwirlFilter) obj;

        String filterKeyName = other.filterKeyName;
        // Intrinsics.areEqual compares the names and tolerates null on either side. hashCode does not.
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

        TwistType type = other.type;
        // TwistType constants are singletons, so != compares identity.
        if (this.type != type) {
            return false;
        }

        float centerX = other.centerX;
        if (Float.compare(this.centerX, centerX) != 0) return false;


        float centerY = other.centerY;
        if (Float.compare(this.centerY, centerY) != 0) return false;


        float radius = other.radius;
        if (Float.compare(this.radius, radius) != 0) return false;


        float angle = other.angle;
        // Float.compare keeps a NaN angle equal to itself and 0.0f distinct from -0.0f, consistent
        // with Float.hashCode.
        if (Float.compare(this.angle, angle) != 0) return false;


        float blend = other.blend;
        if (Float.compare(this.blend, blend) != 0) return false;


        return true;
    }

    @Override
    public int hashCode() {
        // Running hash multiplied by 31 before adding each field, in equals order; int overflow
        // wraps.
        int hashCode = this.filterKeyName.hashCode();
        hashCode = (hashCode * 31) + this.weight.hashCode();
        hashCode = (hashCode * 31) + Integer.hashCode(this.sequenceNumber);
        // With a running value of 1, true gives 32 and false gives 31.
        hashCode = (hashCode * 31) + (this.isVisible ? 1 : 0);
        hashCode = (hashCode * 31) + this.type.hashCode();
        hashCode = (hashCode * 31) + Float.hashCode(this.centerX);
        hashCode = (hashCode * 31) + Float.hashCode(this.centerY);
        hashCode = (hashCode * 31) + Float.hashCode(this.radius);
        hashCode = (hashCode * 31) + Float.hashCode(this.angle);
        hashCode = (hashCode * 31) + Float.hashCode(this.blend);
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Label printed is Twirl, then every field in declaration order.
        stringBuilder.append("Twirl(filterKeyName=");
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
        stringBuilder.append(", angle=");
        stringBuilder.append(this.angle);
        stringBuilder.append(", blend=");
        stringBuilder.append(this.blend);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
