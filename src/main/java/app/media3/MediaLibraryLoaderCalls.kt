package app.media3

import com.pelnodor.luma.data.cache.model.CachedMediaLibrary
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.media.MediaInfoEntity
import com.pelnodor.luma.domain.entity.MediaInfo
import app.media2.MediaInfoReader
import app.media2.MediaInfoStore
import app.repository.ProjectRepository
import app.repository.MediaLibraryRepository
import com.pelnodor.luma.domain.entity.gallery.DeviceFileModel
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker

/**
 * The xmp media file mapping: a file path relative to the user media folder and the import source
 * it came from ([MediaLibraryRepositoryImpl.toCachedMediaLibrary] takes one entry out per file).
 */
typealias ExternalTracksMap = Map<String, Any?>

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

/** The media storage manager's reversed clip cache is the project repositories holder the factory passes. */
typealias ReversedCacheRepository = ProjectRepositories

/** The media storage manager's proxy rendering repository is the proxy rendered video repository the factory passes. */
typealias ProxyRenderingRepository = ProxyRenderedVideoRepository

/** The media sources every project uses (the project cache's asset src list; MediaStorageManager). */
suspend fun ProjectRepository.getProjectMediaSrc(): List<String> =
    (this as LumaProjectRepo).projectDataStore.relationProjectDao.getAllProjectsAssetSrcList()

/** Drops the library rows of these sources (MediaStorageManager.deleteSources). */
suspend fun MediaLibraryRepositoryImpl.deleteBySrc(srcs: List<String>) = mediaLibraryDao.deleteMediasBy(srcs)

/** The gallery folders' markers repository is the storage DAO holder the factory passes (ServiceFactoryProvider). */
typealias MarkersRepository = StorageDaos

/** The markers stored for one device file (its DAO's marker list under the file's uri). */
suspend fun StorageDaos.provideMarkersForDeviceFile(deviceFile: DeviceFileModel): List<GalleryMarker> =
    deviceFiles.getGalleryMarkerList(deviceFile.fileUri)

/** One import source: the relative path prefix of its media and the source (ImportSourceCatalog's pairs; MediaInfoLoader). */
typealias Track = Pair<String, ExportImportPath>

/** The import source list MediaLibraryLoader2 hands to each MediaInfoLoader (as MediaLibraryBatchSync does). */
object VoiceOverTimer {
    @Suppress("UNCHECKED_CAST")
    fun newList(): List<Track> = ImportSourceCatalog.buildImportSourceList() as List<Track>
}

/** The media library DAO of the repository the factories pass (its implementation is MediaLibraryRepositoryImpl). */
val MediaLibraryRepository.mediaLibraryDao: com.pelnodor.luma.data.cache.dao.MediaLibraryDao
    get() = (this as MediaLibraryRepositoryImpl).mediaLibraryDao
