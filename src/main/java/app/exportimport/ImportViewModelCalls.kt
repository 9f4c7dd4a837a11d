package app.exportimport

import app.importing.ImportSortingHolder
import app.settings.FlowSource
import kotlinx.coroutines.flow.Flow
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType

// The import steps read the view model's state and type through these names.

/** The current state of [viewModel]. */
fun stateOf(viewModel: ImportViewModel): ImportViewState = viewModel.state

@JvmName("stateOfReceiver")
fun ImportViewModel.stateOf(): ImportViewState = state

fun ImportViewModel.getState(): ImportViewState = state

fun ImportViewModel.getImportType(): ImportType = importType

/** Stores the sort field of the import window for [importType]. */
suspend fun ImportSortingHolder.updateViewSortForImportType(importType: ImportType, field: ViewSortFieldType) =
    importSortingRepo.storeViewSort(importType, field)

/** Stores the view type (list or grid) of the import window for [importType]. */
suspend fun ImportSortingHolder.updateViewTypeSortDirection(importType: ImportType, viewType: ViewTypeDirectionType) =
    importSortingRepo.storeViewType(importType, viewType)

/** The values this source emits (its asFlow), as the view model observes them. */
fun FlowSource.observe(): Flow<*> = asFlow()

/** The import window marked loading (the source steps' name for [ImportViewModel.showLoading]). */
fun ImportViewModel.markLoading() = showLoading()
