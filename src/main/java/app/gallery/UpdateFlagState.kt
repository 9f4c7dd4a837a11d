/*
 * Sets the view state's isAllMediaSelected flag to whether the library interactor reports every
 * selected file URI as already imported.
 */
package app.gallery

class UpdateFlagState(
    private val viewModel: GalleryViewModel
) {
    suspend operator fun invoke() {
        val isAllMediaSelected = viewModel.libraryInteractor.areAllImported(
            viewModel.viewState.value.selectedFilesUris as List<String>
        )
        viewModel.updateState(viewModel.viewState.value.copy(isAllMediaSelected = isAllMediaSelected))
    }
}
