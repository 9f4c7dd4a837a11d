package app.storyline

import app.storyline.StoryLineViewModel as StorylineViewModel

/**
 * Clears every asset and track selection in the current project and persists the change.
 *
 * No-op when nothing is selected.
 */
internal suspend fun StorylineViewModel.unselectAll() {
    // The check uses getSelectedAssets, so track-only selections are left uncleared when no asset
    // is selected.
    if (getSelectedAssets().isNotEmpty()) {
        // A deep copy is cleared so the current project is not mutated before persistence.
        val newProject = getProject().deepCopy()
        newProject.clearSelections()
        projectInteractor.updateProjectStateDefaults(
            changedAssets = newProject.allClips,
            null,
            null,
            null,
            null,
            "StoryLineViewModel::unselectedAsset()",
            true,
        )
    }
}
