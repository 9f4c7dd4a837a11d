/*
 * Wraps the text in an AudioFilterRequest and emits it on errorEmitter.
 */
package app.obvidor

import app.errors.AudioFilterRequest

public suspend fun VeldaDexViewModel.sendTextEventJob(text: String) {
    errorEmitter.emit(AudioFilterRequest(text))
}
