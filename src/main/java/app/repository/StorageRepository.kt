package app.repository

import android.net.Uri
import com.pelnodor.luma.domain.entity.FileInfo
import java.net.URI

/**
 * Locations in the app's storage (the members app.storage.MediaUriRepository answers through its
 * suspension frames); each is null where no such location is available.
 */
interface StorageRepository {
    suspend fun getUserFontsFolder(): URI?

    /** The location of the file at [uri] under the name [name]. */
    suspend fun getNamedFileUri(name: String, uri: URI): URI?

    suspend fun getTitleStyleUri(name: String): URI?

    suspend fun getTitleUri(name: String): URI?

    /** Whether the Luma folder can be written. */
    suspend fun isStorageReady(): Boolean

    /** Whether [uriString] is a location of the app's storage. */
    fun canAccessUri(uriString: String): Boolean

    fun isWritable(uriString: String): Boolean

    fun isUriReadable(uriString: String): Boolean

    fun canOpenUri(uri: Uri): Boolean

    /** The uri to read [uri] through, or null when it can't be read. */
    fun toReadableUri(uri: URI): URI?

    fun getFileInfo(uriString: String, storageMode: StorageMode): FileInfo

    fun getFileSize(uri: Uri): Long?

    /** The media folder of the Luma folder (imported and recorded media); null when there is no Luma folder. */
    suspend fun getUserMediaFolder(): URI?

    /** The folder of the files taken in from other apps; null when there is no Luma folder. */
    suspend fun getFilesExtFolder(): URI?

    /** The LUT files in the Luma folder's LUT folder. */
    suspend fun listLutEntries(): List<URI>

    /** Removes the LUT file at [uri] (app.media3.LutCache.deleteLut). */
    suspend fun addLut(uri: URI)
}
