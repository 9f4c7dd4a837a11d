/*
 * Stores a new title, created from the current title model with the given text, through the titles
 * interactor.
 */
package app.title

class TitleModelUpdate(
    private val viewModel: TitleEditorViewModel,
    private val text: String,
) {
    suspend fun run() {
        viewModel.stateOf()
            .mediaAsset
            .titleModel
            .createNew(text)
            .also { viewModel.titlesInteractor.insertTitle(it) }
    }
}
