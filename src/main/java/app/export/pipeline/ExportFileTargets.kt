package app.export.pipeline

import app.importing.importMedia
import app.media3.LumaProjectRepo
import app.repository.FileSystemRepository
import app.repository.ProjectRepository
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import java.net.URI

// The export steps' names for FileSystemRepository and ProjectRepository calls.

/**
 * A new media library (media store) entry for an exported file named [name] of type [directory];
 * [parentDir] and [folder] name where the export comes from and don't change the entry.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun FileSystemRepository.createLibraryUri(
    parentDir: String,
    directory: FileType.Media,
    name: String,
    folder: ExportImportPath,
): URI? = createMediaUri(directory, name, directory.mimeType)

/** Registers an exported or imported media file, as the import does (app.importing.importMedia). */
suspend fun FileSystemRepository.addMedia(
    type: FileType.Media,
    uri: URI,
    location: UserMediaLocation,
    path: ExportImportPath,
) = importMedia(type, uri, location, path)

/** The stored project [id] (the app's project repository reads it from the project cache). */
suspend fun ProjectRepository.getProjectById(id: Long): Project? =
    (this as LumaProjectRepo).projectDataStore.getProjectById(id)
