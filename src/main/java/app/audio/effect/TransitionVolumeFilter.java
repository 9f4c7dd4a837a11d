/*
 * Immutable transition volume setting holding a single factor.
 */
package app.audio.effect;

public final class TransitionVolumeFilter extends AudioEffect {
    public final float factor;

    public TransitionVolumeFilter(float factor) {
        this.factor = factor;
    }

    /**
     * A TrackVolumeFilter with the same factor is never equal to this, even though both hash
     * alike, because the instanceof check fails first.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionVolumeFilter)) {
            return false;
        }
        return Float.compare(this.factor, ((TransitionVolumeFilter) obj).factor) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.factor);
    }

    public final String toString() {
        return "TransitionVolumeFilter(factor=" + this.factor + ")";
    }
}
