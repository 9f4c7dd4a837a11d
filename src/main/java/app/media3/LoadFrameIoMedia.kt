package app.media3

import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation

/**
 * Loads the media stored for the Frame.io location.
 */
internal class LoadFrameIoMedia(private val owner: MediaStorageManager) {
    /**
     * The result is untyped, so callers must know the shape returned by loadMediaByLocation.
     */
    internal suspend operator fun invoke(): Any? {
        return (owner.mediaLibraryRepo as MediaLibraryRepositoryImpl).loadMediaByLocation(UserMediaLocation.FrameIO)
    }
}
