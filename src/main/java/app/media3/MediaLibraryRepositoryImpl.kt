/*
 * Keeps a local library of gallery media rows in MediaLibraryDao, keyed by URI string, with the
 * media-store ID as a second key. Every read turns rows into GalleryMediaModel through
 * toGalleryMediaModel, and the observe methods re-map each Flow emission the same way. The delete
 * methods first convert URIs through mediaInfoStore or storageRepo, then remove rows by URI, by
 * media-store ID or both. The companion builds new rows from MediaInfoEntity values, and its path
 * depends on whether the active storage is a DocumentStorage.
 */
package app.media3

import app.mapping2.mapToGalleryMediaModel
import app.mapping2.AudioInfoMappingKt
import app.media2.MediaInfoStore
import app.media2.MediaStoreProvider
import app.repository.MediaLibraryRepository
import app.repository.StorageRepository
import app.storage.MediaUriRepository
import app.storage2.DocumentStorage
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao
import com.pelnodor.luma.data.cache.model.CachedMediaLibrary
import com.pelnodor.luma.domain.entity.MediaInfo.MediaType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia.GalleryAudio
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia.GalleryImage
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia.GalleryVideo
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.gallery.media.isCreatedByApplicationLocation
import com.pelnodor.luma.domain.entity.media.AudioMediaInfoEntity
import com.pelnodor.luma.domain.entity.media.ImageMediaInfoEntity
import com.pelnodor.luma.domain.entity.media.MediaInfoEntity
import com.pelnodor.luma.domain.entity.media.VideoMediaInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import java.net.URI
import extensions.toUri

