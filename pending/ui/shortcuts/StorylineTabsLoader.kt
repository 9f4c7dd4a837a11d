package ui.shortcuts

suspend fun loadStorylineTabs(dialog: ShortcutsInfoDialog) {
    // Collection suspends until cancelled; type 0 chooses the event handling of the collector.
    dialog.viewModel.eventFlow.collect(ShortcutsUiCollector(dialog, 0))
}
