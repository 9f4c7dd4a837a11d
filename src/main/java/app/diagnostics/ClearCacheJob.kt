/*
 * Calls preloadCache on the view model's customLutsRepo, nothing else.
 */
package app.diagnostics

internal suspend fun ClearCacheJob(
    viewModel: EditorViewModel
) {
    viewModel.customLutsRepo.preloadCache()
}
