/*
 * Passes an export error unchanged to the view model's error emitter.
 */
package app.exportimport

internal class ReportError(
    private val viewModel: ExportViewModel,
    private val error: Throwable,
) {

    suspend operator fun invoke() {
        viewModel.errorEmitter.emit(error)
    }

}
