/*
 * Room access to user_audio_filters_preset: inserts overwrite rows with the same key, presets are
 * found by id or by name, and replace swaps one preset for another in a single transaction.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pelnodor.luma.data.cache.model.CachedUserAudioFilter

@Dao
interface UserAudioFiltersPresetsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: CachedUserAudioFilter)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<CachedUserAudioFilter>)

    @Delete
    suspend fun delete(item: CachedUserAudioFilter)

    /**
     * This is a blocking call, not a suspend one, so run it off the main thread unless the
     * database allows main-thread queries.
     */
    @Query("DELETE FROM user_audio_filters_preset")
    fun clear()

    @Query("SELECT * FROM user_audio_filters_preset WHERE id=:id")
    suspend fun get(id: Int): CachedUserAudioFilter?

    @Query("SELECT * FROM user_audio_filters_preset")
    suspend fun getAll(): List<CachedUserAudioFilter>

    @Query("SELECT EXISTS (SELECT 1 FROM user_audio_filters_preset WHERE name=:name)")
    fun isExist(name: String): Boolean

    /** Deletes [oldFilter] and inserts [newFilter] inside one transaction. */
    @Transaction
    suspend fun replace(oldFilter: CachedUserAudioFilter, newFilter: CachedUserAudioFilter) {
        // Both calls share the transaction, so if the insert fails the delete is rolled back and
        // the old preset stays.
        delete(oldFilter)
        insert(newFilter)
    }
}
