package app.dsp;

/**
 * Smoothing helpers of the audio dynamics (audio.dynamics.EnvelopeFollower).
 */
public final class Smoothing {
    private Smoothing() {
    }

    /**
     * One-pole low-pass step from previous towards input: coefficient 0 gives input at once,
     * coefficient 1 keeps previous. target is the value a zero coefficient settles on (the input).
     */
    public static float onePole(float previous, float input, float coefficient, float target) {
        return target + coefficient * (previous - input);
    }
}
