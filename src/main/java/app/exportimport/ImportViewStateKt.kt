package app.exportimport

import app.transfer.ImportDialogState
import app.viewsort.ViewSortWindowState
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportWindowState

// The Kotlin callers name ImportViewState's importWindowState "windowState" and its import dialog
// state "importState".

val ImportViewState.windowState: ImportWindowState get() = importWindowState

val ImportViewState.importState: ImportDialogState get() = importDialogState

/** The window state under BuildImportFileList's name: the file list's loading flag is the window's. */
val ImportViewState.files: ImportWindowState get() = importWindowState

/** Copy with the window state given as [files] (BuildImportFileList). */
fun ImportViewState.copy(files: ImportWindowState, selectedItems: List<Any?>): ImportViewState = copy(windowState = files, selectedItems = selectedItems)

/** An [ImportViewState] with the Kotlin callers' field names. */
fun importViewState(
    windowState: ImportWindowState,
    viewAndSortWindowState: ViewSortWindowState,
    importType: ImportType,
    selectedItems: List<Any?>,
    editSourceState: EditSourceState,
    importState: ImportDialogState,
): ImportViewState =
    ImportViewState(windowState, viewAndSortWindowState, importType, selectedItems, editSourceState, importState)

/** Copy with the named fields replaced. */
fun ImportViewState.copy(
    windowState: ImportWindowState = importWindowState,
    viewAndSortWindowState: ViewSortWindowState = this.viewAndSortWindowState,
    importType: ImportType = this.importType,
    selectedItems: List<Any?> = this.selectedItems,
    editSourceState: EditSourceState = this.editSourceState,
    importState: ImportDialogState = importDialogState,
): ImportViewState =
    ImportViewState(windowState, viewAndSortWindowState, importType, selectedItems, editSourceState, importState)

/** The import progress shown ([isDialogVisible]: showDialog / hideLoading, the pair of showLoading). */
fun ImportWindowState.copy(isDialogVisible: Boolean): ImportWindowState = copy(isLoading = isDialogVisible)

/** The edit-sources form shown ([isVisible]) or closed. */
fun EditSourceState.copy(isVisible: Boolean): EditSourceState = copy(isClosed = !isVisible)

/** The edit-sources lists replaced: [availableSources] offered, [inUseSources] in use. */
fun EditSourceState.copy(
    availableSources: List<EditSourceItem> = availableItems,
    inUseSources: List<EditSourceItem> = inUseItems,
): EditSourceState = copy(availableItems = availableSources, inUseItems = inUseSources)

/** The view-and-sort window shown ([isWindowOpened]) or closed, the rest kept. */
fun ViewSortWindowState.copy(isWindowOpened: Boolean): ViewSortWindowState =
    ViewSortWindowState.`copy$default`(this, isWindowOpened, false, false, null, null, null, null, 126)
