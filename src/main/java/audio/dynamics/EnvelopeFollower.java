/*
 * Tracks the level of a sample stream with a one-pole smoother that uses separate attack and
 * release coefficients. It optionally squares the input for MS or RMS detection and can report the
 * result in dB. Both coefficients stay 0 until setAttackTime and setReleaseTime are called.
 */
package audio.dynamics;

import app.dsp.Smoothing;

import kotlin.jvm.internal.Intrinsics;

public final class EnvelopeFollower {
    public final float sampleRate;
    public float envelope;
    public float attackCoef;
    public float releaseCoef;
    public final DetectMode detectMode;
    public final boolean outputDb;
    public final boolean clampToUnit;

    // Bits of i select default values for the omitted arguments
    public EnvelopeFollower(float sampleRate, DetectMode detectMode, int i) {
        // Bit 1 zeroes the sample rate, bit 8 forces RMS and bit 16 turns on dB output, so 30
        // keeps the rate and sets both. Without bit 8, a null detectMode fails the check below.
        sampleRate = (i & 1) != 0 ? 0.0f : sampleRate;
        DetectMode deviationMode;
        if ((i & 8) != 0) {
            deviationMode = DetectMode.RMS;
        } else {
            deviationMode = detectMode;
        }
        boolean outputDb = (i & 16) != 0;
        Intrinsics.checkNotNullParameter(deviationMode, "detectMode");
        this.sampleRate = sampleRate;
        this.detectMode = deviationMode;
        this.outputDb = outputDb;
        this.envelope = 0.1f;
        this.clampToUnit = true;
    }

    public final float processSample(float sample) {
        float tmp = Math.abs(sample);
        if (detectMode == DetectMode.MS || detectMode == DetectMode.RMS) {
            tmp *= tmp;
        }

        float currentValue = envelope;
        // Attack applies while the input rises above the envelope, and release while it falls.
        float coefficient = tmp > currentValue ? attackCoef : releaseCoef;

        float newEnvelope = Smoothing.onePole(currentValue, tmp, coefficient, tmp);

        // Flush denormal values to zero
        double value = newEnvelope;
        if (value > 0.0 && value < 1.175494351e-38 || value < 0.0 && value > -1.175494351e-38) {
            newEnvelope = 0.0f;
        }
        // The envelope is held within 0..1 because clampToUnit is always true.
        envelope = Math.max(clampToUnit ? Math.min(newEnvelope, 1.0f) : newEnvelope, 0.0f);

        float output = (detectMode == DetectMode.RMS) ? (float) Math.pow(envelope, 1.0 / 2.0) : envelope;
        // An output of 0.5 gives about -6.02 dB; an output of zero or less reports -96.
        return outputDb ? (output <= 0 ? -96f : 20f * (float) Math.log10(output)) : output;
    }

    public final void setAttackTime(float attackMs) {
        // At 10 ms and 48000 Hz the time spans 480 samples, giving about 0.99792. Longer times
        // push the coefficient toward 1, and 0 ms or a 0 Hz rate gives 0.
        attackCoef = (float) Math.exp(-0.9996723408132061 / (attackMs * sampleRate * 1e-3f));
    }

    public final void setReleaseTime(float releaseMs) {
        releaseCoef = (float) Math.exp(-0.9996723408132061 / (releaseMs * sampleRate * 1e-3f));
    }

    /** processSample under the name AudioFilterChain calls. */
    public final float follow(float sample) {
        return processSample(sample);
    }
}
