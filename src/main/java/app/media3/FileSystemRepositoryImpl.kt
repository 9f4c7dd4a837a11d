package app.media3

import android.content.Context
import android.media.ExifInterface
import android.net.Uri
import android.provider.DocumentsContract
import app.repository.FileSystemRepository
import app.repository.StorageRepository
import com.pelnodor.luma.domain.entity.ImageExifInterface
import java.io.File
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes files by URI: a file: URI on disk, any other through its document provider. */
class FileSystemRepositoryImpl(
    private val context: Context,
    val storageRepository: StorageRepository,
) : FileSystemRepository {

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
