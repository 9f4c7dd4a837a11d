package app.repository

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.UnarchivedProject
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import java.io.File
import java.net.URI

/**
 * Projects packed into and restored from archives with their media (app.media3.ProjectExchanger).
 * [onProgress] gets the share done (0..1) and the name of the file at work.
 */
interface ArchiveRepository {
    suspend fun exportProject(
        projectToExport: Project,
        exportSettings: ExportSettings.ExportProjectSettings,
        isLocal: Boolean,
        isFirstExport: Boolean,
        onProgress: (Float, String) -> Unit,
    ): File

    suspend fun importProjectArchive(
        uri: URI,
        projectsFolderUri: URI,
        imagesFolderUri: URI,
        fontsFolderUri: URI,
        onProgress: (Float, String) -> Unit,
    ): UnarchivedProject
}
