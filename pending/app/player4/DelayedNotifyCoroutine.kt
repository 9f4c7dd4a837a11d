package app.player4

import app.player.PlayerNoArgCommand
import kotlinx.coroutines.delay

/**
 * The 50 ms pause gives the stop time to take effect before the follow-up command is dispatched.
 */
class DelayedNotifyCoroutine(private val presenter: PlayerViewModel) {
    suspend fun run() {
        presenter.stopPlayer()
        delay(50L)
        presenter.player?.actionDispatcher?.dispatch(PlayerNoArgCommand.noArgTwelve)
    }
}
