/*
 * Forwards one throwable to the view model's error emitter, suspending while it emits.
 */
package app.project

class ProjectErrorReporter(
    private val viewModel: ProjectViewModel,
    private val error: Throwable
) {

    suspend operator fun invoke() {
        viewModel.errorEmitter.emit(error)
    }
}
