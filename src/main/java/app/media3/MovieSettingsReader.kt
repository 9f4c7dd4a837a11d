/*
 * Keeps movie export settings per destination in a DataStore map keyed by the destination path's
 * name. Reads take the first snapshot of the store's data flow, and saves go through updateData
 * with MovieSettingsUpdater building the new map.
 */
package app.media3

import androidx.datastore.core.DataStore
import app.repository.MovieSettingsRepository
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import kotlinx.coroutines.flow.first

class MovieSettingsReader(
    private val dataStore: DataStore<Map<String, *>>
) : MovieSettingsRepository {

    /**
     * Suspends until the store emits its current map, looks up the path's name, and returns a copy
     * of the entry rather than the stored instance, or null when there is none.
     */
    suspend fun getMovieSettings(path: ExportImportPath): ExportSettings.MediaSettings.MovieSettings? {
        return (dataStore.data.first()[path.name] as ExportSettings.MediaSettings.MovieSettings?)?.copy()
    }

    /** The settings saved for [destination] (as [getMovieSettings]). */
    override suspend fun getSavedMovieSettings(destination: ExportImportPath): ExportSettings.MediaSettings.MovieSettings? =
        getMovieSettings(destination)

    /** Stores [settings] under the destination's name, where [getMovieSettings] reads them (the first-commit [MovieSettingsUpdater]). */
    @Suppress("UNCHECKED_CAST")
    override suspend fun saveMovieSettings(destination: ExportImportPath, settings: ExportSettings.MediaSettings.MovieSettings) {
        // A destination without a name has no key, so nothing is stored.
        if (destination.name == null) return
        dataStore.updateData { stored -> MovieSettingsUpdater(destination, settings).update(stored as Map<String, ExportSettings.MediaSettings.MovieSettings?>) }
    }
}
