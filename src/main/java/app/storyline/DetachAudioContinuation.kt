/*
 * Runs a named project transform whose patch detaches audio from the selected assets, using the
 * current project, the app version and this view model.
 */
package app.storyline

internal suspend fun StoryLineViewModel.detachAudioContinuation() {
    projectInteractor.transformProjectWithDefaults(
        updateName = "StorylineFragment::detachAudioSelectedAssets",
        optionsPatch = {
            AudioDetacher.detachAudioOnSelectedAssets(
                project = it,
                appVersion = projectOperationManager.appVersion,
                viewModel = this
            )
        }
    )
}
