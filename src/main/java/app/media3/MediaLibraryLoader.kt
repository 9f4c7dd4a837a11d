package app.media3

import app.mapping2.GalleryMediaFactory
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import kotlinx.coroutines.CoroutineScope

class MediaLibraryLoader(
    private val owner: MediaLibraryRepositoryImpl,
    private val location: UserMediaLocation
) : suspend (CoroutineScope) -> List<GalleryMediaModel> {
    /** Runs [load] as the block of a coroutine (MediaLibraryRepositoryImpl.loadMediaByLocation). */
    override suspend fun invoke(scope: CoroutineScope): List<GalleryMediaModel> = load()

    /* Maps cached rows to gallery media models. */
    suspend fun load() = owner.mediaLibraryDao.getMediaLibrary(location).map {
        // Each cached row becomes one gallery model, so the result keeps the DAO's order and
        // length. An empty cache yields an empty list.
        // Arguments in the factory's order: media, gallery id, source, device path (none), colour
        // tag, notes, selection, location, and no defaulted parameter.
        GalleryMediaFactory.createGalleryMediaModel(
            it.galleryMedia,
            it.mediaStoreId,
            it.uriStr,
            null,
            it.colorTag,
            it.notes,
            it.isSelected,
            it.userMediaLocation,
            0
        )
    }
}
