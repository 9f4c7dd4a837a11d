package app.media2;

import app.audio.pcm.PcmUtils;

/** The app's PCM16-to-float widening under the name ReverseTranscoder calls: PcmUtils.toFloatArray. */
public final class GalleryMediaFactory {
    private GalleryMediaFactory() {
    }

    public static float[] toFloatArray(short[] samples) {
        return PcmUtils.toFloatArray(samples);
    }
}
