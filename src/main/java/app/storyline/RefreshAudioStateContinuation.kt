/*
 * Turns the cleanup-enabled setting off in the help and settings repository.
 */
package app.storyline

internal suspend fun StoryLineViewModel.refreshAudioStateContinuation() {
    helpAndSettingsRepo.setCleanupEnabled(false)
}
