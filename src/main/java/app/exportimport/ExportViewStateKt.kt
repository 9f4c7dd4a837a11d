package app.exportimport

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.Resolution
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportingPreset

/** Copy of [ExportViewState] with the named fields replaced, for the Kotlin callers. */
fun ExportViewState.copy(
    exportWindowState: ExportWindowState = this.exportWindowState,
    preset: ExportingPreset? = this.preset,
    isExportFinished: Boolean = this.isExportFinished,
    project: Project? = this.project,
): ExportViewState = ExportViewState(exportWindowState, preset, isExportFinished, project)

/** The current view state, as the Kotlin callers ask for it. */
fun ExportViewModel.getState(): ExportViewState = getCurrentValue()

/** The resolution recommended for the project's aspect ratio (the snapshot is taken at it). */
val Project.recommendedResolution: Resolution
    get() = Resolution.getRecommended(aspectRatioType.resolutions, this)
