/*
 * Suspends while collecting projectInteractor.settings, passing each value to a ProjectUiUpdater
 * built for this view model.
 */
package app.presets3

import app.media3.ProjectUiUpdater

class PresetsCollector(
    private val viewModel: PresetsViewModel,
) {

    suspend fun collect() {
        viewModel.projectInteractor.settings
            .collect(ProjectUiUpdater(viewModel, 5))
    }
}
