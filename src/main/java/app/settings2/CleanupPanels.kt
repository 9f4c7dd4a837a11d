package app.settings2

/*
 * The cleanup tab's panels and dialogs as the window's rows open and close them (HelpSettingsStateObserver renders
 * them: modes 8 and 9 the provider panels, 13 and 14 the confirmations).
 */

/** The unused-cached confirmation (its Cleanup is DialogActionListener 3). */
fun SettingsViewModel.setCleanupUnusedCachedDialogOpen(open: Boolean) =
    updateState(getCurrentValue().copy(isCleanupUnusedCachedDialogOpen = open))

/** The all-cached confirmation (its Cleanup is DialogActionListener 9, Cancel 10 closes it). */
fun SettingsViewModel.setCleanupAllCachedDialogOpen(open: Boolean) =
    updateState(getCurrentValue().copy(isCleanupAllCachedDialogOpen = open))

/**
 * A phone's back arrow (ivBack, shown while one tab shows): the tab list again with no tab, as the window starts on
 * a phone (SettingsViewModel's init). Not shown by any caller: nothing in the files names the arrow's click.
 */
fun SettingsViewModel.showTabList() =
    updateState(getCurrentValue().copy(tuningSection = TuningSection.SECOND, selectedTab = null))
