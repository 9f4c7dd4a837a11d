/*
 * Maps two video codecs to their MIME type strings, returned by getMimeType.
 */
package luma.media;

public enum VideoCodec {
    h264("video/avc"),
    h265("video/hevc");

    private final String mimeType;

    VideoCodec(String mimeType) {
        this.mimeType = mimeType;
    }

    public final String getMimeType() {
        return mimeType;
    }
}
