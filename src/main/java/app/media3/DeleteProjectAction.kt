/*
 * Exports the project to an archive whose name marks it as deleted, but only when the active media
 * storage is a DocumentStorage. Otherwise it returns null without archiving anything.
 */
package app.media3

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.scoring.ScoringData
import app.storage2.DocumentStorage
import java.util.Date

class DeleteProjectAction(private val exportManager: ExportManager, private val project: Project) {

    suspend fun run(): Any? {
        if (exportManager.mediaUriRepository.activeStorage !is DocumentStorage) {
            return null
        }

        val dateFormat = ExportManager.dateFormat
        val dateString = dateFormat.format(Date())
        val scoringData: ScoringData = exportManager.scoringDataProvider.load()
        val isChromeOsDevice = scoringData.isChromeOs
        // The name joins the project id, its name, "_deleted_" and the formatted current date, so
        // id 7 and name Trip give 7_Trip_deleted_ followed by the date. Progress callbacks are
        // ignored.
        val zipResult = exportManager.archiveRepository.exportProject(
            project,
            ExportSettings.ExportProjectSettings(
                false,
                project.id.toString() + "_" + project.name + "_deleted_$dateString",
            ),
            true,
            isChromeOsDevice,
            { _, _ -> },
        )
        return zipResult
    }
}
