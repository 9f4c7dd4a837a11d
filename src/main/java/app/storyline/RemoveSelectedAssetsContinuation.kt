package app.storyline

import app.storyline.StoryLineViewModel as StorylineViewModel

/**
 * Removes every selected asset from the project.
 *
 * Transforms the project through the project interactor,
 * delegating the removal logic to [playheadSync].
 */
internal suspend fun StorylineViewModel.removeSelectedAssets() {
    // The debug label tags this transform; playheadSync returns the project that is used.
    projectInteractor.transformProjectWithDefaults(debugLabel = "StoryLineViewModel::removeSelectedAssets", transform = { project ->
        playheadSync(project)
    })
}
