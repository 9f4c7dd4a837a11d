package codec;

import android.media.MediaCodec;
import android.opengl.GLES20;
import java.nio.ByteBuffer;

/**
 * Stand-in for a video encoder's input surface (the GPU and the codecs are hosts here). Where the device gives the
 * encoder no input surface (MediaCodec.createInputSurface answers null, as under Robolectric, whose EGL and GLES
 * draw nothing), each frame a window surface presents is read back from the current GL surface (glReadPixels,
 * RGBA at the frame's size) into one of the encoder's input buffers and queued at the frame's time, so the
 * encoder and the muxer get every rendered frame.
 */
public final class EncoderInputStandIn {
    private final MediaCodec encoder;
    private final int width;
    private final int height;
    private final long frameIntervalUs;
    private long frameCount;

    public EncoderInputStandIn(MediaCodec encoder, int width, int height, long frameIntervalUs) {
        this.encoder = encoder;
        this.width = width;
        this.height = height;
        this.frameIntervalUs = frameIntervalUs;
    }

    /** Queues the frame drawn on the current surface; a frame the encoder has no buffer for within 1 s is dropped. */
    public void presentFrame() {
        int index = encoder.dequeueInputBuffer(1_000_000L);
        if (index < 0) {
            return;
        }
        ByteBuffer buffer = encoder.getInputBuffer(index);
        int size = width * height * 4;
        buffer.clear();
        buffer.limit(size);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        encoder.queueInputBuffer(index, 0, size, frameCount * frameIntervalUs, 0);
        frameCount++;
    }
}
