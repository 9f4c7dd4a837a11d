package app.repository

import app.transfer.ProgressListener
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import java.io.File

/** Packs a project with its media into a project package file. */
interface ArchiveProjectRepository {
    suspend fun tryToArchiveProject(
        project: Project,
        settings: ExportSettings.ExportProjectSettings,
        isWatermarked: Boolean,
        isChromeOs: Boolean,
        progressListener: ProgressListener,
    ): File?
}
