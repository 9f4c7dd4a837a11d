package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The stored show-touches setting (AspectRatioSource case 25), as HelpSettingsObserverJob reads it. */
@Suppress("UNCHECKED_CAST")
val Flow<Preferences>.aspectRatioSource: Flow<Boolean>
    get() = AspectRatioSource(this, 25) as Flow<Boolean>
