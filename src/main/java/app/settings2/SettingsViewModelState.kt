package app.settings2

/** The current settings state, read anew on each call. */
fun SettingsViewModel.getState(): ViewState = getCurrentValue()
