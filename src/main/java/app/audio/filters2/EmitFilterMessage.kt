package app.audio.filters2

import app.errors.AudioFilterRequest

/**
 * Отправляет в UI «snackbar» c сообщением.
 */
internal suspend fun AudioFiltersViewModel.emitFilterMessage(message: String) {
    // Same request type as emitSnackbarMessage, so the UI cannot tell the two apart.
    errorEmitter.emit(AudioFilterRequest(message))
}
