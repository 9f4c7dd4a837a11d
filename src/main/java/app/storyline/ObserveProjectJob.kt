/*
 * Passes each aspect-ratio key from the settings repository to a StorylineActionHandler, with
 * upstream flow work moved to the IO dispatcher.
 */
package app.storyline

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class ObserveProjectJob(
    private val viewModel: StoryLineViewModel
) {
    suspend operator fun invoke() {
        viewModel.helpAndSettingsRepo.getAspectRatioKey()
            .flowOn(Dispatchers.IO)
            .collect(StorylineActionHandler(viewModel))
    }
}
