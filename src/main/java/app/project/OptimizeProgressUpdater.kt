/*
 * Pushes one optimize progress step into the view model state by rebuilding the progress dialog
 * state and then the enclosing screen state.
 */
package app.project

import com.pelnodor.luma.domain.entity.project.optimize.OptimizeProgressDialogState

class OptimizeProgressUpdater(
    private val viewModel: ProjectViewModel,
    private val progress: Int,
    private val stageName: String
) {

    suspend operator fun invoke() {
        val oldOptimizeDialogState = viewModel.state.optimizeProgressDialogState
        // Every other dialog field is carried over unchanged by copy.
        val newOptimizeDialogState = oldOptimizeDialogState.copy(
            progress = progress,
            stageName = stageName
        )
        viewModel.state = viewModel.state.copy(
            optimizeProgressDialogState = newOptimizeDialogState
        )
    }
}
