package app.effects.state

/**
 * Outcome of one frame decode: [Completed] with the frame, [ErrorResult] with the player failure,
 * [Cancelled], or [IdleResult] while nothing has finished yet.
 */
abstract class DecodeResult
