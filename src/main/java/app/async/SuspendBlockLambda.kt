/*
 * Calls the suspending block with the given value and returns its result.
 */
package app.async

internal suspend fun <R, T> SuspendBlockLambda(
    block: suspend (T) -> R,
    value: T
): R = block(value)
