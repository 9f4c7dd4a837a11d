/*
 * Contract for resampling interleaved float audio between two sample rates.
 */
package audio.resample;

public interface MultiChannelResampler {
    float[] resample(float[] input, float inputRate, float outputRate, int channelCount);
}
