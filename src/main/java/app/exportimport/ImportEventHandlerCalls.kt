package app.exportimport

import app.common.AudioFormatter
import app.export.files.UiResourceMappingsKt
import app.project.sorting.SingleSelectionItem
import app.transfer.ImportDialogState
import app.viewsort.ViewSortWindowState
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import kotlinx.coroutines.flow.FlowCollector

// The names ImportEventHandler (the import window's state, event and view-and-sort collector) calls.

/** Copy with the import dialog state replaced. */
fun ImportViewState.copy(importDialogState: ImportDialogState): ImportViewState = copy(importState = importDialogState)

/** The view-and-sort window with the settings' view type, sort field item (selected in the list) and direction. */
fun ViewSortWindowState.copy(viewType: ViewTypeDirectionType, sortField: Any?, sortDirection: ViewSortDirectionType): ViewSortWindowState =
    ViewSortWindowState.`copy$default`(this, false, false, false, viewType,
        AudioFormatter.combine(viewSortFieldItems, (sortField as SingleSelectionItem?)?.item), sortDirection, null, 71)

/** [files] sorted by these settings (the import window's sort). */
@Suppress("UNCHECKED_CAST")
fun ViewAndSortSettings.sortFiles(files: List<ExportImportModel.FileModel>): List<ExportImportModel.FileModel> =
    UiResourceMappingsKt.sortMediaList(this, files) as List<ExportImportModel.FileModel>

/** Hands [value] to this collector (the view model's error emitter). */
suspend fun <T> FlowCollector<T>.send(value: T) = emit(value)
