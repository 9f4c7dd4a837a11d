package app.media3

import androidx.datastore.preferences.core.stringPreferencesKey

/** The preference that PreferenceWriteLambda's edit block writes its String under. */
object PreferenceRepository {
    @JvmField
    val VALUE_KEY = stringPreferencesKey("value")
}
