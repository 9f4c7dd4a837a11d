/*
 * Emits an InfoMessage unchanged on the view model's messageEmitter.
 */
package app.presets3

import app.model.InfoMessage

internal suspend fun showMessageCoroutine(
    viewModel: PresetsViewModel,
    message: InfoMessage
) {
    viewModel.messageEmitter.emit(message)
}
