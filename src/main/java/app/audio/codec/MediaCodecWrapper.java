/*
 * Adapts a platform MediaCodec decoder to AudioCodec by forwarding each call and filling in the
 * arguments the interface omits: input buffers are queued from offset 0, output buffers are
 * released without rendering, and configure passes no surface, crypto or flags.
 */
package app.audio.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MediaCodecWrapper implements AudioCodec {
	public final MediaCodec codec;

	/**
	 * createDecoderByType throws IOException when no decoder exists for the MIME type; the Kotlin
	 * null check then rejects a null codec with an exception.
	 */
	public MediaCodecWrapper(String mimeType) throws IOException {
		MediaCodec mediaCodec = MediaCodec.createDecoderByType(mimeType);
		Intrinsics.checkNotNullExpressionValue(mediaCodec, "createDecoderByType(inputMimeType)");
		codec = mediaCodec;
	}

	@Override
	public int dequeueInputBuffer(long timeoutUs) {
		return codec.dequeueInputBuffer(timeoutUs);
	}

	@Override
	public void queueInputBuffer(
		int index,
		int size,
		long presentationTimeUs,
		int flags
	) {
		codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
	}

	@Override
	public ByteBuffer getInputBuffer(int index) {
		return codec.getInputBuffer(index);
	}

	@Override
	public ByteBuffer getOutputBuffer(int index) {
		return codec.getOutputBuffer(index);
	}

	@Override
	public int dequeueOutputBuffer(
		MediaCodec.BufferInfo bufferInfo,
		long timeoutUs
	) {
		return codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
	}

	@Override
	public void releaseOutputBuffer(int index) {
		codec.releaseOutputBuffer(index, false);
	}

	@Override
	public void configure(MediaFormat mediaFormat) {
		// Flags 0 configures the codec as a decoder; with no surface, output stays in byte buffers
		// read through getOutputBuffer.
		codec.configure(mediaFormat, null, null, 0);
	}

	@Override
	public void start() {
		codec.start();
	}

	@Override
	public void stop() {
		codec.stop();
	}

	@Override
	public void release() {
		codec.release();
	}

	@Override
	public MediaFormat getOutputFormat(int index) {
		MediaFormat format = codec.getOutputFormat(index);
		Intrinsics.checkNotNullExpressionValue(format, "codec.getOutputFormat(outBufferId)");
		return format;
	}
}
