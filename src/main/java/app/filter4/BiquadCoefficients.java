/*
 * Sets the second-order filter coefficients b0, b1, b2, a1 and a2 inherited from Biquad, all
 * assigned once in a constructor. One constructor picks a shape from an integer type, and the
 * other builds a peaking section. Shelf and peaking sections use k = tan(π·frequency/sampleRate)
 * and one normalizing factor, and they swap the numerator and denominator polynomials between
 * boost and cut. The pass sections derive their coefficients from beta, gamma and alpha.
 */
package app.filter4;

import dsp.Biquad;

import app.utils.DecibelsKt;

public final class BiquadCoefficients extends Biquad {
    /**
     * Type 1 is a high-pass, 2 a high shelf, 3 a low-pass and 4 a low shelf.
     * Any other type is a band-pass, where {@code amount} is the center
     * frequency and {@code frequency} the bandwidth.
     */
    public BiquadCoefficients(float amount, float frequency, float sampleRate, int type) {
        // Java jumps to the matching case wherever default sits, and every block either returns or
        // is last, so no block falls through into another.
        switch (type) {
            default: {
                // In bandwidthAngle, amount cancels out and leaves π·frequency/sampleRate, though
                // w0 still sets gamma; an amount of 0 gives NaN. A frequency of 100 at 48000 Hz
                // gives about 0.006545, beta about 0.4935 and alpha about 0.0065.
                float w0 = amount * 6.2831855f / sampleRate;
                double bandwidthAngle = w0 / (amount / frequency * 2.0f);
                float beta = (1.0f - (float) Math.tan(bandwidthAngle)) / ((float) Math.tan(bandwidthAngle) + 1.0f) * 0.5f;
                float gamma = (beta + 0.5f) * (float) Math.cos(w0);
                float alpha = 0.5f - beta;
                this.b0 = alpha;
                this.b1 = 0.0f;
                this.b2 = -alpha;
                this.a1 = gamma * -2.0f;
                this.a2 = beta * 2.0f;
                return;
            }
            case 4: {
                // Positive amounts are halved before conversion and negative ones are not, so 12
                // converts as 6 and −12 converts as 12. The sign only picks the branch, and 0
                // takes the boost branch.
                float gain = DecibelsKt.dbToLinear(Math.abs(amount > 0.0f ? amount / 2.0f : amount));
                float k = (float) Math.tan(frequency * 3.1415927f / sampleRate);
                if (amount >= 0.0f) {
                    float sqrt2K = 1.4142137f * k;
                    float kSquared = k * k;
                    float norm = 1.0f / (sqrt2K + 1.0f + kSquared);
                    double twoGain = gain * 2.0f;
                    float numeratorStart = (float) Math.sqrt(twoGain) * k + 1.0f;
                    float gainKSquared = gain * k * k;
                    // Gain scales the k² term, so b0 + b1 + b2 is 4·gain·k²·norm while 1 + a1 + a2
                    // is 4·k²·norm, a ratio of gain. The cut branch swaps both polynomials and
                    // normalizes by the gain polynomial, which turns that ratio into 1/gain.
                    this.b0 = (numeratorStart + gainKSquared) * norm;
                    this.b1 = (gainKSquared - 1.0f) * 2.0f * norm;
                    this.b2 = (1.0f - (float) Math.sqrt(twoGain) * k + gainKSquared) * norm;
                    this.a1 = (kSquared - 1.0f) * 2.0f * norm;
                    this.a2 = (1.0f - sqrt2K + kSquared) * norm;
                } else {
                    double twoGain = gain * 2.0f;
                    float denominatorStart = (float) Math.sqrt(twoGain) * k + 1.0f;
                    float gainKSquared = gain * k * k;
                    float norm = 1.0f / (denominatorStart + gainKSquared);
                    float sqrt2K = 1.4142137f * k;
                    float kSquared = k * k;
                    this.b0 = (sqrt2K + 1.0f + kSquared) * norm;
                    this.b1 = (kSquared - 1.0f) * 2.0f * norm;
                    this.b2 = (1.0f - sqrt2K + kSquared) * norm;
                    this.a1 = (gainKSquared - 1.0f) * 2.0f * norm;
                    this.a2 = (1.0f - (float) Math.sqrt(twoGain) * k + gainKSquared) * norm;
                }
                return;
            }
            case 3: {
                // amount is converted and used as a quality value. A linear result of 1 gives
                // invTwoQ = 0.5, and larger results shrink the sin(w0)·invTwoQ term.
                float invTwoQ = 1.0f / DecibelsKt.dbToLinear(amount) / 2.0f;
                double w0 = frequency * 6.2831855f / sampleRate;
                float beta = (1.0f - (float) Math.sin(w0) * invTwoQ) * 0.5f / (invTwoQ * (float) Math.sin(w0) + 1.0f);
                float half = 0.5f + beta;
                float gamma = (float) Math.cos(w0) * half;
                float alpha = half - gamma;
                // alpha is (0.5 + beta)(1 − cos w0), and b1 is twice b0 and b2, so b0 − b1 + b2 is
                // 0.
                float outer = this.b0 = alpha / 2.0f;
                this.b1 = alpha;
                this.b2 = outer;
                this.a1 = gamma * -2.0f;
                this.a2 = beta * 2.0f;
                return;
            }
            case 2: {
                float gain = DecibelsKt.dbToLinear(Math.abs(amount > 0.0f ? amount / 2.0f : amount));
                float k = (float) Math.tan(frequency * 3.1415927f / sampleRate);
                if (amount >= 0.0f) {
                    float sqrt2K = 1.4142137f * k;
                    float kSquared = k * k;
                    float norm = 1.0f / (sqrt2K + 1.0f + kSquared);
                    // Unlike case 4, gain scales the constant term of each polynomial it enters
                    // rather than the k² term.
                    this.b0 = ((float) Math.sqrt(gain * 2.0f) * k + gain + kSquared) * norm;
                    this.b1 = (kSquared - gain) * 2.0f * norm;
                    this.b2 = (gain - (float) Math.sqrt(2 * gain) * k + kSquared) * norm;
                    this.a1 = (kSquared - 1.0f) * 2.0f * norm;
                    this.a2 = (1.0f - sqrt2K + kSquared) * norm;
                } else {
                    float denominatorStart = (float) Math.sqrt(2 * gain) * k + gain;
                    float kSquared = k * k;
                    float norm = 1.0f / (denominatorStart + kSquared);
                    float sqrt2K = 1.4142137f * k;
                    this.b0 = (sqrt2K + 1.0f + kSquared) * norm;
                    this.b1 = (kSquared - 1) * 2.0f * norm;
                    this.b2 = (1.0f - sqrt2K + kSquared) * norm;
                    this.a1 = (kSquared - gain) * 2.0f * norm;
                    this.a2 = (gain - (float) Math.sqrt(2.0f * gain) * k + kSquared) * norm;
                }
                return;
            }
            case 1: {
                float invTwoQ = 1.0f / DecibelsKt.dbToLinear(amount) / 2.0f;
                double w0 = frequency * 6.2831855f / sampleRate;
                float beta = (1.0f - (float) Math.sin(w0) * invTwoQ) * 0.5f / (invTwoQ * (float) Math.sin(w0) + 1.0f);
                float half = 0.5f + beta;
                float gamma = (float) Math.cos(w0) * half;
                // Here alpha is (0.5 + beta)(1 + cos w0) and b1 is −2·b0, so b0 + b1 + b2 is 0.
                float alpha = half + gamma;
                float outer = this.b0 = alpha / 2.0f;
                this.b1 = -alpha;
                this.b2 = outer;
                this.a1 = gamma * -2.0f;
                this.a2 = beta * 2.0f;
            }
        }
    }

