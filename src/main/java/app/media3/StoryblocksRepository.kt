package app.media3

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import app.mapping2.ValsaraMapper
import app.media2.MediaInfoStore
import app.remote.api.AudioBlocksApi
import app.remote.api.StoryblocksApi
import app.repository.FileSystemRepository
import app.repository.MediaLibraryRepository
import app.repository.ResourceRepository
import app.repository.StoryBlocksRepository
import com.pelnodor.luma.data.cache.dao.StoryblocksInfoDao
import com.pelnodor.luma.data.cache.model.CachedStoryblocksEntity
import com.pelnodor.luma.domain.entity.gallery.NetworkStatus
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraFileType
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.domain.entity.storyblocks.search.ValsaraMediaFileType
import com.pelnodor.luma.domain.entity.storyblocks.search.video.info.VideoblockInfo
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.MediaAsset
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext
import result.ResourceManager

/**
 * The stock library (Storyblocks video and Audioblocks audio) repository, as
 * app.media3.ViewModelFactory case 0 builds it. Its suspend functions' continuations remain in this
 * package (AudioDownloadParamsContinuation, ProjectSaveContinuation3 for downloadAsset, …); the
 * members here are the ones the code in the build calls: the asset download (DownloadManager), the
 * audio download parameters (AudioPreviewCacher) and the session (ExportInteractor). The helper
 * classes beside it read the collaborators by these names (videoBlocksApi, audioBlocksApi, infoDao,
 * networkStatusRepo, subscriptionRepo, appVersion).
 */
