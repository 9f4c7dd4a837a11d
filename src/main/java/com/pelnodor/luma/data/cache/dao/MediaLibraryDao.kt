/*
 * Room data access for the media_library table, where rows are looked up mostly by uriString and
 * also by a user media location or a MediaStore id. Reads come either as one-shot suspend queries
 * or as Flows that emit again when the table changes. Inserts skip rows that conflict, @Update
 * replaces rows, and deletes go by uri, MediaStore id or location. Most default methods read a row
 * with getMedia(uri), copy its CachedGalleryMedia value with new fields, and write the whole value
 * back through updateGalleryMedia. When the row is missing, or its media type is not handled, they
 * return without writing.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.CachedMediaLibrary
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.MediaAssetAudioData
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import kotlinx.coroutines.flow.Flow

@Dao
interface MediaLibraryDao {
    // create
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun add(mediaLibrary: CachedMediaLibrary): Long

    /**
     * With IGNORE, a row that clashes with an existing key is skipped and the stored row stays as
     * it is, while the rest of the list is still inserted; add above returns -1 when its single
     * row is ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addAll(mediaLibrary: List<CachedMediaLibrary>)

    // read
    @Transaction
    @Query("SELECT * FROM media_library WHERE userMediaLocationId = :userMediaLocation")
    fun getFlowMediaLibrary(userMediaLocation: UserMediaLocation): Flow<List<CachedMediaLibrary>>

    /**
     * Returns null when no row has this uri; every marker, trim and audio helper below starts from
     * this lookup.
     */
    @Transaction
    @Query("SELECT * FROM media_library WHERE uriString =:uriStr")
    suspend fun getMedia(uriStr: String): CachedMediaLibrary?

    @Transaction
    @Query(
        """ SELECT * FROM media_library 
            WHERE mediaStoreId = :mediaStoreId
            ORDER BY dateModifiedMillis DESC
            LIMIT 1
            """
    )
    /**
     * Several rows can share a MediaStore id, so the newest dateModifiedMillis wins; for example,
     * rows modified at 1000 and 2000 yield the 2000 one.
     */
    suspend fun getMediaByMediaStoreId(mediaStoreId: Long): CachedMediaLibrary?

    @Query(
        """ SELECT * FROM media_library 
            ORDER BY dateModifiedMillis ASC
            """
    )
    /**
     * A one-shot read of every row, oldest modification first; unlike the Flow queries it does not
     * emit again on later changes.
     */
    suspend fun getAll(): List<CachedMediaLibrary>

    @Transaction
    suspend fun getMedia(uriSrcList: List<String>): List<CachedMediaLibrary> =
        if (uriSrcList.size <= MAX_VARIABLE) {
            // At 500 or fewer uris a single query is enough.
            getMediaByIds(uriSrcList)
        } else {
            val result = mutableListOf<CachedMediaLibrary>()
            var start = 0
            while (start < uriSrcList.size) {
                // The last chunk is clipped to the list size, so it can be shorter than
                // MAX_VARIABLE.
                val end = (start + MAX_VARIABLE).coerceAtMost(uriSrcList.size)
                val subList = uriSrcList.subList(start, end)
                if (subList.isNotEmpty()) {
                    result += getMediaByIds(subList)
                }
                // The next chunk starts where this one ended, and the loop stops once end reaches
                // the size.
                start = end
            }
            result
        }

    /**
     * Room binds one placeholder per list element; repeated uris do not repeat rows, and with no
     * ORDER BY the result order need not match the input order.
     */
    @Transaction
    @Query("SELECT * FROM media_library WHERE uriString IN (:uriStrList)")
    suspend fun getMediaByIds(uriStrList: List<String>): List<CachedMediaLibrary>

    @Transaction
    @Query("SELECT * FROM media_library WHERE userMediaLocationId = :userMediaLocation")
    suspend fun getMediaLibrary(userMediaLocation: UserMediaLocation): List<CachedMediaLibrary>


    /**
     * EXISTS returns 0 or 1, which Room maps to Boolean, so no row has to be loaded.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM media_library WHERE uriString = :uriStr)")
    suspend fun isContainsMedia(uriStr: String): Boolean

    @Query("SELECT COUNT(*) FROM media_library WHERE userMediaLocationId = :userMediaLocation")
    suspend fun getMediaLibrarySize(userMediaLocation: UserMediaLocation): Int

    /**
     * Selects only the galleryMedia column, which Room turns into CachedGalleryMedia through a
     * type converter. Rows count only if they have a positive modification time and a MediaStore
     * id, which is the exact opposite of the getMediaWithoutMediaStoreId filter, here limited to
     * one location.
     */
    @Transaction
    @Query(
        """
    SELECT galleryMedia FROM media_library
    WHERE userMediaLocationId = :userMediaLocation
      AND dateModifiedMillis > 0
      AND mediaStoreId IS NOT NULL
    """
    )
    suspend fun getCachedGalleryMediaList(userMediaLocation: UserMediaLocation): List<CachedGalleryMedia>


    /**
     * Returns the uris of the location that are absent from usedSrc; an empty usedSrc gives every
     * uri of the location.
     */
    @Query(
    """
    SELECT uriString 
    FROM media_library
    WHERE userMediaLocationId = :userMediaLocation
      AND uriString NOT IN (:usedSrc)
    """
    )
    suspend fun getUnusedMediaLibrarySrc(
        userMediaLocation: UserMediaLocation,
        usedSrc: List<String>
    ): List<String>

    /**
     * Not suspend and not a Flow, so it runs on the caller's thread, and Room rejects that on the
     * main thread unless main-thread queries are allowed. It matches every location.
     */
    @Transaction
    @Query(
        """ SELECT * FROM media_library 
            WHERE mediaStoreId IS NULL
            OR dateModifiedMillis <= 0
            """
    )
    fun getMediaWithoutMediaStoreId(): List<CachedMediaLibrary>?

    @Query("SELECT uriString FROM media_library WHERE userMediaLocationId = :userMediaLocation")
    fun getUserLocationIdsBy(userMediaLocation: UserMediaLocation): Flow<List<String>>

    /**
     * Emits null while no row has this uri, and emits again after any write to media_library, not
     * only writes to this row.
     */
    @Transaction
    @Query("SELECT * FROM media_library WHERE uriString = :uriStr")
    fun observeMediaChanges(uriStr: String): Flow<CachedMediaLibrary?>

    // delete
    @Delete
    suspend fun deleteMedias(medias: List<CachedMediaLibrary>)

    /**
     * Returns how many rows were deleted, so 0 means the uri was not stored.
     */
    @Query("DELETE FROM media_library WHERE uriString = :uriStr")
    suspend fun deleteMediaBy(uriStr: String): Int

    @Query("DELETE FROM media_library")
    suspend fun clear()

    /**
     * Returns the number of deleted rows; every row that shares the id is removed, not only the
     * newest one.
     */
    @Query("DELETE FROM media_library WHERE mediaStoreId = :mediaStoreId")
    suspend fun deleteByMediaStoreId(mediaStoreId: Long): Int

    @Query("DELETE FROM media_library WHERE mediaStoreId IN (:mediaStoreIds)")
    suspend fun deleteByMediaStoreIds(mediaStoreIds: List<Long>)

    /**
     * Removes only the rows of the given location; clear removes all of them.
     */
    @Query("DELETE FROM media_library WHERE userMediaLocationId = :userMediaLocation")
    suspend fun clearMediaLibraryBy(userMediaLocation: UserMediaLocation)

    /**
     * isSelected is stored as 0 or 1; uris that are not stored are simply not matched.
     */
    @Query("UPDATE media_library SET isSelected = 1 WHERE uriString IN (:uriStrList)")
    suspend fun selectMedias(uriStrList: List<String>)

    @Query("UPDATE media_library SET isSelected = 1 WHERE uriString = :uriStr")
    suspend fun selectMedia(uriStr: String)

    @Query("UPDATE media_library SET isSelected = 0 WHERE uriString IN (:uriStrList)")
    suspend fun deselectMedias(uriStrList: List<String>)

    @Query("UPDATE media_library SET isSelected = 0 WHERE uriString = :uriStr")
    suspend fun deselectMedia(uriStr: String)

    /**
     * Only rows that are selected now are touched, so the reported change count equals the number
     * that were selected.
     */
    @Query("UPDATE media_library SET isSelected = 0 WHERE isSelected = 1")
    suspend fun clearMediaSelection()

    @Query("DELETE FROM media_library WHERE uriString IN (:uriStrList)")
    suspend fun deleteMediasBy(uriStrList: List<String>): Unit

    // update
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(items: List<CachedMediaLibrary>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(mediaLibrary: CachedMediaLibrary)

    /**
     * Overwrites the whole galleryMedia value, so each helper below must pass the full copied
     * object, not just the changed fields.
     */
    @Query("UPDATE media_library SET galleryMedia = :galleryMedia WHERE uriString = :uriStr")
    suspend fun updateGalleryMedia(uriStr: String, galleryMedia: CachedGalleryMedia)

    @Query("UPDATE media_library SET mediaNotes = :newNotes WHERE uriString = :uriStr")
    suspend fun updateMediaNotes(uriStr: String, newNotes: String)

    @Query("UPDATE media_library SET colorTag = :colorTag WHERE uriString = :uriStr")
    suspend fun changeMediaColorTag(uriStr: String, colorTag: ColorTag)

    @Query("UPDATE media_library SET colorTag = :colorTag WHERE uriString IN (:uriStrList)")
    suspend fun changeMediaColorTag(uriStrList: List<String>, colorTag: ColorTag)

    /**
     * Removes every marker for which isEqualsCoreData is true, so several matches all go. A null
     * markerList stays null. Media that is neither video nor audio is written back unchanged.
     */
    suspend fun deleteGalleryMarker(uriStr: String, marker: GalleryMarker) {
        val mediaLibrary = getMedia(uriStr)
        val newGalleryMedia: CachedGalleryMedia? = when(val galleryMedia = mediaLibrary?.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.copy(
                markerList = galleryMedia.markerList?.filterNot { it.isEqualsCoreData(marker) }
            )
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.copy(
                markerList = galleryMedia.markerList?.filterNot { it.isEqualsCoreData(marker) }
            )
            else -> galleryMedia
        }

        // Returns without writing when the uri is unknown or the row has no galleryMedia.
        if (mediaLibrary==null || newGalleryMedia==null)return
        updateGalleryMedia(mediaLibrary.uriStr,  newGalleryMedia)
    }

    /**
     * Sets the list to null rather than empty; getGalleryMarkerList reads both as no markers.
     */
    suspend fun deleteAllGalleryMarkers(uriStr: String){
        val mediaLibrary = getMedia(uriStr)
        val newGalleryMedia: CachedGalleryMedia? = when(val galleryMedia = mediaLibrary?.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.copy(
                markerList = null
            )
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.copy(markerList = null)
            else -> galleryMedia
        }

        if (mediaLibrary==null || newGalleryMedia==null)return
        updateGalleryMedia(mediaLibrary.uriStr,  newGalleryMedia)
    }

    /**
     * Appends at the end with no duplicate check; a null list counts as empty, so the first marker
     * makes a list of one.
     */
    suspend fun insertGalleryMarker(uriStr: String, marker: GalleryMarker) {
        val mediaLibrary = getMedia(uriStr)
        val newGalleryMedia: CachedGalleryMedia? = when(val galleryMedia = mediaLibrary?.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.copy(
                markerList = (galleryMedia.markerList ?: emptyList()) + marker
            )
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.copy(
                markerList = (galleryMedia.markerList ?: emptyList()) + marker
            )
            else -> galleryMedia
        }

        if (mediaLibrary==null || newGalleryMedia==null)return
        updateGalleryMedia(mediaLibrary.uriStr,  newGalleryMedia)
    }


    /**
     * Replaces the whole marker list with the given one instead of merging it.
     */
    suspend fun insertGalleryMarkerList(uriStr: String, markerList: List<GalleryMarker>) {
        val mediaLibrary = getMedia(uriStr)
        val newGalleryMedia: CachedGalleryMedia? = when(val galleryMedia = mediaLibrary?.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.copy(
                markerList = markerList
            )
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.copy(
                markerList = markerList
            )
            else -> galleryMedia
        }

        if (mediaLibrary==null || newGalleryMedia==null)return
        updateGalleryMedia(mediaLibrary.uriStr,  newGalleryMedia)
    }

    /**
     * Gives an empty list when the uri is unknown, the media is neither video nor audio, or it has
     * no markers.
     */
    suspend fun getGalleryMarkerList(uriStr: String): List<GalleryMarker> {
        val mediaLibrary = getMedia(uriStr)
        val markerList =  when(val galleryMedia = mediaLibrary?.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.markerList
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.markerList
            else -> null
        }

        return markerList ?: emptyList()
    }

    /**
     * Swaps each marker that isEqualsCoreData matches for the given one and keeps list order. With
     * no match, the list is unchanged but still written back.
     */
    suspend fun updateGalleryMarker(uriStr: String, marker: GalleryMarker) {
        val mediaLibrary = getMedia(uriStr)
        val newGalleryMedia: CachedGalleryMedia? = when(val galleryMedia = mediaLibrary?.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.copy(
                markerList = galleryMedia.markerList?.map {
                    if (it.isEqualsCoreData(marker)) {
                        marker
                    } else it
                }
            )
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.copy(
                markerList = galleryMedia.markerList?.map {
                    if (it.isEqualsCoreData(marker)) {
                        marker
                    } else it
                }
            )
            else -> galleryMedia
        }

        if (mediaLibrary==null || newGalleryMedia==null)return
        updateGalleryMedia(mediaLibrary.uriStr,  newGalleryMedia)
    }

    /**
     * Unlike the marker helpers, other media types fall to null here, so nothing is written for
     * them. Null positions clear that side of the trim.
     */
    suspend fun updateMediaTrim(uriStr: String, startPositionMs: Long?, endPositionMs: Long?) {
        val mediaLibrary = getMedia(uriStr)
        val updatedMedia: CachedGalleryMedia? = when(val galleryMedia = mediaLibrary?.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.copy(
                startPositionMs = startPositionMs,
                endPositionMs = endPositionMs
            )
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.copy(
                startPositionMs = startPositionMs,
                endPositionMs = endPositionMs
            )
            else -> null
        }

        if (mediaLibrary == null || updatedMedia == null) return
        updateGalleryMedia(uriStr =mediaLibrary.uriStr, galleryMedia =  updatedMedia)
    }

    /**
     * Makes the same copy as updateMediaTrim for video and audio, and skips every other type.
     */
    suspend fun updateFileTrim(uriStr: String, startPositionMs: Long?, endPositionMs: Long?) {
        val mediaLibrary = getMedia(uriStr)
        val updatedMedia: CachedGalleryMedia? = when(val galleryMedia = mediaLibrary?.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.copy(
                startPositionMs = startPositionMs,
                endPositionMs = endPositionMs
            )
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.copy(
                startPositionMs = startPositionMs,
                endPositionMs = endPositionMs
            )
            else -> null
        }

        if (mediaLibrary == null || updatedMedia == null) return
        updateGalleryMedia(uriStr = mediaLibrary.uriStr, galleryMedia = updatedMedia)
    }

    /**
     * Only ever sets the flag to true; updateAudioData is the one method here that writes the
     * value given to it.
     */
    suspend fun prohibitAudioFfmpeg(uriString: String) {
        val mediaLibrary = getMedia(uriString)
        val updatedMedia =  when (val galleryMedia = mediaLibrary?.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.copy(
                isFfmpegAudioProhibited = true
            )
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.copy(
                isFfmpegAudioProhibited = true
            )
            else -> null
        }
        if (mediaLibrary == null || updatedMedia==null) return
        updateGalleryMedia(uriStr = mediaLibrary.uriStr, galleryMedia = updatedMedia)
    }

    /**
     * For video, hasAudio is derived: 2 channels at 48000 Hz gives true, while 0 channels or a 0
     * rate gives false. Audio rows only get the rate and channel count.
     */
    suspend fun updateAudioMetadata(
        uriString: String,
        channelCount: Int,
        sampleRate: Int
    ) {
        val mediaLibrary = getMedia(uriString)
        val updatedMedia =  when(val galleryMedia = mediaLibrary?.galleryMedia){
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.copy(
                hasAudio = channelCount > 0 && sampleRate > 0,
                sampleRateHz = sampleRate,
                channelCount = channelCount
                )
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.copy(
                sampleRateHz = sampleRate,
                channelCount = channelCount
            )
            else -> null
        }

        if (mediaLibrary==null || updatedMedia==null) return
        updateGalleryMedia(uriStr = mediaLibrary.uriStr, galleryMedia = updatedMedia)
    }

    suspend fun updateAudioExtractorType(
        uriString: String,
        extractorType: DomainExtractorType
    ){
        val mediaLibrary = getMedia(uriString)
        val updatedMedia: CachedGalleryMedia? = when (val galleryMedia = mediaLibrary?.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> {
                // A video whose hasAudio is false is skipped, so updateAudioMetadata or
                // updateAudioData must set hasAudio first for the extractor type to be stored.
                if (!galleryMedia.hasAudio) null else
                galleryMedia.copy(
                    audioExtractorType = extractorType
                )
            }
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.copy(
                audioExtractorType = extractorType
            )
            else -> null
        }

        if (mediaLibrary==null || updatedMedia==null) return
        updateGalleryMedia(uriStr = mediaLibrary.uriStr, galleryMedia = updatedMedia)
    }

    /**
     * Only video rows can hold a video extractor type; all other types are left alone.
     */
    suspend fun updateVideoExtractorType(
        uriString: String,
        extractorType: DomainExtractorType
    ){
        val mediaLibrary = getMedia(uriString)
        val updatedMedia =  when(val galleryMedia = mediaLibrary?.galleryMedia){
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.copy(
                videoExtractorType = extractorType
            )
            else -> null
        }

        if (mediaLibrary==null || updatedMedia==null)return
        updateGalleryMedia(uriStr = mediaLibrary.uriStr, galleryMedia = updatedMedia)
    }


    /**
     * Clamps the trim end to the new duration. For example, an end of 90000 with a duration of
     * 60000 becomes 60000, an end of 30000 stays, and a null end stays null. The start position is
     * not clamped.
     */
    suspend fun updateVideoDuration(
        uriStr: String,
        durationMs: Long
    ){
        val mediaLibrary = getMedia(uriStr)
        if (mediaLibrary==null ||
            mediaLibrary.galleryMedia !is CachedGalleryMedia.GalleryVideo) return
        val updatedMedia = mediaLibrary.galleryMedia.copy(
            endPositionMs = mediaLibrary.galleryMedia.endPositionMs?.let { minOf(it, durationMs) },
            durationMs = durationMs
        )
        updateGalleryMedia(uriStr = mediaLibrary.uriStr, galleryMedia = updatedMedia)
    }


    /**
     * Both steps commit or roll back together. Inserting first means that an inserted row whose
     * MediaStore id is in deleteMediaStoreIds is removed again.
     */
    @Transaction
    suspend fun insertAndDeleteInTransaction(
        insertItems: List<CachedMediaLibrary>,
        deleteMediaStoreIds: List<Long>
    ) {
        addAll(insertItems)
        deleteByMediaStoreIds(deleteMediaStoreIds)
    }

    /**
     * Clearing and refilling in one transaction means observers are notified after the commit and
     * do not see the empty table in between.
     */
    @Transaction
    suspend fun clearAndInsert(mediaLibraryList: List<CachedMediaLibrary>) {
        clear()
        addAll(mediaLibraryList)
    }

    /**
     * Each entry does its own read and write outside a transaction, and unknown uris are skipped.
     * The mimeType goes to audioCodec for video and to codec for audio, and video hasAudio is
     * derived as in updateAudioMetadata.
     */
    suspend fun updateAudioData(mediaAssetAudioDataList: List<MediaAssetAudioData>) {
        val aDataList = mutableListOf<MediaAssetAudioData>()
        aDataList.addAll(mediaAssetAudioDataList)

        aDataList.forEach {
            val mediaLibrary = getMedia(it.uriString)
            when(val galleryMedia = mediaLibrary?.galleryMedia){
                is CachedGalleryMedia.GalleryVideo -> {
                    updateGalleryMedia(
                        uriStr = mediaLibrary.uriStr, galleryMedia = galleryMedia.copy(
                            sampleRateHz = it.sampleRate,
                            channelCount = it.channelCount,
                            hasAudio = it.channelCount > 0 && it.sampleRate > 0,
                            audioCodec = it.mimeType,
                            pcmEncoding = it.pcmEncoding,
                            audioExtractorType = it.audioExtractorType,
                            isFfmpegAudioProhibited = it.isFfmpegAudioProhibited
                        )
                    )
                }
                is CachedGalleryMedia.GalleryAudio -> {
                    updateGalleryMedia(
                        uriStr = mediaLibrary.uriStr, galleryMedia = galleryMedia.copy(
                            sampleRateHz = it.sampleRate,
                            channelCount = it.channelCount,
                            codec = it.mimeType,
                            pcmEncoding = it.pcmEncoding,
                            audioExtractorType = it.audioExtractorType,
                            isFfmpegAudioProhibited = it.isFfmpegAudioProhibited,
                        )
                    )
                }
                else -> null
            }
        }
    }
    
    /**
     * Used only by getMedia(list) to size its chunks.
     */
    companion object {
        private const val MAX_VARIABLE = 500
    }
}
