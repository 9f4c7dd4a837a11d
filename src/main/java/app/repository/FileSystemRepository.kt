package app.repository

import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.ImageExifInterface
import java.io.File
import java.net.URI

/** Files of the app's storage: implemented by app.media3.FileSystemRepositoryImpl. */
interface FileSystemRepository {
    suspend fun deleteFile(uri: URI)

    /** EXIF of the image at [src] (a file path or a content URI). */
    suspend fun readExif(src: String): ImageExifInterface

    /** The URI of the local file at [path]. */
    fun createLocalUri(path: String): URI

    /** Deletes the file or document at [uri] (as [deleteFile]). */
    suspend fun removeFile(uri: URI)

    /** A new entry named [name] in the device's photo, video or music collection; null when it can't be made. */
    suspend fun createMediaUri(directory: FileType.Media, name: String, mimeType: String?): URI?

    /** A new document named [name] in the picked folder [folderUri]; null when it can't be made. */
    suspend fun createUriInFolder(folderUri: URI, type: FileType.Media, name: String): URI?

    /** Writes [bytes] to [uri], replacing what it held. */
    suspend fun createFile(bytes: ByteArray, uri: URI)

    /** Copies [file] to [uri]; [onProgress] gets the bytes copied so far. */
    suspend fun copyFromLocalFolderByUri(file: File, uri: URI, onProgress: (Long) -> Unit)

    /** Copies [from] to [to]; [onProgress] gets (bytes copied, total bytes or -1). */
    suspend fun copyFile(from: URI, to: URI, onProgress: ((Long, Long) -> Unit)?)

    /** Lets the media scanner pick up the file at [uri] (a file: URI; content URIs are already indexed). */
    suspend fun refreshMediaGallery(uri: URI)

    /** Bytes free in the app's storage. */
    fun getTotalSpace(): Long

    /** Bytes free for an import (the storage the import writes to). */
    fun storageState(): Long

    /** The display name of the file or document at [uri]. */
    suspend fun getFileName(uri: URI): String

    /** A file named [fileName] in the app's cache folder. */
    fun cacheFileUri(fileName: String): URI

    /** A new empty temporary file in the app's cache folder. */
    fun tempFileUri(): URI

    /** Where a title preset named [name] is stored. */
    suspend fun titlePresetUri(name: String): URI?

    /** Where a title style preset named [name] is stored. */
    suspend fun titleStylePresetUri(name: String): URI?
}
