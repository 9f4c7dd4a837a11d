package app.media3

import app.mapping2.GalleryMediaFactory
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation

class MediaLibraryLoader(
    private val owner: MediaLibraryRepositoryImpl,
    private val location: UserMediaLocation
) {
    /* Maps cached rows to gallery media models. */
    suspend fun load() = owner.mediaLibraryDao.getMediaLibrary(location).map {
        // Each cached row becomes one gallery model, so the result keeps the DAO's order and
        // length. An empty cache yields an empty list.
        GalleryMediaFactory.createGalleryMediaModel(
            gallery = it.galleryMedia,
            mediaStoreId = it.mediaStoreId,
            uriStr = it.uriStr,
            colorTag = it.colorTag,
            notes = it.notes,
            isSelected = it.isSelected,
            userMediaLocation = it.userMediaLocation
        )
    }
}
