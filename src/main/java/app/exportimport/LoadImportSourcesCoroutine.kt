package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import kotlinx.coroutines.delay

internal suspend fun ImportViewModel.loadImportSources(open: ImportState.SourceOpen, searchQuery: String) {
    showLoading()
    val newWindowState = if (!open.isSearchMode) {
        importInteractor.loadSourcePage(searchQuery, open.folderName, open.source, true)
    } else {
        // In search mode the stored next-page query is used and the searchQuery argument is
        // ignored; null becomes an empty query.
        importInteractor.searchSources(open.nextPageSearchQuery.orEmpty(), open.source, true)
    }
    val viewState = state()
    val importWindowState = currentState().importWindowState
    // Replace the last opened state with the newly loaded one.
    val importStatesStack = importStatesStack().toMutableList()
    // removeLast throws on an empty stack, so a source state must already be open.
    importStatesStack.removeLast()
    importStatesStack.add(newWindowState)
    setState(
        viewState.copy(
            importWindowState = importWindowState.copy(importStatesStack = importStatesStack)
        )
    )
    // Loading stays visible at least a second after the new state is set.
    delay(1000)
    hideLoading()
}

/** The next page of an open folder (ImportViewModel's onNextPage): MediaImporter.openFolder with loadNextPage. */
private suspend fun app.importing.MediaImporter.loadSourcePage(
    folderId: String,
    title: String,
    path: com.pelnodor.luma.domain.entity.exportimport.ExportImportPath,
    loadNextPage: Boolean,
): ImportState.SourceOpen = openFolder(folderId, title, path, loadNextPage)

/** The next page of a search: MediaImporter.search with loadNextPage. */
private suspend fun app.importing.MediaImporter.searchSources(
    query: String,
    path: com.pelnodor.luma.domain.entity.exportimport.ExportImportPath,
    loadNextPage: Boolean,
): ImportState.SourceOpen = search(query, path, loadNextPage)

/** The view model's current state. */
private fun ImportViewModel.state(): ImportViewState = currentState()

/** The import states stack of the current window state. */
private fun ImportViewModel.importStatesStack(): List<ImportState> = importStatesStack

/** The state with a new import window state (the field the shared copy names windowState). */
private fun ImportViewState.copy(importWindowState: com.pelnodor.luma.domain.entity.exportimport.importing.ImportWindowState): ImportViewState =
    copy(windowState = importWindowState)

