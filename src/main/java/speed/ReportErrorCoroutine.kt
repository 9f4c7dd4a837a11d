/*
 * Sends the given error through the view model's error emitter.
 */
package speed

class ReportErrorCoroutine(private val viewModel: SpeedViewModel, private val error: Throwable) {
    suspend operator fun invoke() {
        viewModel.errorEmitter.emit(
            error
        )
    }
}
