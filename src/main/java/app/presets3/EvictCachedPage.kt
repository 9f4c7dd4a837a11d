/*
 * Emits the key as an AudioFilterRequest on the error emitter, the same as evictCachedFilter.
 */
package app.presets3

import app.errors.AudioFilterRequest

suspend fun evictCachedPage(viewModel: PresetsViewModel, key: String) {
    viewModel.errorEmitter.emit(AudioFilterRequest(key))
}
