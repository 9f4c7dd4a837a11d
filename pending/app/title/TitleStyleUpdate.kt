package app.title

class TitleStyleUpdate(
    private val viewModel: TitleEditorViewModel,
    private val text: String,
) {
    /**
     * Saves the selected layer's style under the given text; does nothing when no layer is
     * selected.
     */
    suspend fun run() {
        val selected = viewModel.stateOf().selectedLayer
        if (selected != null) {
            val updated = selected.style.createNew(text)
            viewModel.titlesInteractor.insertStyle(updated)
        }
    }
}
