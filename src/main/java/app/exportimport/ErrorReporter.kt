/*
 * Forwards a caught throwable into the import view model's error collector.
 */
package app.exportimport

class ErrorReporter(
    private val viewModel: ImportViewModel,
    private val error: Throwable
) {
    suspend fun execute() {
        viewModel.getErrorEmitter().emit(error)
    }
}
