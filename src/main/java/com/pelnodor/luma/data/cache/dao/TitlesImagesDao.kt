/*
 * Room access to title_images: an insert replaces any row with the same key, update writes rows
 * back by their primary keys, and the table is read either once or as a Flow that emits again
 * after every change.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.title.CachedTitleImage
import kotlinx.coroutines.flow.Flow

@Dao
interface TitlesImagesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(rawData: CachedTitleImage)

    @Update
    suspend fun update(value: List<CachedTitleImage>)

    @Query("SELECT * FROM title_images")
    suspend fun getAll(): List<CachedTitleImage>

    @Query("SELECT * FROM title_images")
    fun selectAll(): Flow<List<CachedTitleImage>>
}
