package app.effects.state

/**
 * Decode cancelled before a frame came.
 */
object Cancelled : DecodeResult() {
    override fun toString(): String = "Cancelled"
}

/** The cancelled result under the name the effect callback handler posts it by. */
typealias CancelledResult = Cancelled
