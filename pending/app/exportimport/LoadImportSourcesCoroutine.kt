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
