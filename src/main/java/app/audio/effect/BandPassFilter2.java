/*
 * Describes a band-pass setting as an immutable value: a key name, an enabled flag, a center
 * frequency and a bandwidth, compared and hashed over all four.
 */
package app.audio.effect;

import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;
import jo.FloatHashUtil;
import app.audio.effect.AudioEffect;

public final class BandPassFilter2 extends AudioEffect {
    public final String keyName;
    public final boolean isEnabled;
    public final float centerFreq;
    public final float bandWidth;

    /**
     * Only keyName is null-checked. Both floats are stored as given, with no range check, so zero,
     * negative or NaN values are kept.
     */
    public BandPassFilter2(String keyName, boolean isEnabled, float centerFreq, float bandWidth) {
        super();
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.centerFreq = centerFreq;
        this.bandWidth = bandWidth;
    }

    /**
     * Unlike ==, Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This
     * keeps equals consistent with the Float.hashCode values that hashCode builds on.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BandPassFilter2)) {
            return false;
        }
        BandPassFilter2 other = (BandPassFilter2) obj;    
        return Intrinsics.areEqual(this.keyName, other.keyName)
        && this.isEnabled == other.isEnabled
        && Float.compare(this.centerFreq, other.centerFreq) == 0
        && Float.compare(this.bandWidth, other.bandWidth) == 0;

    }

    /**
     * bandWidth is added last without a multiplier, after keyName, isEnabled and centerFreq are
     * folded in that order.
     */
    public final int hashCode() {
        return Float.hashCode(this.bandWidth) + 
            FloatHashUtil.combine(this.centerFreq, 
                (((this.keyName.hashCode() * 31) + (this.isEnabled ? 1 : 0)) * 31), 31)
                ;
    }

    /**
     * The output begins with "BandPass(" rather than the class name.
     */
    public final String toString() {
        return CommonUtils.appendFloatAndString(
            new StringBuilder("BandPass(keyName=").append(this.keyName).append(", " +
            "isEnabled=").append(this.isEnabled).append(", centerFreq=").append(this.centerFreq).append(", bandWidth="),
            this.bandWidth, ")");
    }
}
