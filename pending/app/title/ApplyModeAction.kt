package app.title

class ApplyModeAction(
    private val viewModel: TitleEditorViewModel,
    private val targetId: Int
) {

    suspend fun execute() {
        // The delete call depends on the tab that is open now, not on the kind of asset.
        when (viewModel.currentValue.titleAssetsTab) {
            TitleTab.TitleImage -> viewModel.titlesInteractor.deleteFileForTitle(targetId)
            TitleTab.Video -> viewModel.titlesInteractor.deleteStoredFile(targetId)
            else -> Unit // No-op for other tabs
        }
    }
}
