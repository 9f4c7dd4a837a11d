/*
 * Immutable description of a light-tunnel effect: a key name, weight, sequence number, visibility
 * flag, a LightType and five float parameters. The constructor passes name and weight up to
 * SequencedFilter, then keeps its own copy of every argument in final fields. equals, hashCode and
 * toString all walk the fields in one fixed order. Two instances are therefore equal exactly when
 * every field matches, and equal instances always produce the same hash.
 */
package app.filter;

import app.effects.types.LightType;
import kotlin.jvm.internal.Intrinsics;

public final class LightTunnelFilter extends SequencedFilter {

    /**
     * Declares a field with the superclass's name, hiding PlayerVideoFilter.filterKeyName. Code
     * holding this object as a PlayerVideoFilter reads the inherited copy, so the constructor must
     * keep both assigned the same value.
     */
    public final String filterKeyName;
    /**
     * Also hides the inherited weight; getWeight() reads the superclass copy, so both are set from
     * the same argument.
     */
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean isVisible;
    public final LightType type;
    public final float centerX;
    public final float centerY;
    public final float rotation;
    public final float radius;
    public final float blend;

    public LightTunnelFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, LightType type, float centerX, float centerY, float rotation, float radius, float blend) {

        // SequencedFilter takes name, sequenceNumber, isVisible, weight, an order different from
        // this constructor's own signature.
        super(filterKeyName, sequenceNumber, isVisible, weight);
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.centerX = centerX;
        this.centerY = centerY;
        this.rotation = rotation;
        this.radius = radius;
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // The class is final, so this instanceof test admits only LightTunnelFilter itself and
        // equals stays symmetric.
        if (!(obj instanceof LightTunnelFilter)) {
            return false;
        }

        LightTunnelFilter other = (LightTunnelFilter) obj;

        String filterKeyName = other.filterKeyName;
        // Intrinsics.areEqual is called with both names so that a null name on either side does not throw here.
        // hashCode, however, dereferences filterKeyName directly and throws on null.
        if (!Intrinsics.areEqual(this.filterKeyName, filterKeyName)) {
            return false;
        }

        FilterWeight weight = other.weight;
        // Enum constants are singletons, so comparing references is enough here and for type
        // below.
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

        LightType type = other.type;
        if (this.type != type) {
            return false;
        }

        float centerX = other.centerX;
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
        // Float.hashCode. For example, Float.compare(0.0f, -0.0f) is 1, so such a pair is not
        // equal.
        if (Float.compare(this.centerX, centerX) != 0) return false;


        float centerY = other.centerY;
        if (Float.compare(this.centerY, centerY) != 0) return false;


        float rotation = other.rotation;
        if (Float.compare(this.rotation, rotation) != 0) return false;


        float radius = other.radius;
        if (Float.compare(this.radius, radius) != 0) return false;


        float blend = other.blend;
        if (Float.compare(this.blend, blend) != 0) return false;


        return true;
    }

    @Override
    public int hashCode() {
        // Classic 31-multiplier hash over the fields in equals order; int overflow just wraps.
        int hashCode = this.filterKeyName.hashCode();
        hashCode = (hashCode * 31) + this.weight.hashCode();
        hashCode = (hashCode * 31) + Integer.hashCode(this.sequenceNumber);
        // True adds 1 and false adds 0, so from a running value h this step gives 31*h+1 or 31*h.
        hashCode = (hashCode * 31) + (this.isVisible ? 1 : 0);
        hashCode = (hashCode * 31) + this.type.hashCode();
        hashCode = (hashCode * 31) + Float.hashCode(this.centerX);
        hashCode = (hashCode * 31) + Float.hashCode(this.centerY);
        hashCode = (hashCode * 31) + Float.hashCode(this.rotation);
        hashCode = (hashCode * 31) + Float.hashCode(this.radius);
        hashCode = (hashCode * 31) + Float.hashCode(this.blend);
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed label is LightTunnel, not the class name.
        stringBuilder.append("LightTunnel(filterKeyName=");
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
        stringBuilder.append(", rotation=");
        stringBuilder.append(this.rotation);
        stringBuilder.append(", radius=");
        stringBuilder.append(this.radius);
        stringBuilder.append(", blend=");
        stringBuilder.append(this.blend);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
