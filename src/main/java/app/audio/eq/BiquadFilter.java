/*
 * Designs one second-order IIR section (low shelf, peaking band or high shelf) from a frequency, a
 * gain in decibels and a width, and reports its magnitude response. The constructor derives the
 * five coefficients once, already divided by the leading feedback term so that term is implicitly
 * 1. getMagnitude reads those coefficients with sampleRate to evaluate the response at any
 * frequency, without filtering any samples.
 */
package app.audio.eq;

public final class BiquadFilter implements app.audio.eq.FrequencyResponse {
    public int filterType;
    public final double sampleRate;
    /**
     * Feedback coefficients. The leading term a0 is divided out in the constructor, so
     * getMagnitude treats it as 1.
     */
    public double a1;
    public double a2;
    public double b0;
    public double b1;
    public double b2;

    /**
     * @param filterType 1 for a low shelf, 2 for a peaking band, anything else for a high shelf.
     */
    public BiquadFilter(double sampleRate, double frequency, double gainDb, double width, int filterType) {
        this.filterType = filterType;
        // Only 1 and 2 are special. Every other value, including the 0 passed by the
        // three-argument constructor, takes the high-shelf branch.
        if (filterType != 1) {
            if (filterType != 2) {
                // High shelf
                this.sampleRate = sampleRate;
                a1 = 1.0;
                a2 = 1.0;
                b0 = 1.0;
                b1 = 1.0;
                b2 = 1.0;
                // The amplitude uses a quarter of the dB value as the exponent: gainDb 6 gives
                // 10^0.15, about 1.41.
                double amplitude = Math.pow(10.0, gainDb / 40.0);
                // 2π times the frequency as a fraction of the sample rate: 1000 Hz at 96000 gives
                // about 0.0654 rad.
                double omega = 6.283185307179586 * frequency / sampleRate;
                double sin = Math.sin(omega);
                // Here width is the shelf slope. A width of 1 zeroes the first term, so alpha
                // becomes sin(omega)·√2/2.
                double alpha = Math.sqrt((1.0 / width - 1.0) * (1.0 / amplitude + amplitude) + 2.0) * sin / 2.0;
                double twoSqrtAmplitudeAlpha = Math.sqrt(amplitude) * 2.0 * alpha;
                double amplitudePlusOne = amplitude + 1.0;
                double amplitudeMinusOne = amplitude - 1.0;
                // norm is the unnormalised a0; each coefficient below is divided by it.
                double norm = amplitudePlusOne - Math.cos(omega) * amplitudeMinusOne + twoSqrtAmplitudeAlpha;
                b0 = (Math.cos(omega) * amplitudeMinusOne + amplitudePlusOne + twoSqrtAmplitudeAlpha) * amplitude / norm;
                b1 = (Math.cos(omega) * amplitudePlusOne + amplitudeMinusOne) * (-2.0 * amplitude) / norm;
                b2 = (Math.cos(omega) * amplitudeMinusOne + amplitudePlusOne - twoSqrtAmplitudeAlpha) * amplitude / norm;
                a1 = (amplitudeMinusOne - Math.cos(omega) * amplitudePlusOne) * 2.0 / norm;
                a2 = (amplitudePlusOne - Math.cos(omega) * amplitudeMinusOne - twoSqrtAmplitudeAlpha) / norm;
                // Each branch assigns the final sampleRate exactly once, so returning here keeps
                // control out of the branches that follow.
                return;
            }
            // Peaking band
            this.sampleRate = sampleRate;
            a1 = 1.0;
            a2 = 1.0;
            b0 = 1.0;
            b1 = 1.0;
            b2 = 1.0;
            double amplitude = Math.pow(10.0, gainDb / 40.0);
            double omega = frequency * 6.283185307179586 / sampleRate;
            double sin = Math.sin(omega);
            // Here alpha grows with width through sinh, which widens the band. A frequency of 0
            // makes omega and sin(omega) zero, so this computes 0/0 and every coefficient becomes
            // NaN.
            double alpha = Math.sinh(Math.log(2.0) / 2.0 * width * omega / Math.sin(omega)) * sin;
            double alphaOverAmplitude = alpha / amplitude;
            double norm = alphaOverAmplitude + 1.0;
            double alphaTimesAmplitude = alpha * amplitude;
            b0 = (alphaTimesAmplitude + 1.0) / norm;
            // b1 equals a1, which puts the peak gain at amplitude squared: 6 dB gives about 2.0
            // linear at the centre frequency.
            b1 = Math.cos(omega) * -2.0 / norm;
            b2 = (1.0 - alphaTimesAmplitude) / norm;
            a1 = Math.cos(omega) * -2.0 / norm;
            a2 = (1.0 - alphaOverAmplitude) / norm;
            return;
        }
        // Low shelf
        this.sampleRate = sampleRate;
        a1 = 1.0;
        a2 = 1.0;
        b0 = 1.0;
        b1 = 1.0;
        b2 = 1.0;
        double amplitude = Math.pow(10.0, gainDb / 40.0);
        double omega = frequency * 6.283185307179586 / sampleRate;
        double sin = Math.sin(omega);
        double alpha = Math.sqrt((1.0 / width - 1.0) * (1.0 / amplitude + amplitude) + 2.0) * sin / 2.0;
        double twoSqrtAmplitudeAlpha = Math.sqrt(amplitude) * 2.0 * alpha;
        double amplitudePlusOne = amplitude + 1.0;
        double amplitudeMinusOne = amplitude - 1.0;
        // These are the same quantities as the high shelf with the sign of the cosine terms
        // flipped, which moves the shelf to the low end.
        double norm = Math.cos(omega) * amplitudeMinusOne + amplitudePlusOne + twoSqrtAmplitudeAlpha;
        b0 = (amplitudePlusOne - Math.cos(omega) * amplitudeMinusOne + twoSqrtAmplitudeAlpha) * amplitude / norm;
        b1 = (amplitudeMinusOne - Math.cos(omega) * amplitudePlusOne) * (2.0 * amplitude) / norm;
        b2 = (amplitudePlusOne - Math.cos(omega) * amplitudeMinusOne - twoSqrtAmplitudeAlpha) * amplitude / norm;
        a1 = (Math.cos(omega) * amplitudePlusOne + amplitudeMinusOne) * -2.0 / norm;
        a2 = (Math.cos(omega) * amplitudeMinusOne + amplitudePlusOne - twoSqrtAmplitudeAlpha) / norm;
    }

