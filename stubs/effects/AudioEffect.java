package effects;

import androidx.media3.common.util.Assertions;

/** Facade for media3's Assertions under the name ExtractorAdapter and ListenerSet call. */
public final class AudioEffect {
    private AudioEffect() {
    }

    /** androidx.media3.common.util.Assertions.checkState. */
    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    /** Six-channel PCM16 buffer downmixed to stereo floats (app.audio.pcm.PcmUtils.downmixToStereo). */
    public static float[] fromBuffer(java.nio.ByteBuffer buffer) {
        return app.audio.pcm.PcmUtils.downmixToStereo(buffer);
    }
}
