/*
 * Immutable band for a graphic equalizer: frequency, gain, bandwidth and one of three band shapes,
 * with value equality over the four constructor inputs.
 */
package app.audio.effect;

import kotlin.jvm.internal.Intrinsics;
import jo.FloatHashUtil;

public final class PlayerGraphicBandEQ {
    public final float freq;
    public final float gain;
    public final float bandWidth;
    /** freq under the name AudioFilterChain reads. */
    public final float frequency;
    public final BandEQType2 bandEQType;

    /**
     * Copies freq into frequency as well. A null bandEQType throws before any field is assigned.
     */
    public PlayerGraphicBandEQ(float freq, float gain, float bandWidth, BandEQType2 bandEQType) {
        Intrinsics.checkNotNullParameter(bandEQType, "bandEQType");
        this.freq = freq;
        this.frequency = freq;
        this.gain = gain;
        this.bandWidth = bandWidth;
        this.bandEQType = bandEQType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerGraphicBandEQ)) {
            return false;
        }
        PlayerGraphicBandEQ playerGraphicBandEQ = (PlayerGraphicBandEQ) obj;
        // The floats use Float.compare, so NaN values compare equal and 0.0f differs from -0.0f.
        // The shape is compared by identity.
        return Float.compare(this.freq, playerGraphicBandEQ.freq) == 0
        && Float.compare(this.gain, playerGraphicBandEQ.gain) == 0
        && Float.compare(this.bandWidth, playerGraphicBandEQ.bandWidth) == 0
        && this.bandEQType == playerGraphicBandEQ.bandEQType;
    }

    /**
     * Nests freq, then gain, then bandwidth, and adds the shape's hash last. That shape hash is
     * identity-based, so it varies between runs.
     */
    public final int hashCode() {
        return this.bandEQType.hashCode()
            + FloatHashUtil.combine(this.bandWidth, 
                FloatHashUtil.combine(this.gain, 
                    Float.hashCode(this.freq) * 31, 31), 31);
    }

    public final String toString() {
        return "PlayerGraphicBandEQ(freq=" + this.freq 
        + ", gain=" + this.gain 
        + ", bandWidth=" + this.bandWidth 
        + ", bandEQType=" + this.bandEQType + ")";
    }
}
