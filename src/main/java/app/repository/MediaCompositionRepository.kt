package app.repository

import com.pelnodor.luma.domain.entity.ExportTarget
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings

/** Renders a project into a movie or audio file (ExportInteractor's media export). */
interface MediaCompositionRepository {
    /** Renders [project] with [settings] into [target], reporting 0..1 through [onProgress]; returns the target written. */
    suspend fun tryToExport(
        project: Project,
        mediaSources: Map<*, *>,
        settings: ExportSettings.MediaSettings,
        target: ExportTarget,
        onProgress: (Float) -> Unit,
    ): ExportTarget

    /** Stops the running export (its stages end as cancelled). */
    suspend fun release()

    /** Marks the running export cancelled and stops its stages. */
    fun cancel()

    /** The composition that renders the export (app.diagnostics.ShutdownCheckJob reads its renderer). */
    val exportComposition: app.media3.ExportComposition
}
