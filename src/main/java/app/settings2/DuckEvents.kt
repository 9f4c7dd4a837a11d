package app.settings2

/** The duck volume sent to the settings window (SettingsObserver moves its volume slider). */
typealias SendDuck = DuckVolume

/** The duck threshold sent to the settings window (SettingsObserver shows the rotators at -90 and below). */
typealias SetStorageSize = DuckThreshold
