package app.settings2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.sync.SettingsKeys

/** The preferences store that every key of [SettingsKeys] is read from. */
@Suppress("UNCHECKED_CAST")
val SettingsKeys.dataStore: DataStore<Preferences>
    get() = preferences as DataStore<Preferences>
