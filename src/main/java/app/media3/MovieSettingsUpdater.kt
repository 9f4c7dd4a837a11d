/*
 * Returns a new map with the path's name set to a copy of the settings, replacing any existing
 * entry and leaving the input unchanged; a null name throws IllegalArgumentException.
 */
package app.media3

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings

class MovieSettingsUpdater(
    private val path: ExportImportPath,
    private val settings: ExportSettings.MediaSettings.MovieSettings?
) {

    suspend fun update(
        data: Map<String, ExportSettings.MediaSettings.MovieSettings?>
    ): Map<String, ExportSettings.MediaSettings.MovieSettings?> {
        return data.toMutableMap().apply {
            put(requireNotNull(path.name), settings?.copy())
        }
    }
}
