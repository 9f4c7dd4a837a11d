package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The project settings preference store that app.media3.SettingsStore reads. */
class PreferenceStore(val dataStore: DataStore<Preferences>) {
    fun getProjectsValue(): Flow<Preferences> = dataStore.data
}
