/*
 * Loads the root sources for a path, casts them to `SourceOpen` (any other state throws), and
 * returns them sorted by `sortSourceOpen`.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState

internal suspend fun ImportViewModel.loadSourceOpenContinuation(path: ExportImportPath): ImportState.SourceOpen =
    importInteractor.loadRootSources(path).let {
        it as ImportState.SourceOpen
    }.let { sortSourceOpen(it) }
