package app.audio.filters2

import app.errors.AudioFilterRequest

/**
 * Отправляет в UI «snackbar» с сообщением.
 */
internal suspend fun AudioFiltersViewModel.emitSnackbarMessage(message: String) {
    // Suspends until the emitter accepts the request.
    errorEmitter.emit(AudioFilterRequest(message))
}
