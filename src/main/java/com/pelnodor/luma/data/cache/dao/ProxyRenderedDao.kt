/*
 * Room DAO for proxy_rendered_video, whose rows link an origin uri to a proxy file uri and a proxy
 * media uri. Rows are inserted or replaced singly or in bulk, updated, given a media uri found by
 * file uri, and deleted by any of the three uris. They are read once or as a Flow, or replaced
 * wholesale by clearAndInsert.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.CachedProxyRenderedVideo
import kotlinx.coroutines.flow.Flow

@Dao
interface ProxyRenderedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: CachedProxyRenderedVideo)

    @Update
    suspend fun update(items: List<CachedProxyRenderedVideo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAll(item: List<CachedProxyRenderedVideo>)

    /**
     * Finds the row by its proxyFileUriString, passed in as the document uri, and sets its
     * proxyMediaUriString.
     */
    @Query("UPDATE proxy_rendered_video SET proxyMediaUriString=:proxyMediaUriString WHERE proxyFileUriString=:proxyDocumentUriString")
    suspend fun setProxyMediaUri(proxyDocumentUriString: String, proxyMediaUriString: String)

    @Query("DELETE FROM proxy_rendered_video WHERE (originUriString =:originUriString)")
    suspend fun deleteProxyRenderedVideo(originUriString: String)

    /**
     * Room expands the list into one placeholder per element; an empty list matches no row.
     */
    @Query("DELETE FROM proxy_rendered_video WHERE originUriString in (:originUriStringList)")
    suspend fun deleteProxyRenderedVideos(originUriStringList: List<String>)

    @Query("DELETE FROM proxy_rendered_video WHERE proxyFileUriString in (:proxyFileUriStringList)")
    suspend fun deleteProxyFileUri(proxyFileUriStringList: List<String>)

    @Query("DELETE FROM proxy_rendered_video WHERE proxyMediaUriString in (:proxyMediaUriString)")
    suspend fun deleteProxyMediaUri(proxyMediaUriString: List<String>)

    @Query("SELECT * FROM proxy_rendered_video")
    suspend fun getProxyRenderedVideos(): List<CachedProxyRenderedVideo>

    @Query("SELECT proxyMediaUriString FROM proxy_rendered_video")
    suspend fun getAllProxyMediaUri(): List<String>

    /**
     * Blocking twin of getProxyRenderedVideos.
     */
    @Query("SELECT * FROM proxy_rendered_video")
    fun getAll(): List<CachedProxyRenderedVideo>

    @Query("SELECT * FROM proxy_rendered_video")
    fun getAllFlow(): Flow<List<CachedProxyRenderedVideo>>

    @Query("DELETE FROM proxy_rendered_video")
    suspend fun clear()

    /** Replaces the whole table inside one transaction. */
    @Transaction
    suspend fun clearAndInsert(list: List<CachedProxyRenderedVideo>) {
        clear()
        // Runs after clear in the same transaction, so if it throws, the rollback restores the
        // cleared rows.
        addAll(list)
    }
}
