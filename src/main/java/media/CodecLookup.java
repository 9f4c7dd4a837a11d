package media;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Encoder lookup of the transcoders: the first encoder of the full codec list that takes the mime
 * type (compared ignoring case), or null when there is none, so the caller can fall back to H.264.
 * VideoEncodeController.findEncoder does the same search but throws instead of answering null.
 */
public final class CodecLookup {
    private CodecLookup() {
    }

    public static MediaCodecInfo findCodec(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Whether some decoder of the full codec list takes the mime type (compared ignoring case): the
     * players' "audio supported by decoder" check of an asset's audio codec.
     */
    public static boolean hasDecoder(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
