// Behaviour not shown by any caller: no class in the build implements ArchiveProjectRepository (ProjectExchanger is an ArchiveRepository); this stand-in refuses to archive.
package app.repository

import app.transfer.ProgressListener
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import java.io.File

class ArchiveProjectRepositoryStandIn : ArchiveProjectRepository {
    override suspend fun tryToArchiveProject(
        project: Project,
        settings: ExportSettings.ExportProjectSettings,
        isWatermarked: Boolean,
        isChromeOs: Boolean,
        progressListener: ProgressListener,
    ): File? = throw UnsupportedOperationException("ArchiveProjectRepository.tryToArchiveProject: not available in this build")
}
