/*
 * Room DAO for layout_scheme_size_table: insert replaces a row with the same primary key and
 * returns its row id, get reads one row by id or null, and getAll reads every row.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelnodor.luma.data.cache.model.CachedLayoutSchemeSize

@Dao
interface LayoutSchemeSizeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(layoutSchemeSize: CachedLayoutSchemeSize): Long

    @Query("SELECT * FROM layout_scheme_size_table WHERE id=:id")
    suspend fun get(id: Int): CachedLayoutSchemeSize?

    @Query("SELECT * FROM layout_scheme_size_table")
    suspend fun getAll(): List<CachedLayoutSchemeSize>
}
