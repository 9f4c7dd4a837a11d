package com.bumptech.glide

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The app's ByteBuffer helpers under the name SonicAudioProcessor uses: withNativeOrder sets the
 * buffer's byte order to the platform's and returns it; copyOf copies the remaining bytes into a
 * new direct buffer of the same order, ready to read.
 */
object BufferUtils {
    @JvmStatic
    fun withNativeOrder(buffer: ByteBuffer): ByteBuffer = buffer.order(ByteOrder.nativeOrder())

    @JvmStatic
    fun copyOf(buffer: ByteBuffer): ByteBuffer {
        val copy = ByteBuffer.allocateDirect(buffer.remaining()).order(buffer.order())
        copy.put(buffer.duplicate())
        copy.flip()
        return copy
    }
}
