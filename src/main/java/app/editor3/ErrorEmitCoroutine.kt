/*
 * Passes one stored throwable to the view model's error emitter.
 */
package app.editor3

class ErrorEmitCoroutine(
  private val viewModel: EditorViewModel,
  private val error: Throwable
) {
  suspend fun run() {
    viewModel.errorEmitter.emit(error)
  }
}
