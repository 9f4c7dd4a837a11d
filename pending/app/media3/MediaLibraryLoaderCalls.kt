package app.media3

import com.pelnodor.luma.data.cache.model.CachedMediaLibrary
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.media.MediaInfoEntity
import com.pelnodor.luma.domain.entity.MediaInfo
import app.media2.MediaInfoReader
import app.media2.MediaInfoStore

/**
 * The xmp media file mapping: a file path relative to the user media folder and the import source
 * it came from ([MediaLibraryRepositoryImpl.toCachedMediaLibrary] takes one entry out per file).
 */
typealias ExternalTracksMap = Map<String, ExportImportPath>

/** The media library repository under the name ImageInfoLoader gives it. */
typealias MediaInfoRepository = MediaLibraryRepositoryImpl

/**
 * [MediaLibraryRepositoryImpl.Companion.toCachedMediaLibrary] with this repository as receiver
 * (ImageInfoLoader, MediaInfoLoader): the user media folder name, the external cache folder name,
 * the import source list and the xmp mapping (none given: empty).
 */
@Suppress("UNCHECKED_CAST")
fun MediaLibraryRepositoryImpl.toCachedMediaLibrary(
    mediaInfo: MediaInfoEntity,
    userMediaFolderName: String,
    externalMediaCacheFolderName: String,
    uriPairList: List<*>,
    xmpMediaFileMapping: Map<String, *>?,
): CachedMediaLibrary = MediaLibraryRepositoryImpl.toCachedMediaLibrary(
    this,
    mediaInfo,
    userMediaFolderName,
    externalMediaCacheFolderName,
    uriPairList as List<Pair<String, ExportImportPath>>,
    (xmpMediaFileMapping ?: emptyMap<String, ExportImportPath>()) as Map<String, ExportImportPath>,
)

/** The media store record of one id, asked of the media info store (its implementation is MediaInfoReader). */
suspend fun MediaInfoStore.getMediaEntity(mediaStoreId: Long, mediaType: MediaInfo.MediaType): MediaInfoEntity? =
    (this as MediaInfoReader).getMediaEntity(mediaStoreId, mediaType)
