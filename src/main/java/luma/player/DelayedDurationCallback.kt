/*
 * After calling l3.H with delayMs, passes the playback position divided by 1000 (0 without a
 * worker) to the completion listener, then clears it.
 */
package luma.player

import com.google.android.gms.internal.measurement.l3

internal class DelayedDurationCallback(
    private val delayMs: Long,
    private val player: LumaPlayerController,
) {
    suspend fun run() {
        l3.H(delayMs)
        player.completionListener?.invoke((player.worker?.playbackPosition ?: 0L) / 1000)
        player.completionListener = null
    }
}
