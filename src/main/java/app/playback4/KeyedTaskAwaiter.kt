/*
 * Waits for one task per map key to finish, then posts onFinished to the player's controller
 * handler; without a handler, the player gets an error state and is released instead.
 */
package app.playback4

import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.Dispatchers

suspend fun awaitKeyedTasks(entries: Map<Int, Any?>, player: AudioPlayerController, onFinished: () -> Unit) {
    // Start one task per key and wait until all of them are done
    entries.keys.map { key ->
        l3.R0(player.scope, Dispatchers.Default, null, SubmitTasksSuspend(key, player, entries, null), 2)
    }.joinAll()
    // An empty map joins nothing, so this step runs at once.
    val handler = player.controllerHandler
    if (handler != null) {
        // Posting moves onFinished onto that handler's thread.
        handler.post { onFinished() }
    } else {
        player.state = PlayerError(PlayerException.MultiAudioPlayerError)
        player.release()
    }
}
