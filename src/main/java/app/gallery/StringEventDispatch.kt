/*
 * Emits the given text as an InfoMessage with a null first argument.
 */
package app.gallery

import app.model.InfoMessage

class StringEventDispatch(
    private val viewModel: GalleryViewModel,
    private val text: String,
) {
    suspend operator fun invoke() {
        viewModel.infoMessageCollector.emit(InfoMessage(null, text))
    }
}
