package app.repository

import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation

/**
 * Sizes, in kilobytes, of the media the app keeps (app.media3.MediaStorageManager, which
 * app.media3.CleanupRepository reads for its cleanup data).
 */
interface ApiRepository {
    suspend fun getUnusedLibrarySizeKb(): Long

    /**
     * The library media of [location] that no project uses (LibraryInteractor.areAllImported checks the
     * selected sources against it); nothing is deleted here.
     */
    suspend fun deleteUnusedMedia(location: UserMediaLocation): List<String>

    suspend fun getUnusedReversedSizeKb(): Long

    suspend fun getUnusedProxySizeKb(): Long

    suspend fun getProjectMediaSizeKb(): Long

    suspend fun getReversedCacheSizeKb(): Long

    suspend fun getProxySizeKb(): Long
}
