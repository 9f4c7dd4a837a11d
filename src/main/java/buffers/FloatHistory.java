package buffers;

import java.util.Arrays;

/**
 * The forward run of decoded samples that ReverseAudioPlayerDecoder collects before reversing it:
 * samples holds count valid values and grows as chunks are appended; setting count to 0 reuses the
 * storage. The decoder builds it as (capacity, 4, 0); what the last two values set is not shown by
 * any caller, so they are only kept.
 */
public final class FloatHistory {
    public float[] samples;
    public int count;
    public final int flags;
    public final int start;

    public FloatHistory(int capacity, int flags, int start) {
        this.samples = new float[Math.max(capacity, 0)];
        this.flags = flags;
        this.start = start;
    }

    /** Appends the chunk after the valid samples, growing the storage when it is full. */
    public void append(float[] chunk) {
        float[] data = samples;
        if (count + chunk.length > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, count + chunk.length));
            samples = data;
        }
        System.arraycopy(chunk, 0, data, count, chunk.length);
        count += chunk.length;
    }
}
