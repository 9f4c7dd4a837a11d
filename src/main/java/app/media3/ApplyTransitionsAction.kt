package app.media3

import androidx.datastore.preferences.core.Preferences
import app.sync.SettingsKeys

/** The owner TransitionCacheLoader reads one setting through: the settings store and the setting's key. */
class ApplyTransitionsAction(val settingsStore: SettingsKeys, val settingKey: Preferences.Key<*>)
