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
}
