package effect;

import java.nio.ByteBuffer;

import app.audio.pcm.PcmUtils;

/** The app's 5.1 downmix under the name ReverseTranscoder calls (its only use: six channels to two). */
public final class AudioEffect {
    private AudioEffect() {
    }

    /** Interleaved 5.1 PCM16 to interleaved stereo PCM16: PcmUtils.downmixToStereo, then conversion.LazyKt.toShorts. */
    public static short[] byteBufferToShorts(ByteBuffer buffer) {
        return conversion.LazyKt.toShorts(PcmUtils.downmixToStereo(buffer));
    }
}
