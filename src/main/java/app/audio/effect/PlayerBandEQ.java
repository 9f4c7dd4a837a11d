/*
 * Immutable description of one EQ band: a bypass switch, a filter type, and the band's frequency,
 * gain and bandwidth, with value equality over those five.
 */
package app.audio.effect;

import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;
import jo.FloatHashUtil;

public final class PlayerBandEQ {
    public final boolean isBypass;
    public final EQFilterType bandEQType;
    public final float freq;
    public final float gain;
    public final float bandWidth;
    /** freq under the name AudioFilterChain reads. */
    public final float frequency;

    /**
     * Only bandEQType is null-checked. freq and frequency are both written from the one argument,
     * so they are equal in every instance.
     */
    public PlayerBandEQ(boolean isBypass, EQFilterType bandEQType, float freq, float gain, float bandWidth) {
        Intrinsics.checkNotNullParameter(bandEQType, "bandEQType");
        this.isBypass = isBypass;
        this.bandEQType = bandEQType;
        this.freq = freq;
        this.frequency = freq;
        this.gain = gain;
        this.bandWidth = bandWidth;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerBandEQ)) {
            return false;
        }
        PlayerBandEQ playerBandEQ = (PlayerBandEQ) obj;
        // frequency is left out of the comparison. It always equals freq, so comparing it would
        // change nothing.
        return this.isBypass == playerBandEQ.isBypass
        && this.bandEQType == playerBandEQ.bandEQType
        && Float.compare(this.freq, playerBandEQ.freq) == 0
        && Float.compare(this.gain, playerBandEQ.gain) == 0
        && Float.compare(this.bandWidth, playerBandEQ.bandWidth) == 0;
    }

    /**
     * Starts from isBypass, then folds in the type, freq, gain and bandwidth in turn. The enum
     * term uses identity hashing, so the value can differ between runs.
     */
    public final int hashCode() {
        return Float.hashCode(this.bandWidth) 
        + FloatHashUtil.combine(
            this.gain, 
            FloatHashUtil.combine(
                this.freq, 
                (this.bandEQType.hashCode() 
                    + ((this.isBypass ? 1 : 0) * 31)) * 31, 31
                ), 31)
            ;
    }

    public final String toString() {
        return CommonUtils.appendFloatAndString(
            new StringBuilder("PlayerBandEQ(isBypass=").append(this.isBypass) 
            .append(", bandEQType=").append(this.bandEQType) 
            .append(", freq=").append(this.freq).append(", gain=").append(this.gain).append(", bandWidth="), this.bandWidth, ")"
        );
    }
}
