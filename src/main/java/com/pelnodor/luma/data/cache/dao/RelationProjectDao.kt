/*
 * Room DAO that stores a whole cached project graph (project row, project markers, tracks, media
 * assets and each asset's effects, audio effect map, audio items, oscillograms and asset markers)
 * and reads it back whole or in pieces. The add and update methods are @Transaction bodies that
 * call the generated insert, update and delete queries in parent-before-child order, so a failure
 * rolls back the full graph. The later query methods look up which projects use a given source, or
 * collect source paths, folder URIs and reverse values across projects for cleanup.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.project.CachedAssetMarker
import com.pelnodor.luma.data.cache.model.project.CachedAudioOscillogram
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackEffectMap
import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.CachedLumaTrack
import com.pelnodor.luma.data.cache.model.project.CachedMarker
import com.pelnodor.luma.data.cache.model.project.CachedMediaAsset
import com.pelnodor.luma.data.cache.model.project.CachedMediaAssetEffect
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.data.cache.model.project.LumaTracksWithAssets
import com.pelnodor.luma.domain.entity.helpsettings.CleanupReverseAssetValues
import formatting.toTimeString
import kotlinx.coroutines.flow.Flow

@Dao
interface RelationProjectDao {
    /**
     * Returns the row id from insertProject and stamps it onto every marker and track, so children
     * link to the new project even when the incoming ownerProjectId is stale or unset.
     */
    @Transaction
    suspend fun add(lumaProjectWithTracks: LumaProjectWithTracks): Long {
        val projectId = insertProject(lumaProjectWithTracks.cachedLumaProject)
        insertMarkers(lumaProjectWithTracks.cachedMarkerList.map { it.copy(ownerProjectId = projectId) })
        // Tracks are written before their assets, and assets before their effects, items and
        // markers, so owner rows already exist when each child row is inserted.
        insertTracks(lumaProjectWithTracks.lumaTracksWithAssets.map { it.cachedLumaTrack.copy(ownerProjectId = projectId) })
        lumaProjectWithTracks.lumaTracksWithAssets.forEach { lumaTrackEntity ->
            insertAssets(lumaTrackEntity.cachedMediaAssets.map { it.cachedMediaAsset })
            lumaTrackEntity.cachedMediaAssets.forEach { media ->
                insertEffects(media.cachedMediaAssetEffects)
                // The audio effect map is nullable per asset, so it is inserted only when present;
                // the other child lists are inserted as given, with an empty list inserting
                // nothing.
                media.cachedAudioTrackEffectMap?.let { insertAudioTrackEffectMap(it) }
                insertAudioTrackItems(media.cachedAudioTrackList)
                insertOscillograms(media.oscillograms)
                // Asset markers take their owner id from the asset's own mediaAssetId, not from a
                // generated id, so the asset must already carry its final id.
                insertAssetMarkers(media.cachedAssetMarkerList.map { it.copy(ownerMediaAssetId = media.cachedMediaAsset.mediaAssetId) })
            }
        }
        return projectId
    }

    suspend fun delete(lumaProjectWithTracks: LumaProjectWithTracks) {
        delete(lumaProjectWithTracks.cachedLumaProject)
    }

    /**
     * Replaces the project's markers and media assets by deleting them by project id and
     * reinserting the incoming lists, so anything missing from the input is gone afterwards.
     */
    @Transaction
    suspend fun update(lumaProjectWithTracks: LumaProjectWithTracks) {
        updateProject(lumaProjectWithTracks.cachedLumaProject)
        // Markers are cleared before reinsert so markers removed in the editor do not survive;
        // reinserted markers get the project id copied in.
        deleteProjectMarkers(lumaProjectWithTracks.cachedLumaProject.id)
        insertMarkers(lumaProjectWithTracks.cachedMarkerList.map { it.copy(ownerProjectId = lumaProjectWithTracks.cachedLumaProject.id) })
        // Despite its name, this query deletes media asset rows whose track belongs to the
        // project; the track rows themselves are then overwritten by the REPLACE insert below.
        deleteProjectTracks(lumaProjectWithTracks.cachedLumaProject.id)
        insertTracks(lumaProjectWithTracks.lumaTracksWithAssets.map { it.cachedLumaTrack })
        // Assets from all tracks are flattened into one list so each table gets a single batch
        // insert.
        val assets = lumaProjectWithTracks.lumaTracksWithAssets.flatMap { it.cachedMediaAssets }
        insertAssets(assets.map { it.cachedMediaAsset })
        insertEffects(assets.flatMap { it.cachedMediaAssetEffects })
        insertAssetMarkers(assets.flatMap { it.cachedAssetMarkerList })
        // Oscillograms are written as given, as in add().
        insertOscillograms(assets.flatMap { it.oscillograms })
        // mapNotNull drops assets without an audio effect map, so only existing maps are written.
        insertAudioTrackEffectMapList(assets.mapNotNull { it.cachedAudioTrackEffectMap })
        insertAudioTrackItems(assets.flatMap { it.cachedAudioTrackList })
    }

    @Delete
    suspend fun delete(cachedLumaProject: CachedLumaProject)

    /**
     * With REPLACE, a conflicting row is deleted and reinserted, and the returned Long is the new
     * row id that add() uses as the project id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProject(cachedLumaProject: CachedLumaProject): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMarkers(cachedMarkers: List<CachedMarker>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTracks(cachedLumaTracks: List<CachedLumaTrack>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAssets(cachedMediaAssets: List<CachedMediaAsset>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEffects(cachedMediaAssetEffects: List<CachedMediaAssetEffect>)

    @Update
    suspend fun updateProject(cachedLumaProject: CachedLumaProject)

    @Update
    suspend fun updateMarker(cachedMarker: CachedMarker)

    @Update
    suspend fun updateAssetMarker(cachedAssetMarker: CachedAssetMarker)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMarker(cachedMarker: CachedMarker): Long

    @Query("DELETE FROM cached_markers WHERE marker_id = :markerId")
    suspend fun deleteMarker(markerId: Int)

    @Query("DELETE FROM cached_markers WHERE owner_project_id = :projectId")
    suspend fun deleteProjectMarkers(projectId: Long)

    /**
     * The subquery resolves the project's track ids first, so only assets on that project's tracks
     * are deleted.
     */
    @Query("DELETE FROM cached_media_assets WHERE owner_lumatrack_id in (SELECT lumatrack_id FROM cached_lumatracks WHERE owner_project_id = :projectId)")
    suspend fun deleteProjectTracks(projectId: Long)

    @Update
    suspend fun updateAssets(cachedMediaAssets: List<CachedMediaAsset>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAssetMarker(cachedAssetMarker: CachedAssetMarker): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAssetMarkers(cachedAssetMarkers: List<CachedAssetMarker>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAudioTrackEffectMap(cachedAudioTrackEffectMap: CachedAudioTrackEffectMap?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAudioTrackEffectMapList(cachedAudioTrackEffectMapList: List<CachedAudioTrackEffectMap>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAudioTrackItems(cachedAudioTrackItem: List<CachedAudioTrackItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOscillograms(cachedAudioOscillogram: List<CachedAudioOscillogram>)

    @Query("DELETE FROM cached_asset_markers WHERE asset_marker_id = :markerId")
    suspend fun deleteAssetMarker(markerId: Int)

    @Query("DELETE FROM cached_asset_markers WHERE owner_asset_id = :assetId")
    suspend fun deleteAllAssetMarkers(assetId: Int)

    /**
     * Used by getProjectsStr to turn asset owner track ids into track rows; ids that match no
     * track are just absent from the result.
     */
    @Transaction
    @Query("SELECT * FROM cached_lumatracks WHERE lumatrack_id IN (:lumaTrackIds)")
    suspend fun getCachedLumaTrackList(lumaTrackIds: List<Int>): List<CachedLumaTrack>

    @Transaction
    @Query("SELECT * FROM cached_projects")
    fun getProjectListWithTracks(): Flow<List<LumaProjectWithTracks>>

    /**
     * Returns null when no project has this id.
     */
    @Transaction
    @Query("SELECT * FROM cached_projects WHERE id = :projectId")
    suspend fun getProjectWithTracks(projectId: Long): LumaProjectWithTracks?

    @Query("SELECT EXISTS (SELECT 1 FROM cached_projects WHERE id = :projectId)")
    suspend fun isProjectExists(projectId: Long): Boolean

    @Query("SELECT * FROM cached_media_assets WHERE src = :src")
    suspend fun getCachedMediaAssetList(src: String): List<CachedMediaAsset>

    @Query("SELECT * FROM cached_asset_markers WHERE owner_asset_id = :assetId")
    suspend fun getCachedAssetMarkerList(assetId: Int): List<CachedAssetMarker>

    @Query("SELECT * FROM cached_audio_oscillograms WHERE owner_asset_id = :assetId")
    suspend fun getCachedAudioOscillogramByAssetId(assetId: Int): List<CachedAudioOscillogram>

    @Query("SELECT * FROM cached_audio_track_effect_maps WHERE owner_asset_id = :assetId")
    suspend fun getCachedAudioTrackEffectMap(assetId: Int): CachedAudioTrackEffectMap?

    @Query("SELECT * FROM cached_audio_track_items WHERE ownerAssetId = :assetId")
    suspend fun getCachedAssetAudioTrackList(assetId: Int): List<CachedAudioTrackItem>

    /**
     * All three columns must match exactly, so an asset with the same src but a different
     * startPosition or trimEnd is not returned.
     */
    @Query("SELECT * FROM cached_media_assets WHERE src = :src AND startPosition = :offset AND trimEnd = :trim")
    suspend fun getCachedMediaAssetListByScrOffsetTrim(
        src: String,
        offset: Long,
        trim: Long
    ): List<CachedMediaAsset>

    @Query("SELECT * FROM cached_media_assets")
    suspend fun getAllMediaAssets(): List<CachedMediaAsset>

    /**
     * Runs under one transaction so the id list and the source query see the same data.
     */
    @Transaction
    suspend fun getOtherProjectsAssetSrcList(projectId: Long): List<String> {
        // Drops the given project, so only sources used by other projects are returned.
        val lumaProjectIds = getAllProjectsIds().filter { it != projectId }
        // getAssetsSrcList keeps only rows with mediaType 1 and sorts them by src; duplicates are
        // kept.
        return getAssetsSrcList(getLumaTracksIds(lumaProjectIds)).toList()
    }

    // Names every project that uses the source, followed by the start positions of its assets with that source.
    @Transaction
    suspend fun getProjectsStr(src: String): String {
        // Resolves source to assets, then assets to tracks, then tracks to projects, one query per
        // step.
        val assets = getCachedMediaAssetList(src)
        val tracks = getCachedLumaTrackList(assets.map { it.ownerLumaTrackId })
        val projectIds = getCachedProjectList(tracks.map { it.ownerProjectId })
        return projectIds.map { cachedLumaProject ->
            val trackIds = tracks.filter { it.ownerProjectId == cachedLumaProject.id }.map { it.lumaTrackId }
            // Example: if project "Trip" has two assets with this src starting at 1000 and 5000,
            // its entry is "Trip" followed by both formatted times in parentheses, and entries of
            // several projects are joined with ", ".
            val assetsList = assets.filter { it.ownerLumaTrackId in trackIds }.map { assetItem ->
                "(${assetItem.startPosition.toTimeString()})"
            }
            "${cachedLumaProject.projectName} ${assetsList.joinToString(" ")}"
        }.let { items ->
            when {
                // With no matching assets the project list is empty and the result is an empty
                // string.
                items.isNotEmpty() -> items.joinToString(", ")
                else -> ""
            }
        }
    }

    @Query("SELECT * FROM cached_projects WHERE id IN (:projectIds)")
    suspend fun getCachedProjectList(projectIds: List<Long>): List<CachedLumaProject>

    @Query("SELECT lumatrack_id FROM cached_lumatracks WHERE owner_project_id IN (:projectIds)")
    fun getLumaTracksIds(projectIds: List<Long>): List<Int>

    /**
     * The join with cached_lumatracks keeps only assets whose owner track row exists.
     */
    @Transaction
    @Query("SELECT src FROM cached_media_assets JOIN cached_lumatracks ON owner_lumatrack_id = lumatrack_id WHERE owner_lumatrack_id IN (:lumaTrackIds) AND mediaType = 1 ORDER BY src")
    fun getAssetsSrcList(lumaTrackIds: List<Int>): List<String>

    /**
     * Covers every project: sources with mediaType 1 whose reverseVisibility is non-zero.
     */
    @Transaction
    @Query("SELECT src FROM cached_media_assets WHERE mediaType = 1 AND reverseVisibility != 0")
    fun getAllProjectsAssetSrcList(): List<String>

    /**
     * Joins asset to track to project so the given project can be excluded by id; the IS NOT NULL
     * filter makes every returned URI non-null.
     */
    @Transaction
    @Query("SELECT cached_media_assets.user_media_folder_uri FROM cached_media_assets " +
            "JOIN cached_lumatracks ON owner_lumatrack_id = lumatrack_id " +
            "JOIN cached_projects ON owner_project_id = id " +
            "WHERE mediaType = 1 AND id != :projectId AND reverseVisibility != 0 AND user_media_folder_uri IS NOT NULL")
    suspend fun getOtherProjectsUserMediaFolderUris(projectId: Long): List<String>

    @Query("SELECT id FROM cached_projects")
    fun getAllProjectsIds(): List<Long>

    /**
     * Each row maps its src, startPosition and trimEnd columns into a CleanupReverseAssetValues,
     * one per asset with non-zero reverseVisibility.
     */
    @Transaction
    @Query("SELECT src, startPosition, trimEnd FROM cached_media_assets WHERE reverseVisibility != 0")
    fun getAllProjectsUnusedReverseVideoAudioAssetValues(): List<CleanupReverseAssetValues>

    /**
     * Clears the reverse flag and nulls all four reverse fields for the listed asset ids; an empty
     * list matches no rows.
     */
    @Transaction
    @Query("UPDATE cached_media_assets SET reverseVisibility = 0, reversePlaybackSpeed = NULL, reversePlaybackRefSpeed = NULL, reverseStartPosition = NULL, reverseTrimEnd = NULL WHERE media_asset_id IN (:assetIds)")
    suspend fun removeReverseValues(assetIds: List<Int>)

    /**
     * Returns file paths for every asset whose mediaType is neither 0 nor 4, across all projects.
     */
    @Transaction
    @Query("SELECT file_path from cached_media_assets WHERE mediaType NOT IN (0, 4)")
    fun getAllProjectsVideoAudioAssetFilePathList(): List<String>

    /**
     * Reads only the project-level markers; asset markers live in cached_asset_markers and are
     * read by getCachedAssetMarkerList.
     */
    @Transaction
    @Query("SELECT * FROM cached_markers WHERE owner_project_id = :projectId")
    suspend fun getCachedMarkerList(projectId: Long): List<CachedMarker>
}
