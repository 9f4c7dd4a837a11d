package app.exportimport

import app.gallery.SelectedItem
import app.transfer.ImportSelection
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The import window's launched tasks (ViewModelActionReference 11/19 downloadSelectedItems, 18 onNextPage).

/**
 * downloadSelectedItems: the selected files go to the import service and the selection is cleared, so the same items
 * are not sent twice (BuildImportFileList's steps, with the ImportSelection items ImportViewModel itself sends for a
 * single project or title-media import).
 */
class DownloadSelectedItemsTask(private val viewModel: ImportViewModel) : suspend (CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(viewModel: ImportViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        @Suppress("UNCHECKED_CAST")
        val selections = (state.selectedItems as List<SelectedItem>).map { selected ->
            ImportSelection(
                projectId = selected.file.id,
                type = selected.file.type.id,
                name = selected.file.name,
                size = selected.file.size,
                fileCategory = selected.file.source.id,
                importFolder = state.importType.id,
            )
        }
        viewModel.showLoading()
        viewModel.sendEvent(StartImportService(selections))
        viewModel.setViewState(viewModel.state.copy(selectedItems = emptyList()))
    }
}

/** onNextPage: the next page of the open source [open] replaces it on the stack (loadImportSources is the body). */
class LoadNextPageTask(
    private val viewModel: ImportViewModel,
    private val open: ImportState.SourceOpen,
    private val folderId: String,
) : suspend (CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(
        viewModel: ImportViewModel,
        open: ImportState.SourceOpen,
        folderId: String,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(viewModel, open, folderId)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadImportSources(open, folderId)
}
