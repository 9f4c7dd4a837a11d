package arrays;

import app.audio.pcm.PcmUtils;

/**
 * The float-to-16-bit sample conversion the audio feed loop (AudioFeedSuspend) writes to the
 * audio track with.
 */
public final class SampleConversions {
    private SampleConversions() {
    }

    /** Float samples in [-1, 1) as 16-bit PCM, clipped (PcmUtils.toByteBuffer read back as shorts). */
    public static short[] toShortArray(float[] samples) {
        return com.bumptech.glide.d_2.q0(PcmUtils.toByteBuffer(samples));
    }
}
