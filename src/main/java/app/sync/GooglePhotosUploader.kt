package app.sync

import app.transfer.ExportProgressCallback
import app.remote.body.FileRequestBody
import google.GooglePhotoApi
import com.pelnodor.luma.data.cache.datasource.IGooglePhotosTokensDataSource
import com.pelnodor.luma.data.network.model.google.GoogleUserInfoResponse
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

class GooglePhotosUploader(
    val api: GooglePhotoApi,
    @JvmField val tokensDataSource: IGooglePhotosTokensDataSource
) {

    /**
     * Category names kept as a fixed list; nothing in this class reads it.
     */
    private val categories = listOf(
        "ANIMALS",
        "FASHION",
        "LANDMARKS",
        "RECEIPTS",
        "WEDDINGS",
        "ARTS",
        "FLOWERS",
        "LANDSCAPES",
        "SCREENSHOTS",
        "WHITEBOARDS",
        "BIRTHDAYS",
        "FOOD",
        "NIGHT",
        "SELFIES",
        "CITYSCAPES",
        "GARDENS",
        "PEOPLE",
        "SPORT",
        "CRAFTS",
        "HOLIDAYS",
        "PERFORMANCES",
        "TRAVEL",
        "DOCUMENTS",
        "HOUSES",
        "PETS",
        "UTILITY"
    )

    suspend fun upload(
        token: String?,
        byteArray: ByteArray,
        offset: Long,
        total: Long,
        range: Boolean
    ): String? {
        // When range is true the chunk is sent with "upload, finalize", so the call that carries
        // the last bytes also closes the session; other chunks use plain "upload". The raw bytes
        // go with a null media type.
        return api.v(
            token,
            offset,
            if (range) "upload, finalize" else "upload",
            total,
            RequestBody.create(null, byteArray),
        )?.string()
    }

    /**
     * Null when the user info has no name.
     */
    suspend fun fetchUserName(): String? {
        return api.getUserInfo().name
    }

    /**
     * Opens a resumable session at offset 0 and returns the response headers (the session's upload URL
     * and chunk granularity), which later chunk uploads target.
     */
    suspend fun startResumableUpload(fileContentType: MediaType, file: File): okhttp3.Headers? {
        return api.g(
            command = "start", // Use 'start' command for resumable uploads
            uploadType = "resumable", // Specify resumable upload type
            uploadContentType = fileContentType.toString(), // Content type of the file being uploaded
            uploadRawSize = file.length(), // Size of the raw file in bytes
            offset = 0 // Start at the beginning for the initial request
        ).headers()
    }

    /**
     * Sends the whole file in one raw request, with progress reported through the callback as the
     * body is written.
     */
    suspend fun uploadRawFile(fileContentType: MediaType, file: File, progress: ExportProgressCallback): String? {
        return api.s(
            "application/octet-stream",
            "raw",
            fileContentType.toString(),
            FileRequestBody(
                file = file,
                mediaType = fileContentType,
                progressCallback = progress
            )
        )?.string()
    }

    /** [categories] under the name the repository's search reads them by. */
    val searchCategories: List<String> get() = categories

    /** Signs out: the stored tokens are cleared and the one that was stored is revoked (ClearGooglePhotoTokensJob). */
    suspend fun clearTokens() {
        @Suppress("UNCHECKED_CAST")
        kotlinx.coroutines.coroutineScope(ClearGooglePhotoTokensJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
