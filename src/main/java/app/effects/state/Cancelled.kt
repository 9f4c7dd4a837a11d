package app.effects.state

/**
 * Decode cancelled before a frame came.
 */
object Cancelled : DecodeResult() {
    override fun toString(): String = "Cancelled"
}
