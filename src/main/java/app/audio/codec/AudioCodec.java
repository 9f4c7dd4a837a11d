/*
 * Decoder interface mirroring MediaCodec's input/output buffer queue, its start/stop/release
 * lifecycle and output-format lookup; MediaCodecWrapper backs it with a platform decoder and
 * NativeAudioCodec with a native handle.
 */
package app.audio.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface AudioCodec {
	int dequeueInputBuffer(long timeoutUs);

	void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

	ByteBuffer getInputBuffer(int index);

	int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo, long timeoutUs);

	void releaseOutputBuffer(int index);

	void configure(MediaFormat mediaFormat);

	void start();

	void stop();

	void release();

	ByteBuffer getOutputBuffer(int index);

	MediaFormat getOutputFormat(int index);
}
