package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.CachedDeviceFileEntity
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceFilesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(entity: CachedDeviceFileEntity): Long

    @Update
    fun update(entity: CachedDeviceFileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(entity: List<CachedDeviceFileEntity>): List<Long>

    @Update
    fun update(entity: List<CachedDeviceFileEntity>)

    @Query("UPDATE cached_device_file SET colorTag=:color WHERE fileUri=:fileUri")
    fun updateColorTag(fileUri: String, color: ColorTag)

    @Query("UPDATE cached_device_file SET notes=:notes WHERE fileUri=:fileUri")
    fun updateFileNotes(fileUri: String, notes: String)

    @Query("UPDATE cached_device_file SET fileName=:fileName WHERE fileUri=:fileUri")
    fun updateFileName(fileUri: String, fileName: String)

    @Query("DELETE FROM `cached_device_file` WHERE rootFolderPath = :rootFolderPath")
    suspend fun deleteByRootFolderPath(rootFolderPath: String)

    @Query("SELECT * FROM cached_device_file")
    suspend fun getAll(): List<CachedDeviceFileEntity>

    @Query("SELECT * FROM cached_device_file")
    fun getAllFlow(): Flow<List<CachedDeviceFileEntity>>

    @Query("SELECT * FROM cached_device_file WHERE fileUri=:fileUri")
    fun getFileFlow(fileUri: String): Flow<CachedDeviceFileEntity?>

    @Query("SELECT * FROM cached_device_file WHERE fileUri=:fileUri")
    fun getFile(fileUri: String): CachedDeviceFileEntity?

    @Query("SELECT * FROM cached_device_file WHERE id=:id")
    suspend fun getById(id: Long): CachedDeviceFileEntity?

    @Query("SELECT * FROM cached_device_file WHERE fileUri=:fileUri")
    suspend fun getByUri(fileUri: String): CachedDeviceFileEntity?

    @Query("SELECT * FROM cached_device_file WHERE fileUri=:fileUri")
    suspend fun getBySrc(fileUri: String): CachedDeviceFileEntity?

    /**
     * Sets the trim range on the row and on its video gallery media. Rows that are missing or hold
     * another media type are left unchanged.
     */
    @Transaction
    suspend fun updateVideoFileTrim(fileUri: String, start: Long, end: Long) {
        val file = getByUri(fileUri) ?: return
        val galleryMedia = file.galleryMedia as? CachedGalleryMedia.GalleryVideo ?: return
        update(
            file.copy(
                startPositionMs = start,
                endPositionMs = end,
                galleryMedia = galleryMedia.copy(startPositionMs = start, endPositionMs = end)
            )
        )
    }

    @Query("UPDATE cached_device_file SET galleryMedia =:galleryMedia WHERE fileUri =:fileUri")
    suspend fun updateDeviceFile(fileUri: String, galleryMedia: CachedGalleryMedia)

    @Transaction
    suspend fun deleteAllGalleryMarkers(fileUri: String) {
        updateMarkers(fileUri) { null }
    }

    /** A null marker list is treated as empty, so the first insert creates the list. */
    @Transaction
    suspend fun insertGalleryMarker(fileUri: String, galleryMarker: GalleryMarker) {
        updateMarkers(fileUri) { (it ?: emptyList()) + galleryMarker }
    }

    /** Replaces the whole marker list rather than appending to it. */
    @Transaction
    suspend fun insertGalleryMarkerList(fileUri: String, galleryMarkerList: List<GalleryMarker>) {
        updateMarkers(fileUri) { galleryMarkerList }
    }

    /** Every stored marker that matches by isEqualsCoreData is replaced with the given one. */
    @Transaction
    suspend fun updateGalleryMarker(fileUri: String, galleryMarker: GalleryMarker) {
        updateMarkers(fileUri) { list -> list?.map { if (it.isEqualsCoreData(galleryMarker)) galleryMarker else it } }
    }

    /** Removes every marker matching by isEqualsCoreData. */
    @Transaction
    suspend fun deleteGalleryMarker(fileUri: String, galleryMarker: GalleryMarker) {
        updateMarkers(fileUri) { list -> list?.filterNot { it.isEqualsCoreData(galleryMarker) } }
    }

    /** Empty for an unknown uri, a non video or audio type, or a null marker list. */
    suspend fun getGalleryMarkerList(fileUri: String): List<GalleryMarker> =
        when (val galleryMedia = getByUri(fileUri)?.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.markerList
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.markerList
            else -> null
        } ?: emptyList()

    /**
     * Writes back the video or audio gallery media of the row with its marker list changed by
     * [change]. Nothing is written when the row is missing or holds another media type.
     */
    private suspend fun updateMarkers(fileUri: String, change: (List<GalleryMarker>?) -> List<GalleryMarker>?) {
        val file = getByUri(fileUri) ?: return
        val newGalleryMedia = when (val galleryMedia = file.galleryMedia) {
            is CachedGalleryMedia.GalleryVideo -> galleryMedia.copy(markerList = change(galleryMedia.markerList))
            is CachedGalleryMedia.GalleryAudio -> galleryMedia.copy(markerList = change(galleryMedia.markerList))
            else -> return
        }
        updateDeviceFile(file.fileUri, newGalleryMedia)
    }
}
