/*
 * Holds the import screen's state and turns user actions into state changes, events and
 * coroutines. Each change copies the immutable ImportViewState through setViewState; its window
 * state carries a stack of ImportState entries that grows as sources and folders open and shrinks
 * through popImportState. Longer steps run in viewModelScope as helper classes that receive this
 * view model. They run either under exceptionHandler, which passes failures to errorEmitter
 * through ErrorReporter, or under a SourceErrorHandler tied to the source involved. Sign-in
 * requests go out with a request code per cloud source, and onOAuth2Response maps the same codes
 * back to that source.
 */
package app.exportimport

import app.export.files.sortMediaList
import app.gallery.SelectedItem
import app.importing.ImportSortingHolder
import app.importing.ImportSourceSelector
import app.importing.MediaImporter
import app.media3.PredicateDispatcher
import app.settings.ChannelEmitter
import kotlinx.coroutines.flow.FlowCollector
import app.settings.ImportDialogStateHolder as ImportStateHolder
import app.transfer.ImportSelection
import app.transfer.ImportStateDone
import app.viewmodel.StateViewModel
import app.viewsort.ViewSortWindowState
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportWindowState
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope

/**
 * Starts with an empty selection, the Project import type, default window, sort and edit-source
 * states, and ImportStateDone as the import state.
 */
