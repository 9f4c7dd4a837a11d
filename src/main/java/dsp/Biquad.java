package dsp;

/**
 * One second-order filter section with a0 normalised to 1 (its subclasses set the five coefficients).
 * {@link #process} filters a block in place from a rest state, as the overlap filtering
 * (NetworkStateTracker kinds 4/5) runs each block joined with the tail carried from the last one.
 */
public abstract class Biquad {
    public float b0;
    public float b1;
    public float b2;
    public float a1;
    public float a2;

    /** Filters the samples in place (transposed direct form II). */
    public final void process(float[] samples) {
        float z1 = 0.0f;
        float z2 = 0.0f;
        for (int i = 0; i < samples.length; i++) {
            float in = samples[i];
            float out = b0 * in + z1;
            z1 = b1 * in - a1 * out + z2;
            z2 = b2 * in - a2 * out;
            samples[i] = out;
        }
    }
}
