/*
 * Emits the given key as an AudioFilterRequest on the view model's error emitter.
 */
package app.presets3

import app.errors.AudioFilterRequest

suspend fun evictCachedFilter(viewModel: PresetsViewModel, key: String) {
    viewModel.errorEmitter.emit(AudioFilterRequest(key))
}
