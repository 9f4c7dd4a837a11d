package app.diagnostics

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.sync.SettingsKeys
import kotlinx.coroutines.flow.Flow

// HelpSettingsObserverJob's names for the help-and-settings preference store.

/** The help-and-settings preference store. */
val SettingsKeys.settingsSource: DataStore<Preferences> get() = preferences

/** The store's preferences as they change. */
fun DataStore<Preferences>.flow(): Flow<Preferences> = data
