/*
 * Blocking Room access to the presets kept in frame_fit_preset: one preset or a list is inserted
 * with REPLACE, a preset is deleted by its key, and the table can be cleared or read all at once.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelnodor.luma.data.cache.model.CachedVeldaDexPreset

@Dao
interface VeldaDexPresetsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cachedVeldaDexPreset: CachedVeldaDexPreset)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(veldaDexPresetList: List<CachedVeldaDexPreset>)

    @Delete
    fun delete(cachedVeldaDexPreset: CachedVeldaDexPreset)

    @Query("DELETE FROM frame_fit_preset")
    fun clear()

    @Query("SELECT * FROM frame_fit_preset")
    fun getAll(): List<CachedVeldaDexPreset>
}
