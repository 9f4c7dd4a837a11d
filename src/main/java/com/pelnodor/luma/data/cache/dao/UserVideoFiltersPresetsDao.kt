/*
 * Room access to user_video_filters_preset, matching the other user preset DAOs: REPLACE inserts,
 * delete by entity key, lookups by id or name, and a transactional swap of one preset for another.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pelnodor.luma.data.cache.model.CachedUserVideoFilter

@Dao
interface UserVideoFiltersPresetsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: CachedUserVideoFilter)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<CachedUserVideoFilter>)

    @Delete
    suspend fun delete(item: CachedUserVideoFilter)

    @Query("DELETE FROM user_video_filters_preset")
    fun clear()

    @Query("SELECT * FROM user_video_filters_preset WHERE id=:id")
    suspend fun get(id: Int): CachedUserVideoFilter?

    @Query("SELECT * FROM user_video_filters_preset")
    suspend fun getAll(): List<CachedUserVideoFilter>

    /**
     * This is a blocking query. The match is exact on name, and the result is true when at least
     * one row has it.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM user_video_filters_preset WHERE name=:name)")
    fun isExist(name: String): Boolean

    /** Deletes [toRemove] and inserts [toAdd] inside one transaction. */
    @Transaction
    suspend fun replace(toRemove: CachedUserVideoFilter, toAdd: CachedUserVideoFilter) {
        // The delete runs first, so toAdd may reuse the key of toRemove. A failure in either step
        // rolls back both.
        delete(toRemove)
        insert(toAdd)
    }
}
