/*
 * Passes the error to errorEmitter and suspends until the emit returns.
 */
package app.player4

internal suspend fun PlayerViewModel.emitError(error: Throwable): Unit = run {errorEmitter.emit(error)
        }
