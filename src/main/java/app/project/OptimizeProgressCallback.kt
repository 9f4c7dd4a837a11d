/*
 * Turns a (file name, percent) progress callback into view-state updates. The variant chosen at
 * construction decides the route: variant 0 writes straight into the optimize dialog state, and
 * any other value goes through OptimizeProgressJob.
 */
package app.project

import kotlinx.coroutines.launch

/**
 * Variant 0 updates the optimize dialog progress, any other variant runs [OptimizeProgressJob]
 */
internal class OptimizeProgressCallback(
    private val viewModel: ProjectViewModel,
    private val variant: Int,
) : (String, Int) -> Unit {
    override fun invoke(fileName: String, optimizedPercent: Int) {
        when (variant) {
            0 -> {
                // The copy is built right away from the current dialog state, so only progress and
                // file name change. It is then applied in a launched coroutine, so the callback
                // itself never suspends.
                val optimizeProgressDialogState = viewModel.viewState.value.optimizeProgressDialogState.copy(
                    progress = optimizedPercent,
                    fileName = fileName
                )
                viewModel.coroutineScope.launch {
                    viewModel.updateViewState(optimizeProgressDialogState = optimizeProgressDialogState)
                }
            }
            else -> {
                viewModel.coroutineScope.launch {
                    OptimizeProgressJob(viewModel, optimizedPercent, fileName)()
                }
            }
        }
    }
}
