/*
 * Runs as a coroutine launch block: stops the view model's player, waits 50 ms, then dispatches
 * noArgTwelve if a player exists. The second constructor ignores its continuation.
 */
package app.player4

import app.player.PlayerNoArgCommand
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedNotifyCoroutine(private val presenter: PlayerViewModel) : suspend (CoroutineScope) -> Unit {
    /** As the launch block of PlayerCallback: (view model, completion), the completion unused. */
    constructor(presenter: PlayerViewModel, completion: Continuation<*>?) : this(presenter)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        presenter.stopPlayer()
        delay(50L)
        presenter.player?.actionDispatcher?.dispatch(PlayerNoArgCommand.noArgTwelve)
    }
}
