/*
 * Fetches the edit source state for the view model's current import type.
 */
package app.exportimport

class LoadImportType(
    private val viewModel: ImportViewModel
) {
    suspend operator fun invoke() =
        viewModel.sourceInteractor.getEditSourceState(viewModel.importType)
}
