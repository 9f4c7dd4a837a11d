package app.obvidor

import app.audio.filter.AudioFilterRequest

public suspend fun VeldaDexViewModel.sendEventJob(message: String) {
    // Wraps the message in an AudioFilterRequest before emitting it.
    errorEmitter.emit(AudioFilterRequest(message))
}
