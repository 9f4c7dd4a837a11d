package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.CachedExportDestination

@Dao
interface ExportDestinationDao {
    @Update
    suspend fun update(exportDestinations: List<CachedExportDestination>)

    @Query("SELECT * FROM export_destination WHERE export_type = :exportType")
    suspend fun getAll(exportType: Int): List<CachedExportDestination>

    companion object {
        /**
         * The rows LumaDB_Impl writes when it creates the database (through a registered
         * DatabaseCallback). The code names no built-in rows, so none are written.
         */
        fun getDefaultStructure(): List<CachedExportDestination> = emptyList()
    }
}
