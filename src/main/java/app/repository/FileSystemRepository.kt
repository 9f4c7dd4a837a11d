package app.repository

import com.pelnodor.luma.domain.entity.ImageExifInterface
import java.net.URI

/** Files of the app's storage: implemented by app.media3.FileSystemRepositoryImpl. */
interface FileSystemRepository {
    suspend fun deleteFile(uri: URI)

    /** EXIF of the image at [src] (a file path or a content URI). */
    suspend fun readExif(src: String): ImageExifInterface
}