class MediaLibraryRepositoryImpl(
    val mediaInfoStore: MediaInfoStore,
    val mediaLibraryDao: MediaLibraryDao,
    val storageRepo: StorageRepository,
    private val mediaStoreProvider: MediaStoreProvider
) : MediaLibraryRepository {

    /**
     * Existence is checked by the same URI string that becomes the row's uriStr. An update
     * therefore replaces the stored row with this freshly built one. Fields not passed here come
     * from CachedMediaLibrary's constructor, not from the existing row.
     */
    override suspend fun upsertMedia(
        galleryMedia: CachedGalleryMedia,
        userMediaLocation: UserMediaLocation,
        mediaStoreId: Long
    ) {
        val galleryMediaEntity = CachedMediaLibrary(
            uriStr = galleryMedia.uriString,
            galleryMedia = galleryMedia,
            userMediaLocation = userMediaLocation,
            mediaStoreId = mediaStoreId
        )

        val exists = mediaLibraryDao.getMedia(galleryMedia.uriString) != null
        if (exists) {
            mediaLibraryDao.update(galleryMediaEntity)
        } else {
            mediaLibraryDao.add(galleryMediaEntity)
        }
    }

    /**
     * A missing row makes this a no-op. copy keeps every other stored field, such as colorTag and
     * notes.
     */
    override suspend fun setSelected(uriStr: String, selected: Boolean) {
        val cachedEntry = mediaLibraryDao.getMedia(uriStr) ?: return
        mediaLibraryDao.update(cachedEntry.copy(selected = selected))
    }

    /**
     * Nothing is deleted when there is no playable URI, when no row matches, or when the row's
     * location counts as created by the application. Removal uses the found row's own uriStr,
     * which can differ from playableUriStr when the row was found by media-store ID.
     */
    override suspend fun deleteMediaEntry(uriStr: String) {
        val uri = uriStr.toUri()

        val playableUri = mediaInfoStore.toPlayableUri(uri) ?: return
        val playableUriStr = playableUri.toString()

        // Despite its name, videoDurationMs holds the media-store ID parsed from the playable URI.
        // It is null unless that URI is a media-store content URI.
        val videoDurationMs = mediaStoreIdOf(playableUriStr)
        var cachedMedia = mediaLibraryDao.getMedia(playableUriStr)
        if (cachedMedia == null && videoDurationMs != null) {
            cachedMedia = mediaLibraryDao.getMediaByMediaStoreId(videoDurationMs)
        }
        cachedMedia ?: return

        if (isCreatedByApplicationLocation(cachedMedia.userMediaLocation))
            return

        mediaLibraryDao.deleteMediaBy(cachedMedia.uriStr)
    }

    /**
     * Matches only rows whose uriStr equals the given string exactly. Returns true when at least
     * one row was removed.
     */
    override suspend fun deleteLibraryEntry(uriStr: String): Boolean {
        val numberOfDeleted = mediaLibraryDao.deleteMediaBy(uriStr)
        return numberOfDeleted > 0
    }

    override suspend fun deleteMediaEverywhere(uriStr: String): Boolean {
        val numberOfMediaDeleted = mediaLibraryDao.deleteMediaBy(uriStr)

        val mediaByVideoDuration = mediaStoreIdOf(uriStr)
        val mediaStoreIdDeleted = mediaByVideoDuration?.run {
            mediaLibraryDao.deleteByMediaStoreId(mediaByVideoDuration)
        } ?: 0

        return numberOfMediaDeleted > 0 || mediaStoreIdDeleted > 0
    }

    /**
     * Handles each URI string on its own, so one failing lookup only changes what happens to that
     * entry.
     */
    override suspend fun removeStaleMedia(arrayList: List<String>) {
        arrayList.forEach { uriStr ->
            if (mediaInfoStore.isStorageUri(uriStr)) {
                // For storage URIs, the URI and its media-store ID are tried first. Only when
                // neither removed a row is the resolved URI tried as an exact entry.
                val hasRemovedStorageUri = deleteMediaEverywhere(uriStr)
                if (!hasRemovedStorageUri) {
                    val playableUri = mediaInfoStore.resolveUri(uriStr.toUri())
                    if (playableUri != null)
                        deleteLibraryEntry(playableUri.toString())
                }
            } else {
                val originalUriExists = mediaInfoStore.isUriReadable(uriStr)

                // An unreadable non-storage URI is deleted only when the active storage is not a
                // document tree. With a document tree, its row is kept, and return@forEach moves
                // on to the next string.
                if (!originalUriExists) {
                    if (storageRepo.hasDocumentStorage().not()) {
                        mediaLibraryDao.deleteMediaBy(uriStr)
                    }
                    return@forEach
                }

                // A readable URI is removed by exact match first. If no row had it, its readable
                // form is removed by both URI and media-store ID.
                val hasRemovedLibraryEntry = deleteLibraryEntry(uriStr)

                if (!hasRemovedLibraryEntry) {
                    val readableUri = mediaInfoStore.toReadableUri(uriStr.toUri())
                    if (readableUri != null) {
                        deleteMediaEverywhere(readableUri.toString())
                    }
                }
            }
        }
    }

    override suspend fun getAllMedia(): List<GalleryMediaModel> =
        mediaLibraryDao.getAll()
            .map(::toGalleryMediaModel)

    override fun observeMediaByLocation(userMediaLocation: UserMediaLocation): Flow<List<GalleryMediaModel>> =
        mediaLibraryDao.getFlowMediaLibrary(userMediaLocation)
            .map { list -> list.map(::toGalleryMediaModel) }

    override suspend fun getMediaByUri(uriStr: String): GalleryMediaModel? =
        mediaLibraryDao.getMedia(uriStr)
            ?.let(::toGalleryMediaModel)

    /**
     * MediaLibraryLoader, built from this repository and the location, is itself the withContext
     * block. It runs on Dispatchers.IO, and its result is what this method returns.
     */
    override suspend fun loadMediaByLocation(userMediaLocation: UserMediaLocation): List<GalleryMediaModel> =
        withContext(
            context = Dispatchers.IO,
            block = MediaLibraryLoader(this, userMediaLocation)
        )

    /**
     * The division applies once to the summed fileSize, not to each item. With integer sizes, 600
     * + 600 gives 1200 / 1024 = 1, where dividing each item first would give 0.
     */
    override suspend fun getTotalSizeKb(userMediaLocation: UserMediaLocation) =
        mediaLibraryDao.getCachedGalleryMediaList(userMediaLocation)
            .sumOf { it.fileSize }
            .div(1024)

    /**
     * The only row-to-model conversion, shared by every read and observe method. It carries the
     * per-row user fields colorTag, notes and selected along with the media itself.
     */
    private fun toGalleryMediaModel(
        cachedMediaLibrary: CachedMediaLibrary
    ) = mapToGalleryMediaModel(
        mediaStoreId = cachedMediaLibrary.mediaStoreId,
        uriStr = cachedMediaLibrary.uriStr,
        colorTag = cachedMediaLibrary.colorTag,
        notes = cachedMediaLibrary.notes,
        isSelected = cachedMediaLibrary.selected,
        userMediaLocation = cachedMediaLibrary.userMediaLocation,
        galleryMedia = cachedMediaLibrary.galleryMedia
    )

    override suspend fun getMediaByUris(uris: ArrayList<String>): List<GalleryMediaModel> =
        mediaLibraryDao.getMedia(uris)
            .map(::toGalleryMediaModel)

    /**
     * Filters all rows in memory by the exact runtime class of galleryMedia, so subclasses of the
     * listed classes do not match. Video and VideoAndAudio both select GalleryVideo, so repeated
     * classes do not duplicate results. An empty array yields an empty list.
     */
    override suspend fun getMediaByTypes(mediaTypes: Array<MediaType>): List<GalleryMediaModel> {
        val cachedMediaList = mediaLibraryDao.getAll()
        val desiredMediaTypeClasses = mediaTypes.map { mediaType ->
            when (mediaType) {
                MediaType.Video, MediaType.VideoAndAudio -> GalleryVideo::class.java
                MediaType.Image -> GalleryImage::class.java
                MediaType.Audio -> GalleryAudio::class.java
            }
        }

        return cachedMediaList
            .filter { library ->
                desiredMediaTypeClasses.any { galaxyMediaClass ->
                    galaxyMediaClass == library.galleryMedia::class.java
                }
            }
            .map(::toGalleryMediaModel)
    }

    /**
     * Emits null while no row has this URI, and a model again once one appears.
     */
    override fun observeMediaByUri(uriStr: String): Flow<GalleryMediaModel?> =
        mediaLibraryDao.observeMediaChanges(uriStr)
            .map { it?.let(::toGalleryMediaModel) }

    /**
     * The title is set on the loaded galleryMedia object, and that same row is written back. A
     * missing row makes this a no-op.
     */
    override suspend fun updateMediaTitle(uriStr: String, newTitle: String) {
        val cachedMediaLibrary = mediaLibraryDao.getMedia(uriStr) ?: return
        cachedMediaLibrary.galleryMedia.title = newTitle
        mediaLibraryDao.update(cachedMediaLibrary)
    }

    /** The readability checks this repository asks of the media info store: answered by its storage repository. */
    private fun MediaInfoStore.isUriReadable(uriString: String): Boolean = storageRepo.isUriReadable(uriString)

    private fun MediaInfoStore.toReadableUri(uri: java.net.URI): java.net.URI? = storageRepo.toReadableUri(uri)

    /** The media-store ID carried by a media-store content URI, or null for any other URI. */
    private fun mediaStoreIdOf(uriStr: String): Long? {
        val uri = Uri.parse(uriStr)
        // Any URI whose authority is not the media store gives null without trying to parse an ID.
        if (uri.authority != MediaStore.AUTHORITY) return null
        return runCatching { ContentUris.parseId(uri) }.getOrNull()?.takeIf { it >= 0 }
    }

    /** Whether the active storage is a document tree (as [toCachedMediaLibrary] checks). */
    private fun StorageRepository.hasDocumentStorage(): Boolean = (this as? MediaUriRepository)?.activeStorage is DocumentStorage

    companion object {
        /**
         * Builds one library row from media info, without storing it. Outside document storage,
         * the row has no resolved URI, no import path and the Media location, so its uriStr falls
         * back to mediaInfo.uriString.
         */
        fun toCachedMediaLibrary(
            repo: MediaLibraryRepositoryImpl,
            mediaInfo: MediaInfoEntity,
            userMediaFolderName: String,
            externalMediaCacheFolderName: String,
            uriPairList: List<Pair<String, ExportImportPath>>,
            xmpMediaFileMapping: Map<String, ExportImportPath>
        ): CachedMediaLibrary {
            // Requires storageRepo to be a MediaUriRepository, because this cast is unchecked.
            // hasDocumentStorage, by contrast, treats any other type as not document storage.
            val documentStorage = (repo.storageRepo as MediaUriRepository).activeStorage is DocumentStorage

            if (documentStorage) {
                // Any failure while resolving gives a null uri. The row then keeps
                // mediaInfo.uriString, and the later checks compare against the text "null".
                val uri = try {
                    repo.mediaInfoStore.resolveUri(mediaInfo.uriString.toUri())
                } catch (e: Throwable) {
                    null
                }

                // Takes filePath from the first case-insensitive occurrence of "UserMedia" plus
                // ExifReader.folderSuffix to the end. For /root/ followed by that folder name and
                // /clip.mp4, the result starts at the folder name. It is null when the name is
                // absent.
                val relativeFilePath = mediaInfo.filePath
                    .indexOf("UserMedia" + ExifReader.folderSuffix, ignoreCase = true)
                    .takeIf { position -> position >= 0 }
                    ?.let { position -> mediaInfo.filePath.substring(startIndex = position) }

                // A non-empty xmpMediaFileMapping is the only source here, even when it holds no
                // entry for relativeFilePath, so uriPairList is then never consulted. Removing the
                // entry means a later call with the same map cannot match it again.
                val exportImportPath =
                    if (xmpMediaFileMapping.isNotEmpty()) {
                        // the matched entry is taken out of the given mapping itself
                        (xmpMediaFileMapping as MutableMap<String?, ExportImportPath>).remove(relativeFilePath)
                    } else {
                        importFolderPath(uri, userMediaFolderName, relativeFilePath, uriPairList)
                    }

                val userMediaLocation =
                    mediaLocationForUri(uri, externalMediaCacheFolderName, exportImportPath)

                return toCachedMediaLibrary(
                    mediaInfo = mediaInfo,
                    uri = uri,
                    exportImportPath = exportImportPath,
                    userMediaLocation = userMediaLocation
                )
            } else {
                return toCachedMediaLibrary(
                    mediaInfo = mediaInfo,
                    uri = null,
                    exportImportPath = null,
                    userMediaLocation = UserMediaLocation.Media
                )
            }
        }

        /**
         * Pairs are considered only when the resolved URI text contains userMediaFolderName. The
         * first pair whose path occurs inside relativeFilePath wins, so list order decides ties. A
         * null relativeFilePath never matches.
         */
        private fun importFolderPath(
            uri: URI?,
            userMediaFolderName: String,
            relativeFilePath: String?,
            uriPairList: List<Pair<String, ExportImportPath>>
        ): ExportImportPath? {
            val uriStr = uri.toString()

            return uriPairList
                .takeIf { uriStr.contains(userMediaFolderName) }
                ?.firstOrNull { (path: String, _) ->
                    relativeFilePath?.contains(path) == true
                }
                ?.second
        }

        /**
         * The order of checks sets priority. A URI containing the external cache folder name is
         * ExternalCache even when it has an import path, then any import path means Imported, and
         * everything else is Media.
         */
        private fun mediaLocationForUri(
            uri: URI?,
            externalMediaCacheFolderName: String,
            exportImportPath: ExportImportPath?
        ): UserMediaLocation {
            return when {
                uri.toString().contains(externalMediaCacheFolderName) ->
                    UserMediaLocation.ExternalCache

                exportImportPath != null ->
                    UserMediaLocation.Imported

                else -> UserMediaLocation.Media
            }
        }

        /**
         * The row's uriStr prefers the resolved uri, but galleryMedia.uriString always keeps
         * mediaInfo.uriString. upsertMedia keys on galleryMedia.uriString, so the two keys can
         * differ for the same media. Titles start as the file name, and video rows start with an
         * empty tag list.
         */
        private fun toCachedMediaLibrary(
            mediaInfo: MediaInfoEntity,
            uri: URI?,
            exportImportPath: ExportImportPath?,
            userMediaLocation: UserMediaLocation
        ) = CachedMediaLibrary(
            uriStr = uri?.toString() ?: mediaInfo.uriString,
            mediaStoreId = mediaInfo.mediaStoreId,
            galleryMedia = when (mediaInfo) {
                is VideoMediaInfoEntity -> GalleryVideo(
                    filePath = mediaInfo.filePath,
                    fileSize = mediaInfo.fileSize,
                    fileName = mediaInfo.fileName,
                    created = mediaInfo.created,
                    modified = mediaInfo.modified,
                    title = mediaInfo.fileName,
                    uriString = mediaInfo.uriString,
                    hasAudio = mediaInfo.hasAudio,
                    width = mediaInfo.width,
                    height = mediaInfo.height,
                    duration = mediaInfo.durationMs,
                    frameRate = mediaInfo.frameRate,
                    keyFrameInterval = mediaInfo.keyFrameInterval,
                    videoRotation = mediaInfo.videoRotation,
                    audioSampleRateHz = mediaInfo.sampleRateHz,
                    channelCount = mediaInfo.channelCount,
                    audioTrackList = mediaInfo.audioTrackList,
                    pcmEncoding = mediaInfo.pcmEncoding,
                    isFfmpegAudioProhibited = mediaInfo.isFfmpegAudioProhibited,
                    audioExtractorType = mediaInfo.audioExtractorType,
                    videoExtractorType = mediaInfo.videoExtractorType,
                    isUnsupportedVideo = mediaInfo.isUnsupportedVideo,
                    videoCodec = mediaInfo.codec,
                    audioCodec = mediaInfo.audioCodec,
                    audioBitRate = mediaInfo.audioBitrate,
                    colorStandard = mediaInfo.colorStandard,
                    colorTransfer = mediaInfo.colorTransfer,
                    videoBitRate = mediaInfo.bitrate,
                    exportImportPath = exportImportPath,
                    tagList = emptyList()
                )
                is AudioMediaInfoEntity -> AudioInfoMappingKt.toGalleryAudio(mediaInfo, exportImportPath)
                is ImageMediaInfoEntity -> GalleryImage(
                    filePath = mediaInfo.filePath,
                    fileSize = mediaInfo.fileSize,
                    fileName = mediaInfo.fileName,
                    created = mediaInfo.created,
                    modified = mediaInfo.modified,
                    title = mediaInfo.fileName,
                    uriString = mediaInfo.uriString,
                    width = mediaInfo.width,
                    height = mediaInfo.height,
                    exportImportPath = exportImportPath
                )
            },
            userMediaLocation = userMediaLocation
        )
    }
}
