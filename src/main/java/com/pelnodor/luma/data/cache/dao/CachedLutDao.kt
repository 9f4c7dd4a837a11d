/*
 * Room DAO for lut_table. It inserts or replaces a LUT and returns its row id, updates, renames or
 * deletes rows by id, and finds rows by uri, id or filename, each lookup returning null when
 * nothing matches.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.CachedLutEntity

@Dao
interface CachedLutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cachedLutEntity: CachedLutEntity): Long

    @Update
    fun update(list: List<CachedLutEntity>)

    @Query("DELETE FROM lut_table WHERE id=:id")
    fun delete(id: Long)

    @Query("UPDATE lut_table SET filename = :newName WHERE id=:id")
    fun rename(id: Long, newName: String)

    @Query("SELECT * FROM lut_table")
    suspend fun getAll(): List<CachedLutEntity>

    /** Newest first. */
    @Query("SELECT * FROM lut_table ORDER BY id DESC")
    fun selectAll(): List<CachedLutEntity>

    @Query("SELECT * FROM lut_table WHERE uri=:uri")
    suspend fun get(uri: String): CachedLutEntity?

    @Query("SELECT * FROM lut_table WHERE id=:id")
    suspend fun get(id: Long): CachedLutEntity?

    @Query("SELECT * FROM lut_table WHERE filename=:filename")
    suspend fun getByFileName(filename: String): CachedLutEntity?
}
