/*
 * Serves media sources from a DAO, converting records with the mapper on both read and write, and
 * keeps the current selection in the DAO. Selecting with a path first stores a folder location in
 * project settings and then switches the selection. The main media source that the id maps to
 * decides which location is stored. For Files and Imported, the folder trees are flattened, and
 * the folder that directly holds an item whose src equals the path gives the stored path. For
 * Media, the file type of the path picks a folder name.
 */
package app.media3

import androidx.core.net.toUri
import app.mapping2.MediaSourceConverter
import app.repository.MediaSourceRepository as FileRepository
import app.repository.FileSourceRepository
import app.repository.FileSystemRepository
import repository.ProjectSettingsRepository
import app.repository.ResourceRepository
import app.repository.StorageMode
import app.repository.StorageRepository
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.dao.MediaSourceDao
import com.pelnodor.luma.data.cache.model.CachedMediaSource
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSource
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.service.getFileType
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class MediaSourceSelector(
    private val resourceRepo: ResourceRepository,
    fileSystemRepo: FileSystemRepository,
    private val storageRepo: StorageRepository,
    private val projectSettingsRepo: ProjectSettingsRepository,
    private val fileSourceRepo: FileSourceRepository,
    private val mediaSourceDao: MediaSourceDao,
    private val mediaSourceMapper: MediaSourceConverter
) : FileRepository {

    override suspend fun loadSources(): List<MediaSource> {
        return com.google.gson.internal.r_2.P(mediaSourceMapper, mediaSourceDao.getAll()) as List<MediaSource>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSelectedMediaSource(): Flow<MediaSource?> =
        app.sync.FlowDispatcherY4(1, mediaSourceDao.getSelectedMediaSource(true), this) as Flow<MediaSource?>

    /**
     * Passes no path, so only the DAO selection changes and the settings stay as they are.
     */
    override suspend fun selectMediaSource(id: Int) = updateSelection(id, null)

    override suspend fun updateMediaSources(sources: List<MediaSource>) {
        // Each source is transformed and cast to CachedMediaSource; a result of another type
        // throws ClassCastException.
        mediaSourceDao.updateMediaSources(sources.map { mediaSourceMapper.transform(it) as CachedMediaSource })
    }

    /**
     * A non-null path is resolved into settings before the DAO selection changes, so the stored
     * location is written first.
     */
    suspend fun updateSelection(id: Int, path: String?) {
        if (path != null) {
            resolveSourceFolder(id, path)
        }
        mediaSourceDao.changeMediaSourceSelection(id)
    }

    /** Makes source [id] the gallery's current one, opened at the folder that holds [url]. */
    override suspend fun setCurrentUri(id: Int, url: String) = updateSelection(id, url)

    /**
     * Ids that map to any other main source, and paths with no matching folder, leave the settings
     * unchanged.
     */
    suspend fun resolveSourceFolder(id: Int, path: String) {
        when (MainMediaSource.getById(id)) {
            MainMediaSource.Files -> {
                // Every root must be GalleryModel.Files, or the cast throws ClassCastException.
                val roots = fileSourceRepo.loadRootLinkFolders().map { (it as GalleryModel.Files).galleryMediaModel }
                val allFolders = flattenFolders(roots)
                // When no folder holds the path, the method returns here and nothing is stored.
                val filesPath = findFilePath(path, allFolders) ?: return
                projectSettingsRepo.storeDataLocationPath(filesPath)
            }

            MainMediaSource.Imported -> {
                val roots = fileSourceRepo.loadImportedFolders().map { (it as GalleryModel.Files).galleryMediaModel }
                val allFolders = flattenFolders(roots)
                val importPath = findFilePath(path, allFolders) ?: return
                // Stores the same folder filePath as the Files branch, but through
                // storeDataLocationName instead of storeDataLocationPath.
                projectSettingsRepo.storeDataLocationName(importPath)
            }

            MainMediaSource.Media -> {
                val uri = path.toUri()
                // The AUTODETECT mode is used to work out the type from the URI.
                val type = storageRepo.getFileType(uri, StorageMode.AUTODETECT)
                // Known media types map to their own folder, anything else falls back to the stored location
                val folder = when (type) {
                    FileType.Media.Video -> {
                        File.separator + resourceRepo.getString(R.string.photo_source_video_folder)
                    }

                    FileType.Media.Audio -> {
                        File.separator + resourceRepo.getString(R.string.photo_source_audio_folder)
                    }

                    FileType.Media.Photo -> {
                        File.separator + resourceRepo.getString(R.string.photo_source_photo_folder)
                    }

                    else -> null
                } ?: projectSettingsRepo.getLocationMedia().first()

                // A Video type stores File.separator followed by the video folder string. An
                // unknown type stores the first current media location again.
                projectSettingsRepo.storeFolderPathLocationMedia(folder)
            }

            else -> {}
        }
    }

    // Collects folders depth-first: each folder is followed by its nested folders
    fun flattenFolders(
        folders: List<GalleryMediaModel>
    ): List<GalleryMediaModel.GalleryFolderModel> {
        // Builds the list pre-order. For example, root A holding folder B, which holds C, gives
        // [A, B, C]. Non-folder items are skipped, and their contents are not visited.
        val result = ArrayList<GalleryMediaModel.GalleryFolderModel>()
        for (item in folders) {
            if (item is GalleryMediaModel.GalleryFolderModel) {
                result.add(item)
                result.addAll(flattenFolders(item.folderMedias.toList()))
            }
        }
        return result.toList()
    }

    fun findFilePath(
        src: String,
        list: List<GalleryMediaModel.GalleryFolderModel>
    ): String? {
        // The first match in list order wins, so after flattening, an outer folder is checked
        // before its nested ones. Only direct children are compared, by exact string equality. The
        // result is null for an empty list or when nothing matches.
        return list.firstOrNull { item ->
            item.folderMedias.any { folder ->
                folder.src == src
            }
        }?.filePath
    }
}
