/*
 * Defines the gallery's media store, keyed by uri string. Writes such as upsert, select, delete,
 * remove and rename are suspend calls. One-shot reads return lists or a nullable model, and the
 * two observe calls return Flows without suspending.
 */
package app.repository

import com.pelnodor.luma.domain.entity.MediaInfo.MediaType
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import kotlinx.coroutines.flow.Flow

/** Implemented by app.media3.MediaLibraryRepositoryImpl. */
interface MediaLibraryRepository {
    suspend fun upsertMedia(galleryMedia: CachedGalleryMedia, userMediaLocation: UserMediaLocation, mediaStoreId: Long)

    suspend fun setSelected(uriStr: String, selected: Boolean)

    suspend fun deleteMediaEntry(uriStr: String)

    /**
     * Returns a Boolean outcome; deleteMediaEntry returns nothing.
     */
    suspend fun deleteLibraryEntry(uriStr: String): Boolean

    suspend fun deleteMediaEverywhere(uriStr: String): Boolean

    /**
     * Takes a list of uri strings despite the parameter's name.
     */
    suspend fun removeStaleMedia(arrayList: List<String>)

    suspend fun getAllMedia(): List<GalleryMediaModel>

    fun observeMediaByLocation(userMediaLocation: UserMediaLocation): Flow<List<GalleryMediaModel>>

    /**
     * Null when no entry matches the uri.
     */
    suspend fun getMediaByUri(uriStr: String): GalleryMediaModel?

    suspend fun loadMediaByLocation(userMediaLocation: UserMediaLocation): List<GalleryMediaModel>

    suspend fun getTotalSizeKb(userMediaLocation: UserMediaLocation): Long

    suspend fun getMediaByUris(uris: ArrayList<String>): List<GalleryMediaModel>

    suspend fun getMediaByTypes(mediaTypes: Array<MediaType>): List<GalleryMediaModel>

    /**
     * The flow's element is nullable, so it may emit null for an unmatched uri.
     */
    fun observeMediaByUri(uriStr: String): Flow<GalleryMediaModel?>

    suspend fun updateMediaTitle(uriStr: String, newTitle: String)
}
