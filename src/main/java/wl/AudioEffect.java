package wl;

import android.media.MediaCodecInfo;

import media.CodecLookup;

/** The encoder lookup under the name app.cleanup.VideoTranscoder calls it by (see CodecLookup). */
public final class AudioEffect {
    private AudioEffect() {
    }

    public static MediaCodecInfo findEncoder(String mimeType) {
        return CodecLookup.findCodec(mimeType);
    }
}
