/*
 * Maps the current presets on the IO dispatcher, then publishes them in a copied view state
 * together with the current player position.
 */
package app.videofilter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAndApplyCoroutine(private val viewModel: VideoFiltersViewModel) {

    suspend fun run() {
            withContext(Dispatchers.IO) {
                PresetUpdateCoroutine(viewModel).run()
            }.also {
                // This part runs back on the caller's context.
                viewModel.setViewState(viewModel.currentValue.copy(
                    currentVideoThumbPositionMs = viewModel.playerPosition,
                    playerVideoFilterPresets = it,
                ))
            }
    }
}
