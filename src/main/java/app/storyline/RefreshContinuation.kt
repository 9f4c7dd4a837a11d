package app.storyline

import app.storyline.StoryLineViewModel as StorylineViewModel

/**
 * Public entry point for a manual storyline refresh.
 *
 * Delegates to the project interactor, passing [seekLambda] as the callback.
 */
internal suspend fun StorylineViewModel.refresh() {
    // Each project handed back by refreshPendingProject goes through seekLambda.
    projectInteractor.refreshPendingProject { project ->
        seekLambda(project)
    }
}
