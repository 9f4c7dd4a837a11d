/*
 * Immutable distortion setting identified by a key name: an enabled flag plus sixteen numeric
 * parameters, mixing floats and ints. equals, hashCode and toString all visit the fields in
 * declaration order, so an added field must be wired into all three to keep them in step. toString
 * uses the label Distortion, the same label DistortionFilter prints. The leading keyName= pair is
 * what tells the two apart in text output.
 */
package app.audio.effect;

import app.audio.effect.AudioEffect;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import util.FloatHashUtil;

public final class DistortionEffect extends AudioEffect {

    public final String keyName;

    public final boolean isEnabled;

    public final float delay;

    public final float decay;

    /**
     * Eight parameters are ints here: delayMix, ringModBalance, ringModMix, decimation, rounding,
     * decimationMix, polynomialMix and wetDryMix. DistortionFilter declares the same-named fields
     * as floats. equals compares these ints with !=, and hashCode routes them through g6_2.a
     * instead of combineHash.
     */
    public final int delayMix;

    /**
     * ringModFreq1 and ringModFreq2 are compared as separate fields, so swapping their two values
     * produces an unequal effect.
     */
    public final float ringModFreq1;

    public final float ringModFreq2;

    public final int ringModBalance;

    public final int ringModMix;

    public final int decimation;

    public final int rounding;

    public final int decimationMix;

    /**
     * linearTerm, squaredTerm and cubicTerm sit next to each other, in that order, in every
     * method. Reordering them in hashCode alone changes hash values without breaking the equals
     * contract, but the text and comparison order would no longer line up.
     */
    public final float linearTerm;

    public final float squaredTerm;

    public final float cubicTerm;

    public final int polynomialMix;

    public final float softClipGain;

    public final int wetDryMix;

    /**
     * Eighteen parameters in declaration order, stored without checks. Two adjacent floats or ints
     * swapped at a call site still compile, so argument order matters.
     */
    public DistortionEffect(String keyName, boolean isEnabled, float delay, float decay, int delayMix, float ringModFreq1, float ringModFreq2, int ringModBalance, int ringModMix, int decimation, int rounding, int decimationMix, float linearTerm, float squaredTerm, float cubicTerm, int polynomialMix, float softClipGain, int wetDryMix) {
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.delay = delay;
        this.decay = decay;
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
    }


    /**
     * Fields are checked in declaration order and the first mismatch returns false. Floats go
     * through Float.compare, so a NaN cubicTerm on both sides still counts as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DistortionEffect)) {
            return false;
        } else {
            DistortionEffect that = (DistortionEffect)other;
            if (!Intrinsics.areEqual(this.keyName, that.keyName)) {
                return false;
            } else if (this.isEnabled != that.isEnabled) {
                return false;
            } else if (Float.compare(this.delay, that.delay) != 0) {
                return false;
            } else if (Float.compare(this.decay, that.decay) != 0) {
                return false;
            } else if (this.delayMix != that.delayMix) {
                return false;
            } else if (Float.compare(this.ringModFreq1, that.ringModFreq1) != 0) {
                return false;
            } else if (Float.compare(this.ringModFreq2, that.ringModFreq2) != 0) {
                return false;
            } else if (this.ringModBalance != that.ringModBalance) {
                return false;
            } else if (this.ringModMix != that.ringModMix) {
                return false;
            } else if (this.decimation != that.decimation) {
                return false;
            } else if (this.rounding != that.rounding) {
                return false;
            } else if (this.decimationMix != that.decimationMix) {
                return false;
            } else if (Float.compare(this.linearTerm, that.linearTerm) != 0) {
                return false;
            } else if (Float.compare(this.squaredTerm, that.squaredTerm) != 0) {
                return false;
            } else if (Float.compare(this.cubicTerm, that.cubicTerm) != 0) {
                return false;
            } else if (this.polynomialMix != that.polynomialMix) {
                return false;
            } else if (Float.compare(this.softClipGain, that.softClipGain) != 0) {
                return false;
            } else {
                return this.wetDryMix == that.wetDryMix;
            }
        }
    }

    /**
     * With keyName "a" and isEnabled true, the running value is (97 * 31 + 1) * 31 = 93248 before
     * delay is folded in. wetDryMix contributes last through Integer.hashCode, which is the int
     * itself, added without a further multiply.
     */
    @Override
    public final int hashCode() {
        int result = this.keyName.hashCode() * 31;
        result = (result + (this.isEnabled ? 1 : 0)) * 31;
        result = FloatHashUtil.combineHash(this.delay, result, 31);
        result = FloatHashUtil.combineHash(this.decay, result, 31);
        result = g6_2.a(this.delayMix, result, 31);
        result = FloatHashUtil.combineHash(this.ringModFreq1, result, 31);
        result = FloatHashUtil.combineHash(this.ringModFreq2, result, 31);
        result = g6_2.a(this.ringModBalance, result, 31);
        result = g6_2.a(this.ringModMix, result, 31);
        result = g6_2.a(this.decimation, result, 31);
        result = g6_2.a(this.rounding, result, 31);
        result = g6_2.a(this.decimationMix, result, 31);
        result = FloatHashUtil.combineHash(this.linearTerm, result, 31);
        result = FloatHashUtil.combineHash(this.squaredTerm, result, 31);
        result = FloatHashUtil.combineHash(this.cubicTerm, result, 31);
        result = g6_2.a(this.polynomialMix, result, 31);
        result = FloatHashUtil.combineHash(this.softClipGain, result, 31);
        return Integer.hashCode(this.wetDryMix) + result;
    }

    /**
     * Builds keyName=..., isEnabled=... and then every parameter as a name=value pair. The final
     * wetDryMix int and the closing parenthesis are passed to FloatHashUtil.appendIntAndString
     * along with the builder.
     */
    @Override
    public final String toString() {
        return FloatHashUtil.appendIntAndString(new StringBuilder()
                .append("Distortion(keyName=")
                .append(this.keyName)
                .append(", isEnabled=")
                .append(this.isEnabled)
                .append(", delay=")
                .append(this.delay)
                .append(", decay=")
                .append(this.decay)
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
                , this.wetDryMix, ")");
    }
}
