package ui.shortcuts

suspend fun loadStorylineTabs(dialog: ShortcutsInfoDialog) {
    // Collection suspends until cancelled; type 0 chooses the event handling of the collector.
    dialog.viewModel.eventsFlow.collect(ShortcutsUiCollector(dialog, 0))
}

/** The dialog's collection job (ShortcutsCollectionCoroutine launches it on the dialog's scope). */
class StorylineTabsLoader(
    private val dialog: ShortcutsInfoDialog,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadStorylineTabs(dialog)
}