class ImportViewModel(
    private val importSortingInteractor: ImportSortingHolder,
    internal val importInteractor: MediaImporter,
    internal val errorEmitter: FlowCollector<Throwable>,
    internal val sourceInteractor: ImportSourceSelector,
    importStateObserver: ImportStateHolder,
    importEventObserver: ChannelEmitter
) : StateViewModel<ImportViewState>(
    importViewState(
        windowState = ImportWindowState(),
        viewAndSortWindowState = ViewSortWindowState(),
        importType = ImportType.Project,
        selectedItems = emptyList(),
        editSourceState = EditSourceState(),
        importState = ImportStateDone,
    ),
) {
    /**
     * Read from the window state on every access, so sortFiles uses whatever settings are current
     * when it runs.
     */
    val sortSettings: ViewAndSortSettings get() = windowState.viewSortSettings

    /** The sort settings store of the import screen, for the sort steps. */
    internal val sortingInteractor: ImportSortingHolder get() = importSortingInteractor

    /** The import source store of the import screen, for the source-reload step. */
    internal val interactor: ImportSourceSelector get() = sourceInteractor
    /**
     * Only the source-loading coroutine started by setImportType is kept here, so that choosing
     * another type can cancel the load still running for the previous one.
     */
    private var job: Job? = null

    init {
        // Each value from the import-state store is passed to an ImportEventHandler for as long as
        // viewModelScope lives.
        viewModelScope.launch { importStateObserver.observe().collect(ImportEventHandler(this@ImportViewModel, 0)) }
        // Events from the channel emitter are re-sent as this view model's own events; null values
        // are dropped.
        importEventObserver.observe().onEach { event ->
            if (event != null) sendEvent(event)
        }.launchIn(viewModelScope)
    }

    /**
     * Built on first use. A failure in any coroutine launched with it starts a new coroutine in
     * viewModelScope that runs ErrorReporter, which emits the throwable to errorEmitter.
     */
    val exceptionHandler: CoroutineExceptionHandler by lazy {
        CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch { ErrorReporter(this@ImportViewModel, throwable).execute() }
        }
    }

    /**
     * These getters read the current state each time, so a value read before a setViewState call
     * is stale after it, and a value read after it sees the new state.
     */
    private val windowState: ImportWindowState get() = state.windowState
    val importStatesStack: List<ImportState> get() = windowState.importStatesStack
    val importType: ImportType get() = state.importType

    /**
     * The loading dialog is hidden when the coroutine ends, whether it completed, failed or was
     * cancelled, because invokeOnCompletion runs in every case.
     */
    fun createFolder(source: ExportImportPath, path: String?) {
        viewModelScope.launch(SourceErrorHandler(this, source)) {
            ImportSourceAddContinuation(this@ImportViewModel, path, source).execute()
        }.invokeOnCompletion {
            hideLoading()
        }
    }

    fun hideLoading() {
        setViewState(state.copy(windowState = state.windowState.copy(isDialogVisible = false)))
    }

    /**
     * removeFrom is the stack index to return to. If it is the last index, one entry is dropped.
     * Otherwise every entry after it is dropped. For example, with 4 entries and removeFrom 1, 4 -
     * 1 - 1 = 2 entries are dropped, leaving entries 0 and 1. With removeFrom 3, one entry is
     * dropped, leaving 3.
     */
    fun popImportState(removeFrom: Int) {
        val dropCount = if (removeFrom == importStatesStack.size - 1) {
            1
        } else {
            importStatesStack.size - removeFrom - 1
        }
        val newState = state.copy(
            windowState = windowState.copy(
                importStatesStack = importStatesStack.dropLast(dropCount)
            )
        )
        setViewState(newState)
        // importStatesStack now reads the state just set, so this check sees the shortened stack.
        // When at most the root entry is left, the selection is cleared.
        if (importStatesStack.size <= 1) {
            setViewState(state.copy(selectedItems = emptyList()))
        }
    }

    fun importFiles(
        importSources: List<EditSourceItem>,
        importFrom: SourceLocation
    ) {
        // UpdateImportSourcesState receives the edited source list together with the location it
        // belongs to, and any failure goes to errorEmitter.
        viewModelScope.launch(exceptionHandler) {
            UpdateImportSourcesState(importSources, this@ImportViewModel, importFrom).execute()
        }
    }

    fun onItemClicked(model: ExportImportModel) {
        // Branches are tried in order and the first match wins. Folders open in any import type.
        // Media, preset, zip and font files toggle the selection only for Media or Presets
        // imports. A project file, or a photo for TitleMedia, starts the import service at once. A
        // source entry is added as an edit source. Anything else is ignored.
        when {
            model is ExportImportModel.FileModel && model.type is FileType.Folder -> {
                val id = model.id
                val folderName = model.name
                val source = model.source
                // The folder opens under the error handler of that file's source, and the loading
                // dialog is hidden once the coroutine ends.
                viewModelScope.launch(SourceErrorHandler(this, source)) {
                    OpenFolderCoroutine(
                        this@ImportViewModel, id, folderName, source
                    ).execute()
                }.invokeOnCompletion {
                    hideLoading()
                }
                return
            }

            (state.importType is ImportType.Media || state.importType is ImportType.Presets) &&
                    (model is ExportImportModel.FileModel && (model.type is FileType.Media ||
                            model.type is FileType.Preset || model.type is FileType.Zip ||
                            model.type is FileType.Font)) -> {
                val currentState = state
                val selectedItems = currentState.selectedItems.toMutableList()
                // When removeIf returns false the file was not selected yet, so it is added; when
                // it returns true the click has just removed it from the selection.
                if (!selectedItems.removeIf(PredicateDispatcher(28, FileIdMatchPredicate(model)))) {
                    // takeLast(2).firstOrNull picks the second-to-last entry, or the only entry if
                    // the stack has one. For a stack [root, A, B] it gives A. If the entry is
                    // missing or is not SourceOpen, the folder name is empty.
                    val openState = importStatesStack.takeLast(2).firstOrNull() as? ImportState.SourceOpen
                    selectedItems.add(
                        SelectedItem(openState?.folderName ?: "", model)
                    )
                }
                // The selection was copied with toMutableList, so the list in the previous state
                // is left unchanged and only the new copy is set.
                setViewState(currentState.copy(selectedItems = selectedItems))
            }

            state.importType is ImportType.Project && (model is ExportImportModel.FileModel && model.type is FileType.LumaProject) -> {
                // The loading indicator is turned on before a single-file import request is sent.
                // That request's importFolder is the id of the current import type.
                showLoading()
                sendEvent(
                    StartImportService(
                        listOf(
                            ImportSelection(
                                projectId = model.id,
                                type = model.type.id,
                                name = model.name,
                                size = model.size,
                                fileCategory = model.source.id,
                                importFolder = state.importType.id
                            )
                        )
                    )
                )
                return
            }

            // For TitleMedia only photos start an import; other media types fall through to the
            // later branches and end up ignored.
            state.importType is ImportType.TitleMedia && (model is ExportImportModel.FileModel && model.type is FileType.Media.Photo) -> {
                showLoading()
                sendEvent(
                    StartImportService(
                        listOf(
                            ImportSelection(
                                projectId = model.id,
                                type = model.type.id,
                                name = model.name,
                                size = model.size,
                                fileCategory = model.source.id,
                                importFolder = state.importType.id
                            )
                        )
                    )
                )
                return
            }

            model is ExportImportModel.ImportSourceModel -> {
                val importItem = model.importSource
                // The source is added under an error handler tied to the clicked source item
                // itself.
                viewModelScope.launch(SourceErrorHandler(this, importItem)) {
                    AddEditSourceContinuation(importItem, this@ImportViewModel).execute()
                }
                return
            }

            else -> return
        }
    }

    fun refresh() {
        // Makes the edit-source window visible before the source selection for the current import
        // type is reloaded.
        setViewState(state.copy(editSourceState = state.editSourceState.copy(isVisible = true)))
        loadFiles(state.importType)
    }

    fun requestAuth(path: ExportImportPath, clearStack: Boolean) {
        // With clearStack, the stack is cut back to its first entry before sign-in. first()
        // requires a non-empty stack.
        if (clearStack) {
            setViewState(
                state.copy(
                    windowState = state.windowState.copy(
                        importStatesStack = listOf(importStatesStack.first())
                    )
                )
            )
        }
        // Each cloud source pairs its sign-in parameters with a request code. onOAuth2Response
        // maps the same codes back to the source, so the two tables have to change together. Any
        // other path throws NoWhenBranchMatchedException.
        val details = when (path) {
            ExportImportPath.GoogleDrive -> {
                importInteractor.getGoogleDriveRepo().getOAuthParams() to 111
            }

            ExportImportPath.GooglePhotos -> {
                importInteractor.getGooglePhotosRepo().getOAuth2Params() to 999
            }

            ExportImportPath.OneDrive -> {
                importInteractor.getOneDriveRepo().buildAuthParams() to 444
            }

            ExportImportPath.Box -> {
                importInteractor.getBoxRepo().buildAuthParams() to 222
            }

            ExportImportPath.Dropbox -> {
                importInteractor.getDropboxRepo().getAuthParams() to 333
            }

            else -> throw NoWhenBranchMatchedException()
        }
        sendEvent(ShowOAuth2DialogWithParams(details.second, details.first))
    }

    /**
     * Each of the three sort changes runs its helper in a new coroutine under exceptionHandler, so
     * a failure reaches errorEmitter instead of failing the scope.
     */
    fun setSortDirection(type: ViewSortDirectionType) {
        viewModelScope.launch(exceptionHandler) {
            LaunchReloadImportSorting(this@ImportViewModel, type)()
        }
    }

    fun setSortField(fieldType: ViewSortFieldType) {
        viewModelScope.launch(exceptionHandler) {
            ImportTypeSortLauncher(this@ImportViewModel, fieldType).execute()
        }
    }

    fun setViewType(type: ViewTypeDirectionType) {
        viewModelScope.launch(exceptionHandler) {
            ViewTypeSortUpdate(this@ImportViewModel, type).run()
        }
    }

    /** [setViewType], [setSortDirection], [setSortField] and [popImportState] under the names the title screen's function references give them (app.titles.TitleFunctionAdapter 1-3, 0; DelegatingFunction 11-14). */
    fun onImportSortingViewTypeChanged(type: ViewTypeDirectionType) = setViewType(type)

    fun onImportSortingDirectionChanged(type: ViewSortDirectionType) = setSortDirection(type)

    fun onImportSortingFieldChanged(fieldType: ViewSortFieldType) = setSortField(fieldType)

    /**
     * The index is the stack position to return to, read the same way as in popImportState.
     */
    fun navigateToImportState(index: Int) = popImportState(index)

    /** [onItemClicked] under the name the gallery's import list reference (ViewActionAdapter case 23) calls. */
    fun onImportItemSelected(model: ExportImportModel) = onItemClicked(model)

    /**
     * Sets isLoading only. hideLoading clears isDialogVisible, not isLoading; hideProgress is the
     * call that turns isLoading off.
     */
    fun showLoading() {
        setViewState(state.copy(windowState = state.windowState.copy(isLoading = true)))
    }

    fun showDialog() {
        setViewState(state.copy(windowState = state.windowState.copy(isDialogVisible = true)))
    }

    /**
     * Returns a copy of the open source with its files sorted by the current settings. The view
     * state itself is not changed.
     */
    fun sortFiles(open: ImportState.SourceOpen): ImportState.SourceOpen =
        open.copy(files = sortMediaList(sortSettings, open.files))

    /**
     * Turns loading off and closes the view-and-sort window in one state change. showProgress sets
     * both back on.
     */
    fun hideProgress() {
        setViewState(
            state.copy(
                windowState = state.windowState.copy(isLoading = false),
                viewAndSortWindowState = state.viewAndSortWindowState.copy(isWindowOpened = false)
            )
        )
    }

    fun setImportType(type: ImportType) {
        // Only a changed type cancels the previous load and starts ImportSourcesLoader. The
        // comparison reads the type from the state before any update here. ImportBackNavigation
        // runs on every call, even for the same type.
        if (type != importType) {
            job?.cancel(null)
            job = viewModelScope.launch(exceptionHandler) {
                ImportSourcesLoader(this@ImportViewModel, type).execute()
            }
        }
        viewModelScope.launch(exceptionHandler) {
            ImportBackNavigation(this@ImportViewModel, type).execute()
        }
    }

    fun selectImportType(type: ImportType) = setImportType(type)

    /**
     * Returns the launched job so a caller can wait for or cancel the source-selection load.
     * refresh and startImport do not use it.
     */
    fun loadFiles(type: ImportType): Job =
        viewModelScope.launch(exceptionHandler) {
            OpenImportSourceSelection(this@ImportViewModel, type).execute()
        }

    fun loadSource(source: ExportImportPath) {
        // Resetting and relaunching run under the error handler of the given source.
        viewModelScope.launch(SourceErrorHandler(this, source)) {
            ResetAndLaunchImport(source, this@ImportViewModel).execute()
        }
    }

    fun createFile(source: ExportImportPath, name: String) {
        // A blank name launches nothing, so in that case no completion step runs and the loading
        // dialog is not hidden here.
        if (name.isNotBlank()) {
            viewModelScope.launch(SourceErrorHandler(this, source)) {
                AddImportSource(this@ImportViewModel, name, source).execute()
            }.invokeOnCompletion {
                hideLoading()
            }
        }
    }

    /**
     * ErrorReporter emits through this accessor.
     */
    fun getErrorEmitter(): FlowCollector<Throwable> = errorEmitter

    fun showProgress() {
        setViewState(
            state.copy(
                windowState = state.windowState.copy(isLoading = true),
                viewAndSortWindowState = state.viewAndSortWindowState.copy(isWindowOpened = true)
            )
        )
    }

    /** [exceptionHandler] under the name the title screen's import callbacks read (ViewModelActionReference 11, 18, 19). */
    fun getDispatcher(): CoroutineExceptionHandler = exceptionHandler

    /** [importStatesStack] under the name ViewModelActionReference 18 reads (its last state pages on). */
    val importStates: List<ImportState> get() = importStatesStack

    /** Closes the import window (close button: ViewModelActionReference 9/20, audio filters ActionHandler). */
    fun closeImportWindow() {
        setViewState(state.copy(windowState = state.windowState.copy(isClosed = true)))
    }

    /** Closes the edit-sources (LorleLia) window: the in-use/available source lists of [EditSourceState]. */
    fun closeLorleLiaWindow() {
        setViewState(state.copy(editSourceState = state.editSourceState.copy(isClosed = true)))
    }

    /** Opens the view-and-sort window of the import screen. */
    fun openImportSortingWindow() {
        setViewState(state.copy(viewAndSortWindowState = state.viewAndSortWindowState.copy(isWindowOpened = true)))
    }

    /** The view-and-sort window was closed. */
    fun onImportViewAndSortWindowClosed() {
        setViewState(state.copy(viewAndSortWindowState = state.viewAndSortWindowState.copy(isWindowOpened = false)))
    }

    /**
     * The edit-sources window's lists in their new order (EditSourceReorderHandler). Only the shown
     * state is updated: how the import sources store saves the order is shown nowhere.
     */
    fun onEditSourceItemsReordered(items: List<EditSourceItem>, location: SourceLocation) {
        val edit = state.editSourceState
        // Only the list for the given location is replaced. InUse sets inUseItems, and any other
        // location sets availableItems.
        val updated = if (location is SourceLocation.InUse) edit.copy(inUseItems = items) else edit.copy(availableItems = items)
        setViewState(state.copy(editSourceState = updated))
    }

    /** The import button of a screen (ImportMediaAction, ProjectListClickListener): the import window opens for [type]. */
    fun startImport(type: ImportType) {
        loadFiles(type)
    }

    /**
     * A search typed in the import window while [source] is open (ImportSearchListener): the first-commit body is
     * [createFile] (AddImportSource: a blank query is ignored, the result is sorted and opened after the source's root).
     */
    fun search(source: ExportImportPath, query: String) = createFile(source, query)

    /**
     * The sign-in page's answer to [requestAuth] (MainActivity's redirect): the code of the request's source is
     * exchanged for its tokens and the source opens at its root (openImportSourceContinuation).
     */
    fun onOAuth2Response(response: app.common.OAuth2Response) {
        // A response with any other request code returns here without starting anything or
        // changing the loading state.
        val path = when (response.requestCode) {
            111 -> ExportImportPath.GoogleDrive
            999 -> ExportImportPath.GooglePhotos
            444 -> ExportImportPath.OneDrive
            222 -> ExportImportPath.Box
            333 -> ExportImportPath.Dropbox
            else -> return
        }
        // The response code is handled under the error handler of the matched source, and the
        // loading dialog is hidden however the coroutine ends.
        viewModelScope.launch(SourceErrorHandler(this, path)) {
            openImportSourceContinuation(response.code, path)
        }.invokeOnCompletion {
            hideLoading()
        }
    }

    /**
     * Sign out of [source] (SignOutClickHandler): the first-commit body is [loadSource] (ResetAndLaunchImport: the
     * source's account is reset, the window goes back to the sources, and the source is picked again: its sign-in page).
     */
    fun signOut(source: ExportImportPath) = loadSource(source)
}
