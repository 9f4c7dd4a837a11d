/*
 * Repeatedly marks the player stopped while it still reports playing. It then either fails the
 * player with an error state and a release, or queues a fresh message 0 to the controller handler.
 */
package app.playback4

import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlinx.coroutines.CoroutineScope as z_2

suspend fun z_2.pollPlayback(player: AudioPlayerController) {
    var itr = 0
    // Wait up to 600 rounds of 3 ms for playback to stop
    while (player.playing.get() && itr < 600) {
        player.stopped.set(true)
        l3.H(3L)
        itr++
    }
    l3.N(this)
    if (player.playing.get()) {
        player.state = PlayerError(PlayerException.MultiAudioPlayerError)
        player.release()
        return
    }
    val h = player.controllerHandler
    if (h != null) {
        // Removing first keeps an older queued message 0 from being handled alongside this one.
        h.removeMessages(0)
        h.sendMessage(h.obtainMessage(0))
    } else {
        h?.removeMessages(0)
        player.state = PlayerError(PlayerException.MultiAudioPlayerError)
        player.release()
    }
}
