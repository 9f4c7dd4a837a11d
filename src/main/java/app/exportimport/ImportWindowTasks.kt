package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The import window's launched tasks (ViewModelActionReference 11/19 downloadSelectedItems, 18 onNextPage).

/** downloadSelectedItems: BuildImportFileList sends the selected files to the import service and clears the selection. */
class DownloadSelectedItemsTask(private val viewModel: ImportViewModel) : suspend (CoroutineScope) -> Unit {

    /** The decompiled launch's form: the trailing continuation is unused. */
    constructor(viewModel: ImportViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = BuildImportFileList(viewModel)()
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
