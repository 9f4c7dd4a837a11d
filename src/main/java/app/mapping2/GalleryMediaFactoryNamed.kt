/*
 * Wraps GalleryMediaFactory.createGalleryMediaModel behind default arguments.
 * mapToGalleryMediaModel takes the cached media last and passes it first to
 * GalleryMediaFactoryNamed.createGalleryMediaModel, which fills in the factory's remaining
 * positional arguments itself. Both forms default isSelected to false and userMediaLocation to
 * null, so a caller needs to pass only the media, the id, the uri, the tag and the notes.
 */
package app.mapping2

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.project.color.ColorTag

/** Named-argument form of GalleryMediaFactory.createGalleryMediaModel for Kotlin callers. */
object GalleryMediaFactoryNamed {
    /**
     * Passes the arguments on in the factory's order, with null fixed as the fourth argument and 8
     * as the last, neither of which a caller can set.
     */
    fun createGalleryMediaModel(
        cached: CachedGalleryMedia,
        mediaStoreId: Long,
        uriStr: String,
        colorTag: ColorTag,
        notes: String,
        isSelected: Boolean = false,
        userMediaLocation: UserMediaLocation? = null,
    ): GalleryMediaModel = GalleryMediaFactory.createGalleryMediaModel(
        cached, mediaStoreId, uriStr, null, colorTag, notes, isSelected, userMediaLocation, 8,
    )
}

/** The same mapping under the name and argument names app.media3.MediaLibraryRepositoryImpl uses. */
fun mapToGalleryMediaModel(
    mediaStoreId: Long,
    uriStr: String,
    colorTag: ColorTag,
    notes: String,
    isSelected: Boolean = false,
    userMediaLocation: UserMediaLocation? = null,
    galleryMedia: CachedGalleryMedia,
): GalleryMediaModel = GalleryMediaFactoryNamed.createGalleryMediaModel(
    galleryMedia, mediaStoreId, uriStr, colorTag, notes, isSelected, userMediaLocation,
)
