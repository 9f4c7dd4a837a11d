/*
 * Forwards the throwable unchanged to the view model's error emitter.
 */
package app.audio.filters2

suspend fun handleAudioFilterError(viewModel: AudioFiltersViewModel, throwable: Throwable) {
    viewModel.errorEmitter.emit(throwable)
}
