package ui.shortcuts

suspend fun loadStorylineList(dialog: ShortcutsInfoDialog) {
    // Collection suspends until cancelled; type 1 chooses the mode handling of the collector.
    dialog.viewModel.modeFlow.collect(ShortcutsUiCollector(dialog, 1))
}
