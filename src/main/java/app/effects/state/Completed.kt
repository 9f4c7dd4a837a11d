package app.effects.state

import android.graphics.Bitmap

/**
 * Decode finished; [bitmap] is the grabbed frame (null when the grabber gave none).
 */
class Completed(@JvmField val bitmap: Bitmap?) : DecodeResult() {
    override fun equals(other: Any?): Boolean = this === other || (other is Completed && bitmap == other.bitmap)

    override fun hashCode(): Int = bitmap?.hashCode() ?: 0

    override fun toString(): String = "Completed(bitmap=$bitmap)"
}

/** The decoded frame result under the name the effect callback handler posts it by. */
typealias CompletedResult = Completed
