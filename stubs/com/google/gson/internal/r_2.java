package com.google.gson.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Facade for the shrunk Kotlin helpers that the decompiled files call under this name: each member
 * hands on to kotlin.jvm.internal.Intrinsics, kotlin.io.ByteStreamsKt or kotlinx.coroutines' SharedFlowKt.
 */
public final class r_2 {
    private r_2() {
    }

    /** Intrinsics.checkNotNullParameter */
    public static void m(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull */
    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual */
    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException */
    public static void k0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.compare */
    public static int p(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) */
    public static MutableSharedFlow b(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    /** MutableSharedFlow with Kotlin's default arguments: bit 1 replay, bit 2 extraBufferCapacity, bit 4 onBufferOverflow. */
    public static MutableSharedFlow c(int replay, int extraBufferCapacity, int defaults) {
        return SharedFlowKt.MutableSharedFlow((defaults & 1) != 0 ? 0 : replay, (defaults & 2) != 0 ? 0 : extraBufferCapacity,
                BufferOverflow.SUSPEND);
    }

    /** InputStream.copyTo(out, bufferSize) */
    public static long r(InputStream in, OutputStream out, int bufferSize) throws IOException {
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }

    /** InputStream.readBytes() */
    public static byte[] a0(InputStream in) throws IOException {
        return ByteStreamsKt.readBytes(in);
    }
}