    public BiquadFilter(double frequency, double gainDb, int filterType) {
        // Fixes the rate at 96000 and the width at 1, and maps any type other than 1 or 2 to 0,
        // which gives a high shelf.
        this(96000.0, frequency, gainDb, 1.0, filterType == 1 ? 1 : (filterType == 2 ? 2 : 0));
    }

    /**
     * Frequency response at a given frequency. Used for plotting.
     * @param frequency frequency in Hz, relative to the filter's sample rate.
     * @return linear magnitude of the response.
     */
    @java.lang.Override()
    public double getMagnitude(float frequency) {
        double omega = frequency * 6.283185307179586 / sampleRate;
        double twoCos = Math.cos(omega) * 2.0;
        double twoCosDouble = Math.cos(omega * 2.0) * 2.0;
        double b0Squared = Math.pow(b0, 2.0);
        double b0b1Squares = Math.pow(b1, 2.0) + b0Squared;
        // Squared magnitude of the numerator: b0²+b1²+b2², plus cross terms weighted by
        // 2cos(omega) and 2cos(2·omega).
        double numerator = b0 * twoCosDouble * b2
                + ((b1 * b2 + b0 * b1) * twoCos + (Math.pow(b2, 2.0) + b0b1Squares));
        double a1SquaredPlusOne = Math.pow(a1, 2.0) + 1;
        // The denominator uses the same expansion with a0 taken as 1. At frequency 0 both cosines
        // are 1, so the result reduces to |b0+b1+b2| / |1+a1+a2|, the DC gain.
        return Math.sqrt(numerator
                / (twoCosDouble * a2 + ((a1 * a2 + a1) * twoCos + (Math.pow(a2, 2.0) + a1SquaredPlusOne))));
    }
}
