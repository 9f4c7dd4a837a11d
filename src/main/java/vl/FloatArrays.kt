package vl

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The floats as little-endian IEEE 754 bytes, four per value (a LUT table for a GPU texture). */
fun FloatArray.toByteArray(): ByteArray {
    val buffer = ByteBuffer.allocate(size * 4).order(ByteOrder.LITTLE_ENDIAN)
    buffer.asFloatBuffer().put(this)
    return buffer.array()
}
