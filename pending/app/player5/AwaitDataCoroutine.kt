package app.player5

/**
 * Only refreshes audio routing; nothing is returned or awaited beyond that call.
 */
internal suspend fun TransitionPreviewFragment.awaitData() {
    projectViewModel.updateAudioRouting()
}
