package util;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import timecode.TimecodeKt;

/**
 * Facade for kotlin.LazyKt, kotlin.ranges.RangesKt under the name the decompiled files use;
 * formatDuration is the app's timecode formatter (timecode.formatTimecode); toByteBuffer is
 * AudioFilterChain's PCM16 output.
 */
public final class LazyKt {
    private LazyKt() {
    }

    /** kotlin.lazy */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** kotlin.ranges.step */
    public static IntProgression stepBy(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    /** kotlin.ranges.until */
    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** The app's timecode of [durationMs] at [frameRate] (timecode.formatTimecode). */
    public static String formatDuration(float frameRate, long durationMs) {
        return TimecodeKt.formatTimecode(frameRate, durationMs);
    }

    /**
     * Float samples in [-1, 1) back to 16-bit PCM (sample * 32768, clamped) in a new direct buffer of
     * native byte order, ready to read (AudioFilterChain's output; the reverse of ListFactory.toFloatArray).
     */
    public static java.nio.ByteBuffer toByteBuffer(float[] samples) {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocateDirect(samples.length * 2).order(java.nio.ByteOrder.nativeOrder());
        for (float sample : samples) {
            buffer.putShort((short) Math.max(-32768, Math.min(32767, Math.round(sample * 32768.0f))));
        }
        buffer.flip();
        return buffer;
    }
}
