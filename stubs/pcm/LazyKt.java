package pcm;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The app's PCM16 helpers under the name ReverseTranscoder calls (samples in [-1, 1) scaled by 32768). */
public final class LazyKt {
    private LazyKt() {
    }

    /** Floats to PCM16: conversion.LazyKt.toShorts (rounded, clamped). */
    public static short[] toPcmShorts(float[] samples) {
        return conversion.LazyKt.toShorts(samples);
    }

    /** Shorts into a native-order buffer ready to read (position 0). */
    public static ByteBuffer shortsToByteBuffer(short[] samples) {
        ByteBuffer buffer = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.nativeOrder());
        buffer.asShortBuffer().put(samples);
        return buffer;
    }
}
