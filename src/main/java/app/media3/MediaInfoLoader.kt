package app.media3

import com.pelnodor.luma.data.cache.model.CachedMediaLibrary
import com.pelnodor.luma.domain.entity.MediaInfo
import app.media2.MediaInfoReader

/**
 * Returns null if the media is already cached under its MediaStore id. Otherwise reads the media info
 * and converts it to a media library record.
 */
internal class MediaInfoLoader(
    private val owner: MediaLibraryRepositoryImpl,
    private val mediaStoreId: Long,
    private val mediaType: MediaInfo.MediaType,
    private val path: String,
    private val title: String,
    private val tracks: List<Track>,
    private val cache: ExternalTracksMap?
) {
    /** [invoke] under the name MediaLibraryLoader2 calls. */
    suspend fun load(): CachedMediaLibrary? = invoke()

    suspend operator fun invoke(): CachedMediaLibrary? {
        // A record already cached under this MediaStore id yields null, so one id is never added
        // twice.
        if (owner.mediaLibraryDao.getMediaByMediaStoreId(mediaStoreId) != null) return null

        // Null from the reader also yields null, so missing media and cached media look the same
        // to the caller.
        return (owner.mediaInfoStore as MediaInfoReader)
            .getMediaEntity(mediaStoreId, mediaType)
            ?.let {
                owner.toCachedMediaLibrary(
                    it,
                    path,
                    title,
                    tracks,
                    cache
                )
            }
    }
}
