package app.exportimport

import android.content.ContentResolver
import app.export.pipeline.ExportDestinationLoader
import app.export.ui.ErrorResult
import app.export.ui.ExportResult
import app.export.ui.SuccessResult
import app.settings.EventChannelEmitter
import app.viewmodel.StateViewModel
import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.VideoEncoder
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportingPreset
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import repository.PresetsRepository
import result.ResourceManager

/**
 * Holds the export window state (share window, destinations, settings, info and progress
 * windows) and the stack of windows opened one after another, and starts the export coroutines.
 * The screens bind their export windows' callbacks to its members.
 */
class ExportViewModel(
    val exportDestinationInteractor: ExportDestinationLoader,
    val contentResolver: ContentResolver,
    val presetsRepo: PresetsRepository,
    val resourceManager: ResourceManager,
    exportEventObserver: EventChannelEmitter,
) : StateViewModel<ExportViewState>(
    ExportViewState(ExportWindowState.Closed, null, false, null)
) {
    /** The export windows opened one after another, newest last. */
    @JvmField
    val undoStack = ExportWindowStack()

    /** The same stack under the name the preset continuations use. */
    @JvmField
    val exportDestinations: ExportWindowStack = undoStack

    /** Errors of the launched coroutines; [errorEmitter] hands them on to the screens. */
    private val exceptionHandler: CoroutineExceptionHandler by lazy {
        CoroutineExceptionHandler { _, throwable ->
            coroutineScope.launch { ReportError(this@ExportViewModel, throwable)() }
        }
    }

    /** Errors of the export coroutines: the app's error flow (the factory's fifth slot, wireExportViewModel), which MainActivity shows. */
    @JvmField
    var errorEmitter: kotlinx.coroutines.flow.FlowCollector<Throwable> = kotlinx.coroutines.flow.MutableSharedFlow<Throwable>(extraBufferCapacity = 16)

    init {
        // The export service's results: errors go to errorEmitter, uploads show their dialog.
        coroutineScope.launch { exportEventObserver.asFlow().collect(ExportEventCollector(this@ExportViewModel, 0)) }
    }

    /** The export service's progress states (ExportProgressCollector shows them in the export window). */
    fun collectExportStates(states: app.settings.ExportStateEmitter) {
        coroutineScope.launch { states.asFlow().collect(ExportProgressCollector(this@ExportViewModel)) }
    }

    /** The project open in the editor (the factory's project interactor): the one the share window exports (ExportEventCollector 1). */
    fun collectProjects(projects: kotlinx.coroutines.flow.Flow<Project>) {
        coroutineScope.launch { projects.collect(ExportEventCollector(this@ExportViewModel, 1)) }
    }

    /** The current view state, as a call. */
    fun state(): ExportViewState = getCurrentValue()


    /** The context the view model's coroutines are launched with. */
    fun launchContext(): CoroutineExceptionHandler = exceptionHandler

    fun pushToUndoStack(windowState: ExportWindowState) = undoStack.push(windowState)

    private fun showWindow(windowState: ExportWindowState) {
        setViewState(state.copy(exportWindowState = windowState))
    }

    /** Closes every export window. */
    fun closeExportWindow() {
        undoStack.clear()
        showWindow(ExportWindowState.Closed)
    }

    /** StorylineClickListener 7 (the storyline's selection cleared): the export windows close. */
    fun reset() = closeExportWindow()

    /** The export finished or was cancelled (the service's StateExported): its windows close. */
    fun close() {
        closeExportWindow()
    }

    /** Clears the chosen preset and the finished flag of the last export. */
    fun clearSelection() {
        setViewState(state.copy(preset = null, isExportFinished = false))
    }

    /** Back to the window opened before the current one; closes when there is none. */
    fun onExportBack() {
        // Back to the destinations: ExportDestinationsBackStep loads them again for their type.
        val stack = undoStack.stack
        if (stack.size >= 2 && stack[stack.size - 2] is ExportWindowState.ExportDestinationsOpen) {
            coroutineScope.launch(launchContext()) { ExportDestinationsBackStep(this@ExportViewModel)() }
            return
        }
        undoStack.removeFirstOrNull()
        showWindow(undoStack.tail() ?: ExportWindowState.Closed)
    }

    /**
     * The project list's share button (ProjectListClickListener 2) and the storyline's export button (StorylineFragmentAction 0):
     * the share window opens, the first of the export windows; it offers the audio export when the project holds an audio clip.
     */
    fun start() {
        val hasAudio = state.project?.trackList?.any { track ->
            track.assetList.any { it is com.pelnodor.luma.domain.entity.MediaAsset.Audio }
        } ?: false
        val windowState = ExportWindowState.ShareExportWindowOpen(hasAudio)
        undoStack.push(windowState)
        showWindow(windowState)
    }

    /** A type picked in the share window: ExportTypeDispatch opens what comes next for it. */
    fun onExportTypeSelected(type: ExportType) {
        coroutineScope.launch(launchContext()) { ExportTypeDispatch(type, this@ExportViewModel)() }
    }

    /** Opens the add/edit destinations window for the type of the open destinations window. */
    fun onAddEditDestinationClick() {
        if (state.exportWindowState !is ExportWindowState.ExportDestinationsOpen) return
        coroutineScope.launch(launchContext()) { ExportDestinationsContinuation(this@ExportViewModel).invoke() }
    }

    /** Back from the add/edit destinations window: the destinations are loaded again. */
    fun onAddEditDestinationClosed() {
        val addEdit = state.exportWindowState as? ExportWindowState.AddEditDestinationsOpen ?: return
        undoStack.removeNextWhile { it is ExportWindowState.AddEditDestinationsOpen || it is ExportWindowState.ExportDestinationsOpen }
        loadExportSettings(addEdit.exportType)
    }

    /** Loads the destinations for [exportType] and opens them as a new window. */
    fun loadExportSettings(exportType: ExportType) {
        coroutineScope.launch(launchContext()) {
            val windowState = exportDestinationInteractor.loadExportDestinations(exportType)
            undoStack.push(windowState)
            showWindow(windowState)
        }
    }

    /** The destinations of the add/edit window in their new order. */
    fun onExportItemsReordered(items: List<EditSourceItem>, location: SourceLocation) {
        coroutineScope.launch(launchContext()) { AddEditDestinations(this@ExportViewModel, items, location)() }
    }

    /** A changed settings window replaces the one shown. */
    fun onMovieSettingsWindowStateChanged(windowState: ExportWindowState.ExportSettingsWindowOpen) {
        showWindow(windowState)
    }

    /** Trims the exported project package to the part between the in and out points, or not. */
    fun onChangeTrim(isTrimmed: Boolean) {
        val windowState = state.exportWindowState as? ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow ?: return
        showWindow(windowState.copy(selectedSettings = windowState.selectedSettings.copy(isTrimmed = isTrimmed)))
    }

    /** Checks a folder name typed in the export info window. */
    fun validateFolderName(name: String): ExportResult =
        if (name.isBlank() || name.any { it in INVALID_FOLDER_NAME_CHARS }) ErrorResult(null) else SuccessResult()

    /** A destination picked in the destinations window; the export to it waits on ExportInteractor. */
    fun onExportDestinationSelected(path: ExportImportPath) {
        selectDestination(path)
    }

    /** Picks [path] for the export of the open destinations window. */
    fun selectDestination(path: ExportImportPath) {
        val destinations = state.exportWindowState as? ExportWindowState.ExportDestinationsOpen ?: return
        if (destinations.destinations.none { it.destination == path }) return
        val project = state.project ?: return
        coroutineScope.launch(launchContext()) { ExportDispatchCoroutine(destinations, path, this@ExportViewModel, project).run() }
    }

    /**
     * Opens the settings window of a media export of [project] to [path] (LoadStateContinuation is its
     * resume frame): ExportMediaCoroutine builds it with the video encoders the device has.
     */
    suspend fun exportAsMedia(path: ExportImportPath, project: Project, exportType: ExportType.ExportAsMedia) {
        val viewState = state
        val windowState = ExportMediaCoroutine(this, path, project, exportType, supportedVideoEncoders()).run()
        setViewState(viewState.copy(exportWindowState = windowState))
    }

    /** Opens the settings window of a project package export to [path] (PresenterResultContinuation is its resume frame). */
    suspend fun prepareProjectExport(path: ExportImportPath, project: Project) {
        val viewState = state
        val windowState = loadExportWindowState(path, project)
        setViewState(viewState.copy(exportWindowState = windowState))
    }

    /** Opens the export info window of the preset [presetName] of [exportType] for [path]. */
    fun exportAsPreset(exportType: ExportType.ExportAsPreset, presetName: String, path: ExportImportPath) {
        coroutineScope.launch(launchContext()) { ExportStateUpdateContinuation(this@ExportViewModel, presetName, path, exportType).invoke() }
    }

    /** H.264 always (the encoders fall back to it), HEVC when the device has an HEVC encoder. */
    private fun supportedVideoEncoders(): List<VideoEncoder> =
        if (media.CodecLookup.findCodec("video/hevc") != null) listOf(VideoEncoder.AVC, VideoEncoder.HEVC) else listOf(VideoEncoder.AVC)

    /** Signs out of a cloud destination (ResetExportWindow: the provider's sign-out, then the window before the destinations). */
    fun onLogoutClick(path: ExportImportPath) {
        coroutineScope.launch(launchContext()) { ResetExportWindow(this@ExportViewModel, path).invoke() }
    }

    /** Opens the folders of a cloud destination; the listing waits on ExportInteractor. */
    fun loadDestinationFolders(path: ExportImportPath) {
        selectDestination(path)
    }

    /** Adds a folder named [name] to the open cloud folder, if the name is valid (CloudDriveExportJob creates it there). */
    fun onAddFolderClick(name: String): ExportResult {
        val result = validateFolderName(name)
        val windowState = state.exportWindowState as? ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive
        val folder = windowState?.thirdPartyFolders?.lastOrNull()
        if (result is SuccessResult && windowState != null && folder != null) {
            coroutineScope.launch(launchContext()) {
                CloudDriveExportJob(this@ExportViewModel, windowState, folder, windowState.destinationInfo.destination, name).run(this)
            }
        }
        return result
    }

    /** A folder of the open cloud drive listing was clicked: its listing opens after the shown ones (addCloudFolderContinuation). */
    fun onFolderClick(file: ExportImportModel.FileModel) {
        val windowState = state.exportWindowState as? ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive ?: return
        if (!file.canAddChildren) return
        coroutineScope.launch(launchContext()) { addCloudFolderContinuation(windowState, windowState.destinationInfo.destination, file) }
    }

    /** Back to the cloud folder at [index] of the path shown above the listing. */
    fun popThirdPartyFilesStack(index: Int) {
        val windowState = state.exportWindowState as? ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive ?: return
        if (index !in windowState.thirdPartyFolders.indices) return
        val folders = windowState.thirdPartyFolders.take(index + 1)
        val newState = windowState.copy(thirdPartyFolders = folders, scrollPosition = null)
        undoStack.push(newState)
        showWindow(newState)
    }

    /** Scrolls the cloud folder listing to [position]. */
    fun selectCloudFolder(position: Int) {
        val windowState = state.exportWindowState as? ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive ?: return
        showWindow(windowState.copy(scrollPosition = position))
    }

    /** The settings of the settings window were applied: they are kept (movie settings) and the export info window opens. */
    fun onSettingsApplied(type: ExportType) {
        val windowState = state.exportWindowState as? ExportWindowState.ExportSettingsWindowOpen ?: return
        if (windowState.exportType != type) return
        coroutineScope.launch(launchContext()) {
            ExportSettingsWindowContinuation(windowState.destinationInfo, type, windowState, this@ExportViewModel).invoke()
        }
    }

    /** The export info window's export button: the export request is sent for its destination. */
    fun onExportInfoApplied() {
        val windowState = state.exportWindowState as? ExportWindowState.ExportInfoWindowOpen ?: return
        if (windowState.destinationInfo.destination == ExportImportPath.Files) {
            sendEvent(ShowFolderPicker(FOLDER_PICKER_REQUEST_CODE))
        } else if (windowState is ExportWindowState.ExportInfoWindowOpen.ExportToVideoHosting) {
            coroutineScope.launch(launchContext()) { exportToVideoHosting(windowState.destinationInfo.destination, windowState) }
        } else if (windowState is ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive) {
            // The export service uploads to the listing's folder (ExportCloudDriveJob sends the request).
            coroutineScope.launch(launchContext()) { ExportCloudDriveJob(windowState.destinationInfo.destination, windowState, this@ExportViewModel).run() }
        } else if (windowState is ExportWindowState.ExportInfoWindowOpen.ExportLocal) {
            // Media and the rendered movies folder take no folder: the request goes out for the destination (first-commit exportLocal).
            coroutineScope.launch(launchContext()) { exportLocal(windowState.destinationInfo.destination, windowState) }
        }
    }

    /** The folder picked in the picker the Files export opens (MainActivity's result): the export request goes out for it. */
    fun onExportFolderPicked(uri: android.net.Uri) {
        val windowState = state.exportWindowState as? ExportWindowState.ExportInfoWindowOpen ?: return
        coroutineScope.launch(launchContext()) { ExportInfoCoroutine(this@ExportViewModel, windowState, uri).execute() }
    }

    /**
     * Asks the screen to sign in to [path] before exporting there: the cloud drive's sign-in page opens (MainEventHandler
     * case 2) with the request code of the import window's sign-in. The video hosts' sign-in pages are named nowhere.
     */
    fun requestOAuthLogin(path: ExportImportPath) {
        undoStack.removeNextWhile { it is ExportWindowState.ExportInfoWindowOpen }
        val request = when (path) {
            ExportImportPath.GoogleDrive -> 111 to exportInteractor.googleDriveRepo.getOAuthParams()
            ExportImportPath.GooglePhotos -> 999 to exportInteractor.googlePhotosRepo.getOAuth2Params()
            ExportImportPath.OneDrive -> 444 to exportInteractor.oneDriveRepo.buildAuthParams()
            ExportImportPath.Box -> 222 to exportInteractor.boxRepo.buildAuthParams()
            ExportImportPath.Dropbox -> 333 to exportInteractor.dropboxRepo.getAuthParams()
            else -> return
        }
        sendEvent(ShowOAuth2Dialog(request.first, request.second))
    }

    /**
     * The sign-in page's answer to [requestOAuthLogin] (MainActivity's redirect): the code goes to the destination's
     * account and the export chosen in the destinations window goes on (ExportDispatchContinuation).
     */
    fun onOAuth2Response(response: app.common.OAuth2Response) {
        val path = when (response.requestCode) {
            111 -> ExportImportPath.GoogleDrive
            999 -> ExportImportPath.GooglePhotos
            444 -> ExportImportPath.OneDrive
            222 -> ExportImportPath.Box
            333 -> ExportImportPath.Dropbox
            else -> return
        }
        val code = response.code ?: return
        val project = state.project ?: return
        coroutineScope.launch(launchContext()) { ExportDispatchContinuation(this@ExportViewModel, path, code, project)() }
    }

    /** Exports the user audio effect preset [id]: its destinations open. */
    fun createItem(id: Int, name: String) {
        coroutineScope.launch(launchContext()) { ExportPresetCoroutine(this@ExportViewModel, id, name).run() }
    }

    /** Exports the user VeldaDex effect preset [id]: its destinations open. */
    fun renameFolder(id: Int, name: String) {
        coroutineScope.launch(launchContext()) { exportPresetContinuation(id, name) }
    }

    /** Exports the user video effect preset [id]: its destinations open. */
    fun renameFile(id: Int, name: String) {
        coroutineScope.launch(launchContext()) { ExportVideoEffectPresetFlow(this@ExportViewModel, id, name)() }
    }

    /** Exports the custom LUT [id]: its destinations open (OpenExportDestinations), if the LUT still exists. */
    fun renameItem(id: Int, name: String) {
        coroutineScope.launch(launchContext()) { OpenExportDestinations(this@ExportViewModel, id, name)() }
    }

    /** Opens the destinations loaded for the VeldaDex effect preset [id] as a new window. */
    fun selectPreset(id: Int, name: String, destinations: ExportWindowState.ExportDestinationsOpen) {
        undoStack.push(destinations)
        setViewState(
            state.copy(
                exportWindowState = destinations,
                preset = ExportingPreset(id, name, ExportType.ExportAsPreset.VeldaDexEffectPreset),
            )
        )
    }

    fun showFileUploaded(effect: ShowFileUploadedDialog) {
        sendEvent(effect)
    }

    companion object {
        private const val INVALID_FOLDER_NAME_CHARS = "/\\:*?\"<>|"

        /** Request code of the folder picker that the Files destination opens. */
        const val FOLDER_PICKER_REQUEST_CODE = 999

        @JvmStatic
        fun requestOAuthLogin(viewModel: ExportViewModel, path: ExportImportPath) = viewModel.requestOAuthLogin(path)

        /** The current view state of [viewModel]; the form the Java callers use. */
        @JvmStatic
        fun getState(viewModel: ExportViewModel): ExportViewState = viewModel.getCurrentValue()
    }

    // members other files call
    /**
     * The first-commit collaborators as app.media3.ViewModelFactory's default case hands them; the view model
     * works with its destinations, resolver, presets, texts and event channel.
     */
    constructor(
        shaderCreator: app.shader2.ShaderCreator, shaderEntityConverter: app.shader.ShaderEntityConverter,
        exportInteractor: app.export.pipeline.ExportInteractor, exportDestinationInteractor: ExportDestinationLoader,
        eventEmitter: app.settings.ThrowableChannelEmitter, contentResolver: ContentResolver, cleanupRepository: app.repository.CleanupRepositoryContract,
        presetsRepo: PresetsRepository, resourceManager: ResourceManager, state: app.settings.MutableStateHolder,
        exportEventObserver: EventChannelEmitter, projectInteractor: app.playback.ProjectInteractor,
        customPresetsRepository: app.repository.CustomPresetsRepository,
    ) : this(exportDestinationInteractor, contentResolver, presetsRepo, resourceManager, exportEventObserver)
}
