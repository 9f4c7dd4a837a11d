package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.CachedImportSource
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType

@Dao
interface ImportSourceDao {
    @Update
    suspend fun updateImportMediaSources(cachedImportSources: List<CachedImportSource>)

    @Query("SELECT * FROM import_source WHERE import_type = :importType")
    suspend fun getAll(importType: Int): List<CachedImportSource>

    companion object {
        /**
         * The rows LumaDB_Impl writes when it creates the database (through a registered
         * DatabaseCallback): for each import type, the sources the import window opens
         * (addEditSourceContinuation's branches: the device files, then the cloud drives), in use.
         */
        fun getDefaultStructure(): List<CachedImportSource> {
            val paths = listOf(
                ExportImportPath.Files, ExportImportPath.GoogleDrive, ExportImportPath.GooglePhotos,
                ExportImportPath.OneDrive, ExportImportPath.Box, ExportImportPath.Dropbox,
            )
            val types = listOf(ImportType.Media, ImportType.TitleMedia, ImportType.Project, ImportType.Presets)
            return types.flatMap { type ->
                paths.mapIndexed { position, path -> CachedImportSource(path.id, type.id, position, isInUse = true) }
            }
        }
    }
}
