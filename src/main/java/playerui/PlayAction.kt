package playerui

import app.player4.PlayerViewModel

/**
 * The player's deferred actions, chosen by kind. Kind 2 (togglePlayPause): once the seek back to
 * the range start has completed, playback starts with the given loop flag.
 */
class PlayAction(
    private val viewModel: PlayerViewModel,
    private val isLoopPlayback: Boolean,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.startPlayback(isLoopPlayback)
            else -> Unit
        }
    }
}
