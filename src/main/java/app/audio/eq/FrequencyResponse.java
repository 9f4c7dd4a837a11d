package app.audio.eq;

/**
 * The frequency-response representation of IIR objects (like BiquadFilter), and also
 * for networks made up of similar IIR filters (like GraphicEqualizer).
 */
public interface FrequencyResponse {

    /**
     * Magnitude computed at the specified frequency.
     * @param frequency frequency in Hz.
     * @return linear magnitude of the response.
     */
    double getMagnitude(float frequency);
}
