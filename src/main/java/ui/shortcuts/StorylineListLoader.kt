package ui.shortcuts

suspend fun loadStorylineList(dialog: ShortcutsInfoDialog) {
    // Collection suspends until cancelled; type 1 chooses the mode handling of the collector.
    dialog.viewModel.modeFlow.collect(ShortcutsUiCollector(dialog, 1))
}

/** The dialog's collection job (ShortcutsCollectionCoroutine launches it on the dialog's scope). */
class StorylineListLoader(
    private val dialog: ShortcutsInfoDialog,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadStorylineList(dialog)
}
