package util;

/**
 * The app helper under this R8-merged name: toByteBuffer is AudioFilterChain's PCM16 output.
 */
public final class LazyKt {
    private LazyKt() {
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
