/*
 * Resolves content uris into gallery file entries concurrently, keeping the input order and
 * dropping null results. mapToSourceMedia reads a uri's mime type and display name, and it returns
 * an entry only for folders, audio, photos and videos.
 */
package app.media3

import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.google.gson.internal.r_2
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.gallery.FileSourceMedia
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import util.toSourcePath

class ImportedFilesLoader(
    private val mediaSource: GalleryFoldersRepository,
    private val uris: List<Uri>
) {
    suspend fun load(): List<FileSourceMedia> = coroutineScope {
        val semaphore = Semaphore(permits = 10)

        uris.map {
            // Acquiring before launching caps the outstanding tasks at ten; the eleventh uri waits
            // here until a permit goes back to the semaphore that each task receives.
            semaphore.acquire()

            // A non-null result of another type would throw here; nulls are removed by
            // filterNotNull after awaitAll.
            async { ResolveUriTask(it, semaphore, mediaSource, null).invokeSuspend(Unit) as FileSourceMedia? }
        }.awaitAll().filterNotNull()
    }

    companion object {
        @JvmStatic fun mapToSourceMedia(
            mediaSource: GalleryFoldersRepository,
            uri: Uri,
        ): FileSourceMedia? {
            with(r_2.Z(uri, mediaSource.context.applicationContext, arrayOf(MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DISPLAY_NAME))) {
                val mimeType = get(MediaStore.MediaColumns.MIME_TYPE) as? String
                val displayName = get(MediaStore.MediaColumns.DISPLAY_NAME) as? String

                val fileType = FileType.retrieveType(DocumentsContract.Document.MIME_TYPE_DIR == mimeType, mimeType = mimeType)
                return if (fileType == FileType.Folder || fileType == FileType.Media.Audio || fileType == FileType.Media.Photo || fileType == FileType.Media.Video) {
                    // A missing display name becomes an empty string.
                    FileSourceMedia(fileType, uri.toSourcePath(), displayName.orEmpty())
                } else {
                    null
                }
            }
        }
    }
}
