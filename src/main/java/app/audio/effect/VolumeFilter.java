/*
 * Immutable volume setting made of a factor and an enabled flag.
 */
package app.audio.effect;

public final class VolumeFilter extends AudioEffect {
    public final float factor;
    public final boolean isEnabled;

    public VolumeFilter(float factor, boolean isEnabled) {
        this.factor = factor;
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeFilter)) {
            return false;
        }
        VolumeFilter volumeFilter = (VolumeFilter) obj;
        return Float.compare(this.factor, volumeFilter.factor) == 0
        && this.isEnabled == volumeFilter.isEnabled;
    }

    /**
     * The multiply overflows silently. Factor 1.0f gives 1065353216 * 31, which wraps to
     * -1333788672, and enabled adds 1 for -1333788671.
     */
    public final int hashCode() {
        return (this.isEnabled ? 1 : 0) 
        + (Float.hashCode(this.factor) * 31);
    }

    public final String toString() {
        return "VolumeFilter(factor=" + this.factor 
        + ", isEnabled=" + this.isEnabled + ")";
    }
}
