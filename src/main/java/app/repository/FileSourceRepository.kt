package app.repository

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel

/**
 * The gallery's folder sources (app.media3.GalleryFoldersRepository): the linked root folders and
 * the folders of the imported media.
 */
interface FileSourceRepository {
    suspend fun loadRootLinkFolders(): List<GalleryModel>

    suspend fun loadImportedFolders(): List<GalleryModel>
}
