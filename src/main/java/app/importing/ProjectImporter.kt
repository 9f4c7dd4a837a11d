/*
 * Runs the import as a fixed sequence: look up the three target folders, unpack the archive while
 * reporting progress, save the unpacked project, then register each unpacked file. The markers of
 * a file are copied from the project's clip list, so the project must already be unpacked before
 * any file is registered. Exceptions from the archive step propagate, so in that case nothing is
 * saved or registered.
 */
package app.importing

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.exception.InvalidLumaProjectFormatException
import java.net.URI
import app.repository.ArchiveRepository
import app.repository.FileSystemRepository
import app.repository.ProjectRepository
import app.repository.StorageRepository

/**
 * Imports an archived project: unpacks it into the user folders, saves the project
 * and adds the unpacked files to the imported user media, with the markers of the matching clips.
 */
internal class ProjectImporter(
    private val fileSystemRepo: FileSystemRepository,
    private val archiveRepo: ArchiveRepository,
    private val projectRepo: ProjectRepository,
    private val storageRepo: StorageRepository,
) : ImportProjectUseCase {
    companion object {
        /**
         * Each AssetMarker keeps its name, creation and modification dates, colour tag and
         * position in the new GalleryMarker.
         */
        private fun List<AssetMarker>.toGalleryMarkers(): ArrayList<GalleryMarker> = this.map {
            GalleryMarker(it.name, it.dateCreated, it.dateModified, it.colorTag, it.position)
        } as ArrayList<GalleryMarker>
    }

    @Throws(InvalidLumaProjectFormatException::class)
    override suspend fun importProject(uri: URI, listener: Function3<Long, Long, String, Unit>) {
        val userMediaFolder = fileSystemRepo.getUserMediaFolder()
        val titleViewMedia = fileSystemRepo.getTitleImagesFolder()
        val userFontsFolder = storageRepo.getUserFontsFolder()

        // If any folder is unavailable, the method returns quietly. Nothing is unpacked or saved,
        // and the listener is never called.
        if (userMediaFolder == null || titleViewMedia == null || userFontsFolder == null) {
            return
        }
        val untemplatizedProject = archiveRepo.importProjectArchive(
            uri,
            userMediaFolder,
            titleViewMedia,
            userFontsFolder,
            { share, name -> listener.invoke((share * 100).toLong(), 100L, name) }
        )
        // The saved copy takes its media folder URI from the unpacked result rather than from the
        // project inside the archive.
        val project =
            untemplatizedProject.project.copy(0L, userMediaFolderUri = untemplatizedProject.projectMediaFolderUri)
        projectRepo.saveProject(project, true)

        // Only video and audio clips can supply markers, so other clips are left out of the
        // search.
        val allMedia = untemplatizedProject.project.allClips
            .filter { it is MediaAsset.Video || it is MediaAsset.Audio }

        untemplatizedProject.files.forEach { file ->
            val clip = allMedia.find { it.assetSrc == file.uri.toString() }
            val galleryMarkers = when (clip) {
                is MediaAsset.Video -> clip.markerList.toGalleryMarkers()
                is MediaAsset.Audio -> clip.markerList.toGalleryMarkers()
                else -> emptyList()
            }
            fileSystemRepo.add(
                type = file.type,
                rawUri = file.uri,
                location = UserMediaLocation.Imported,
                markers = galleryMarkers
            )
        }
    }
}
