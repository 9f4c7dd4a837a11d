/*
 * Immutable track volume setting holding a single factor.
 */
package app.audio.effect;

public final class TrackVolumeFilter extends AudioEffect {
    public final float factor;

    public TrackVolumeFilter(float factor) {
        this.factor = factor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackVolumeFilter)) {
            return false;
        }
        return Float.compare(this.factor, ((TrackVolumeFilter) obj).factor) == 0;
    }

    /**
     * The factor's float bits read as an int: factor 1.0f hashes to 1065353216 and 0.0f hashes to
     * 0.
     */
    public final int hashCode() {
        return Float.hashCode(this.factor);
    }

    public final String toString() {
        return "TrackVolumeFilter(factor=" + this.factor + ")";
    }
}
