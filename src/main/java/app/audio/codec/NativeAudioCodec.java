/*
 * Drives a native decoder through NativeAudioUtils, identifying it by the long handle in
 * codecHandle. A handle of 0 means no codec: the dequeue calls then return -1, the buffer getters
 * return null and the rest do nothing. The no-arg constructor leaves the handle in that state, and
 * release restores it. Output metadata comes back from native code as a DequeueResult and is
 * copied into the caller's MediaCodec.BufferInfo.
 */
package app.audio.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import kotlin.NotImplementedError;

import com.pelnodor.luma.extractor.NativeAudioUtils;
import com.pelnodor.luma.extractor.entity.DequeueResult;

import java.nio.ByteBuffer;

public final class NativeAudioCodec implements AudioCodec {
	public long codecHandle;

	/**
	 * Rejects a 0 parameters pointer with IllegalStateException before native code is asked to
	 * create the codec.
	 */
	public NativeAudioCodec(long codecParamsPtr) {
		if (codecParamsPtr == 0L) {
			throw new IllegalStateException("Wrong codecParamsPtr, can't be 0");
		}
		codecHandle = NativeAudioUtils.INSTANCE.createAudioCodec(codecParamsPtr);
	}

	public NativeAudioCodec() {
	}

	@Override
	public int dequeueInputBuffer(long timeoutUs) {
		if (codecHandle == 0L) return -1;
		return NativeAudioUtils.INSTANCE.dequeueAudioCodecInputBuffer(codecHandle, timeoutUs);
	}

	@Override
	public void queueInputBuffer(
		int index,
		int size,
		long presentationTimeUs,
		int flags
	) {
		if (codecHandle != 0L) {
			NativeAudioUtils.INSTANCE.queueAudioCodecInputBuffer(
				codecHandle,
				index,
				0,
				size,
				presentationTimeUs,
				flags
			);
		}
	}

	@Override
	public ByteBuffer getInputBuffer(int index) {
		if (codecHandle != 0L) {
			return NativeAudioUtils.INSTANCE.getAudioCodecInputBuffer(codecHandle, index);
		}
		return null;
	}

	@Override
	public int dequeueOutputBuffer(
		MediaCodec.BufferInfo bufferInfo,
		long timeoutUs
	) {
		// With no handle this returns -1 and leaves bufferInfo untouched; otherwise bufferInfo
		// must be non-null, since its fields are read and then overwritten.
		if (codecHandle == 0L) return -1;
		// The current bufferInfo fields go in as inputs; the result's offset, size, time and flags
		// replace them, and its buffer id is returned.
		DequeueResult dequeueResult = NativeAudioUtils.INSTANCE.dequeueAudioCodecOutputBuffer(
			codecHandle,
			bufferInfo.offset,
			bufferInfo.size,
			bufferInfo.presentationTimeUs,
			bufferInfo.flags,
			timeoutUs
		);
		bufferInfo.offset = dequeueResult.getOffset();
		bufferInfo.size = dequeueResult.getSize();
		bufferInfo.presentationTimeUs = dequeueResult.getPresentationTimeUs();
		bufferInfo.flags = dequeueResult.getFlags();
		return dequeueResult.getOutBufferId();
	}

	@Override
	public void releaseOutputBuffer(int index) {
		if (codecHandle != 0L) {
			NativeAudioUtils.INSTANCE.releaseAudioCodecOutputBuffer(codecHandle, index, false);
		}
	}

	@Override
	public void configure(MediaFormat mediaFormat) {
		if (codecHandle != 0L) {
			// The MediaFormat argument is not passed on; only the handle is.
			NativeAudioUtils.INSTANCE.configureAudioCodec(codecHandle);
		}
	}

	@Override
	public void start() {
		if (codecHandle != 0L) {
			NativeAudioUtils.INSTANCE.startAudioCodec(codecHandle);
		}
	}

	@Override
	public void stop() {
		// No-op for native codec
	}

	@Override
	public void release() {
		if (codecHandle != 0L) {
			NativeAudioUtils.INSTANCE.destroyAudioCodec(codecHandle);
			// Zeroing the handle after destroy turns later calls, including a second release, into
			// no-ops.
			codecHandle = 0L;
		}
	}

	@Override
	public ByteBuffer getOutputBuffer(int index) {
		if (codecHandle != 0L) {
			return NativeAudioUtils.INSTANCE.getAudioCodecOutputBuffer(codecHandle, index);
		}
		return null;
	}

	@Override
	public MediaFormat getOutputFormat(int index) {
		throw new NotImplementedError("An operation is not implemented: Not implemented");
	}
}
