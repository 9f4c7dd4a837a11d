package app.player4

/**
 * The player view model's deferred actions, chosen by kind (PositionSeekCollector). Kind 4: the loop's seek back to
 * the range start has completed, so looped playback goes on (as PlayAction 2 does after togglePlayPause's seek).
 */
class NBandEqBandListChangedListener(private val viewModel: PlayerViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> viewModel.startPlayback(true)
            else -> Unit
        }
    }
}
