package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.CachedImportSource

@Dao
interface ImportSourceDao {
    @Update
    suspend fun updateImportMediaSources(cachedImportSources: List<CachedImportSource>)

    @Query("SELECT * FROM import_source WHERE import_type = :importType")
    suspend fun getAll(importType: Int): List<CachedImportSource>

    companion object {
        /**
         * The rows LumaDB_Impl writes when it creates the database (through a registered
         * DatabaseCallback). The code names no built-in rows, so none are written.
         */
        fun getDefaultStructure(): List<CachedImportSource> = emptyList()
    }
}
