/*
 * Room DAO for export_states. Insert replaces a row that clashes on a key, the deletes drop every
 * state or one destination's states, and the select returns the saved folder id for a destination
 * and export type, or null.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelnodor.luma.data.cache.model.CachedSavedExportState

@Dao
interface SavedExportStateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(exportState: CachedSavedExportState)

    @Query("DELETE FROM export_states")
    fun deleteAll()

    @Query("DELETE FROM export_states WHERE destinationId = :destinationId")
    fun delete(destinationId: Int)

    @Query("SELECT currentFolderId FROM export_states WHERE destinationId = :destinationId AND exportTypeId = :exportTypeId")
    fun selectCurrentFolderId(destinationId: Int, exportTypeId: Int): String?
}
