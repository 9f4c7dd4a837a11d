package arrays;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * Facade for the PCM conversion SonicAudioProcessor calls under this name: toFloatArray reads the buffer's 16-bit
 * samples (in its byte order) and widens them with app.audio.pcm.PcmUtils.toFloatArray.
 */
public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static float[] toFloatArray(ByteBuffer buffer) {
        ShortBuffer shorts = buffer.asShortBuffer();
        short[] samples = new short[shorts.remaining()];
        shorts.get(samples);
        return app.audio.pcm.PcmUtils.toFloatArray(samples);
    }
}
