/*
 * Wraps the message in an AudioFilterRequest and emits it on errorEmitter.
 */
package app.obvidor

import app.errors.AudioFilterRequest

public suspend fun VeldaDexViewModel.sendEventJob(message: String) {
    errorEmitter.emit(AudioFilterRequest(message))
}
