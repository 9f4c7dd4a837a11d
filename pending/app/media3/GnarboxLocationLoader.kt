package app.media3

import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation

class GnarboxLocationLoader(private val source: CleanupDataSourceImpl) {
    suspend fun load(): List<Map<String, Any?>> {
        return source.mediaLibraryRepo.loadMediaByLocation(UserMediaLocation.GNARBOX)
    }
}
