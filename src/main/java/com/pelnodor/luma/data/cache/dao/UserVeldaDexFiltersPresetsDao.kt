/*
 * Room access to user_veldadex_filters_preset: one preset or a list is upserted by key, presets
 * are read by id, all at once or checked by name, and replace removes one preset and adds another
 * as a single unit.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pelnodor.luma.data.cache.model.CachedUserVeldaDexFilter

@Dao
interface UserVeldaDexFiltersPresetsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: CachedUserVeldaDexFilter)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<CachedUserVeldaDexFilter>)

    @Delete
    suspend fun delete(item: CachedUserVeldaDexFilter)

    /**
     * This is blocking, unlike the suspend methods around it, so it must run on a background
     * thread unless main-thread queries are enabled.
     */
    @Query("DELETE FROM user_veldadex_filters_preset")
    fun clear()

    @Query("SELECT * FROM user_veldadex_filters_preset WHERE id=:id")
    suspend fun get(id: Int): CachedUserVeldaDexFilter?

    @Query("SELECT * FROM user_veldadex_filters_preset")
    suspend fun getAll(): List<CachedUserVeldaDexFilter>

    @Query("SELECT EXISTS (SELECT 1 FROM user_veldadex_filters_preset WHERE name=:name)")
    fun isExist(name: String): Boolean

    /** Deletes [oldValue] and inserts [newValue] inside one transaction. */
    @Transaction
    suspend fun replace(oldValue: CachedUserVeldaDexFilter, newValue: CachedUserVeldaDexFilter) {
        // Because the insert uses REPLACE, newValue may reuse the key of oldValue. If any step
        // fails, the transaction undoes both steps.
        delete(oldValue)
        insert(newValue)
    }
}
