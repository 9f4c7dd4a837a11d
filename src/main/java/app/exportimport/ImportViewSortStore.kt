package app.exportimport

import app.repository.ImportSortingRepository
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType

/** The view-sort store [saveViewSort] writes through: the import sorting repository under the import type shown. */
internal class ImportViewSortStore(private val repo: ImportSortingRepository, private val importType: ImportType) {
    fun getViewSort(): ImportViewSortStore = this

    suspend fun setViewSort(viewType: ViewTypeDirectionType) = repo.storeViewType(importType, viewType)
}

internal val ImportViewModel.projectsRepo: ImportViewSortStore
    get() = ImportViewSortStore(sortingInteractor.importSortingRepo, getImportType())