class StoryblocksRepository(
    @JvmField val context: Context,
    val videoBlocksApi: StoryblocksApi,
    override val audioBlocksApi: AudioBlocksApi,
    @JvmField val infoDao: StoryblocksInfoDao,
    val mediaLibraryRepo: MediaLibraryRepository,
    val networkStatusRepo: TemplateRepository,
    val resourceRepo: ResourceRepository,
    val subscriptionRepo: StoryblocksViewModel,
    val fileSystemRepo: FileSystemRepository,
    val mediaInfoStore: MediaInfoStore,
    val valsaraMapper: ValsaraMapper,
    val resourceManager: ResourceManager,
    val appVersion: AppVersion,
) : app.repository.StoryblocksRepository, StoryBlocksRepository, StoryblocksSearchApi {

    /** The user id the download endpoints take; empty until a session is opened (sent as an empty value). */
    @Volatile
    private var userId: String = ""

    /** Whether a stock subscription is held (the restore check, the gallery's stock source). */
    val billingFlow: kotlinx.coroutines.flow.Flow<Boolean> get() = subscriptionRepo.billingFlow

    override fun getSelectedValsaraFlow() = infoDao.getSelectedValsara()

    override suspend fun updateValsaraSelection(valsaraId: Int, isSelected: Boolean) = infoDao.updateValsaraSelection(valsaraId, isSelected)

    override fun getStoryblocksUsedEarlier() = infoDao.getStoryblocksUsedEarlier()

    override suspend fun updateName(valsaraId: Int, newName: String) = infoDao.updateName(valsaraId, newName)

    override suspend fun updateNotes(valsaraId: Int, newNotes: String) = infoDao.updateNotes(valsaraId, newNotes)

    override suspend fun updateColorTag(valsaraId: Int, colorTag: com.pelnodor.luma.domain.entity.project.color.ColorTag) =
        infoDao.updateColorTag(valsaraId, colorTag)

    override suspend fun refreshSession(token: String) {
        userId = token
    }

    override suspend fun getAudioDownloadParams(valsaraId: Int): app.repository.StoryblocksRepository.DownloadParams? {
        val params = audioBlocksApi.getDownloadParams(valsaraId, userId, "")
        val url = params.url ?: return null
        return object : app.repository.StoryblocksRepository.DownloadParams {
            override val url: String? = url
        }
    }

    /**
     * Fetches the licensed file of a stock asset into the device's media (video or audio by the
     * asset's kind, under its original name), reporting (bytes done, total) as it goes; the new
     * file's URI goes to [onUriReady] once it is complete, listed in the media library's stock place
     * (ValsaraCache). A failed download leaves no file behind.
     */
    override suspend fun downloadAsset(asset: MediaAsset, onUriReady: (URI) -> Unit, onProgress: (Long, Long) -> Unit) {
        val valsaraId = asset.valsaraId ?: throw IllegalArgumentException("not a stock asset: ${asset.originalRemoteFileName}")
        val isAudio = asset.remoteAudioFileOrNull != null
        val url = if (isAudio) {
            getAudioDownloadParams(valsaraId)?.url
        } else {
            videoBlocksApi.getDownloadParams(valsaraId, userId, "").url
        }
        if (url.isNullOrEmpty()) throw IOException("no download for stock item $valsaraId")
        val type = if (isAudio) FileType.Media.Audio else FileType.Media.Video
        val target = fileSystemRepo.createMediaUri(type, asset.originalRemoteFileName, null)
            ?: throw IOException("no media file for stock item $valsaraId")
        val temp = fileSystemRepo.tempFileUri()
        try {
            withContext(Dispatchers.IO) { fetch(url, File(temp), onProgress) }
            fileSystemRepo.copyFile(temp, target, null)
            fileSystemRepo.refreshMediaGallery(target)
            recordDownload(target, if (isAudio) MediaInfo.MediaType.Audio else MediaInfo.MediaType.Video)
        } catch (e: Throwable) {
            fileSystemRepo.deleteFile(target)
            throw e
        } finally {
            fileSystemRepo.removeFile(temp)
        }
        onUriReady(target)
    }

    /**
     * Lists the downloaded stock file [uri] (a media store item) in the media library under
     * [UserMediaLocation.ValsaraCache], read as the media store sync reads a new item (MediaInfoLoader);
     * a file the media reader can't read stays unlisted.
     */
    private suspend fun recordDownload(uri: URI, type: MediaInfo.MediaType) {
        val library = mediaLibraryRepo as MediaLibraryRepositoryImpl
        val id = ContentUris.parseId(Uri.parse(uri.toString()))
        val row = MediaInfoLoader(
            library, id, type, library.storageRepo.getUserMediaFolder().toString(),
            library.storageRepo.getFilesExtFolder().toString(), VoiceOverTimer.newList(), emptyMap<String, Any?>(),
        ).load() ?: return
        library.upsertMedia(row.galleryMedia, UserMediaLocation.ValsaraCache, id)
    }

    /** The stock clips [cached] as the gallery shows them (their kind, duration, notes, colour tag and markers as kept). */
    fun toStoryblocks(cached: List<CachedStoryblocksEntity>): List<StoryblocksVideo> = cached.map { entity ->
        val type = entity.valsaraFileType
        StoryblocksModel.Valsara(
            valsaraId = entity.valsaraId,
            originalName = entity.originalName,
            title = entity.title,
            info = entity.contentType,
            thumbUrl = entity.thumbUrl,
            isSelected = entity.isSelected,
            valsaraMediaFileType = if (type is ValsaraFileType.Audio) ValsaraMediaFileType.Audio() else ValsaraMediaFileType.Video(0f, 0, 0),
            durationMs = ((if (type is ValsaraFileType.Video) type.videoDuration else (type as ValsaraFileType.Audio).audioDuration) * 1000).toLong(),
            notes = entity.notes,
            colorTag = entity.colorTag,
            previewUrl = null,
            startPositionMs = entity.startPositionMs,
            endPositionMs = entity.endPositionMs,
            markerList = entity.markerList.orEmpty(),
            isUsedEarlier = entity.isUsedEarlier,
        )
    }

    override fun entityToValsara(entity: CachedStoryblocksEntity) = toStoryblocks(listOf(entity)).single()

    /** Keeps the stock videos [items] of collection [collectionId] in the cache (in their order) and gives them as the gallery shows them. */
    suspend fun cacheVideoItems(items: List<VideoblockInfo>, collectionId: Int): List<StoryblocksVideo> {
        val entities = items.map {
            CachedStoryblocksEntity(
                valsaraId = it.id, title = it.title, originalName = it.title, isSelected = false, contentType = it.type,
                collectionId = collectionId, thumbUrl = it.thumbnailUrl,
                valsaraFileType = ValsaraFileType.Video(it.duration, it.downloadFormats, it.keywords), markerList = emptyList(),
            )
        }
        infoDao.addAll(entities)
        return toStoryblocks(entities)
    }

    /** Writes the body of [url] to [file], reporting the bytes written and the length the server gave (-1 when none). */
    private fun fetch(url: String, file: File, onProgress: (Long, Long) -> Unit) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} for $url")
            val total = connection.contentLengthLong
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var done = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        onProgress(done, total)
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
    }
}

/** A stock video as the gallery shows it (LoadCollectionVideosJob's items). */
typealias StoryblocksVideo = StoryblocksModel.Valsara

/** The network statuses as they become known (the first one read once the connectivity check answered). */
@Suppress("UNCHECKED_CAST")
fun TemplateRepository.observeNetworkStatus(): kotlinx.coroutines.flow.Flow<NetworkStatus> =
    (networkStatus as kotlinx.coroutines.flow.Flow<NetworkStatus>).filter { it != NetworkStatus.UnInitialized }
