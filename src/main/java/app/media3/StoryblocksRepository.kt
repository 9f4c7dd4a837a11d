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
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter
import com.pelnodor.luma.domain.entity.storyblocks.VideoblockCategoriesItem
import com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType
import com.pelnodor.luma.domain.entity.storyblocks.search.video.ValsaraCollection
import com.pelnodor.luma.domain.entity.storyblocks.search.video.search.VideoblocksSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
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

    /** The preferred stock ids, read once from the bundled list into this set (PreferredContentLoader). */
    @JvmField
    val pendingIds: MutableSet<Int> = LinkedHashSet()

    /** Every stock clip kept in the cache, as the gallery shows it (the stock search adds the matching ones). */
    override suspend fun getCachedStoryblocks(): List<StoryblocksVideo> = toStoryblocks(infoDao.getAllStoryblocks())

    /** Keeps the stock audio [items] of collection [collectionId] in the cache (in their order) and gives them as the gallery shows them. */
    suspend fun cacheAudioItems(items: List<VideoblockInfo>, collectionId: Int): List<StoryblocksVideo> {
        val entities = items.map {
            CachedStoryblocksEntity(
                valsaraId = it.id, title = it.title, originalName = it.title, isSelected = false, contentType = it.type,
                collectionId = collectionId, thumbUrl = it.thumbnailUrl,
                valsaraFileType = ValsaraFileType.Audio(it.duration, it.keywords), markerList = emptyList(),
            )
        }
        infoDao.addAll(entities)
        return toStoryblocks(entities)
    }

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

    /** The cache DAO under the name StoryblocksLoader reads. */
    val storyblocksDao: StoryblocksInfoDao get() = infoDao

    /** The user's stock plan as the search's free-only check reads it: the subscription. */
    val userPlan: StoryblocksViewModel get() = subscriptionRepo

    /** The cached stock clips [cached] as the gallery shows them (StoryblocksLoader). */
    fun mapCachedItems(cached: List<CachedStoryblocksEntity>): List<StoryblocksVideo> = toStoryblocks(cached)

    /** The videos of stock collection [collectionId]: cached, else fetched and cached (LoadCollectionVideosJob). */
    suspend fun loadPage(collectionId: Int): List<StoryblocksVideo> =
        coroutineScope { with(LoadCollectionVideosJob(this@StoryblocksRepository, collectionId)) { run() } }

    /**
     * The items of the stock place [type]: a folder's next folders, an audio collection's items
     * (StoryblocksLoader), a search kind's cached items, else the video collection [collectionId].
     */
    suspend fun loadItems(collectionId: Int, type: ValsaraType?): List<StoryblocksModel> = when (type) {
        is ValsaraType.Folder -> type.nextFolders
        is ValsaraType.AudioCollection -> StoryblocksLoader(this, collectionId).load().filterIsInstance<StoryblocksModel>()
        is ValsaraType.ValsaraSearch -> getStoryblocksForContent(type.contentType)
        else -> loadPage(collectionId)
    }

    /** Takes each cached stock video's title, thumbnail and kind again from the stock API; the user's edits stay. */
    suspend fun refreshItems() {
        for (entity in infoDao.getAllStoryblocks()) {
            if (entity.valsaraFileType !is ValsaraFileType.Video) continue
            val info = videoBlocksApi.getStockItemDetails(entity.valsaraId)
            infoDao.updateValsara(entity.copy(title = info.title, thumbUrl = info.thumbnailUrl, contentType = info.type))
        }
    }

    override suspend fun syncStoryblocks() = refreshItems()

    /** The cached stock clips whose name holds [query]. */
    suspend fun searchStoryblocksByQuery(query: String): List<StoryblocksVideo> = toStoryblocks(infoDao.searchStoryblocks(query))

    /** The cached stock clips of content type [contentType] (a search kind's `contentType`). */
    suspend fun getStoryblocksForContent(contentType: String): List<StoryblocksVideo> =
        toStoryblocks(infoDao.getStoryblocksForContent(contentType))

    /**
     * The videos of a stock search's page [page] as the gallery shows them; a result already in the
     * cache keeps what the user gave it there (selection, name, notes, colour tag, trim, markers).
     */
    suspend fun mapVideoResults(search: VideoblocksSearch, page: Int): List<StoryblocksVideo> {
        val cached = infoDao.getStoryblocks(search.results.map { it.id }).associateBy { it.valsaraId }
        return search.results.map { result ->
            cached[result.id]?.let { entityToValsara(it) } ?: StoryblocksModel.Valsara(
                valsaraId = result.id, originalName = result.title, title = result.title, info = result.type,
                thumbUrl = result.thumbnailUrl, isSelected = false, valsaraMediaFileType = ValsaraMediaFileType.Video(0f, 0, 0),
                durationMs = (result.duration * 1000).toLong(), notes = "", colorTag = ColorTag.White,
                previewUrl = result.previewUrls.p360, markerList = emptyList(),
            )
        }
    }

    /**
     * Searches the stock videos of kind [searchType] for [query] (its words as keywords), narrowed
     * by [filter] and to the video collections among [blockTypes]; [pageToken] is the page number
     * (the first when none). The stock API marks no result free, so [includeFree] changes nothing.
     */
    suspend fun searchVideoblocks(
        query: String?, searchType: ValsaraType.ValsaraSearch, blockTypes: List<ValsaraType>,
        filter: StoryblocksFilter?, pageToken: String?, includeFree: Boolean,
    ): List<Storyblocks2> {
        val page = pageToken?.toIntOrNull() ?: 1
        val search = videoBlocksApi.searchVideos(
            searchType.contentType, userId, "most_relevant", query.orEmpty(), "", "",
            blockTypes.filterIsInstance<ValsaraType.VideoCollection>().joinToString(",") { it.collectionId.toString() },
            SEARCH_PAGE_SIZE * page, "", "", false, filter?.isTalentReleased,
            if (filter?.is4kOnly == true) "4k" else "", filter?.isPropertyReleased, filter?.isEditorial,
        )
        return mapVideoResults(search, page).drop(SEARCH_PAGE_SIZE * (page - 1))
    }

    /** Searches the stock audio of kind [search] as [searchVideoblocks] does the videos. */
    suspend fun searchAudioblocks(
        query: String?, search: ValsaraType.ValsaraSearch, valsaraTypes: List<ValsaraType>,
        filter: StoryblocksFilter, cursor: String?, withPreview: Boolean,
    ): List<StoryblocksAutoCompleteResponse> = audioBlocksApi.searchAudio(
        search.contentType, userId, query.orEmpty(),
        valsaraTypes.filterIsInstance<ValsaraType.AudioCollection>().joinToString(",") { it.collectionId.toString() },
        cursor?.toIntOrNull() ?: 1, SEARCH_PAGE_SIZE,
    ).results

    /**
     * A page of [searchVideoblocks] for [query] with [tags] as further keywords (the aggregate stock
     * search's video kinds); the stock API has no exact-match switch, so [exactMatch] changes nothing.
     */
    override suspend fun searchVideoAsync(
        query: String, search: ValsaraType.ValsaraSearch, tags: List<String>, filter: StoryblocksFilter, cursor: String, exactMatch: Boolean,
    ): List<StoryblocksModel.Valsara> = searchVideoblocks(searchKeywords(query, tags), search, emptyList(), filter, cursor, false)

    /**
     * A page of [searchAudioblocks] for [query] with [tags] as further keywords (the aggregate stock
     * search's audio kinds), as the gallery shows it: a result already in the cache keeps what the
     * user gave it there. [exactMatch] changes nothing, as in [searchVideoAsync].
     */
    override suspend fun searchAudioAsync(
        query: String, search: ValsaraType.ValsaraSearch, tags: List<String>, filter: StoryblocksFilter, cursor: String, exactMatch: Boolean,
    ): List<StoryblocksModel.Valsara> {
        val results = searchAudioblocks(searchKeywords(query, tags), search, emptyList(), filter, cursor, false)
        val cached = infoDao.getStoryblocks(results.map { it.id }).associateBy { it.valsaraId }
        return results.map { result ->
            cached[result.id]?.let { entityToValsara(it) } ?: StoryblocksModel.Valsara(
                valsaraId = result.id, originalName = result.title, title = result.title, info = search.contentType,
                thumbUrl = result.thumbnailUrl.orEmpty(), isSelected = false, valsaraMediaFileType = ValsaraMediaFileType.Audio(),
                durationMs = (result.duration * 1000).toLong(), notes = "", colorTag = ColorTag.White,
                isFree = result.originalContent.isFree, previewUrl = result.previewContent.url, markerList = emptyList(),
            )
        }
    }

    /** The search words: [query] and then [tags], blank ones left out. */
    private fun searchKeywords(query: String, tags: List<String>) = (listOf(query) + tags).filter { it.isNotBlank() }.joinToString(" ")

    override suspend fun findVideoCategory(name: String, contentType: String): VideoblockCategoriesItem? =
        videoBlocksApi.getCategories().firstOrNull { it.name == name && it.contentType == contentType }

    override suspend fun loadCollections(retries: Int): List<ValsaraCollection> {
        var left = retries
        while (true) {
            try {
                return videoBlocksApi.getCollections()
            } catch (e: IOException) {
                if (left-- <= 0) throw e
            }
        }
    }

    override suspend fun saveTrimPosition(valsara: StoryblocksModel.Valsara, startPositionMs: Long?, endPositionMs: Long?) {
        infoDao.updateTrimPosition(valsara.valsaraId, startPositionMs, endPositionMs)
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

    // members other files call
    override suspend fun getVideoDownloadParams(valsaraId: Int): app.repository.StoryblocksRepository.DownloadParams? {
        val url = videoBlocksApi.getDownloadParams(valsaraId, userId, "").url ?: return null
        return object : app.repository.StoryblocksRepository.DownloadParams {
            override val url: String? = url
        }
    }

    /** The stock [items] as the gallery shows them (BatchCollectContinuation): cached ones as kept, new ones cached first. */
    suspend fun buildCachedStoryblocks(items: List<VideoblockInfo>): List<StoryblocksVideo> {
        val cached = infoDao.getAllStoryblocks().associateBy { it.valsaraId }
        val added = cacheVideoItems(items.filter { it.id !in cached }, 0).associateBy { it.valsaraId }
        return items.mapNotNull { item -> cached[item.id]?.let(::entityToValsara) ?: added[item.id] }
    }

    /** The stock [collections] as folders of stock audio ([isAudio]) or video collections (BuildFoldersContinuation). */
    suspend fun buildFolders(collections: List<ValsaraCollection>, isAudio: Boolean): List<StoryblocksModel.Folder> = collections.map {
        val title = it.id.toString()
        StoryblocksModel.Folder(title, "", title, if (isAudio) ValsaraType.AudioCollection(title, it.id) else ValsaraType.VideoCollection(title, it.id))
    }

    /** The stock category [subCategory] of content type [parentCategory] (FetchContinuation2); the API lists one set of categories. */
    suspend fun findAudioCategory(parentCategory: String, subCategory: String): VideoblockCategoriesItem? = findVideoCategory(subCategory, parentCategory)
}

/** A stock video as the gallery shows it (LoadCollectionVideosJob's items). */
typealias StoryblocksVideo = StoryblocksModel.Valsara

/** A stock search result as the gallery shows it (StoryblocksSearchAction). */
typealias Storyblocks2 = StoryblocksModel.Valsara

/** Results a stock search page holds. */
private const val SEARCH_PAGE_SIZE = 50

/** [observeNetworkStatus] under the name StoryblocksLoader calls. */
fun TemplateRepository.networkStatus(): kotlinx.coroutines.flow.Flow<NetworkStatus> = observeNetworkStatus()

/** The network statuses as they become known (the first one read once the connectivity check answered). */
@Suppress("UNCHECKED_CAST")
fun TemplateRepository.observeNetworkStatus(): kotlinx.coroutines.flow.Flow<NetworkStatus> =
    (networkStatus as kotlinx.coroutines.flow.Flow<NetworkStatus>).filter { it != NetworkStatus.UnInitialized }
