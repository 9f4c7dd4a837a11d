package app.media3

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.media.ExifInterface
import android.net.Uri
import android.os.StatFs
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.DocumentsContract
import android.content.ContentResolver
import app.media2.MediaInfoStore
import app.media2.MediaStoreProvider
import app.repository.FileSystemRepository
import app.repository.MediaLibraryRepository
import com.pelnodor.luma.data.cache.dao.CachedLutDao
import com.pelnodor.luma.data.cache.dao.DeviceFilesDao
import com.pelnodor.luma.data.cache.dao.LumaProjectDao
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao
import com.pelnodor.luma.data.cache.dao.ProxyRenderedDao
import com.pelnodor.luma.data.cache.dao.RelationProjectDao
import com.pelnodor.luma.data.cache.dao.TitleDao
import com.pelnodor.luma.data.cache.dao.TitlesImagesDao
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import app.repository.StorageRepository
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.ImageExifInterface
import java.io.InputStream
import java.io.OutputStream
import java.io.File
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes files by URI: a file: URI on disk, any other through its document provider. */
class FileSystemRepositoryImpl(
    val context: Context,
    val storageRepository: StorageRepository,
) : FileSystemRepository {

    /** The application context, for the project-folder helpers (LumaProjectRepoCalls). */
    val appContext: Context get() = context

    /** The storage repository under the name the backup restore reads it by. */
    val mediaUriRepo: StorageRepository get() = storageRepository

    /** The storage repository under the name the proxy size (FileSizeSuspendLambda) reads it by. */
    val fileInfoDao: StorageRepository get() = storageRepository

    override suspend fun deleteFile(uri: URI) {
        withContext(Dispatchers.IO) {
            if (uri.scheme == "file") {
                File(uri).delete()
            } else {
                DocumentsContract.deleteDocument(context.contentResolver, Uri.parse(uri.toString()))
            }
        }
    }

    /**
     * Colour space (sRGB or Uncalibrated), gamma (0 when absent) and the camera tags that the file
     * has; a file that can't be read gives empty values.
     */
    override suspend fun readExif(src: String): ImageExifInterface = withContext(Dispatchers.IO) {
        try {
            val exif = if (src.contains("://")) {
                context.contentResolver.openInputStream(Uri.parse(src))!!.use { ExifInterface(it) }
            } else {
                ExifInterface(src)
            }
            val colorSpace = when (exif.getAttributeInt(ExifInterface.TAG_COLOR_SPACE, -1)) {
                1 -> "sRGB"
                65535 -> "Uncalibrated"
                else -> ""
            }
            val tags = linkedMapOf<String, String>()
            for (tag in EXIF_TAGS) {
                tags[tag] = exif.getAttribute(tag) ?: ""
            }
            ImageExifInterface(colorSpace, exif.getAttributeDouble("Gamma", 0.0), tags)
        } catch (e: Exception) {
            ImageExifInterface("", 0.0, emptyMap())
        }
    }

    override fun createLocalUri(path: String): URI = File(path).toURI()

    override suspend fun removeFile(uri: URI) = deleteFile(uri)

    override suspend fun createMediaUri(directory: FileType.Media, name: String, mimeType: String?): URI? =
        withContext(Dispatchers.IO) {
            val collection = when (directory) {
                FileType.Media.Photo -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                FileType.Media.Video -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                FileType.Media.Audio -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType ?: directory.mimeType)
            }
            context.contentResolver.insert(collection, values)?.let { URI(it.toString()) }
        }

    override suspend fun createUriInFolder(folderUri: URI, type: FileType.Media, name: String): URI? =
        withContext(Dispatchers.IO) {
            val folder = Uri.parse(folderUri.toString())
            val parent = if (DocumentsContract.isTreeUri(folder)) {
                DocumentsContract.buildDocumentUriUsingTree(folder, DocumentsContract.getTreeDocumentId(folder))
            } else {
                folder
            }
            DocumentsContract.createDocument(context.contentResolver, parent, type.mimeType, name)
                ?.let { URI(it.toString()) }
        }

    override suspend fun createFile(bytes: ByteArray, uri: URI) {
        withContext(Dispatchers.IO) {
            openOutput(uri).use { it.write(bytes) }
        }
    }

    override suspend fun copyFromLocalFolderByUri(file: File, uri: URI, onProgress: (Long) -> Unit) {
        withContext(Dispatchers.IO) {
            file.inputStream().use { input ->
                openOutput(uri).use { output -> ExportImportConstants.copyStream(input, output) { copied -> onProgress(copied) } }
            }
        }
    }

    override suspend fun copyFile(from: URI, to: URI, onProgress: ((Long, Long) -> Unit)?) {
        withContext(Dispatchers.IO) {
            val total = if (from.scheme == "file") File(from).length() else -1L
            openInput(from).use { input ->
                openOutput(to).use { output -> ExportImportConstants.copyStream(input, output) { copied -> onProgress?.invoke(copied, total) } }
            }
        }
    }

    override suspend fun refreshMediaGallery(uri: URI) {
        if (uri.scheme == "file") {
            MediaScannerConnection.scanFile(context, arrayOf(File(uri).path), null, null)
        }
    }

    override fun getTotalSpace(): Long = StatFs(context.filesDir.path).availableBytes

    override fun storageState(): Long = getTotalSpace()

    override suspend fun getFileName(uri: URI): String = withContext(Dispatchers.IO) {
        if (uri.scheme == "file") {
            File(uri).name
        } else {
            context.contentResolver.query(Uri.parse(uri.toString()), arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
                ?: uri.path.substringAfterLast('/')
        }
    }

    override fun cacheFileUri(fileName: String): URI = File(context.cacheDir, fileName).toURI()

    /** A uri for [fileName] in the cache's temp folder, where DownloadToUriJob looks for a file it downloaded before. */
    fun createCacheUri(fileName: String): URI = File(File(context.cacheDir, "temp"), fileName).toURI()

    override fun tempFileUri(): URI = File.createTempFile("import", null, context.cacheDir).toURI()

    override suspend fun titlePresetUri(name: String): URI? = storageRepository.getTitleUri(name)

    override suspend fun titleStylePresetUri(name: String): URI? = storageRepository.getTitleStyleUri(name)

    /** [uri] as the storage reads it (ProxyCleanupCalls' resolveUri), null when it has none. */
    suspend fun resolveUri(uri: URI): URI? = withContext(Dispatchers.IO) { (this@FileSystemRepositoryImpl as FileSystemRepository).resolveUri(uri) }

    /** Copies the file at [path] into a new media store entry of [type] under its own name; gives that entry. */
    suspend fun saveMediaFile(path: String, type: FileType.Media): URI? {
        val target = createMediaUri(type, File(path).name, null) ?: return null
        copyFile(File(path).toURI(), target, null)
        return target
    }

    // members other files call
    /** The collaborators app.media3.ServiceFactory case 0 hands the first-commit file-system repository. */
    var mediaLibraryRepository: MediaLibraryRepository? = null
    var relationProjectDao: RelationProjectDao? = null

    constructor(
        storageRepository: StorageRepository, mediaInfoStore: MediaInfoStore, mediaLibraryRepository: MediaLibraryRepository,
        lutDao: CachedLutDao, mediaLibraryDao: MediaLibraryDao, proxyRenderedDao: ProxyRenderedDao, titleDao: TitleDao,
        titlesImagesDao: TitlesImagesDao, deviceFilesDao: DeviceFilesDao, projectDao: LumaProjectDao,
        relationProjectDao: RelationProjectDao, context: Context, contentResolver: ContentResolver, mediaStoreProvider: MediaStoreProvider,
    ) : this(context, storageRepository) {
        this.mediaLibraryRepository = mediaLibraryRepository
        this.relationProjectDao = relationProjectDao
    }

    /** Keeps [media] in the media library at [location] (CachedMediaContinuation); gives the path it is read from. */
    suspend fun resolveMedia(media: CachedGalleryMedia, location: UserMediaLocation): String {
        mediaLibraryRepository!!.upsertMedia(media, location, -1L)
        return media.filePath.ifEmpty { media.uriString }
    }

    /** Copies [items] into [folderUri] as [fileType] files (ExportMediaContinuation), the bytes copied so far to [onProgress]. */
    suspend fun exportMedia(items: List<File>, fileType: FileType.Media, folderUri: URI, onProgress: (Long) -> Unit): List<URI> {
        var copied = 0L
        return items.mapNotNull { file ->
            val target = createUriInFolder(folderUri, fileType, file.name) ?: return@mapNotNull null
            val offset = copied
            copyFromLocalFolderByUri(file, target) { onProgress(offset + it) }
            copied += file.length()
            target
        }
    }

    /** Every stored project's id with the media sources its tracks use (MergeStateContinuation). */
    suspend fun loadMergeState(): Map<Long, List<String>> = withContext(Dispatchers.IO) {
        val dao = relationProjectDao!!
        dao.getAllProjectsIds().associateWith { dao.getAssetsSrcList(dao.getLumaTracksIds(listOf(it))) }
    }

    /** Stores an imported [project] (ProjectMergeContinuation), in place of the stored [existing] one if given; gives its id. */
    suspend fun mergeProject(project: LumaProjectWithTracks, existing: LumaProjectWithTracks?): Long {
        if (existing != null) relationProjectDao!!.delete(existing)
        return relationProjectDao!!.add(project)
    }

    /** Copies [from] to [to] and shows the copy in the media gallery (RepositoryContinuation). */
    suspend fun process(from: URI, to: URI) {
        copyFile(from, to, null)
        refreshMediaGallery(to)
    }

    /** Keeps every imported [media] in the media library at [location] (RepositoryMergeContinuation). */
    suspend fun mergeRepository(media: List<CachedGalleryMedia>, location: UserMediaLocation) {
        for (item in media) resolveMedia(item, location)
    }

    private fun openInput(uri: URI): InputStream =
        if (uri.scheme == "file") File(uri).inputStream()
        else context.contentResolver.openInputStream(Uri.parse(uri.toString()))
            ?: throw java.io.FileNotFoundException(uri.toString())

    private fun openOutput(uri: URI): OutputStream =
        if (uri.scheme == "file") File(uri).outputStream()
        else context.contentResolver.openOutputStream(Uri.parse(uri.toString()), "wt")
            ?: throw java.io.FileNotFoundException(uri.toString())

    private companion object {
        val EXIF_TAGS = listOf(
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL,
            ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_EXPOSURE_TIME,
            ExifInterface.TAG_F_NUMBER,
            ExifInterface.TAG_ISO_SPEED_RATINGS,
            ExifInterface.TAG_FOCAL_LENGTH,
            ExifInterface.TAG_FLASH,
            ExifInterface.TAG_WHITE_BALANCE,
        )
    }
}
