/*
 * Wraps the text in an InfoMessage with a null first argument and emits it.
 */
package app.gallery

import app.model.InfoMessage

class StringEventEmit(
    private val viewModel: GalleryViewModel,
    private val text: String,
) {
    suspend operator fun invoke() {
        viewModel.infoMessageCollector.emit(InfoMessage(null, text))
    }
}
