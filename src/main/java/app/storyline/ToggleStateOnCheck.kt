/*
 * Reads a stored Boolean from the cleanup source and either shows a delete confirmation or deletes
 * the selected assets straight away.
 */
package app.storyline

import app.media3.CleanupRepository
import app.sync.FlowWrapper
import com.google.android.gms.internal.measurement.l3
import app.storyline.StoryLineViewModel as StorylineViewModel

class ToggleStateOnCheck(private val viewModel: StorylineViewModel) {
    suspend operator fun invoke() {
        val ENABLED =
            l3.P(
                FlowWrapper(
                    (viewModel.helpAndSettingsRepo as CleanupRepository).
                    helpSettingsStore.cleanupSource.getCleanupTaskA(), 0
                )
            ) as Boolean
        // When true, only the confirmation flag is set and nothing is deleted here; when false,
        // deletion happens without asking.
        if (ENABLED) {
            viewModel.setState(
                StorylineViewModel.stateOf(viewModel).copy(
                    isDeleteConfirmationShown = true
                )
            )
        } else viewModel.deleteSelectedAssets()
    }
}
