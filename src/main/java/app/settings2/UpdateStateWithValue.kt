/*
 * Emits the picked color, then stores it as the background and hides the pipette.
 */
package app.settings2

suspend fun SettingsViewModel.updateStateWithValue(it: Int) {
    pipetteStateEmitter.emit(it)
    updateState { copy(backgroundColor = it, isPipetteSelectionVisible = false) }
}
