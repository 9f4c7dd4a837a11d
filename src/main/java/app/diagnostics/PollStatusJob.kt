/*
 * Requests storage access only when storage isn't ready, then always sends DismissEffect.INSTANCE.
 */
package app.diagnostics

internal suspend fun PollStatusJob(
    viewModel: EditorViewModel
) {
    val hasAccess: Boolean = viewModel.storageRepo.isStorageReady()
    if (hasAccess.not()) {
        viewModel.storageRepo.requestStorageAccess()
    }
    viewModel.sendEvent(DismissEffect.INSTANCE)
}
