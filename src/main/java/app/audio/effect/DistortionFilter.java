/*
 * Immutable distortion setting with sixteen float parameters, a trailing enabled flag and no key
 * name. equals, hashCode and toString visit the fields in declaration order, which also matches
 * the parameter order of the sole constructor placed after toString. toString prints the label
 * Distortion, shared with DistortionEffect, and starts with delayMs= instead of keyName=.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import util.FloatHashUtil;

public final class DistortionFilter extends AudioEffect {

    /**
     * Every numeric field here is a float, including the mix, balance, decimation and rounding
     * values that DistortionEffect holds as ints. Fractional values such as 0.5f are kept here but
     * would have to be narrowed to fit that class.
     */
    public final float delayMs;
    public final float decayFactor;
    public final float delayMix;
    /**
     * ringModFreq1 and ringModFreq2 are separate equality fields, so swapping the two values
     * yields an unequal filter and, in general, a different hash.
     */
    public final float ringModFreq1;
    public final float ringModFreq2;
    public final float ringModBalance;
    public final float ringModMix;
    public final float decimation;
    public final float rounding;
    public final float decimationMix;
    /**
     * linearTerm, squaredTerm and cubicTerm stay adjacent and in this order across equals,
     * hashCode and toString. Keep that alignment when editing any of the three.
     */
    public final float linearTerm;
    public final float squaredTerm;
    public final float cubicTerm;
    public final float polynomialMix;
    public final float softClipGain;
    public final float wetDryMix;
    /**
     * Placed last in every method, so its contribution to the hash is a plain +1 or +0 after all
     * the floats.
     */
    public final boolean isEnabled;


    /**
     * Sixteen Float.compare checks, then the flag. Float.compare differs from == in two cases: NaN
     * versus NaN counts as equal here, and 0.0f versus -0.0f counts as unequal. This keeps equals
     * in line with Float.hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DistortionFilter)) {
            return false;
        } else {
            DistortionFilter that = (DistortionFilter)other;
            if (Float.compare(this.delayMs, that.delayMs) != 0) {
                return false;
            } else if (Float.compare(this.decayFactor, that.decayFactor) != 0) {
                return false;
            } else if (Float.compare(this.delayMix, that.delayMix) != 0) {
                return false;
            } else if (Float.compare(this.ringModFreq1, that.ringModFreq1) != 0) {
                return false;
            } else if (Float.compare(this.ringModFreq2, that.ringModFreq2) != 0) {
                return false;
            } else if (Float.compare(this.ringModBalance, that.ringModBalance) != 0) {
                return false;
            } else if (Float.compare(this.ringModMix, that.ringModMix) != 0) {
                return false;
            } else if (Float.compare(this.decimation, that.decimation) != 0) {
                return false;
            } else if (Float.compare(this.rounding, that.rounding) != 0) {
                return false;
            } else if (Float.compare(this.decimationMix, that.decimationMix) != 0) {
                return false;
            } else if (Float.compare(this.linearTerm, that.linearTerm) != 0) {
                return false;
            } else if (Float.compare(this.squaredTerm, that.squaredTerm) != 0) {
                return false;
            } else if (Float.compare(this.cubicTerm, that.cubicTerm) != 0) {
                return false;
            } else if (Float.compare(this.polynomialMix, that.polynomialMix) != 0) {
                return false;
            } else if (Float.compare(this.softClipGain, that.softClipGain) != 0) {
                return false;
            } else if (Float.compare(this.wetDryMix, that.wetDryMix) != 0) {
                return false;
            } else {
                return this.isEnabled == that.isEnabled;
            }
        }
    }

    /**
     * Starts from Float.hashCode(delayMs) * 31 in wrapping int arithmetic; for example, delayMs
     * 1.0f gives 1065353216 * 31 = -1333788672. The fifteen remaining floats are then folded in
     * through combineHash with 31, and the flag is added last, so enabled and disabled twins
     * differ by exactly 1.
     */
    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.delayMs) * 31;
        result = FloatHashUtil.combineHash(this.decayFactor, result, 31);
        result = FloatHashUtil.combineHash(this.delayMix, result, 31);
        result = FloatHashUtil.combineHash(this.ringModFreq1, result, 31);
        result = FloatHashUtil.combineHash(this.ringModFreq2, result, 31);
        result = FloatHashUtil.combineHash(this.ringModBalance, result, 31);
        result = FloatHashUtil.combineHash(this.ringModMix, result, 31);
        result = FloatHashUtil.combineHash(this.decimation, result, 31);
        result = FloatHashUtil.combineHash(this.rounding, result, 31);
        result = FloatHashUtil.combineHash(this.decimationMix, result, 31);
        result = FloatHashUtil.combineHash(this.linearTerm, result, 31);
        result = FloatHashUtil.combineHash(this.squaredTerm, result, 31);
        result = FloatHashUtil.combineHash(this.cubicTerm, result, 31);
        result = FloatHashUtil.combineHash(this.polynomialMix, result, 31);
        result = FloatHashUtil.combineHash(this.softClipGain, result, 31);
        result = FloatHashUtil.combineHash(this.wetDryMix, result, 31);
        return result + (this.isEnabled ? 1 : 0);
    }

    /**
     * Lists all seventeen fields as name=value pairs in declaration order, ending with isEnabled
     * and a closing parenthesis.
     */
    @Override
    public final String toString() {
        return g6_2.l(new StringBuilder()
                .append("Distortion(delayMs=")
                .append(this.delayMs)
                .append(", decayFactor=")
                .append(this.decayFactor)
                .append(", delayMix=")
                .append(this.delayMix)
                .append(", ringModFreq1=")
                .append(this.ringModFreq1)
                .append(", ringModFreq2=")
                .append(this.ringModFreq2)
                .append(", ringModBalance=")
                .append(this.ringModBalance)
                .append(", ringModMix=")
                .append(this.ringModMix)
                .append(", decimation=")
                .append(this.decimation)
                .append(", rounding=")
                .append(this.rounding)
                .append(", decimationMix=")
                .append(this.decimationMix)
                .append(", linearTerm=")
                .append(this.linearTerm)
                .append(", squaredTerm=")
                .append(this.squaredTerm)
                .append(", cubicTerm=")
                .append(this.cubicTerm)
                .append(", polynomialMix=")
                .append(this.polynomialMix)
                .append(", softClipGain=")
                .append(this.softClipGain)
                .append(", wetDryMix=")
                .append(this.wetDryMix)
                .append(", isEnabled="), this.isEnabled, ")");
    }


    /**
     * Parameters arrive in field order and are stored without checks. With sixteen consecutive
     * float parameters, any two swapped at a call site still compile, so callers must match this
     * order exactly.
     */
    public DistortionFilter(float delayMs, float decayFactor, float delayMix, float ringModFreq1, float ringModFreq2, float ringModBalance, float ringModMix, float decimation, float rounding, float decimationMix, float linearTerm, float squaredTerm, float cubicTerm, float polynomialMix, float softClipGain, float wetDryMix, boolean isEnabled) {
        this.delayMs = delayMs;
        this.decayFactor = decayFactor;
        this.delayMix = delayMix;
        this.ringModFreq1 = ringModFreq1;
        this.ringModFreq2 = ringModFreq2;
        this.ringModBalance = ringModBalance;
        this.ringModMix = ringModMix;
        this.decimation = decimation;
        this.rounding = rounding;
        this.decimationMix = decimationMix;
        this.linearTerm = linearTerm;
        this.squaredTerm = squaredTerm;
        this.cubicTerm = cubicTerm;
        this.polynomialMix = polynomialMix;
        this.softClipGain = softClipGain;
        this.wetDryMix = wetDryMix;
        this.isEnabled = isEnabled;
    }


}
