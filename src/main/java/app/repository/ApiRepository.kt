package app.repository

import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation

/**
 * Sizes, in kilobytes, of the media the app keeps (app.media3.MediaStorageManager, which
 * app.media3.CleanupRepository reads for its cleanup data).
 */
interface ApiRepository {
    suspend fun getUnusedLibrarySizeKb(): Long

    suspend fun getUnusedMediaSrc(location: UserMediaLocation): List<String>

    suspend fun getUnusedReversedSizeKb(): Long

    suspend fun getUnusedProxySizeKb(): Long

    suspend fun getProjectMediaSizeKb(): Long

    suspend fun getReversedCacheSizeKb(): Long

    suspend fun getProxySizeKb(): Long
}
