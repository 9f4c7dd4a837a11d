package app.editor2

import kotlinx.coroutines.flow.first

/**
 * The loader whose load LoadContinuation is the frame of (written from that frame: it keeps the loader, the
 * position and a time across one wait): the preview seeks to the position and waits until it reports loaded.
 */
class Loader(private val viewModel: PlayerViewModel) {
    /** Loads the preview at [position]; returns the milliseconds the load took. */
    suspend fun load(position: Long): Long {
        val time = System.currentTimeMillis()
        viewModel.seekToPosition(position)
        viewModel.loadingState.first { it }
        return System.currentTimeMillis() - time
    }
}
