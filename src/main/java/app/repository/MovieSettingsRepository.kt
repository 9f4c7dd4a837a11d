package app.repository

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings

/** The movie settings last used for each export destination. */
interface MovieSettingsRepository {
    suspend fun getSavedMovieSettings(destination: ExportImportPath): ExportSettings.MediaSettings.MovieSettings?
}
