package convert;

import java.nio.ByteBuffer;

/** Facade for the PCM conversion SonicAudioProcessor calls under this name: toByteBuffer -> app.audio.pcm.PcmUtils.toByteBuffer. */
public final class FloatArrays {
    private FloatArrays() {
    }

    public static ByteBuffer toByteBuffer(float[] samples) {
        return app.audio.pcm.PcmUtils.toByteBuffer(samples);
    }
}
