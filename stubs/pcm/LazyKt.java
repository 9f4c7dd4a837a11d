package pcm;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The app's PCM16 helper under the name ReverseTranscoder calls. */
public final class LazyKt {
    private LazyKt() {
    }

    /** Shorts into a native-order buffer ready to read (position 0). */
    public static ByteBuffer shortsToByteBuffer(short[] samples) {
        ByteBuffer buffer = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.nativeOrder());
        buffer.asShortBuffer().put(samples);
        return buffer;
    }
}
