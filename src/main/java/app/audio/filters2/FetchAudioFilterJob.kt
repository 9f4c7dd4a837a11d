/*
 * Emits an AudioFilterRequest built from the id on the view model's error emitter.
 */
package app.audio.filters2

import app.errors.AudioFilterRequest

suspend fun fetchAudioFilterJob(viewModel: AudioFiltersViewModel, id: String) {
    val request = AudioFilterRequest(id)

    viewModel.errorEmitter.emit(request)
}
