package app.repository

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings

/** The movie settings last used for each export destination. */
interface MovieSettingsRepository {
    suspend fun getSavedMovieSettings(destination: ExportImportPath): ExportSettings.MediaSettings.MovieSettings?

    /** Keeps [settings] as the ones last used for [destination]. */
    suspend fun saveMovieSettings(destination: ExportImportPath, settings: ExportSettings.MediaSettings.MovieSettings)
}
