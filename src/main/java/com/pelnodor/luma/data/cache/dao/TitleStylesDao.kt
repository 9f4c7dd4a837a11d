/*
 * Room access to the title_styles table: inserting a style returns its new row id, the name or
 * file URI of a row is changed by id, rows are deleted by id, and selectAll emits the whole table
 * again after every change.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelnodor.luma.data.cache.model.title.CachedTitleStyle
import kotlinx.coroutines.flow.Flow

@Dao
interface TitleStylesDao {
    /**
     * With the default conflict strategy, which aborts, an insert that clashes with an existing
     * key throws instead of replacing the row.
     */
    @Insert
    fun insert(style: CachedTitleStyle): Long

    @Query("UPDATE title_styles SET name = :name WHERE id=:id")
    fun updateName(id: Int, name: String)

    @Query("UPDATE title_styles SET fileUri = :fileUri WHERE id=:id")
    fun updateFileUri(id: Int, fileUri: String)

    @Query("DELETE FROM title_styles WHERE id=:id")
    fun delete(id: Int)

    /**
     * EXISTS yields 0 or 1, so this is true when at least one row has exactly this name.
     */
    @Query("SELECT EXISTS (SELECT * FROM title_styles WHERE name=:name LIMIT 1)")
    fun isExist(name: String): Boolean

    @Query("SELECT * FROM title_styles WHERE id=:id")
    fun selectById(id: Int): CachedTitleStyle?

    @Query("SELECT fileUri FROM title_styles WHERE id=:id")
    fun selectFileUri(id: Int): String?

    @Query("SELECT * FROM title_styles")
    fun selectAll(): Flow<List<CachedTitleStyle>>
}
