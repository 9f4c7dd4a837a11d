/*
 * Emits an AudioFilterRequest carrying the given path through the view model's error emitter.
 */
package app.videofilter

import app.errors.AudioFilterRequest

class SendEventCoroutine(private val viewModel: VideoFiltersViewModel,
                         private val path: String) {

    suspend fun run() {
        viewModel.errorEmitter.emit(AudioFilterRequest(path))
    }
}
