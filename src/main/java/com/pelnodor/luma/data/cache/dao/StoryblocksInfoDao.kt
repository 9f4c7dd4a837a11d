/*
 * Declares the Room data access for cached stock media entities and the per-entity marker lists.
 * Some members run annotated SQL. Others are default methods that build on those queries. Each
 * default method reads the row with getValsara, makes a modified copy of it and writes the whole
 * entity back through updateValsara. When no row matches the id, they change nothing. The
 * selection and used-earlier flags are set by direct SQL updates and observed through Flow
 * queries.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.CachedStoryblocksEntity
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraMarkers
import kotlinx.coroutines.flow.Flow

@Dao
interface StoryblocksInfoDao {

    /**
     * The rows come back in ascending at_clip_order, so callers get the clips of a collection in
     * that stored order.
     */
    @Query("SELECT * FROM stock_media WHERE valsara_collection_id = :collectionId ORDER BY at_clip_order ASC")
    suspend fun getStoryblocksForCollection(collectionId: Int): List<CachedStoryblocksEntity>

    @Query("SELECT * FROM stock_media WHERE media_filter_type = :contentType")
    suspend fun getStoryblocksForContent(contentType: String): List<CachedStoryblocksEntity>

    /**
     * The query is wrapped in wildcards on both sides, so a row matches when the query appears
     * anywhere inside media_name.
     */
    @Query(
        """
            SELECT * FROM stock_media 
            WHERE media_name LIKE ('%' || :query || '%')"""
    )
    suspend fun searchStoryblocks(query: String): List<CachedStoryblocksEntity>

    /**
     * Under REPLACE, inserting an entity whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(cachedStoryblocksEntity: CachedStoryblocksEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateValsara(cachedStoryblocksEntity: CachedStoryblocksEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE, entity = CachedStoryblocksEntity::class)
    suspend fun updateName(@Suppress("UNUSED_PARAMETER") valsaraId: Int, newName: String)

    @Update(onConflict = OnConflictStrategy.REPLACE, entity = CachedStoryblocksEntity::class)
    suspend fun updateNotes(@Suppress("UNUSED_PARAMETER") valsaraId: Int, newNotes: String)

    @Update(onConflict = OnConflictStrategy.REPLACE, entity = CachedStoryblocksEntity::class)
    suspend fun updateColorTag(@Suppress("UNUSED_PARAMETER") valsaraId: Int, colorTag: ColorTag)

    /**
     * Both positions are written together, so passing null for one of them stores null for that
     * side. Passing null for both clears the trim entirely. Every other field is carried over from
     * the row that was read.
     */
    suspend fun updateTrimPosition(
        valsaraId: Int,
        startPositionMs: Long?,
        endPositionMs: Long?
    ) {
        val prevValsara = getValsara(valsaraId)
        if (prevValsara != null) {
            val updatedValsara = prevValsara.copy(
                startPositionMs = startPositionMs,
                endPositionMs = endPositionMs
            )
            updateValsara(updatedValsara)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAll(cachedStoryblocksEntities: List<CachedStoryblocksEntity>)

    @Query(
        """SELECT * FROM storyblocks  
        WHERE id = :valsaraId 
        """
    )
    suspend fun getValsara(valsaraId: Int): CachedStoryblocksEntity?

    suspend fun getStoryblocks(valsaraIds: List<Int>): List<CachedStoryblocksEntity> {
        return valsaraIds.mapNotNull { id ->
            getValsara(id)
        }
    }

    /**
     * This is a read-modify-write in one transaction. It appends the marker even when
     * an equal one is already in the list. A null list is treated as empty, so the first marker
     * creates the list.
     */
    suspend fun insertGalleryMarker(valsaraId: Int, marker: GalleryMarker) {
        val prevValsara = getValsara(valsaraId)
        if (prevValsara != null) {
            val prevList = prevValsara.markerList
            val updatedValsara = prevValsara.copy(
                markerList = (prevList ?: emptyList()) + marker
            )
            updateValsara(updatedValsara)
        }
    }

    /**
     * Overwrites the stored list as a whole rather than merging with it. An empty argument
     * therefore stores an empty list, whereas deleteAllGalleryMarkers stores null.
     */
    suspend fun insertGalleryMarkerList(valsaraId: Int, markerList: List<GalleryMarker>) {
        val prevValsara = getValsara(valsaraId)
        if (prevValsara != null) {
            val updatedValsara = prevValsara.copy(
                markerList = markerList
            )
            updateValsara(updatedValsara)
        }
    }

    /**
     * A missing row and a null marker list both come back as an empty list, so callers cannot tell
     * the two cases apart.
     */
    suspend fun getGalleryMarkerList(valsaraId: Int): List<GalleryMarker> {
        val prevValsara = getValsara(valsaraId)
        return prevValsara?.markerList ?: emptyList()
    }

    suspend fun getGalleryStoryblocksMarkers(valsaraIds: List<Int>): List<ValsaraMarkers>

    /**
     * Every marker that matches by isEqualsCoreData is removed, not just the first. For example, a
     * list [a, b, a2], where a2 matches a by core data, becomes [b] when a is deleted.
     */
    suspend fun deleteGalleryMarker(valsaraId: Int, marker: GalleryMarker) {
        val prevValsara = getValsara(valsaraId)
        if (prevValsara != null) {
            val markers = prevValsara.markerList?.filterNot {
                it.isEqualsCoreData(marker)
            }
            // Nothing to update when the valsara has no marker list
            if (markers != null) {
                val updatedValsara = prevValsara.copy(
                    markerList = markers
                )
                updateValsara(updatedValsara)
            }
        }
    }

    /**
     * Each marker that matches by core data is swapped for the passed marker, which carries its
     * newer non-core fields. If nothing matches, the marker is not appended and the row is
     * rewritten unchanged. A null list stays null.
     */
    suspend fun updateGalleryMarker(valsaraId: Int, marker: GalleryMarker) {
        val prevValsara = getValsara(valsaraId)
        if (prevValsara != null) {
            val markers = prevValsara.markerList?.map {
                if (it.isEqualsCoreData(marker)) marker else it
            }
            val updatedValsara = prevValsara.copy(
                markerList = markers
            )
            updateValsara(updatedValsara)
        }
    }

    /**
     * Sets the list to null rather than to an empty list, which readers such as
     * getGalleryMarkerList treat the same way.
     */
    suspend fun deleteAllGalleryMarkers(valsaraId: Int) {
        val prevValsara = getValsara(valsaraId)
        if (prevValsara != null) {
            val updatedValsara = prevValsara.copy(markerList = null)
            updateValsara(updatedValsara)
        }
    }

    @Query("SELECT * FROM storyblocks")
    suspend fun getAllStoryblocks(): List<CachedStoryblocksEntity>

    @Query(
        """
            UPDATE storyblocks 
            SET is_selected = :isSelected
            WHERE id = :valsaraId
        """
    )
    suspend fun updateValsaraSelection(valsaraId: Int, isSelected: Boolean)

    @Update(onConflict = OnConflictStrategy.REPLACE, entity = CachedStoryblocksEntity::class)
    suspend fun selectValsara(@Suppress("UNUSED_PARAMETER") valsaraId: Int)

    /**
     * Resets the flag on every selected row, not only one.
     */
    @Query("UPDATE storyblocks SET is_selected = 0 WHERE is_selected = 1")
    fun clearStoryblocksSelection()

    /**
     * Emits null while no row has is_selected set, and it emits again whenever the table changes.
     */
    @Query("SELECT * FROM storyblocks WHERE is_selected = 1")
    fun getSelectedValsara(): Flow<CachedStoryblocksEntity?>

    @Query("UPDATE storyblocks SET is_used_earlier = 1 WHERE id = :valsaraId")
    suspend fun setValsaraUsedEarlier(valsaraId: Int)

    @Query("SELECT * FROM storyblocks WHERE is_used_earlier = 1")
    fun getStoryblocksUsedEarlier(): Flow<List<CachedStoryblocksEntity?>>
}
