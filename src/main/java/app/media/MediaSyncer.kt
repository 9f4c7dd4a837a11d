/*
 * Keeps the app's media library in step with the device's MediaStore and starts the per-type scan
 * jobs. syncMediaByType collects the library's ids for one media type and queries MediaStore for
 * the current ones (full rows for images, ids only otherwise). It hands MediaStore items the
 * library lacks to a batch sync or loader, then deletes library rows whose id MediaStore no longer
 * lists. For video types it first passes the sources of those stale rows to a
 * ProxyUriSyncCoroutine. loadAllMediaInfos and prefetchMedia hand one scan coroutine per media
 * type to l3.R0, skipping any type listed in the shared, synchronized excludedTypes;
 * loadAllMediaInfos does its work only on its first call.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.async.ContextScope
import app.license.ErrorLoggingHandler
import app.media2.MediaInfoStore
import app.media2.MediaStoreProvider
import app.media2.MediaStoreProviderImpl
import app.media3.ExportImportConstants
import app.media3.MediaLibraryBatchSync
import app.media3.MediaLibraryLoader2
import app.media3.MediaLibraryRepositoryImpl
import app.media3.ProxyRenderedVideoRepository
import app.analytics.AnalyticsRepository
import app.repository.ApiRepository
import app.repository.FileSystemRepository
import app.repository.MediaLibraryRepository
import app.repository.ProjectRepository
import app.repository.StorageRepository
import app.storage.MediaUriRepository
import app.storage2.DocumentStorage
import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.domain.entity.FileTypeDocument
import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.media.ImageMediaInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Collections

class MediaSyncer(
    private val context: Context,
    val mediaInfoStore: MediaInfoStore,
    private val mediaStoreProvider: MediaStoreProvider,
    private val projectRepo: ProjectRepository,
    private val cleanupCacheRepo: ApiRepository,
    private val mediaLibraryRepo: MediaLibraryRepository,
    private val storageRepo: StorageRepository,
    private val fileSystemRepo: FileSystemRepository,
    private val proxyRenderingRepo: ProxyRenderedVideoRepository,
    private val analyticsRepo: AnalyticsRepository,
) : MediaSyncSource {

    /**
     * Set only at the end of loadAllMediaInfos; every later call to it returns an empty list
     * without scanning again. prefetchMedia never reads this flag.
     */
    private var initialized: Boolean = false
    @JvmField
    val coroutineScope: ContextScope =
        ContextScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * With replay = 1, each new collector first receives the most recent value emitted.
     */
    val concurrencyLimiter = MutableSharedFlow<Any?>(replay = 1)
    @JvmField
    val mutex = ErrorLoggingHandler(1)

    /**
     * Reports Add when the uri can still be opened and Delete when opening throws any exception,
     * such as a missing file or a permission error. If the resolver returns a null stream, `?.use`
     * is skipped and the result is still Add.
     */
    fun checkUriExists(uri: Uri): UpdateContentOperation {
        return try {
            // Opening the stream is enough to tell that the content is still readable.
            context.contentResolver.openInputStream(uri)?.use {
            }
            UpdateContentOperation.Add
        } catch (e: Exception) {
            UpdateContentOperation.Delete
        }
    }

    /**
     * All three observers post to a main-looper Handler. Their third arguments are 1 for images, 0
     * for audio and 2 for video, the same numbers passed to ContentErrorHandler for the photo,
     * audio and video scans below.
     */
    val imageObserver: MediaChangeObserver =
        MediaChangeObserver(
            this,
            Handler(Looper.getMainLooper()),
            1
        )
    val audioObserver: MediaChangeObserver =
        MediaChangeObserver(
            this,
            Handler(Looper.getMainLooper()),
            0
        )
    val videoObserver: MediaChangeObserver =
        MediaChangeObserver(
            this,
            Handler(Looper.getMainLooper()),
            2
        )

    /* The observers, scope and media store under the names LumaApp uses to register and close them. */
    val imagesObserver: MediaChangeObserver get() = imageObserver
    val videosObserver: MediaChangeObserver get() = videoObserver
    val scope: ContextScope get() = coroutineScope
    val mediaStoreUris: MediaStoreProvider get() = mediaStoreProvider

    /** The proxy rendered video repository, for ProxyUriSyncCoroutine. */
    val proxyRenderingRepository: ProxyRenderedVideoRepository get() = proxyRenderingRepo

    /** The Luma folder's storage, under the name the scans read the folder path from. */
    private val mediaUriRepository: StorageRepository get() = storageRepo

    /** The file map a scan is given, under the loaders' key type (document path -> import source). */
    @Suppress("UNCHECKED_CAST")
    private fun Map<*, *>.asExternalTracksMap(): Map<String, Any?> = this as Map<String, Any?>

    /**
     * The media files of one document type under the Luma folder [folder] (document path -> the
     * import source it came from), read from the active storage's file metadata; null without a folder
     * or storage.
     */
    private fun filterByFileType(folder: java.net.URI?, type: FileTypeDocument): Map<String, Any?>? {
        // Without a folder the result is null, and callers then use an empty map.
        folder ?: return null
        // Requires storageRepo to be a MediaUriRepository, otherwise the cast throws. A null
        // active storage also gives null.
        val storage = (storageRepo as MediaUriRepository).activeStorage ?: return null
        @Suppress("UNCHECKED_CAST")
        val metadata = storage.getFileMetadata(Uri.parse(folder.toString()))
            as Map<String, Pair<*, FileTypeDocument>>
        // Keeps entries whose pair carries the requested type and maps each path to the pair's
        // first value. For example, {"a.jpg" -> (srcA, IMAGE), "b.mp3" -> (srcB, AUDIO)} with
        // IMAGE gives {"a.jpg" -> srcA}.
        return metadata.filterValues { it.second == type }.mapValues { it.value.first }
    }

    /** Cleared by LumaApp before it registers the observers; the syncer starts stopped. */
    var isStopped: Boolean = true

    /**
     * The content changes that LumaApp collects (distinct, through ChangeContentCoroutine) while
     * the app runs: the replayed change flow of this syncer.
     */
    val contentChanges: kotlinx.coroutines.flow.Flow<Any?> get() = concurrencyLimiter

    /** The context the syncer's own jobs are launched with (its error-logging handler). */
    val launchContext: kotlin.coroutines.CoroutineContext get() = mutex

    /**
     * Media types whose scans are skipped. It is a synchronized list because it is read on each
     * scan launch and may be changed from other threads.
     */
    @JvmField val excludedTypes: MutableList<UpdateContentTask> =
        Collections.synchronizedList(
            ArrayList(),
        )

    /**
     * Returns image rows in sortedOrder, or an empty list when the query yields a null cursor or
     * no rows.
     */
    private fun queryImageInfos(
        provider: MediaStoreProviderImpl,
        sortedOrder: String,
    ): List<ImageMediaInfoEntity> {
        val images = ArrayList<ImageMediaInfoEntity>()
        val projection = arrayOf(
            "_id",
            "_display_name",
            "relative_path",
            "_size",
            "datetaken",
            "date_modified",
            "width",
            "height"
        )
        provider.contentResolver.query(
            provider.imageContentUri(),
            projection,
            null,
            null,
            sortedOrder
        )?.use { cursor ->
            if (!cursor.moveToFirst()) {
                return@use
            }
            // Without every projected column only the id and uri are filled in.
            val hasAllColumns = projection.all { cursor.getColumnIndex(it) != -1 }
            val indexId = cursor.getColumnIndex("_id")
            val indexFileName = cursor.getColumnIndex("_display_name")
            val indexRelativePath = cursor.getColumnIndex("relative_path")
            val indexSize = cursor.getColumnIndex("_size")
            val indexDateTaken = cursor.getColumnIndex("datetaken")
            val indexDateModified = cursor.getColumnIndex("date_modified")
            val indexWidth = cursor.getColumnIndex("width")
            val indexHeight = cursor.getColumnIndex("height")
            while (!cursor.isAfterLast) {
                val id = cursor.getLong(indexId)
                val uri = "${provider.imageContentUri()}/$id"
                if (hasAllColumns) {
                    val fileName: String = cursor.getString(indexFileName)
                    // relative_path already ends with a separator in MediaStore, so "DCIM/Camera/"
                    // + "a.jpg" gives "DCIM/Camera/a.jpg".
                    val path = cursor.getString(indexRelativePath) + fileName
                    val size = cursor.getLong(indexSize)
                    // A null datetaken becomes 0.
                    val dateTaken =
                        (if (cursor.isNull(indexDateTaken)) null else cursor.getLong(indexDateTaken)) ?: 0L
                    val modifiedSeconds =
                        if (cursor.isNull(indexDateModified)) null else cursor.getLong(indexDateModified)
                    // date_modified is stored in seconds and converted to milliseconds here, so
                    // 1700 becomes 1700000. A null value becomes 0.
                    val dateModified = if (modifiedSeconds != null) modifiedSeconds * 1000 else 0L
                    val width = cursor.getInt(indexWidth)
                    val height = cursor.getInt(indexHeight)
                    images.add(
                        ImageMediaInfoEntity(id, uri, path, size, fileName, dateTaken, dateModified, width, height)
                    )
                } else {
                    images.add(ImageMediaInfoEntity(id, uri, "", 0L, "", 0L, 0L, 0, 0))
                }
                // Moving past the last row makes isAfterLast true and ends the loop.
                cursor.moveToNext()
            }
        }
        return images
    }

    /**
     * Brings the library rows of one media type in line with MediaStore. It adds what MediaStore
     * has that the library lacks, then removes library rows whose id MediaStore no longer returns.
     * Library entry ids are compared directly with MediaStore ids throughout. The map x is
     * forwarded unchanged to the image batch sync or the loader.
     */
    suspend fun syncMediaByType(
        type: MediaInfo.MediaType,
        x: Map<*, *>,
    ) {
        // Used for all three MediaStore queries, newest taken first.
        val sortedOrder = "datetaken DESC"
        val mediaList = mediaLibraryRepo.getMediaByTypes(arrayOf(type))
        val arrayList = ArrayList<Long>(mediaList.size)
        val iterator = mediaList.iterator()
        while (iterator.hasNext()) {
            arrayList.add(iterator.next().id)
        }
        // Requires the provider to be a MediaStoreProviderImpl, otherwise the cast throws.
        val provider = mediaStoreProvider as MediaStoreProviderImpl
        val list: List<Long>
        val imageInfos: List<ImageMediaInfoEntity>
        // Images need full entities for the batch sync, while audio and every other type (Video,
        // VideoAndAudio and the rest) need only ids. Any type other than Image and Audio queries
        // the video table.
        when (type) {
            MediaInfo.MediaType.Image -> {
                imageInfos = queryImageInfos(provider, sortedOrder)
                val imageIds = ArrayList<Long>(imageInfos.size)
                for (entity in imageInfos) {
                    imageIds.add(entity.mediaStoreId)
                }
                list = imageIds
            }
            MediaInfo.MediaType.Audio -> {
                list = provider.queryMediaStoreIds(
                    provider.audioContentUri(),
                    sortedOrder,
                    provider.audioProjection
                )
                imageInfos = emptyList()
            }
            else -> {
                list = provider.queryMediaStoreIds(
                    provider.videoContentUri(),
                    sortedOrder,
                    provider.videoProjection
                )
                imageInfos = emptyList()
            }
        }
        // Items in MediaStore but not yet in the library count as new. contains on an ArrayList is
        // a linear search, so this step costs library size times MediaStore size.
        if (type == MediaInfo.MediaType.Image) {
            val arrayList2 = ArrayList<ImageMediaInfoEntity>()
            val it3 = imageInfos.iterator()
            while (it3.hasNext()) {
                val imageMediaInfoEntity = it3.next()
                if (!arrayList.contains(imageMediaInfoEntity.mediaStoreId)) {
                    arrayList2.add(imageMediaInfoEntity)
                }
            }
            if (!arrayList2.isEmpty()) {
                // Only the new images are handed over once anything new shows up.
                kotlinx.coroutines.coroutineScope {
                    MediaLibraryBatchSync(
                        mediaLibraryRepo as MediaLibraryRepositoryImpl,
                        x.asExternalTracksMap(),
                        arrayList2,
                        50
                    )(this)
                }
            }
        } else {
            val arrayList3 = ArrayList<Long>()
            for (longValue in list) {
                if (!arrayList.contains(longValue)) {
                    arrayList3.add(longValue)
                }
            }
            // Only ids missing from the library go to the loader; if none are missing it is not
            // created.
            if (!arrayList3.isEmpty()) {
                MediaLibraryLoader2(
                    mediaLibraryRepo as MediaLibraryRepositoryImpl,
                    x.asExternalTracksMap(),
                    arrayList3,
                    3,
                    type
                ).load()
            }
        }
        // Stale rows are library entries whose id is absent from the MediaStore result. With
        // DocumentStorage active, every library item must be a GalleryMediaModel or the cast
        // throws.
        val arrayList4 =
            if ((storageRepo as MediaUriRepository).activeStorage is DocumentStorage) {
                val synchronizedSet = ArrayList<GalleryMediaModel>()
                val it5 = mediaList.iterator()
                while (it5.hasNext()) {
                    val galleryMediaModel = it5.next() as GalleryMediaModel
                    if (!list.contains(galleryMediaModel.id)) {
                        synchronizedSet.add(galleryMediaModel)
                    }
                }
                synchronizedSet
            } else {
                // Adding -1 keeps any entry with id -1 from ever counting as stale. For example,
                // MediaStore ids [5, 7] and library ids [5, 9, -1] give the set [5, 7, -1] and the
                // stale list [9].
                val set = list + (-1L)
                val arrayList5 = ArrayList<GalleryMediaModel>()
                val it7 = mediaList.iterator()
                while (it7.hasNext()) {
                    val mediaInfoEntity = it7.next()
                    if (!set.contains(
                            mediaInfoEntity.id
                        )
                    ) {
                        arrayList5.add(mediaInfoEntity)
                    }
                }
                arrayList5
            }
        // With nothing stale there is no proxy job and no delete.
        if (arrayList4.isEmpty()) {
            return
        }
        // Only Video and VideoAndAudio collect the src of each stale row for
        // ProxyUriSyncCoroutine, which is passed to l3.R0 with coroutineScope and mutex. Its
        // result is not awaited here.
        if (type == MediaInfo.MediaType.Video || type == MediaInfo.MediaType.VideoAndAudio) {
            val arrayList6 =
                ArrayList<String>(arrayList4.size)
            val iterator2 =
                arrayList4.iterator()
            while (iterator2.hasNext()) {
                arrayList6.add((iterator2.next() as GalleryMediaModel).src)
            }
            l3.R0(
                coroutineScope,
                mutex,
                null,
                ProxyUriSyncCoroutine(this, arrayList6, null),
                2
            )
        }
        // The stale rows' ids are removed from the library through the DAO, which requires
        // mediaLibraryRepo to be a MediaLibraryRepositoryImpl.
        val list2 = ArrayList<Long>(arrayList4.size)
        val it4 = arrayList4.iterator()
        while (it4.hasNext()) {
            list2.add(it4.next().id)
        }
        (mediaLibraryRepo as MediaLibraryRepositoryImpl).mediaLibraryDao.deleteByMediaStoreIds(list2)
    }

    /**
     * Returns the l3.R0 results for photo, audio and video in that order, leaving out excluded
     * types. The folder path is read once and shared by all three file maps.
     */
    override suspend fun loadAllMediaInfos(): List<Any?> {
        if (initialized) {
            return emptyList()
        }
        val list = ArrayList<Any?>()
        val fileSystem = this
        val x = (fileSystem.mediaUriRepository as MediaUriRepository).getFolderPath()
        // Each scan is given only the files of its own document type found under the folder, or an
        // empty map when there is no folder or no storage.
        if (!excludedTypes.contains(UpdateContentTask.Photo)) {
            val map =
                fileSystem.filterByFileType(
                    x,
                    FileTypeDocument.IMAGE
                )
                    ?: emptyMap()
            list.add(
                l3.R0(
                    coroutineScope,
                    ContentErrorHandler(
                        this,
                        1
                    ),
                    null,
                    ScanPhotoTrackedCoroutine(this, map, null),
                    2
                )
            )
        }
        if (!excludedTypes.contains(UpdateContentTask.Audio)) {
            val map =
                fileSystem.filterByFileType(
                    x,
                    FileTypeDocument.AUDIO
                )
                    ?: emptyMap()
            list.add(
                l3.R0(
                    coroutineScope,
                    ContentErrorHandler(
                        this,
                        0
                    ),
                    null,
                    ScanAudioTrackedCoroutine(this, map, null),
                    2
                )
            )
        }
        if (!excludedTypes.contains(UpdateContentTask.Video)) {
            val map2 =
                fileSystem.filterByFileType(
                    x,
                    FileTypeDocument.VIDEO
                )
                    ?: emptyMap()
            list.add(
                l3.R0(
                    coroutineScope,
                    ContentErrorHandler(
                        this,
                        2
                    ),
                    null,
                    VideoLoadCoroutine(this, map2, null),
                    2
                )
            )
        }
        // Set even when some types were excluded, so a type excluded on the first call is never
        // scanned by a later call.
        initialized = true
        return list
    }

    /**
     * Starts the same scans with an empty file map, in the order photo, video, audio. It is not
     * guarded by initialized, so it can run any number of times, and the l3.R0 results are
     * dropped.
     */
    override suspend fun prefetchMedia() {
        val map = emptyMap<Any?, Any?>()
        if (!excludedTypes.contains(UpdateContentTask.Photo)) {
            l3.R0(
                coroutineScope,
                ContentErrorHandler(
                    this,
                    1
                ),
                null,
                ScanPhotoTrackedCoroutine(this, map, null),
                2
            )
        }
        if (!excludedTypes.contains(UpdateContentTask.Video)) {
            l3.R0(
                coroutineScope,
                ContentErrorHandler(
                    this,
                    2
                ),
                null,
                VideoLoadCoroutine(this, map, null),
                2
            )
        }
        if (!excludedTypes.contains(UpdateContentTask.Audio)) {
            l3.R0(
                coroutineScope,
                ContentErrorHandler(
                    this,
                    0
                ),
                null,
                ScanAudioTrackedCoroutine(this, map, null),
                2
            )
        }
    }

    /**
     * Static entry point that forwards to the instance method, for a caller that resumes it with
     * the syncer passed as an argument.
     */
    companion object {
        /** The static accessor ContentMediaContinuation resumes. */
        @JvmStatic
        suspend fun syncMediaByType(syncer: MediaSyncer, type: MediaInfo.MediaType, x: Map<*, *>) =
            syncer.syncMediaByType(type, x)
    }
}
