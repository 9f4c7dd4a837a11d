package app.obvidor

import app.audio.filter.AudioFilterRequest

/**
 * Emits the same request type as sendEventJob.
 */
public suspend fun VeldaDexViewModel.sendStringEventJob(text: String) {
    errorEmitter.emit(AudioFilterRequest(text))
}
