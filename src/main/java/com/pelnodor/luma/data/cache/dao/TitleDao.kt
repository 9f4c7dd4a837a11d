/*
 * Room DAO for the titles table. It inserts titles, changes the name, file uri or notes of one by
 * id, deletes one or many, and checks whether a name exists. It reads one title, its file uri, or
 * every title as a Flow.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.pelnodor.luma.data.cache.model.title.CachedTitle

@Dao
interface TitleDao {
    @Insert
    fun insert(title: CachedTitle): Long

    @Query("UPDATE titles SET name = :name WHERE id=:id")
    fun updateName(id: Int, name: String)

    @Query("UPDATE titles SET fileUri = :fileUri WHERE id=:id")
    fun updateFileUri(id: Int, fileUri: String)

    /** The notes of title [id] (the info window's notes field; app.projectinfo2.UpdateWindowNotesAction). */
    @Query("UPDATE titles SET notes = :notes WHERE id=:id")
    fun updateNotes(id: Int, notes: String)

    @Delete
    fun delete(title: CachedTitle)

    /**
     * True when at least one title has exactly this name.
     */
    @Query("SELECT EXISTS (SELECT * FROM titles WHERE name=:name LIMIT 1)")
    fun isExist(name: String): Boolean

    @Query("SELECT * FROM titles WHERE id=:id")
    fun getTitle(id: Int): CachedTitle?

    @Query("SELECT fileUri FROM titles WHERE id=:id")
    fun getFileUri(id: Int): String?

    @Query("DELETE FROM titles WHERE id IN (:ids)")
    fun deleteList(ids: List<Int>)

    /** Every title, as the table changes (the presets dialog's title tab, LoadPresetTitles). */
    @Query("SELECT * FROM titles")
    fun selectAll(): kotlinx.coroutines.flow.Flow<List<CachedTitle>>
}
