/*
 * Room DAO that appends finished exports to completed_export and exposes all rows as a Flow that
 * emits again whenever the table changes.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelnodor.luma.data.cache.model.CompletedExportEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CompletedExportsDao {
    @Insert
    suspend fun add(completedExportEntity: CompletedExportEntity)

    @Query("SELECT * FROM completed_export")
    fun getAll(): Flow<List<CompletedExportEntity>>
}
