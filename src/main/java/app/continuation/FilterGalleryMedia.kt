package app.continuation

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import app.media3.MediaLibraryRepositoryImpl

class FilterGalleryMedia(
    private val items: List<GalleryMediaModel>,
    private val mediaLibraryInteractor: MediaLibraryInteractor
) {

    // Folders are kept as they are; all other items are reloaded from the library by their src.
    suspend operator fun invoke(): List<GalleryMediaModel> {
        // Folders are kept as passed in, not reloaded.
        val folders = items.filterIsInstance<GalleryMediaModel.GalleryFolderModel>()
        val mediaItems = items.filter { it !is GalleryMediaModel.GalleryFolderModel }
        val srcList = mediaItems.map { it.src }
        // Throws ClassCastException if the repository is not a MediaLibraryRepositoryImpl.
        val loadedMedia = (mediaLibraryInteractor.mediaLibraryRepo as MediaLibraryRepositoryImpl).getMediaByUris(ArrayList(srcList))
        // Loaded media come first and folders last, so the input order is not kept.
        return loadedMedia + folders
    }
}
