package app.media3

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore

/** What ResultLoadLambda reads one stored preference through: the preferences store and that preference's key. */
interface ApiRepository {
    val dataStore: DataStore<Preferences>
    val key: Preferences.Key<*>
}
