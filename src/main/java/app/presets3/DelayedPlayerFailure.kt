/*
 * Suspends for ten milliseconds, then wraps a player exception in an editor Error state.
 */
package app.presets3

import app.editor.state.Error
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlinx.coroutines.delay

suspend fun delayedPlayerFailure(error: PlayerException): Error {
    delay(10L)
    return Error(error)
}
