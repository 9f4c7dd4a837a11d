package app.sync

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The help settings the frame-fit screen observes (ProjectFlowSubscriber): whether external media is on. */
class HelpSettings(val isExternalMediaEnabled: Boolean)

/** The stored help settings of [keys], as `settings.observe()` reads them; unset reads as off. */
class HelpSettingsSource(private val keys: SettingsKeys) {
    fun observe(): Flow<HelpSettings> = keys.preferences.data.map { HelpSettings(it[EXTERNAL_MEDIA_ENABLED] ?: false) }

    companion object {
        val EXTERNAL_MEDIA_ENABLED = booleanPreferencesKey("external_media_enabled")
    }
}

/** The help settings held in this store. */
val SettingsKeys.settings: HelpSettingsSource get() = HelpSettingsSource(this)
