package app.media3

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import java.util.Date
import app.storage2.DocumentStorage
import app.storage.MediaUriRepository

/**
 * Exports the project under a file name built from its id, its name and the current date.
 * Returns null if the active storage is not document storage.
 */
internal class ProjectExportJob(
    private val services: ExportManager,
    private val project: Project
) {
    /**
     * Null also means nothing was exported, so callers cannot tell a skipped export from a null
     * export result.
     */
    suspend operator fun invoke(): Any? {
        if ((services.storageRepo as MediaUriRepository).activeStorage !is DocumentStorage) {
            return null
        }
        // The date keeps repeated exports of one project from sharing a file name, e.g.
        // "7_Trip_new_" plus the date.
        val date = ExportManager.fileDateFormat.format(Date())
        val isChromeOS = services.scoringDataLoader.loadScoringData().isChromeOs
        return (services.projectExchanger as ProjectExchanger).exportProject(
            project,
            ExportSettings.ExportProjectSettings(
                false,
                "${project.id}_${project.name}_new_$date"
            ),
            true,
            isChromeOS,
            EffectHolder.INSTANCE
        )
    }
}
