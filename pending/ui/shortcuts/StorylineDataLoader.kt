package ui.shortcuts

suspend fun loadStorylineData(dialog: ShortcutsInfoDialog) {
    // Collection suspends until cancelled, updating tabs on each new shortcuts value.
    dialog.viewModel.shortcutsFlow.collect(ShortcutTabsCollector(dialog))
}
