package processing;

/**
 * Works on one block of samples in place (audio.mixer.ChannelProcessor hands it each channel's
 * block together with the previous block's tail).
 */
public interface SampleProcessor {
    void process(float[] samples);
}
