package app.audio.pcm;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Helpers for decoded 16-bit PCM. Samples widened to float are in [-1, 1) (sample / 32768), as the
 * audio filter chain works on them.
 */
public final class PcmUtils {
    /**
     * Gain of the centre and surround channels in the 5.1 downmix (-3 dB).
     */
    private static final float MIX_GAIN = 0.70710677F;

    private PcmUtils() {
    }

    /**
     * Downmixes interleaved 5.1 PCM (FL, FR, C, LFE, SL, SR, the MediaCodec order) to interleaved
     * stereo: each side takes its front channel plus the centre and its surround at -3 dB; LFE is
     * dropped. Results are clipped to [-1, 32767 / 32768]. Reads from the buffer's position to its
     * limit without moving it.
     */
    public static float[] downmixToStereo(ByteBuffer buffer) {
        ShortBuffer shorts = buffer.duplicate().order(ByteOrder.nativeOrder()).asShortBuffer();
        int frames = shorts.remaining() / 6;
        float[] stereo = new float[frames * 2];
        for (int frame = 0; frame < frames; frame++) {
            int base = frame * 6;
            float frontLeft = shorts.get(base) / 32768.0F;
            float frontRight = shorts.get(base + 1) / 32768.0F;
            float center = shorts.get(base + 2) / 32768.0F;
            float surroundLeft = shorts.get(base + 4) / 32768.0F;
            float surroundRight = shorts.get(base + 5) / 32768.0F;
            stereo[frame * 2] = clip(frontLeft + MIX_GAIN * (center + surroundLeft));
            stereo[frame * 2 + 1] = clip(frontRight + MIX_GAIN * (center + surroundRight));
        }
        return stereo;
    }

    /**
     * Splits interleaved samples into one array a channel; a trailing partial frame is dropped.
     */
    public static float[][] deinterleave(float[] samples, int channelCount) {
        int frames = samples.length / channelCount;
        float[][] channels = new float[channelCount][frames];
        for (int frame = 0; frame < frames; frame++) {
            for (int channel = 0; channel < channelCount; channel++) {
                channels[channel][frame] = samples[frame * channelCount + channel];
            }
        }
        return channels;
    }

    /** Widens 16-bit samples to float in [-1, 1). */
    public static float[] toFloatArray(short[] samples) {
        float[] floats = new float[samples.length];
        for (int i = 0; i < samples.length; i++) {
            floats[i] = samples[i] / 32768.0F;
        }
        return floats;
    }

    /**
     * Narrows float samples in [-1, 1) to 16-bit PCM in a native-order buffer ready to
     * read (position 0); values outside the range are clipped.
     */
    public static ByteBuffer toByteBuffer(float[] samples) {
        ByteBuffer buffer = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.nativeOrder());
        for (float sample : samples) {
            buffer.putShort((short) Math.round(clip(sample) * 32768.0F));
        }
        buffer.flip();
        return buffer;
    }

    private static float clip(float sample) {
        return Math.max(-1.0F, Math.min(32767.0F / 32768.0F, sample));
    }
}
