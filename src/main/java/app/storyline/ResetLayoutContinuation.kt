/*
 * Clears layoutChanged in the settings store and the view state, then refreshes the layout.
 */
package app.storyline

internal suspend fun StoryLineViewModel.resetLayoutContinuation() {
    helpAndSettingsRepo.helpSettingsStore.setLayoutChanged(false)
    setState(state.copy(layoutChanged = false))
    refreshLayout()
}