    /** Peaking filter; {@code gain} is boosted when non-negative and cut otherwise. */
    public BiquadCoefficients(float frequency, float q, float gain, float sampleRate) {
        // A float fourth argument selects this constructor, and an int one selects the typed
        // constructor. The size of gain is converted and its sign picks the branch. q must be
        // non-zero, since both branches divide by it.
        float linearGain = DecibelsKt.dbToLinear(Math.abs(gain));
        float k = (float) Math.tan(frequency * 3.1415927f / sampleRate);
        if (gain >= 0.0f) {
            float kOverQ = 1.0f / q * k;
            float kSquared = k * k;
            // Boost puts linearGain·k/q in the numerator and k/q in the denominator, and cut swaps
            // them; b1 and a1 are always equal. With linearGain 1 the two polynomials match, so b0
            // is 1 and b2 equals a2.
            float norm = 1.0f / (kOverQ + 1.0f + kSquared);
            float gainKOverQ = linearGain / q * k;
            this.b0 = (gainKOverQ + 1.0f + kSquared) * norm;
            float middle = this.b1 = (kSquared - 1.0f) * 2.0f * norm;
            this.b2 = (1.0f - gainKOverQ + kSquared) * norm;
            this.a1 = middle;
            this.a2 = (1.0f - kOverQ + kSquared) * norm;
        } else {
            float gainKOverQ = linearGain / q * k;
            float kSquared = k * k;
            float norm = 1.0f / (gainKOverQ + 1.0f + kSquared);
            float kOverQ = 1.0f / q * k;
            this.b0 = (kOverQ + 1.0f + kSquared) * norm;
            float middle = this.b1 = (kSquared - 1.0f) * 2.0f * norm;
            this.b2 = (1.0f - kOverQ + kSquared) * norm;
            this.a1 = middle;
            this.a2 = (1.0f - gainKOverQ + kSquared) * norm;
        }
    }
}
