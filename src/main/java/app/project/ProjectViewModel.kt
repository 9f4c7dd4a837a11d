package app.project

import com.pelnodor.luma.domain.entity.project.delete.DeleteProjectDialogState
import com.pelnodor.luma.domain.entity.project.edit.EditProjectNameState
import com.pelnodor.luma.domain.entity.project.edit.EditProjectNotesState
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.audio.resource.ResourceManagerHolder
import app.media3.MediaAssetFinder as SearchMissingMediaRepository
import app.ext.debounce
import app.ext.observeContextSafely
import app.mapping2.ExtractorTypeMapper
import app.media2.MediaInfoStore
import app.playback.ProjectInteractor
import app.settings.EventEmitter as ErrorEmitter
import app.settings.ChannelEmitter as ImportEventFlowObserver
import app.projectinfo2.ProjectTransitionManager as ProjectInfoInteractor
import app.playback2.ProjectMaintenanceUseCase as NewProjectInteractor
import app.projects2.ProjectListPlayerState
import app.effects.state.DecodeResult
import app.effects.state.Cancelled
import app.effects.state.Completed
import app.effects.state.ErrorResult
import app.effects.state.EffectProcessor as VideoFrameGrabber
import app.analytics.AnalyticsRepository
import app.repository.CleanupRepositoryContract
import result.ResourceManager
import app.shader.ShaderEntityConverter
import app.shader2.ShaderCreator
import app.shader2.createShaderCodes
import app.sync.ThumbnailStore as ProjectThumbnailDao
import app.util.Debouncer
import app.util.renderTitleBitmap
import app.viewmodel.StateViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.disk.DiskBitmapCache
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.NewLumaProjectWindowState
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException
import com.pelnodor.luma.domain.entity.helpsettings.UploadProjectCompleteDialogState
import com.pelnodor.luma.domain.entity.project.create.ProjectNotExistsWindowState
import com.pelnodor.luma.domain.entity.project.warning.CompleteMissingMediaDialogState
import com.pelnodor.luma.domain.entity.toAnalyticsString
import com.pelnodor.luma.domain.entity.warning.MissingMediaType
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class ProjectViewModel(
    internal val context: Context,
    private val resourceManager: ResourceManager,
    val shaderCodeCreator: ShaderCreator,
    val shaderCodeMapper: ShaderEntityConverter,
    val projectInfoInteractor: ProjectInfoInteractor,
    @JvmField val newProjectInteractor: NewProjectInteractor,
    val projectInteractor: ProjectInteractor,
    val searchMissingMediaRepo: SearchMissingMediaRepository,
    val errorEmitter: ErrorEmitter,
    private val simpleProjectListModelMapper: ResourceManagerHolder,
    private val extractorTypeMapper: ExtractorTypeMapper,
    val videoFrameGrabber: VideoFrameGrabber,
    val projectThumbsDataStore: ProjectThumbnailDao,
    private val onboardingDataStore: DiskBitmapCache?,
    val mediaInfoStore: MediaInfoStore,
    private val helpAndSettingsRepo: CleanupRepositoryContract,
    private val analyticsRepo: AnalyticsRepository,
    val importEventFlowObserver: ImportEventFlowObserver,
) : StateViewModel<ProjectListViewState>(ProjectListViewState()) {
    val currentProject: Project?
        get() = state.project
    /** Replaces the view state (as setViewState; RenameProjectJob's name for it). */
    fun updateViewState(viewState: ProjectListViewState) = setViewState(viewState)

    /** The help-and-settings repository, under the name ProjectSyncStarter reads. */
    val cleanupRepositoryContract: CleanupRepositoryContract
        get() = helpAndSettingsRepo
    val ioContext: CoroutineDispatcher by lazy { io.limitedParallelism(1) }
    /** The missing-media finder, for the project list's missing media check (CheckMissingMediaCalls.kt). */
    val missingMediaFinder: SearchMissingMediaRepository get() = searchMissingMediaRepo
    @JvmField var coroutineScope2: app.async.ContextScope? = null
    private var loadJob: Job? = null
    internal var refreshJob: Job? = null
    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun getState(viewModel: ProjectViewModel): ProjectListViewState = viewModel.state

        /** The Java click and dismiss listeners of the project list select/deselect through this. */
        @JvmStatic
        fun setProjectSelected(viewModel: ProjectViewModel, isSelected: Boolean) = viewModel.setProjectSelected(isSelected)

        /**
         * Re-entry of the decompiled resume frame StateSuspendContinuation (it passes null and its own
         * frame). Behaviour not shown by any caller: a given state replaces the view state.
         */
        @JvmStatic
        suspend fun applyState(viewModel: ProjectViewModel, state: ProjectListViewState?) {
            if (state != null) viewModel.setViewState(state)
        }
    }
    /** The search text as typed, for the list's loader. */
    internal val searchQueryFlow = kotlinx.coroutines.flow.MutableStateFlow("")

    /**
     * Set once a new project is stored (SaveNewProjectJob) and at start: the next project that opens
     * offers the missing-media search and dialog once (ProjectUpdateCollector).
     */
    var isReady: Boolean = true
    /** Thumbnail jobs the list's loader queues (ProjectThumbnailLoader2): started one at a time. */
    internal val thumbnailJobFlow = MutableSharedFlow<Job>().also {
        it.observeContextSafely(coroutineScope) { job -> job.join() }
    }
    init {
        // Startup loading and project observation run as independent IO coroutines, so their order
        // is not guaranteed.
        coroutineScope.launch(ioContext) { loadStartup() }
        coroutineScope.launch(ioContext) { observeProjects() }
        importEventFlowObserver.observe().observeContextSafely(coroutineScope + ioContext) { }
    }
    private var shouldAssignNoImageState: Boolean = true
    @JvmField var searchQuery: String = ""
    private val refreshRequests = MutableSharedFlow<Unit>().also {
        it.observeContextSafely(coroutineScope) { }
    }
    /**
     * Refresh calls within 50 ms are merged into one.
     */
    @JvmField val refreshDebouncer: Debouncer = debounce(
        50L,
        coroutineScope
    ) { projectId -> refreshProjects(); coroutineScope.launch(ioContext) { refreshProjectState(projectId) } }
    private suspend fun loadStartup() {
        // Its own coroutine: a project that fails to open leaves the list loading.
        coroutineScope.launch(ioContext) { openSelectedProject() }
        loadStartupState()
    }
    private suspend fun observeProjects() = ObserveProjectJob(this)()
    /**
     * The project is marked as lacking an image before the refresh so the list can show a
     * placeholder until a thumbnail arrives.
     */
    fun selectProject(projectId: Long) {
        val newSet = state.noImageProjectIds.toMutableSet().apply {
            add(projectId)
        }
        setViewState(state.copy(noImageProjectIds = newSet))
        refreshProjects()
    }
    /**
     * Refreshes are skipped while dragging or while a project is open in the list player.
     */
    fun refreshProjects() {
        if (state.isDragging) return
        if (state.projectListPlayerState == ProjectListPlayerState.Project) return
        // Only the latest refresh runs; an earlier load still in progress is cancelled.
        refreshJob?.cancel()
        refreshJob = coroutineScope.launch(ioContext) { loadProjects() }
    }
    private suspend fun loadProjects() {
        // The listed projects' stored thumbnails are shown and missing or outdated ones queued
        // (ProjectThumbnailLoader2), then the list stops loading.
        loadProjectThumbnails()
        setLoading(false)
    }
    /**
     * Re-entries of the decompiled resume frames LoadProjectsContinuation and CollectProjectsContinuation:
     * they pass placeholders (null/0) and their own frame; the work is the list load and the project
     * observation above. Behaviour not shown by any caller beyond that.
     */
    suspend fun loadProjects(filter: Any?, cursor: Any?, pageIndex: Int, pageSize: Int) = loadProjects()
    suspend fun collectProjects(seenIds: Any?, cache: Any?) = observeProjects()
    private suspend fun updateSelected(projectId: Long?, isSelected: Boolean) {
        DeleteDialogStateJob(projectId, isSelected, this, null).invoke(coroutineScope, null)
    }
    private fun setProjectSelected(isSelected: Boolean) {
        // The id is read on the caller's thread before launching, so a later project change does
        // not affect this update.
        val projectId = currentProject?.id
        coroutineScope.launch(ioContext) {
            updateSelected(projectId, isSelected)
        }
    }
    fun updateProjects(list: List<Project>, force: Boolean) {
        // An empty list stops the frame grabber and posts message 0 to its render looper.
        if (list.isEmpty()) {
            videoFrameGrabber.isRunning = false
            videoFrameGrabber.renderTask?.looper?.let {
                it.sendMessage(it.obtainMessage(0))
            }
        } else if ((state.projectListImageMap.isEmpty() || force) && state.isLoading) {
            this.refreshProjects()
        }
        // The mapper receives the previous models so it can reuse their data for the new list.
        val newModels = simpleProjectListModelMapper.map(list, state.simpleProjectListModels)
        setViewState(state.copy(projectList = list, simpleProjectListModels = newModels, isShowCreateFirstProjectText = list.isEmpty()))
    }
    fun setLoading(isLoading: Boolean) {
        setViewState(state.copy(isLoading = isLoading))
    }
    fun setShowNoInternetAlert(show: Boolean) {
        setViewState(state.copy(isShowNoInternetAlert = show))
    }
    fun setEditProjectVisible(visible: Boolean) {
        setViewState(state.copy(isEditProjectVisible = visible))
    }
    fun setWizardEnabled(enabled: Boolean) {
        setViewState(state.copy(wizardEnabled = enabled))
    }
    fun toggleNewProjectWindow() {
        val windowState = state.newLumaProjectWindowState
        // Toggling only acts on Open or Close; any other window state is left as is.
        if (windowState is NewLumaProjectWindowState.Open) {
            setViewState(state.copy(newLumaProjectWindowState = NewLumaProjectWindowState.Close))
        } else if (windowState is NewLumaProjectWindowState.Close) {
            coroutineScope.launch(ioContext) { openNewProjectWindow() }
        }
    }
    private suspend fun openNewProjectWindow() = loadNewProjectState()
    fun hideChangelogFromOtherReasons() {
        setViewState(state.copy(isShowChangelogFromOtherReasons = false))
    }
    fun closeCompleteMissingMediaDialog() {
        setViewState(state.copy(completeMissingMediaDialogState = CompleteMissingMediaDialogState.Closed))
    }
    fun hideChangelogFromTheme() {
        setViewState(state.copy(isShowChangelogFromTheme = false))
    }
    fun hideChangelogFromSettings() {
        setViewState(state.copy(isShowChangelogFromSettings = false))
    }
    fun showChangelogFromSettings() {
        setViewState(state.copy(isShowChangelogFromSettings = true))
    }
    fun hideMetadata() {
        setViewState(state.copy(metadataVisibility = false))
    }
    fun closeUploadProjectCompleteDialog() {
        setViewState(state.copy(uploadProjectCompleteDialogState = UploadProjectCompleteDialogState.Closed))
    }
    fun closeNewProjectWindow() {
        setViewState(state.copy(newLumaProjectWindowState = NewLumaProjectWindowState.Close))
    }
    fun closeProjectNotExistsWindow() {
        setViewState(state.copy(projectNotExistsWindowState = ProjectNotExistsWindowState.Closed))
    }
    fun stopDragging() {
        setViewState(state.copy(isDragging = false))
    }

    // Members the decompiled Java listeners of the project list call (ProjectListDismissListener,
    // ProjectListCancelListener, ProjectListButtonClickListener, ProjectListRefreshAction).
    fun resetDeleteProjectState() {
        setViewState(state.copy(deleteProjectDialogState = DeleteProjectDialogState.Closed))
    }
    /** Whether the external missing-media dialog is offered at the next open (its dismiss clears it; ProjectUpdateCollector sets it). */
    fun setRenameDialogVisible(visible: Boolean) {
        setViewState(state.copy(tryOpenExternalMissingMediaDialog = visible))
    }
    /** Closes the name/notes input dialogs (the dismissed or confirmed one is the pending dialog). */
    fun clearPendingDialog() {
        setViewState(state.copy(editProjectNameState = EditProjectNameState.Closed, editProjectNotesState = EditProjectNotesState.Closed))
    }
    /** The notes dialog's dismissal: its text (renameProjectNotes) goes to its project (the first-commit ProjectNotesUpdater), then the editors close. */
    fun saveProjectNotes() {
        val notes = state.renameProjectNotes
        val projectId = state.changedProjectId
        if (notes != null) coroutineScope.launch(ioContext) { app.playback2.ProjectNotesUpdater(newProjectInteractor, projectId, notes).update() }
        clearPendingDialog()
    }
    /** Whether the missing-media search ("Attempt to Find") is offered at the next open (its dialog's dismiss clears it; ProjectUpdateCollector sets it). */
    fun setSettingsOpen(open: Boolean) {
        setViewState(state.copy(tryMissingMediaSearch = open))
    }
    /** Closes the missing-media dialogs (the dialog whose buttons/dismiss call this): the open of the tracks ends with them, so a tap opens them again. */
    fun resetAllState() {
        setViewState(state.copy(isOpenTracks = false, isDeviceMissingMediaDialogOpen = false, isExternalMissingMediaDialogOpen = false,
            isSearchMissingMediaDialogOpen = false, tryMissingMediaSearch = false, tryOpenExternalMissingMediaDialog = false))
    }
    /** The selected project and the IO dispatcher, under the names androidx.room e_2 case 19 reads. */
    fun getSelectedProject(): Project? = currentProject
    fun getDispatcher(): CoroutineDispatcher = ioContext
    fun dismissUploadCompleteDialog() = closeUploadProjectCompleteDialog()
    fun dismissProjectNotExists() = closeProjectNotExistsWindow()
    fun resetNewProjectWindow() = closeNewProjectWindow()
    /** Fallback of the dismiss/cancel listeners: every dialog of the list closed. */
    fun dismissDialogs() {
        resetDeleteProjectState()
        clearPendingDialog()
        resetAllState()
        closeUploadProjectCompleteDialog()
        closeProjectNotExistsWindow()
    }
    /** The storyline's projects button hands back to the list (StorylineClickListener 13): the open of the tracks ends, so a tap on the selected row opens them again. */
    @Suppress("UNUSED_PARAMETER")
    fun setLocked(locked: Boolean) {
        setViewState(state.copy(isOpenTracks = false))
    }
    fun checkMissingMedia(callback: (MissingMediaType) -> Unit) {
        // With no current project, the callback runs synchronously with AllMediaExists; otherwise
        // it runs later from a coroutine.
        state.project?.let { project ->
            coroutineScope.launch {
                notifyMissingMedia(callback, project)
            }
        } ?: callback(MissingMediaType.AllMediaExists)
    }
    suspend fun extractVideoFrame(
        project: Project,
        video: MediaAsset.Video,
        width: Int,
        height: Int
    ) {
        var playerError: PlayerException? = null
        val shaderCodes = shaderCodeCreator.createShaderCodes()
        // One retry after a short pause unless the source file is missing or a project is open.
        repeat(2) {
            val result = suspendCoroutine<DecodeResult> { continuation ->
                videoFrameGrabber.start(
                    frameArray = shaderCodes,
                    extractorType = extractorTypeMapper.toExtractorType(video.videoExtractorType),
                    videoSourcePath = video.src,
                    startTime = (video.speedFactor * video.offset).roundToLong(),
                    originalDuration = video.origDuration,
                    rotationDegrees = video.origVideoRotation,
                    videoBitrate = video.videoBitrate,
                    extractFrameWidth = width,
                    extractFrameHeight = height,
                    processFrame = { continuation.resume(it) },
                    useCachedFrame = { continuation.resume(it) },
                    processKeyFrameList = { continuation.resume(it) }
                )
            }
            // Any result other than Completed, Cancelled or Failed falls through to the retry
            // checks without recording an error.
            when (result) {
                is Completed -> {
                    result.bitmap?.let { bitmap ->
                        updateProjectThumbnail(project, bitmap)
                    }
                    return
                }
                // A cancelled decode ends extraction without a retry or an error report.
                Cancelled -> return
                is ErrorResult -> {
                    playerError = result.error
                    Log.e("ak.f1", "UpdateProjectImage error: ${result.error.message}")
                    analyticsRepo.logException(
                        AnalyticsException.ProjectThumbs(
                            analyticsRepo.getProjectParams(project),
                            result.error.javaClass.name,
                            "getVideoFrame()",
                            "ProjectListViewModel",
                            result.error,
                            width,
                            height,
                            Color.valueOf(project.backgroundColor).toString(),
                            project.duration,
                            project.frameRateType.frameRate,
                            project.trackList.toAnalyticsString()
                        )
                    )
                }
                else -> {}
            }
            // A missing source file fails the same way on every attempt, so the second pass is
            // skipped.
            if (playerError is PlayerException.FileNotFoundError) return
            // While the list player is showing a project, no retry is made; the UI is told the
            // image update failed instead.
            if (state.projectListPlayerState == ProjectListPlayerState.Project) {
                sendEvent(ProjectListEvent.ImageUpdateFailed)
                return
            }
            // Short pause before the second and final attempt; after two failures the method
            // returns with no thumbnail and no event.
            delay(100L)
        }
    }
    suspend fun updateProjectThumbnail(project: Project, bitmap: Bitmap) {
        // The map is copied so the previous view state is left unchanged and the new state
        // compares as different.
        val updatedMap = LinkedHashMap(state.projectListImageMap).apply {
            this[project.id] = bitmap
        }
        // Receiving a bitmap ends the progress indicator and the no-image marker for this project
        // only; other ids are kept.
        val updatedProgressIds = state.isShowProgressContainer.filter { it != project.id }.toSet()
        val updatedNoImageIds = state.noImageProjectIds.filter { it != project.id }.toSet()
        // The thumbnail is persisted before the view state is updated, so a later load can reuse
        // it.
        projectThumbsDataStore.saveThumbnail(project.id, bitmap)
        val updatedModels = state.simpleProjectListModels.map { model ->
            if (model.id == project.id) model.copy(image = bitmap) else model
        }
        setViewState(
            state.copy(
                simpleProjectListModels = updatedModels,
                projectListImageMap = updatedMap,
                isShowProgressContainer = updatedProgressIds,
                noImageProjectIds = updatedNoImageIds
            )
        )
    }
    /**
     * A project with zero duration has no content to preview and keeps whatever image it already
     * has.
     */
    internal suspend fun loadProjectThumbnail(project: Project) {
        if (project.duration == 0L) return
        var thumbnailAsset: MediaAsset? = null
        val thumbWidth = resourceManager.getDimension(R.dimen.project_list_image_width).toInt()
        val thumbHeight = resourceManager.getDimension(R.dimen.project_list_image_height).toInt()
        // The top track (level 0) is preferred; its earliest Video, Image or Title asset by start
        // position becomes the source.
        val topTrack = project.trackList.firstOrNull { it.level == 0 }
        thumbnailAsset = thumbnailAsset ?: topTrack
            ?.assetList
            ?.filter { asset ->
                asset is MediaAsset.Video || asset is MediaAsset.Image || asset is MediaAsset.Title
            }
            ?.minByOrNull { it.startPosition }
        // Fallback when the top track is absent or has no visual asset: the earliest visual asset
        // across all clips.
        thumbnailAsset = thumbnailAsset ?: project.allClips
            .filter { asset ->
                asset is MediaAsset.Video || asset is MediaAsset.Image || asset is MediaAsset.Title
            }
            .minByOrNull { it.startPosition }
        when (val asset = thumbnailAsset) {
            is MediaAsset.Video -> {
                this.extractVideoFrame(
                    project = project,
                    video = asset,
                    width = thumbWidth,
                    height = thumbHeight,
                )
            }
            is MediaAsset.Image -> {
                // Image decoding runs in its own coroutine, so this method returns before the
                // thumbnail is set, unlike the video and title branches.
                coroutineScope.launch(Dispatchers.IO) {
                    decodeImageAsset(asset, thumbWidth, thumbHeight, project)
                }
            }
            is MediaAsset.Title -> {
                val bitmap = renderTitleBitmap(
                    layers = asset.titleModel.titleLayers,
                    context = context,
                    width = thumbWidth,
                    height = thumbHeight
                )
                this.updateProjectThumbnail(project, bitmap)
            }
            else -> {
                // With no visual asset, a generic audio icon is used only if the project has at
                // least one audio clip; otherwise nothing is set.
                val audioAsset = project.allClips
                    .filterIsInstance<MediaAsset.Audio>()
                    .firstOrNull()
                if (audioAsset != null) {
                    ContextCompat.getDrawable(context, R.drawable.ic_project_image_audio)?.let { drawable ->
                        this.updateProjectThumbnail(project, drawable.toBitmap())
                    }
                }
            }
        }
    }

    // Members the project list fragment's Java lambdas call (app/projectlist/bindings).

    /** onResume/onPause of the project list: whether the screen is showing. */
    fun setScreenVisible(visible: Boolean) {
        setViewState(state.copy(isResumed = visible))
    }

    /** The soft keyboard opened over the list (ProjectListLayoutListener). */
    fun onKeyboardShown() {
        setViewState(state.copy(isKeyboardVisible = true))
    }

    /** Clears the one-shot scroll to the selected project once the list has scrolled to it. */
    fun setSortVisible(visible: Boolean) {
        setViewState(state.copy(shouldScrollToSelectedProject = visible))
    }

    fun hideOptimizeDialog() {
        setViewState(state.copy(isOptimizeProjectDialogOpen = false))
    }

    /** External media is missing: opens the external missing-media dialog. */
    fun setShowOnboarding() {
        setViewState(state.copy(isExternalMissingMediaDialogOpen = true))
    }

    /** Closes the project name and notes editors (opening a project). */
    fun hideEditDialogs() {
        setViewState(
            state.copy(
                editProjectNameState = com.pelnodor.luma.domain.entity.project.edit.EditProjectNameState.Closed,
                editProjectNotesState = com.pelnodor.luma.domain.entity.project.edit.EditProjectNotesState.Closed
            )
        )
    }

    /** The search field's text: the list is filtered by it (loadStartupState combines it; [searchQuery] is the last one applied). */
    fun setSearchQuery(query: String) {
        searchQueryFlow.value = query
    }

    /** The collector's list sync of the open project (ProjectUpdateCollector's editorProjectInteractor). */
    val editorProjectInteractor: ProjectViewModel get() = this
    suspend fun notifyProjectListUpdated(project: Project) = syncProjectList(project)

    /** The fields ProjectUpdateCollector and SaveNewProjectJob set, by name. */
    fun updateViewState(
        project: Project? = state.project,
        colorTag: com.pelnodor.luma.domain.entity.project.color.ColorTag? = state.selectedProjectColorTag,
        isReady: Boolean = this.isReady,
        shouldRefreshImageProjectIds: Set<*> = state.shouldRefreshImageProjectIds,
        optimizeProgressDialogState: com.pelnodor.luma.domain.entity.project.optimize.OptimizeProgressDialogState = state.optimizeProgressDialogState,
    ) {
        this.isReady = isReady
        setViewState(state.copy(project = project, selectedProjectColorTag = colorTag, shouldRefreshImageProjectIds = shouldRefreshImageProjectIds,
            optimizeProgressDialogState = optimizeProgressDialogState))
    }

    /**
     * The optimize window's buttons (OptimizeProjectWindow): the open project is copied into a new project with its
     * media, transcoded when [optimize] (the only step that renders, so the only one that needs the shader codes) or
     * copied as they are; the progress dialog follows each file (OptimizeProgressCallback) and the list then says
     * it is done.
     */
    fun optimizeProject(optimize: Boolean) {
        val title = context.getString(if (optimize) R.string.optimize_project__optimizing else R.string.optimize_project__consolidating)
        setViewState(state.copy(isOptimizeProjectDialogOpen = false, isOptimizing = true,
            optimizeProgressDialogState = com.pelnodor.luma.domain.entity.project.optimize.OptimizeProgressDialogState(title)))
        coroutineScope.launch(ioContext) {
            val masks = if (optimize) shaderCodeMapper.toEntityPairs(shaderCodeCreator.createShaderCodes()) else emptyMap<Long, Any>()
            @Suppress("UNCHECKED_CAST")
            app.playback.syncFiltersJob(projectInteractor, masks as Map<Long, Any>, optimize, OptimizeProgressCallback(this@ProjectViewModel, 0))
            setViewState(state.copy(isOptimizing = false))
            sendEvent(if (optimize) ProjectListActions.OPTIMIZE_SUCCESS else ProjectListActions.CONSOLIDATE_SUCCESS)
        }
    }

    // members other files call
    /** The disk bitmap cache (the constructor's onboardingDataStore), as ImageAssetDecoder reads it. */
    val diskBitmapCache: DiskBitmapCache? get() = onboardingDataStore

    /** The shader code source under ProjectReloadJob's name. */
    val shaderCodeRepository: ShaderCreator get() = shaderCodeCreator

    /** The loading flag alone, by name (ProjectReloadJob). */
    fun updateViewState(isLoading: Boolean) = setLoading(isLoading)

    /** The filters were synced with the stored shader codes (ProjectStateRefresher): the list is loaded again. */
    fun onFiltersSynced() = refreshProjects()
}
