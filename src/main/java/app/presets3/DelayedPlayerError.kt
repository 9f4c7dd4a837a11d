/*
 * Suspends for ten milliseconds, then wraps a player exception in an ErrorResult.
 */
package app.presets3

import app.effects.state.ErrorResult
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlinx.coroutines.delay

suspend fun delayedPlayerError(error: PlayerException): ErrorResult {
    delay(10L)
    return ErrorResult(error)
}
