/*
 * Repeats a beat jump while the given scope stays active: each pass checks for cancellation, seeks
 * the view model to the previous or next beat by direction, then waits 400 ms on the IO dispatcher
 * before the next jump.
 */
package app.player3

import app.player4.PlayerViewModel
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import ui.touch.SeekDirection

suspend fun PlayerFragment.playheadJumpTask(
    coroutineScope: CoroutineScope,
    seekBarDirection: SeekDirection
) {
    repeat(Int.MAX_VALUE) {
        coroutineScope.ensureActive()
        with(viewModel as PlayerViewModel) {
            // Any other direction skips the seek but still waits, so the loop keeps running until
            // cancelled.
            when (seekBarDirection) {
                SeekDirection.Left -> seekToPreviousBeat()
                SeekDirection.Right -> seekToNextBeat()
                else -> {}
            }
        }
        withContext(Dispatchers.IO) {
            delayedPlaybackTask()
        }
    }
}

/** The pause between two jumps of a held jump button: 400 ms. */
private suspend fun delayedPlaybackTask() = kotlinx.coroutines.delay(400L)
