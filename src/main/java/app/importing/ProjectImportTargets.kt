package app.importing

import app.di2.ServiceHolder
import app.media3.mediaLibraryDao
import app.repository.FileSystemRepository
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import app.storage.MediaUriRepository
import app.media3.FileSystemRepositoryImpl
import java.net.URI

// The folders an imported project is unpacked into and how its files are registered (ProjectImporter):
// the Luma folder's storage (MediaUriRepository, reached through the app's FileSystemRepositoryImpl, as
// BackupRestorer reaches it) gives the folders.

private val FileSystemRepository.luma: MediaUriRepository
    get() = (this as FileSystemRepositoryImpl).mediaUriRepo as MediaUriRepository

/** The user media folder: an imported project's folder is made in it. */
suspend fun FileSystemRepository.getUserMediaFolder(): URI? = luma.getUserMediaFolder()

/** The folder the titles' images go to. */
suspend fun FileSystemRepository.getTitleImagesFolder(): URI? = luma.getTitleImagesFolder()

/**
 * Registers an unpacked file as user media of [location]: the media scanner is told about it and the
 * media library picks it up from the media store (as [importMedia]); where the library already lists
 * the file, [markers] become its gallery markers.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun FileSystemRepository.add(
    type: FileType.Media,
    rawUri: URI,
    location: UserMediaLocation,
    markers: List<GalleryMarker>,
) {
    refreshMediaGallery(rawUri)
    if (markers.isNotEmpty()) {
        ServiceHolder.sharedInstance?.mediaLibraryRepositoryProvider?.get()?.mediaLibraryDao
            ?.insertGalleryMarkerList(rawUri.toString(), markers)
    }
}
