package app.media3

import android.net.Uri
import app.repository.FileSystemRepository
import app.repository.StorageRepository
import java.net.URI

/*
 * Calls GalleryFoldersRepository makes on the storage and file system repositories, for what they
 * have.
 */

/**
 * The name of a linked folder: the last segment of its document path ("primary:Movies" gives
 * "Movies"); null when the link has no path.
 */
fun StorageRepository.getDocumentName(link: String): String? =
    Uri.parse(link).lastPathSegment?.substringAfterLast(':')?.substringAfterLast('/')?.takeIf { it.isNotEmpty() }

/** The path of [uri] (its decoded path part); null for a uri without one. */
fun StorageRepository.getPath(uri: URI): String? = uri.path

/** The folder media imported through the app land in: the user media folder of the storage. */
suspend fun FileSystemRepository.getASMImportFolder(): URI? =
    (this as FileSystemRepositoryImpl).storageRepository.getUserMediaFolder()

/** A folder's media list is the mutable list it was built with (an ArrayList): new media are added in place. */
fun <T> List<T>.addAll(elements: Collection<T>): Boolean = (this as MutableList<T>).addAll(elements)
