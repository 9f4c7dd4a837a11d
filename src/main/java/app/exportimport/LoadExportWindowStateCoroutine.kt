/*
 * Builds the export window for a project and source through the interactor, pushes the result onto
 * the undo stack and returns it.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath

internal suspend fun ExportViewModel.loadExportWindowState(
    importSource: ExportImportPath,
    project: Project
) = exportInteractor.buildProjectExportWindow(importSource, project).also {
    undoStack.update(it)
}
