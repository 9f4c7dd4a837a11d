package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.CachedMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import kotlinx.coroutines.flow.Flow

@Dao
interface MediaSourceDao {
    /** Deselects every source, then selects the one with this id, inside one transaction. */
    @Transaction
    suspend fun changeMediaSourceSelection(chosenIndex: Int) {
        deselectMediaSources()
        selectMediaSources(chosenIndex)
    }

    @Query("UPDATE media_source SET isSelected = 0")
    suspend fun deselectMediaSources()

    @Query("UPDATE media_source SET isSelected = 1 WHERE id =:mediaSourceId")
    suspend fun selectMediaSources(mediaSourceId: Int)

    @Update
    suspend fun updateMediaSources(sources: List<CachedMediaSource>)

    @Query("SELECT * FROM media_source ORDER BY sourcePosition")
    suspend fun getAll(): List<CachedMediaSource>

    @Query("SELECT * FROM media_source WHERE media_source.isInUse =:isInUse ORDER BY sourcePosition")
    suspend fun getMediaSourcesBy(isInUse: Boolean): List<CachedMediaSource>

    @Query("SELECT * FROM media_source WHERE media_source.isSelected =:isSelected")
    fun getSelectedMediaSource(isSelected: Boolean): Flow<CachedMediaSource?>

    companion object {
        /**
         * The rows LumaDB_Impl writes when it creates the database (through a registered
         * DatabaseCallback): the sources the gallery loads (MediaSourceCollector's branches), in
         * use in that order, the device media selected.
         */
        fun getDefaultStructure(): List<CachedMediaSource> = listOf(
            MainMediaSource.Media, MainMediaSource.Imported, MainMediaSource.Files,
            MainMediaSource.Titles, MainMediaSource.Transition, MainMediaSource.Storyblocks,
        ).mapIndexed { position, source ->
            CachedMediaSource(source.id, position, source == MainMediaSource.Media, isInUse = true)
        }
    }
}
