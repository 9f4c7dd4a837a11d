package app.title

class TitleSaveJob(
    private val viewModel: TitleEditorViewModel,
    private val idx: Int,
    private val newName: String
) {
    suspend fun run() {
        val state = viewModel.stateOf()
        // Ordinal 0 replaces the preset file, 1 renames it; any other tab does nothing.
        when (state.titleAssetsTab.ordinal) {
            0 -> viewModel.titlesInteractor.replacePresetFile(idx, newName)
            1 -> viewModel.titlesInteractor.renamePreset(idx, newName)
            else -> Unit
        }
    }
}
