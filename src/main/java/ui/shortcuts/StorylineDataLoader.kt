package ui.shortcuts

suspend fun loadStorylineData(dialog: ShortcutsInfoDialog) {
    // Collection suspends until cancelled, updating tabs on each new shortcuts value.
    dialog.viewModel.shortcutsFlow.collect(ShortcutTabsCollector(dialog))
}

/** The dialog's collection job (ShortcutsCollectionCoroutine launches it on the dialog's scope). */
class StorylineDataLoader(
    private val dialog: ShortcutsInfoDialog,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadStorylineData(dialog)
}
