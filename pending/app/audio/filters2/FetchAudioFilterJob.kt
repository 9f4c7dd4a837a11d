package app.audio.filters2

import events.AudioFilterRequest

suspend fun fetchAudioFilterJob(viewModel: AudioFiltersViewModel, id: String) {
    // The request is sent through the error emitter, so it reaches error collectors.
    val request = AudioFilterRequest(id)

    viewModel.errorEmitter.emit(request)
}
