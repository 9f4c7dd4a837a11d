package app.settings2

/*
 * The settings window's drums as they turn (HelpAndSettingsWindow): the clip durations, stored in the settings as
 * the window closes (SaveProjectLauncher), and the open project's ducking times, stored on the project as the
 * window closes (SyncProjectSettingsTask).
 */

fun SettingsViewModel.setPhotoDuration(value: Float) = updateState(getCurrentValue().copy(photoDuration = value))

fun SettingsViewModel.setTitleDuration(value: Float) = updateState(getCurrentValue().copy(titleDuration = value))

fun SettingsViewModel.setTransitionDuration(value: Float) = updateState(getCurrentValue().copy(transitionDuration = value))

fun SettingsViewModel.setDuckStartTime(value: Float) = updateState(getCurrentValue().copy(duckStartTime = value))

fun SettingsViewModel.setDuckStartDuration(value: Float) = updateState(getCurrentValue().copy(duckStartDuration = value))

fun SettingsViewModel.setDuckEndTime(value: Float) = updateState(getCurrentValue().copy(duckEndTime = value))

fun SettingsViewModel.setDuckEndDuration(value: Float) = updateState(getCurrentValue().copy(duckEndDuration = value))
