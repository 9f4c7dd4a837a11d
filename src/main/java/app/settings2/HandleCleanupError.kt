/*
 * Passes a cleanup error on to the error emitter.
 */
package app.settings2

suspend fun SettingsViewModel.handleCleanupError(error: Throwable) {
    errorEmitter.emit(error)
}
