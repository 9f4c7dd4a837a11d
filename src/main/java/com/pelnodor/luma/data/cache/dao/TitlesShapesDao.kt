/*
 * Read-only Room access to title_shapes, as a Flow that emits the full list again after each
 * change to the table.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import com.pelnodor.luma.data.cache.model.title.CachedTitleShape
import kotlinx.coroutines.flow.Flow

@Dao
interface TitlesShapesDao {
    @Query("SELECT * FROM title_shapes")
    fun selectAll(): Flow<List<CachedTitleShape>>
}
