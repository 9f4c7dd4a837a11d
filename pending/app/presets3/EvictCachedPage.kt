package app.presets3

import audio.mixer.AudioFilterRequest

/**
 * Emits the key as an AudioFilterRequest on the error emitter.
 */
suspend fun evictCachedPage(viewModel: PresetsViewModel, key: String) {
    viewModel.errorEmitter.emit(AudioFilterRequest(key))
}
