package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.CachedExportDestination
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType

@Dao
interface ExportDestinationDao {
    @Update
    suspend fun update(exportDestinations: List<CachedExportDestination>)

    @Query("SELECT * FROM export_destination WHERE export_type = :exportType")
    suspend fun getAll(exportType: Int): List<CachedExportDestination>

    companion object {
        /**
         * The rows LumaDB_Impl writes when it creates the database (through a registered
         * DatabaseCallback): for each export type that opens the destinations window, the
         * destinations (ExportImportPath ids) that ExportDispatchCoroutine takes for it, in its
         * branches' order, all in use.
         */
        fun getDefaultStructure(): List<CachedExportDestination> {
            val local = listOf(ExportImportPath.Files, ExportImportPath.RenderedMoviesFolder, ExportImportPath.Media)
            val drives = listOf(ExportImportPath.GoogleDrive, ExportImportPath.OneDrive, ExportImportPath.Box, ExportImportPath.Dropbox)
            val media = local + ExportImportPath.GooglePhotos + drives + ExportImportPath.Vimeo + ExportImportPath.YouTube
            val byType = listOf(ExportType.ExportAsMedia.Movie to media, ExportType.ExportAsMedia.AudioOnly to media,
                ExportType.LumaFusionProjectPackage to listOf(ExportImportPath.Files) + drives) +
                (6..11).map { ExportType.getById(it) to local + drives }
            return byType.flatMap { (type, paths) ->
                paths.mapIndexed { position, path -> CachedExportDestination(path.id, type.id, position, true) }
            }
        }
    }
}
