/*
 * Room DAO for audio_filter_preset. Single and bulk inserts replace any row with the same primary
 * key, delete removes one preset matched by its primary key, clear empties the table and getAll
 * reads every row.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelnodor.luma.data.cache.model.CachedAudioFilterPreset

@Dao
interface AudioFilterPresetsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: CachedAudioFilterPreset)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<CachedAudioFilterPreset>)

    @Delete
    fun delete(item: CachedAudioFilterPreset)

    @Query("DELETE FROM audio_filter_preset")
    fun clear()

    @Query("SELECT * FROM audio_filter_preset")
    fun getAll(): List<CachedAudioFilterPreset>
}
