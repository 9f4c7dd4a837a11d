/*
 * Forwards a caught error to the view model's error emitter.
 */
package app.title

class EmitErrorCoroutine(
    private val viewModel: TitleEditorViewModel,
    private val error: Throwable
) {

    suspend fun execute() {
        viewModel.errorEmitter.emit(error)
    }
}
