/*
 * Transforms the project so that track 0's visibility becomes the inverse of the basis track's
 * canLink and its rotation becomes the first value of getCleanupTaskG(); the patch returns the
 * same project.
 */
package app.storyline

import kotlinx.coroutines.flow.first

internal suspend fun StoryLineViewModel.headersStateChangedContinuation() {
    projectInteractor.transformProjectWithDefaults(
        updateName = "StorylineFragment::onHeadersStateChanged",
        optionsPatch = {
            // Only the main video layer (index 0) is toggled
            it.changeTrackState(
                index = 0,
                visibility = it.basisTrack.canLink.not(),
                rotation = helpAndSettingsRepo.getCleanupTaskG().first(),
            )
            it
        }
    )
}
