package app.exportimport

import app.importing.ViewSettingsBuilder
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import kotlinx.coroutines.flow.combine

class ImportSourcesLoader(
    private val presenter: ImportViewModel,
    private val importType: ImportType
) {
    suspend operator fun invoke() {
        val loadViewSettingsFlow = presenter.sortingInteractor.importSortingRepo.loadFilterSettingsFlow(importType)
        val loadViewSortFlow = presenter.sortingInteractor.importSortingRepo.loadViewSortFlow(importType)
        val loadSortDirectionFlow = presenter.sortingInteractor.importSortingRepo.loadSortDirectionFlow(importType)

        // Any emission from the filter, view sort or sort direction flow reloads the sources and
        // hands the settings to the window state (ImportEventHandler's settings case), so a change
        // to any one setting refreshes the list; collect runs until the calling coroutine is
        // cancelled.
        @Suppress("UNCHECKED_CAST")
        combine(loadViewSettingsFlow, loadViewSortFlow, loadSortDirectionFlow, ViewSettingsBuilder(0, null) as suspend (ViewTypeDirectionType, ViewSortFieldType, ViewSortDirectionType) -> ViewAndSortSettings).collect {
            presenter.interactor.loadImportSources(presenter.getImportType())
            ImportEventHandler(presenter, 2).emit(it)
        }
    }

    /** Runs [invoke]; the view model starts these steps through execute(). */
    suspend fun execute() = invoke()
}
