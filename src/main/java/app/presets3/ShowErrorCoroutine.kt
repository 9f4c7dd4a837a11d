/*
 * Emits the message wrapped in AudioFilterRequest on the view model's errorEmitter.
 */
package app.presets3

import app.errors.AudioFilterRequest

internal suspend fun showErrorCoroutine(
    viewModel: PresetsViewModel,
    message: String
) {
    viewModel.errorEmitter.emit(
        AudioFilterRequest(message)
    )
}
