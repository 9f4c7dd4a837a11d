package app.storyline

import android.content.Context
import android.media.ToneGenerator
import app.addclip.AddClipMode
import app.audio.filters2.AudioFilterHelper as AudioEffectAssetHelper
import app.time.TimeUtils as FrameTimeUtils
import app.analytics.AnalyticsRepository
import app.repository.BackupProjectRepository
import app.repository.FileSystemRepository
import app.repository.CleanupRepositoryContract as HelpSettingsRepo
import channels.EventCollector as ErrorEventEmitter
import app.settings.ListChannelEmitter as UIMediaAssetStateFlowObserver
import app.obvidor.VeldaDexEffects as VeldaDexAssetHelper
import app.mapping2.AudioTrackMapper as AudioTrackItemMapper
import app.mapping2.ExtractorTypeMapper
import app.media2.MediaInfoStore
import app.continuation.MediaLibraryInteractor
import app.timeline2.CheckProjectState
import app.timeline2.ProjectTimelineEditor as CheckProjectStateImpl
import app.timeline2.TrackEditor as ProjectOperationManager
import app.timeline2.TrackOperationManager
import app.timeline2.TrackEditor2 as TrackOperationManagerImpl
import permissions.PermissionSet as PermissionProvider
import luma.media.PlaybackSpeed
import app.playback.ProjectInteractor
import app.projects2.ProjectListPlayerState
import app.player2.RecordingController as AudioRecorderService
import result.ResourceManager
import result.ResourceManager as ResourceManagerImpl
import app.storyline.PasteMode as InsertMode
import app.scene.TranslationCommand as GestureTranslatingMode
import app.scene.HeadersMixersVisibility
import app.scene.RecordingState as PlaybackState
import app.scene.PositionEvent
import app.scene.PlaybackState as RecorderState
import app.scene.PlaybackCommand as RecordingState
import app.scene.SceneLayout
import app.scene.SceneLayoutFactory
import app.storyline.ChangeSceneAction as SceneLayoutChangeEvent
import app.scene.SceneTypeState
import app.scene.SelectionMode
import app.scene.TapMode
import app.scene.TapScaleFactorState
import app.seek.ManualSeek
import app.flow.PlaybackEventSink as PlaybackSeekManager
import app.flow.PlaybackPositionTracker as PlaybackSeekManagerImpl
import app.flow.TrimAction as TrimSeek
import app.util.toProjectListLayout
import app.videofilter.VideoFilterUtils as VideoEffectAssetHelper
import app.viewmodel.StateViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.CopiedEffects
import com.pelnodor.luma.domain.entity.CopyPasteCategories
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.GalleryMediaDragState
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.SceneType
import com.pelnodor.luma.domain.entity.TrimSide
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryLineViewModel(
    val context: Context,
    val resourceManager: ResourceManager,
    @JvmField val projectInteractor: ProjectInteractor,
    private val mediaLibraryInteractor: MediaLibraryInteractor,
    @JvmField val helpAndSettingsRepo: HelpSettingsRepo,
    val backupProjectRepo: BackupProjectRepository,
    val errorEmitter: ErrorEventEmitter,
    val videoAssetHelper: VideoEffectAssetHelper,
    val audioAssetHelper: AudioEffectAssetHelper,
    val veldaDexAssetHelper: VeldaDexAssetHelper,
    @JvmField val audioRecorder: AudioRecorderService,
    @JvmField val seekManager: PlaybackSeekManager,
    private val mediaInfoStore: MediaInfoStore,
    private val uiMediaAssetsObserver: UIMediaAssetStateFlowObserver,
    private val audioTrackItemMapper: AudioTrackItemMapper,
    val extractorTypeMapper: ExtractorTypeMapper,
    @JvmField val analyticsRepo: AnalyticsRepository,
    val fileSystemRepo: FileSystemRepository,
    private val permissionProvider: PermissionProvider,
    @JvmField val trackOperationManager: TrackOperationManager,
    @JvmField val projectOperationManager: ProjectOperationManager,
    private val checkProjectState: CheckProjectState
) : StateViewModel<StorylineState>(
    StorylineState(
        false, false, true, Project.getEmptyProject(), emptyList<Int>(), null,
        TapScaleFactorState(1.0f, TapMode.Non), 7.0f, R.color.main_axis_blue,
        GestureTranslatingMode.StopTranslating, SelectionMode.SINGLE, false, AllTracksVolumeState(), false,
        emptyList<MediaAsset>(), false, 30.0f, 0.0f, 0.03333333333333333, 1.0f, PositionEvent(0L, false, false), 0.0, 0.0,
        PlaybackSpeed.Normal, true, ClipStyle.NoWaveform, 4000L, 4000L, 4000L, true, 0, 0,
        GalleryMediaDragState.None, false, false, null, 0, 0, 0L, false, false, PlaybackState.Ready, null, 4,
        RecorderState.Ready, RecordingState.Nothing, 0L, false, HeadersMixersVisibility(false, false), emptyList<MediaAsset>(),
        false, ProjectListPlayerState.ProjectList, SceneTypeState(), SceneLayout.LandscapeWide1,
        SceneLayout.LandscapeWide1, false, false, false, true, true, false, false, false
    )
) {
    var seekJob: Job? = null
    var playbackJob: Job? = null
    var hasPendingUpdate: Boolean = false
    var lastPlayHeadSec: Double? = null
    var isLoading: Boolean = false
    // This is set by onTrimSeek and read and cleared by onTrimStop.
    var pendingTrimSide: TrimSide? = null
    var countdownJob: Job? = null
    /** The job that loads a new project's tracks (StorylineCallback3 22 cancels the previous one first). */
    var updateTracksJob: Job? = null
    var timerStartMs = 0L
    var isSeeking: Boolean = false

    private val exceptionHandler by lazy {
        CoroutineExceptionHandler { _, throwable -> errorEmitter.emitError(throwable) }
    }

    private val ioContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + exceptionHandler

    private val allTracksVolumeFlow = MutableStateFlow(AllTracksVolumeState())

    init {
        scope.launch(exceptionHandler) {
            projectInteractor.projectFlow.collect { project ->
                applyAudioTrackSelection(project)
                setState(state.copy(project = project))
            }
        }
        scope.launch {
            uiMediaAssetsObserver.asFlow().collect { refreshTimeline() }
        }
        scope.launch {
            helpAndSettingsRepo.clipStyleFlow.collect { clipStyle -> setState(state.copy(clipStyle = clipStyle)) }
        }
        scope.launch {
            helpAndSettingsRepo.playbackSpeedFlow.collect { speed -> setState(state.copy(playType = speed)) }
        }
        // The seek-to-selected-clip and ripple settings go into the state (StorylineActionHandler cases 4 and 8).
        scope.launch { helpAndSettingsRepo.seekToSelectedClipFlow.collect(StorylineActionHandler(this@StoryLineViewModel, 4)) }
        scope.launch { helpAndSettingsRepo.rippleMainTrackFlow.collect(StorylineActionHandler(this@StoryLineViewModel, 8)) }
        // The clip defaults' photo, transition and title durations (seconds) as the state's ms (StorylineActionHandler 5, 6, 7).
        scope.launch { ObserveClipsAction(this@StoryLineViewModel)(this) }
        scope.launch { ObserveTracksAction(this@StoryLineViewModel)(this) }
        scope.launch { ObserveTrackListAction(this@StoryLineViewModel)(this) }
        // Each project's stored values (its all-tracks volume, frame rate, selection) go into the state (first-commit ProjectCollectJob).
        scope.launch { ProjectCollectJob(this@StoryLineViewModel)(this) }
        scope.launch {
            allTracksVolumeFlow.collect { volumeState -> setState(state.copy(allTracksVolumeState = volumeState)) }
        }
        scope.launch {
            audioRecorder.amplitudeFlow.collect { amplitude ->
                setState(state.copy(audioRecorderAmplitude = amplitude))
            }
        }
        scope.launch {
            mediaLibraryInteractor.downloadingProgressFlow.collect { progress ->
                setState(state.copy(downloadingProgress = progress))
            }
        }
        scope.launch {
            mediaInfoStore.mediaInfoFlow.collect { refreshTimeline(false) }
        }
        scope.launch {
            projectInteractor.selectedAssetIdsFlow.collect { ids -> setState(state.copy(selectedAssetIds = ids)) }
        }
        scope.launch {
            projectInteractor.copiedAssetsFlow.collect { assets -> setState(state.copy(copiedAssetList = assets)) }
        }
        // seekEvents and positionState exist only on the implementation. Any other
        // PlaybackSeekManager fails here with ClassCastException while the view model is being
        // built.
        val seekManagerImpl = seekManager as PlaybackSeekManagerImpl
        scope.launch {
            // The position is re-read on every seek event as well as every position change.
            // distinctUntilChanged drops repeated seeks to the same position so they don't reset
            // state.
            combine(seekManagerImpl.seekEvents, seekManagerImpl.positionState) { _, position -> position }
                .distinctUntilChanged()
                .collect(StorylineActionHandler(this@StoryLineViewModel, 3))
        }
        scope.launch {
            helpAndSettingsRepo.projectListEmptyFlow.collect { isEmpty ->
                setState(state.copy(isEmptyProjectList = isEmpty))
            }
        }
        // The stored scene types (a layout picked in the layouts window is stored by the editor's SceneFlowCollector) and
        // the project's aspect ratio give the state's scene types and layouts (first-commit LoadSceneTypeAndUpdate), which
        // the layouts window (StorylineClickListener 8) and a switch to or from the project list (updateSceneLayout) read.
        val sceneTypes = (helpAndSettingsRepo as app.media3.CleanupRepository).helpSettingsStore.preferences.data
            .map { it[app.sync.SettingsKeys.landscapeSceneTypeKey] to it[app.sync.SettingsKeys.portraitSceneTypeKey] }
        scope.launch {
            combine(viewState.map { it.projectAspectRatio }, sceneTypes) { aspect, types -> aspect to types }
                .distinctUntilChanged().collect { LoadSceneTypeAndUpdate(this@StoryLineViewModel)() }
        }
    }

    // The JVM names differ from getSelectedAssets() (the selected ids), which Kotlin callers call by name.
    @get:JvmName("getSelectedAssetList") @set:JvmName("setSelectedAssetList")
    var selectedAssets: List<MediaAsset> = emptyList()

    var lastSeekTimeMs: Long = -1L

    /** The running fast-forward or rewind scrub; ScrubAction.Stop cancels it, a new scrub replaces it. */
    var scrubJob: Job? = null

    /** Frames per second of the project, which sets the scrub speed and the recorded-length rounding. */
    val frameRate: Float
        get() = getProject().frameRateType.frameRate

    /** [frameRate] for callers that ask for it as a call (timecode and voice-over views). */
    fun frameRate(): Float = frameRate

    /** The project's frame rate type, as the voice-over import (RecordedAudioImporter 20) aligns times to it. */
    fun frameRateType(): com.pelnodor.luma.domain.entity.FrameRateType = getProject().frameRateType

    /** The view model's resource manager under the name the voice-over import reads it by. */
    val stringResolver: ResourceManager
        get() = resourceManager

    /** The audio track mapper under the name the voice-over import reads it by. */
    val audioTrackMapper: AudioTrackItemMapper
        get() = audioTrackItemMapper

    /** The clip insert/drop editor (TrackEditor), for the drop helpers in app.storyline.drag. */
    val assetEditor: ProjectOperationManager
        get() = projectOperationManager

    /** The track operation manager under the name the voice-over import reads it by. */
    val trackEditor: TrackOperationManager
        get() = trackOperationManager

    /** The seek manager under the name the drag-and-drop seek reference (app.titles.ChangeType 3) reads it by. */
    val playbackController: PlaybackSeekManager
        get() = seekManager

    /** [updateProject] under the name the voice-over import calls it by. */
    fun applyProject(newProject: Project, saveToHistory: Boolean, source: String) = updateProject(newProject, saveToHistory, source)

    /** The project taken back after a cancelled replace drop (ReplaceClipAction): as updateProject. */
    fun restoreProject(project: Project, saveToHistory: Boolean, source: String) = updateProject(project, saveToHistory, source)

    /** Whether the main track ripples (the replace actions pass it on to the editor): the state's rippleMainTrack. */
    fun isRippleMode(): Boolean = state.rippleMainTrack

    val maxRecordingDuration = 40

    // Applies the audio track chosen in each clip's audio configuration to the clip's codec parameters.
    internal fun applyAudioTrackSelection(project: Project) {
        for (asset in project.allClips) {
            val audioEffect = asset.effectList.filterIsInstance<Effect.Audio>().firstOrNull()
            val audioTrackNumber = audioEffect?.assets
                ?.map { it.startEffect }
                ?.filterIsInstance<AudioFilter.Configuration>()
                ?.firstOrNull()
                ?.audioTrackId ?: 1
            // audioTrackId counts from 1, so track N is list position N - 1. A clip with no audio
            // configuration is treated as track 1, position 0.
            val trackPosition = audioTrackNumber - 1
            if (asset is MediaAsset.Video) {
                var video: MediaAsset.Video = asset
                // A clip probed with one audio stream may have an empty track list but filled
                // codec fields. A one-item list with trackIndex -1 is built from those fields so
                // that track 1 still resolves, and this list is stored with the replaced clip.
                if (video.audioTrackList.isEmpty() && video.audioCodec.isNotEmpty() &&
                    video.channelCount > 0 && video.sampleRateHz > 0
                ) {
                    video = video.copy(
                        audioTrackList = listOf(
                            AudioTrackItem(
                                -1, video.audioCodec, video.channelCount, video.sampleRateHz, "",
                                video.pcmEncoding, video.audioExtractorType, video.isFfmpegAudioProhibited
                            )
                        )
                    )
                }
                // A configured track beyond the end of the list leaves the clip unchanged.
                if (video.audioTrackList.size > trackPosition) {
                    val trackIndex = video.audioTrackList[trackPosition].trackIndex
                    // The entry is looked up again by trackIndex. If two entries share a
                    // trackIndex, the first of them wins, which may not be the entry at
                    // trackPosition.
                    val item = video.audioTrackList.firstOrNull { it.trackIndex == trackIndex }
                    if (item != null) {
                        // replaceAsset rewrites the project's track lists in place. The state
                        // update in the project collector therefore receives the adjusted codec
                        // fields.
                        replaceAsset(
                            video.copy(
                                sampleRateHz = item.sampleRateHz,
                                channelCount = item.channelCount,
                                audioCodec = item.audioCodec
                            ),
                            project
                        )
                    }
                }
                // This skips the audio branch, so each clip is adjusted at most once.
                continue
            }
            if (asset is MediaAsset.Audio) {
                var audio: MediaAsset.Audio = asset
                if (audio.audioTrackList.isEmpty() && audio.audioCodec.isNotEmpty() &&
                    audio.channelCount > 0 && audio.sampleRateHz > 0
                ) {
                    audio = audio.copy(
                        audioTrackList = listOf(
                            AudioTrackItem(
                                -1, audio.audioCodec, audio.channelCount, audio.sampleRateHz, "",
                                audio.pcmEncoding, audio.audioExtractorType, audio.isFfmpegAudioProhibited
                            )
                        )
                    )
                }
                if (audio.audioTrackList.size > trackPosition) {
                    val trackIndex = audio.audioTrackList[trackPosition].trackIndex
                    val item = audio.audioTrackList.firstOrNull { it.trackIndex == trackIndex }
                    if (item != null) {
                        replaceAsset(
                            audio.copy(
                                sampleRateHz = item.sampleRateHz,
                                channelCount = item.channelCount,
                                audioCodec = item.audioCodec
                            ),
                            project
                        )
                    }
                }
            }
        }
    }

    fun refreshTimeline(
        isFullRefresh: Boolean = true,
        asset: MediaAsset? = null,
        callback: TimelineRefreshCallback? = null
    ) {
        // There is nothing to refresh while the project still equals the empty placeholder.
        if (!getProject().equalForPlayer(Project.getEmptyProject())) {
            // Failures go to errorEmitter. The SupervisorJob keeps one failing ioContext task from
            // cancelling the other ioContext tasks.
            scope.launch(ioContext) {
                projectOperationManager.refreshTimeline(getProject(), isFullRefresh, asset)
                // The callback runs on the IO thread after the refresh finishes.
                callback?.onTimelineRefreshed()
            }
        }
    }

    fun getInsertModeIcon(isTrimming: Boolean): Int {
        return when (getInsertMode(isTrimming)) {
            InsertMode.Overwrite -> R.drawable.ic_overwrite_more
            InsertMode.Insert -> R.drawable.ic_insert_more
            InsertMode.PlaceSecondary -> R.drawable.ic_overlay_more
        }
    }

    fun getPlayProject(): Project? = state.playProject

    // Pixel = seconds × frame rate × 7 × zoom, e.g. 2 s at 30 fps and zoom 1 gives 420 px. The
    // result is 0 when no play project exists.
    fun getPlayHeadPixel() =
        state.playProject?.let {
            (it.playHeadPositionSec * getPixelsPerSecond() * 7.0f * getTimelineZoom()).roundToInt()
        } ?: 0

    fun getProject(): Project = state.project

    /** The current project, as the preview's audio insert (AudioSeekAction) names it. */
    fun getMediaId(): Project = getProject()

    /** The project's clip, effect and transition errors are fixed in place (the gallery asks for it while nothing is previewed). */
    fun checkProjectState() {
        checkProjectState.fixProjectErrors(getProject(), false, false)
    }

    fun getProjectAspectRatio(): Float = state.projectAspectRatio

    fun getPixelsPerSecond(): Float = state.projectFrameRate

    fun getTimelineZoom(): Float = state.projectScaleFactor

    /** The storyline's zoom, as the project's scaleFactor stores it (ProjectPlayHeadUpdater). */
    fun getScaleFactor(): Float = getTimelineZoom()

    /**
     * The per-second factor MediaAssetsHandler divides a scroll offset by (with the zoom and 7 px):
     * the project frame rate, as in getPlayHeadPixel (pixel = seconds × frame rate × 7 × zoom).
     */
    fun getDragScale(): Float = getPixelsPerSecond()

    fun getSelectMode(): SelectionMode = state.selectMode

    @Suppress("UNCHECKED_CAST")
    fun getSelectedAssets(): List<Int> = state.selectedAssetIds as List<Int>

    fun getSelectedMediaAssets(): ArrayList<MediaAsset> =
        getProject().trackList.flatMap { it.assetList }.filterTo(ArrayList()) { state.selectedAssetIds.contains(it.id) }

    // The width steps with the project's scale, e.g. scale 1.0 gives 0.14 and scale 3.0 gives
    // 0.35.
    fun getTrimHandleWidth(): Float {
        val scaleFactor = getProject().scaleFactor
        return when {
            scaleFactor < 0.8f -> 0.08f
            scaleFactor < 1.4f -> 0.14f
            scaleFactor < 2.0f -> 0.25f
            else -> 0.35f
        }
    }

    fun getPlayState(): PlaybackState = state.playbackState

    // The playhead is restored from the play project while it is still set, and only then is
    // playback marked Ready. The earlier playbackJob is cancelled before the recorder release is
    // started.
    fun stopPlayback() {
        setState(
            state.copy(
                countDownValue = 4,
                recorderState = RecorderState.Idle,
                recordingState = RecordingState.Nothing
            )
        )
        state.voiceOverCountDownTimer?.cancel()
        restorePlayHead()
        setPlaybackState(PlaybackState.Ready)
        playbackJob?.cancel()
        playbackJob = scope.launch {
            audioRecorder.cleanup()
        }
    }

    // Only placing on a secondary track checks room. The check uses the summed duration of the
    // clips, starting at the playhead.
    fun canInsertAssets(isTrimming: Boolean, insertAssets: Pair<Int, List<MediaAsset>>): Boolean {
        return when (getInsertMode(isTrimming)) {
            InsertMode.PlaceSecondary -> {
                (trackOperationManager as TrackOperationManagerImpl).hasFreeSpace(
                    getProject(),
                    insertAssets.second.sumOf { it.duration },
                    getPositionOffset(),
                    !isTrimming
                )
            }

            else -> true
        }
    }

    fun isBasicTrackEmpty(): Boolean = state.isBasicTrackEmpty

    fun isVoiceOverOpen(): Boolean = state.isVoiceOverOpen

    /**
     * Record mode is the open voice-over panel: position updates drive the recorded length and
     * seeking and scrubbing may pass the project's end (as in seekToNearestFrame).
     */
    fun isRecordMode(): Boolean = isVoiceOverOpen()

    /** Selects or deselects one asset in the saved project (selectAssetJob), following the selection mode. */
    fun setAssetSelected(asset: MediaAsset, isSelected: Boolean) {
        scope.launch(ioContext) {
            selectAssetJob(asset, isSelected)
        }
    }

    fun launchLoadingTask(isForce: Boolean, onComplete: () -> Unit) {
        setState(state.copy(isLoading = true, voiceOverCountDownTimer = null))
        scope.launch(Dispatchers.IO) {
            projectOperationManager.prepareProject(getProject(), isForce)
            withContext(Dispatchers.Main) { onComplete() }
        }
    }

    // Empty outer tracks are removed before the commit so that the commit includes the removal.
    // The timeline refresh is then started from Main.
    suspend fun onDragAndDropEnd(playHeadSec: Double?, deleteOuterEmptyTracks: Boolean) {
        if (deleteOuterEmptyTracks) {
            projectInteractor.modifyProject(false, "StoryLineViewMode.DragOnDrop.End::deleteOuterEmptyTracks") { project ->
                trackOperationManager.deleteOuterEmptyTracks(project, playHeadSec)
            }
        }
        projectInteractor.commitProject(playHeadSec)
        withContext(Dispatchers.Main) {
            refreshTimeline()
        }
    }

    fun hideOptionsPanel() {
        setState(state.copy(isOptionsPanelVisible = false))
    }

    /** Closes the presets window (ExportCallbackReference kind 4, the window's close action). */
    fun onClosePresets() {
        setState(state.copy(isPresetsWindowOpen = false))
    }

    fun startVoiceOverCountdown() {
        setState(state.copy(recorderState = RecorderState.Start))
        setPlaybackState(PlaybackState.Countdown)
        // An existing play project is kept. Otherwise a deep copy of the project with the current
        // playhead is taken, and restorePlayHead later returns to that playhead.
        if (getPlayProject() == null) {
            val project = getProject().deepCopy()
            project.playHeadPositionSec = getPlayHeadSec()
            setPlayProject(project)
        }
    }

    /**
     * Stops a running voice-over countdown (StorylineCallback, after pausing the player): the timer
     * is cancelled and the countdown reset, as finishVoiceOver does, and playback is Ready again.
     */
    fun stopVoiceOverCountDown() {
        state.voiceOverCountDownTimer?.cancel()
        setState(state.copy(voiceOverCountDownTimer = null, countDownValue = 4, recorderState = RecorderState.Ready))
        setPlaybackState(PlaybackState.Ready)
    }

    fun startGestureTranslating() {
        setState(state.copy(gestureTranslatingMode = GestureTranslatingMode.StartTranslating))
    }

    fun stopGestureTranslating() {
        setState(state.copy(gestureTranslatingMode = GestureTranslatingMode.StopTranslating))
    }

    /** A gesture (a long press on the storyline) starts or ends: the translating mode follows it. */
    fun setGestureActive(active: Boolean) {
        if (active) startGestureTranslating() else stopGestureTranslating()
    }

    /** The context the storyline's own edits run in (the pinch split of LockableScrollHorizontalScrollView). */
    val dispatcher: CoroutineContext get() = ioContext

    /** Splits clip [assetId] of track [level] at the playhead (a pinch released inside its dead zone). */
    suspend fun splitContent(level: Int, assetId: Int) {
        val positionMs = (getPlayHeadSec() * 1000).toLong()
        projectInteractor.modifyProject(true, "StoryLineViewModel.splitContent") { project ->
            project.splitSelectedAssets(positionMs, level, assetId)
        }
    }

    /** A trim handle moved: the player follows it as onTrimSeek does. */
    fun onTrimMove(newTrimTimelineMs: Long, action: TrimSeek) = onTrimSeek(newTrimTimelineMs, action)

    /** A translation of the timeline begins (a touch down on a clip, a programmatic scroll): the name the callers use for [startGestureTranslating]. */
    fun clearTranslation() = startGestureTranslating()

    // The names StorylineCallback2 uses for the members above.
    val selectionMode: SelectionMode get() = getSelectMode()

    fun switchSelectionMode(mode: SelectionMode) = changeSelectMode(mode)

    val aspectRatio: Float get() = getProjectAspectRatio()

    fun setPlaying(value: Boolean) = setPlaybackRunning(value)

    fun postEvent(event: Any) = sendEvent(event)

    /** The clipboard's paste: the copied clips go onto the storyline. */
    fun onAssetsChanged(assets: List<MediaAsset>) = pasteMediaAssets(assets)

    /** The screen mode changed: the scene layout follows it. */
    fun refreshLayout(isSwitched: Boolean) = updateSceneLayout(isSwitched)

    /** No clip selected any more. */
    fun clearSelection() {
        scope.launch(ioContext) {
            projectInteractor.modifyProject(false, "StoryLineViewModel.clearSelection") { it.clearSelections() }
        }
    }

    /** The player seeks to [positionMs] (an exact seek from the storyline, a trim seek...). */
    fun seekTo(positionMs: Long, action: app.flow.PlaybackAction) =
        (seekManager as PlaybackSeekManagerImpl).seekTo(positionMs, action)

    /** The playhead in seconds. */
    val playHead: Double get() = getPlayHeadSec()

    /** A finger lifted off the storyline: the timeline translation ends. */
    fun onTouchUp() = stopGestureTranslating()

    /** The settings repository, under the name the project backup (exportProjectFile) reads it by. */
    val localCleanupRepository: HelpSettingsRepo get() = helpAndSettingsRepo

    /** True while the timeline scrolls (rendering is paused then). */
    var isTimelineScrolling = false

    /** A drag lifts its clips: they and the transitions [idTransitionRemove] leave the project until the drop. */
    fun moveAssetsBeforeDrop(asset: MediaAsset, assets: List<MediaAsset>, idTransitionRemove: List<*>) {
        scope.launch(block = RemoveAssetsBeforeDragTask(this, idTransitionRemove.map { it as Int }, assets, asset))
    }

    /** True while a clip is dragged on the storyline; the drop clears it. */
    var isDragInProgress = false

    /** The contexts the save before leaving runs its export and its project save in (SaveProjectBeforeExit). */
    val dispatcherFlow: kotlinx.coroutines.flow.StateFlow<CoroutineContext> = MutableStateFlow(ioContext)
    val projectState: CoroutineContext get() = ioContext

    /** The timeline zoom, as the drag listener names it. */
    fun zoomScale(): Float = getTimelineZoom()

    /** The name the touch handlers and callbacks use for [stopGestureTranslating]. */
    fun stopTranslation() = stopGestureTranslating()

    fun showCopyPasteMenu() {
        if (getSelectedAssets().isNotEmpty() || getCopiedAssetList().isNotEmpty()) {
            setState(state.copy(isCopyPasteMenuVisible = true))
        }
    }

    fun showOptionsPanel() {
        setState(state.copy(isOptionsPanelVisible = true))
    }

    fun onTrimStop(asset: MediaAsset?, project: Project) {
        println("onTrimStop found error = " + (checkProjectState as CheckProjectStateImpl).fixProjectErrors(project, false, false))
        val trimmedAsset = asset ?: state.selectedAsset
        if (trimmedAsset != null) {
            // The project is saved in both branches, but it only seeks when a trim seek happened
            // first.
            pendingTrimSide?.let { side ->
                val frameDurationMs = (1000 * state.projectFramePeriodSec).toLong()
                // A left trim lands on the clip's new start. A right trim lands one frame before
                // its new end, matching onTrimSeek.
                val viewStartPosition = when (side) {
                    TrimSide.LEFT -> trimmedAsset.viewStartPosition
                    else -> trimmedAsset.viewEndPosition - frameDurationMs
                }
                project.playHeadPositionSec = viewStartPosition / 1000.0
                updateProject(project, true, "StoryLineViewModel::onTrimStop")
                (seekManager as PlaybackSeekManagerImpl).seekTo(viewStartPosition, TrimSeek(side, false))
            } ?: updateProject(project, true, "StoryLineViewModel::onTrimStop")
        }
        // This is cleared after every trim stop so that a later stop without a seek does not reuse
        // an old side.
        pendingTrimSide = null
        // isTrimming is reset through a coroutine, so it changes after this call returns.
        scope.launch {
            setState(state.copy(isTrimming = false))
        }
    }

    fun pasteMediaAssets(copiedMediaAssetList: List<MediaAsset>) {
        scope.launch(ioContext) {
            projectOperationManager.pasteAssets(getProject(), copiedMediaAssetList)
        }
    }

    fun pasteEffects(
        destination: List<MediaAsset>,
        copiedEffects: CopiedEffects,
        copyPasteCategories: CopyPasteCategories,
        isReplace: Boolean
    ) {
        scope.launch(ioContext) {
            PasteAttributesJob(this@StoryLineViewModel, destination, copiedEffects, copyPasteCategories, isReplace)()
        }
    }

    fun updateSceneLayout(isSwitched: Boolean) {
        // No layout change is sent while either orientation is in full screen.
        if (state.landscapeSceneLayout != SceneLayout.FullScreen &&
            state.portraitSceneLayout != SceneLayout.FullScreen
        ) {
            // 2 is Android's landscape orientation constant.
            val sceneLayout = if (context.resources.configuration.orientation == 2) {
                SceneLayoutFactory.getLandscapeLayout(getProjectAspectRatio(), state.sceneTypeState.landscape)
            } else {
                SceneLayoutFactory.getPortraitLayout(getProjectAspectRatio(), state.sceneTypeState.portrait)
            }
            val projectListLayout = sceneLayout.toProjectListLayout()
            if (state.projectListPlayerState == ProjectListPlayerState.ProjectList) {
                // In project-list mode, isSwitched picks the landscape layout as the previous one.
                // In player mode it picks the portrait layout.
                val previousLayout = if (isSwitched) state.landscapeSceneLayout else state.portraitSceneLayout
                val newLayout =
                    if (state.isEmptyProjectList && projectListLayout == SceneLayout.LandscapeProjectListOnly) {
                        SceneLayout.LandscapeWide6
                    } else {
                        projectListLayout
                    }
                sendEvent(SceneLayoutChangeEvent(previousLayout, newLayout, 0, true))
            } else {
                val previousLayout = if (isSwitched) state.portraitSceneLayout else state.landscapeSceneLayout
                sendEvent(SceneLayoutChangeEvent(previousLayout, sceneLayout, 0, false))
            }
        }
    }

    fun deleteAssets(deletedAssetList: List<MediaAsset>) {
        scope.launch(ioContext) {
            RemoveAssetListAction(this@StoryLineViewModel, deletedAssetList)(this)
        }
    }

    fun syncProject(isForce: Boolean) {
        if (getProject().equalForPlayer(Project.getEmptyProject())) {
            return
        }
        scope.launch(Dispatchers.Default) {
            checkProjectState.check(getProject(), isForce)
        }
    }

    // Seeking is wrapped in gesture-translating mode, and the recording state is reset first.
    // Nothing happens without a play project.
    fun restorePlayHead() {
        val project = getPlayProject()
        if (project != null) {
            setRecordingState(RecordingState.Nothing)
            startGestureTranslating()
            seekToNearestFrame(project.playHeadPositionSec)
            stopGestureTranslating()
        }
    }

    fun onTrimSeek(positionMs: Long, seek: TrimSeek) {
        // The side is kept so that onTrimStop knows where to leave the playhead.
        pendingTrimSide = seek.trimSide
        // A right-side trim seeks one frame before the cut so that the shown frame is still inside
        // the clip. At 30 fps, 5000 ms becomes 4967 ms before frame alignment.
        val position = if (pendingTrimSide == TrimSide.RIGHT) {
            positionMs - (state.projectFramePeriodSec * 1000).toLong()
        } else {
            positionMs
        }
        val alignedPosition = FrameTimeUtils.alignToFrame(getPixelsPerSecond(), position)
        (seekManager as PlaybackSeekManagerImpl).seekTo(alignedPosition, seek)
        setState(state.copy(trimTimePositionSec = alignedPosition / 1000.0, isTrimming = true))
    }

    fun updateMediaAsset(asset: MediaAsset, notify: Boolean) {
        scope.launch {
            projectOperationManager.updateAsset(getProject(), asset, notify)
        }
    }

    fun setAllTracksVolumeState(value: AllTracksVolumeState) {
        allTracksVolumeFlow.value = value
    }

    // This snaps to the closest frame boundary. At 30 fps (period 0.0333 s), 1.02 s has remainder
    // 0.02, which is at least half a period, so it goes to 1.0333 s. At 1.01 s it goes down to 1.0
    // s.
    fun seekToNearestFrame(positionSec: Double) {
        val framePeriodSec = state.projectFramePeriodSec
        val remainder = positionSec % framePeriodSec
        val frameStart = positionSec - remainder
        // A negative position keeps a negative remainder, which is under half a period, so it
        // stays unsnapped. max() then clamps it to 0.
        val snappedSec = max(0.0, if (!(remainder < 0.5 * framePeriodSec)) frameStart + framePeriodSec else frameStart)
        // The end of the project caps the position, except while voice-over is open, when the
        // playhead may pass the end. The millisecond value is truncated.
        val seekPositionMs = ((if (!isVoiceOverOpen()) min(snappedSec, getDurationSec()) else snappedSec) * 1000L).toLong()
        (seekManager as PlaybackSeekManagerImpl).seekTo(seekPositionMs, ManualSeek)
    }

    fun resetGalleryMediaDragState() {
        setState(state.copy(galleryMediaDragState = GalleryMediaDragState.None))
    }

    // Entering triple-tap returns the given scale. Leaving returns the scale saved before
    // entering, because setScaleFactor leaves it untouched while triple-tap is on.
    fun toggleTripleTap(scale: Float): Float {
        var result = scale
        if (state.tapScaleFactorState.tapMode == TapMode.TripleTap) {
            setState(state.copy(tapScaleFactorState = state.tapScaleFactorState.copy(tapMode = TapMode.Non)))
            result = state.tapScaleFactorState.scaleFactor
        } else {
            setState(state.copy(tapScaleFactorState = state.tapScaleFactorState.copy(tapMode = TapMode.TripleTap)))
        }
        return result
    }

    fun setPlaybackRunning(value: Boolean) {
        setState(state.copy(isPlaybackRunning = value))
    }

    // A single selected clip can be duplicated unless the selection contains a transition.
    fun canDuplicate(): Boolean =
        getSelectedAssets().size == 1 && getSelectedMediaAssets().none { it is MediaAsset.Transition }

    fun setPlayProject(project: Project?) {
        setState(state.copy(previousVoProject = project))
    }

    fun changeSelectMode(selectMode: SelectionMode) {
        if (selectMode != state.selectMode) {
            setState(state.copy(selectMode = selectMode))
        }
    }

    // The play project's volume state is saved with history before the play project is cleared.
    fun finishVoiceOver(isEnabled: Boolean) {
        state.voiceOverCountDownTimer?.cancel()
        val project = getPlayProject()
        if (project != null) {
            updateProject(
                project.copy(allTracksVolumeState = state.allTracksVolumeState.copy(isEnabled = isEnabled)),
                true,
                "StoryLineViewModel::setPreviousVoProject"
            )
        }
        setPlayProject(null)
        setState(
            state.copy(
                playbackState = PlaybackState.Ready,
                voiceOverCountDownTimer = null,
                countDownValue = 4
            )
        )
    }

    fun onDuplicateClick() {
        if (canDuplicate()) {
            // If any selected clip's file is not found, nothing happens and no error is emitted.
            val missingAsset = getSelectedMediaAssets().firstOrNull { !it.isFileFind }
            if (missingAsset == null) {
                // Only a duplicate that the project refuses emits the not-allowed error.
                if (getProject().checkSelectedAssetsDuplicateAbility()) {
                    duplicateSelectedAssets()
                    return
                }
                scope.launch {
                    errorEmitter.emitDuplicateNotAllowed()
                }
            }
        }
    }

    /** The Java continuation's (UpdateProjectContinuation) suspend form of [updateProject]; a null project does nothing. */
    suspend fun updateProject(newProject: Project?, saveToHistory: Boolean) {
        if (newProject != null) updateProject(newProject, saveToHistory, "StoryLineViewModel::updateProject")
    }

    fun updateProject(newProject: Project, saveToHistory: Boolean, source: String) {
        scope.launch(Dispatchers.IO) {
            projectInteractor.updateProject(newProject, saveToHistory, source)
        }
    }

    fun setScaleFactor(scale: Float) {
        if (scale != state.projectScaleFactor) {
            // The playhead widens with zoom and never drops under 7 px. It turns grey from 30 px
            // on, i.e. from a scale of about 4.29, e.g. scale 5 gives 35 px.
            val playHeadWidth = max(7.0f, scale * 7.0f)
            val playHeadColorResId =
                if (playHeadWidth < 30.000002f) R.color.main_axis_blue else R.color.main_axis_grey
            // This mutates the current project in place. getTrimHandleWidth reads this value.
            getProject().scaleFactor = scale
            // The stored tap scale only follows zoom while not in triple-tap. It keeps the scale
            // from before triple-tap was entered.
            val tapScaleFactorState = if (state.tapScaleFactorState.tapMode == TapMode.Non) {
                state.tapScaleFactorState.copy(scaleFactor = scale)
            } else {
                state.tapScaleFactorState
            }
            setState(
                state.copy(
                    tapScaleFactorState = tapScaleFactorState,
                    playHeadWidth = max(7.0f, playHeadWidth),
                    playHeadColorResId = playHeadColorResId,
                    projectScaleFactor = scale
                )
            )
        }
    }

    fun closeVoiceOver() {
        setState(state.copy(isVoiceOverOpen = false))
    }

    fun setSelectMode(value: SelectionMode) {
        scope.launch {
            changeSelectMode(value)
        }
    }

    fun copyAssets(copiedAssetList: List<MediaAsset>, isCut: Boolean) {
        scope.launch {
            projectOperationManager.copyAssets(copiedAssetList, isCut)
        }
    }

    fun setTimelineExpanded(value: Boolean) {
        setState(state.copy(isTimelineExpanded = value))
    }

    fun refreshSelection() {
        scope.launch(ioContext) {
            projectOperationManager.refreshSelection(getProject())
        }
    }

    fun setRecordingState(value: RecordingState) {
        setState(state.copy(recordingState = value))
    }

    fun duplicateSelectedAssets() {
        scope.launch(ioContext) {
            DuplicateSelectedAssetsTask(this@StoryLineViewModel)(this)
        }
    }

    fun setPlaybackState(value: PlaybackState) {
        setState(state.copy(playbackState = value))
    }

    /** [getInsertMode] under the names the previews' insert buttons call (ActionClickListener 3, ButtonClickListener 3). */
    fun resolvePasteMode(isTrimming: Boolean): InsertMode = getInsertMode(isTrimming)

    fun getPasteMode(isTrimming: Boolean): InsertMode = getInsertMode(isTrimming)

    // Trimming always places on a secondary track. A basis track in any mode other than INSERT
    // gives Overwrite. No basis track gives Insert.
    fun getInsertMode(isTrimming: Boolean): InsertMode {
        if (isTrimming) {
            return InsertMode.PlaceSecondary
        }
        val basisTrack = getProject().trackList.firstOrNull { it.isBasisTrack }
        return if (basisTrack != null && basisTrack.editMode != LumaTrack.EditMode.INSERT) {
            InsertMode.Overwrite
        } else {
            InsertMode.Insert
        }
    }

    fun startCountdownTimer() {
        // Stream 3 is AudioManager.STREAM_MUSIC, and volume 100 is ToneGenerator's maximum.
        val toneGenerator = ToneGenerator(3, 100)
        val timer = RecordingCountdownTimer(toneGenerator, this)
        setState(state.copy(voiceOverCountDownTimer = timer))
        state.voiceOverCountDownTimer?.start()
    }

    // An empty clip list counts as not audio and gives a duration of 0. A locked basis track
    // clears the first two flags, and a missing basis track gives no duration.
    fun getInsertPermission(insertAssets: Pair<Int, List<MediaAsset>>): AddClipMode {
        val basisTrack = getProject().trackList.firstOrNull { it.isBasisTrack }
        val basisTrackDuration = basisTrack?.getDuration() ?: 0L
        val hasDuration = basisTrackDuration > 0L
        val isLocked = basisTrack?.isLocked ?: false
        val assets = insertAssets.second
        val isAudio = assets.firstOrNull()?.let { it is MediaAsset.Audio } ?: false
        val duration = assets.sumOf { it.duration }
        val hasFreeSpace = (trackOperationManager as TrackOperationManagerImpl).hasFreeSpace(
            getProject(),
            duration,
            getPositionOffset(),
            !isAudio
        )
        return AddClipMode(!isLocked, !isLocked, hasDuration, hasFreeSpace)
    }

    fun stopAudioRecording() {
        val recorder = audioRecorder
        val recordThread = recorder.recordThread
        // With a recorder thread, the stop request goes through its handler, and nothing is sent
        // if the handler is null. Without a thread, the stop listener is called directly. Either
        // way the state shows recording stopped.
        if (recordThread != null) {
            val handler = recordThread.loopHandler
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(2))
            }
        } else {
            recorder.onStopListener?.invoke()
        }
        setState(state.copy(isAudioRecording = false, recorderState = RecorderState.Ready))
    }

    @Suppress("UNCHECKED_CAST")
    fun getCopiedAssetList(): List<MediaAsset> = state.copiedAssetList as List<MediaAsset>

    fun onMediaAssetUpdated(mediaAsset: MediaAsset) {
        scope.launch(ioContext) {
            projectOperationManager.updateMediaAsset(getProject(), mediaAsset)
        }
    }

    fun getPositionOffset(): Long = state.playHeadPosition.positionMs

    fun changeSceneType(sceneType: SceneType) {
        val aspectRatio = getProjectAspectRatio()
        val orientation = context.resources.configuration.orientation
        // 2 is Android's landscape orientation constant.
        if (orientation == 2) {
            val sceneLayout = SceneLayoutFactory.getLandscapeLayout(aspectRatio, sceneType)
            scope.launch {
                projectInteractor.setSceneType(sceneType, sceneLayout)
            }
        } else {
            val sceneLayout = SceneLayoutFactory.getPortraitLayout(aspectRatio, sceneType)
            scope.launch {
                projectInteractor.setSceneType(sceneType, sceneLayout)
            }
        }
    }

    fun getPlayHeadSec(): Double = state.playHeadPosition.positionMs / 1000.0

    /** The play head in milliseconds: the split point of SplitAssetsCoroutine (as [splitContent] takes it). */
    fun getViewPosition(): Long = (getPlayHeadSec() * 1000).toLong()

    fun getDurationSec(): Double = state.durationSec

    // Members the decompiled storyline helpers (app/storyline/*.java) read under these names.
    /** The current state, as the decompiled helpers read it (StoryLineViewModel.stateOf(vm) / vm.stateOf()). */
    fun stateOf(): StorylineState = getCurrentValue()

    /** The context the helpers launch their IO jobs in (StorylineClickListener). */
    @JvmField val ioDispatcher: CoroutineContext = ioContext

    /** The context the project update/detect jobs are launched in; the same IO context as [ioDispatcher]. */
    @JvmField val launchContext: CoroutineContext = ioContext

    /** The project checks under the name the clipboard paste (pasteCopiedAssets) reads for the video format of the first pasted video. */
    val providerForProjectInteractor: CheckProjectState get() = checkProjectState

    /** The dispatcher the play-head updater runs on; plainest choice is the IO dispatcher the other jobs use. */
    @JvmField val backgroundDispatcher: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO }

    /** Set when a seek must run even while a project transaction is active (StorylineActionHandler). */
    @JvmField var forceSeek = false

    /** Cleared by StorylineActionHandler once a pending seek has run. */
    @JvmField var seekPending = false

    /** While true the storyline ignores drags of its media (MediaAssetsHandler). */
    @JvmField var interactionLocked = false

    /** StorylineClickListener 1: the timeline is rebuilt from the open project. */
    fun refreshTracks() = refreshTimeline()

    /** StorylineClickListener 5's name for [updateProject]. */
    fun saveProject(project: Project, saveToHistory: Boolean, source: String) = updateProject(project, saveToHistory, source)

    /** The projects button (StorylineClickListener 13): the storyline hands over to the project list. */
    fun showProjectList(show: Boolean) =
        setViewState(currentValue.copy(projectListPlayerState = if (show) ProjectListPlayerState.ProjectList else ProjectListPlayerState.Project))

    /** StorylineClickListener 4: a trim in progress ends. */
    fun resetTrim() = setViewState(currentValue.copy(isTrimming = false))

    /** StorylineClickListener 3. Behaviour not shown by any caller (no button or state names the action): nothing changes. */
    fun onActionButtonClick() {}

    /** Deletes the assets selected on the storyline (the delete dialog's confirm button). */
    fun deleteSelectedAssets() = deleteAssets(selectedAssets)

    /** An error of one of this view model's coroutines, to its error emitter (storyline.StoryLineErrorCoroutine). */
    fun reportError(error: Throwable) = errorEmitter.emitError(error)

    companion object {
        // Static names the decompiled Java helpers call (PlayHeadAdvancer/Rewinder, RecordingCountdownTimer, StorylineCallback).
        @JvmStatic
        fun stateOf(viewModel: StoryLineViewModel): ViewState = viewModel.getCurrentValue()

        /** The same synthetic default of refreshTimeline, as ProjectFragmentHandler 8 calls it when the list shows again. */
        @JvmStatic
        fun reset(viewModel: StoryLineViewModel, asset: MediaAsset?, callback: TimelineRefreshCallback?, mask: Int) =
            `requestPlayerRefresh$default`(viewModel, asset, callback, mask)

        // Bridge for Java's call of the synthetic default of refreshTimeline (the callers pass mask 7: all defaults).
        @JvmStatic
        fun `requestPlayerRefresh$default`(viewModel: StoryLineViewModel, asset: MediaAsset?, callback: TimelineRefreshCallback?, mask: Int) =
            viewModel.refreshTimeline(true, if (mask and 2 != 0) null else asset, if (mask and 4 != 0) null else callback)

        /**
         * Assets are matched by id across all tracks. Each track object is mutated and reused, and
         * an id with no match leaves the project unchanged.
         */
        fun replaceAsset(asset: MediaAsset, project: Project) {
            project.trackList = project.trackList.map { track ->
                track.assetList = track.assetList.map { if (it.id == asset.id) asset else it }
                track
            }
        }

        /**
         * Steps grow with the current scale, e.g. on the large scale 1.5 gives 0.2. On the small
         * scale, 0.4 gives 0.2.
         */
        fun getScaleStep(value: Float, isSmallScale: Boolean): Float {
            val scale = value.toDouble()
            if (isSmallScale) {
                return when {
                    scale < 0.2 -> 0.15f
                    scale < 0.5 -> 0.2f
                    scale < 0.9 -> 0.3f
                    else -> 0.35f
                }
            }
            return when {
                scale < 1.1 -> 0.15f
                scale < 2.1 -> 0.2f
                scale < 3.1 -> 0.3f
                else -> 0.35f
            }
        }
    }

    // members other files call
    /** The cleanup flags StorylineFlowCollector keeps (5: clips, 6: tracks, 7: track list) and stateObserver's task D. */
    var clipsCleanupFlag = false
    var tracksCleanupFlag = false
    var trackListCleanupFlag = false
    var cleanupTaskFlag = false
    fun setClipsCleanupEnabled(value: Boolean) { clipsCleanupFlag = value }
    fun setTracksCleanupEnabled(value: Boolean) { tracksCleanupFlag = value }
    fun setTrackListCleanupEnabled(value: Boolean) { trackListCleanupFlag = value }
    fun onCleanupTaskChanged(value: Boolean) { cleanupTaskFlag = value }

    /** The tracks trackChangeMap last compared (TrackChangeMapContinuation). */
    var lastTracks: List<LumaTrack> = emptyList()

    /** The scene change UpdateSceneTypeJob sends: from the shown layout to the new one. */
    object Intent {
        @JvmStatic
        fun SceneSelectionChanged(oldScene: SceneLayout, newScene: SceneLayout, duration: Int, isProjectListTargetScene: Boolean) =
            SceneLayoutChangeEvent(oldScene, newScene, duration, isProjectListTargetScene)
    }

    /** Whether a drag is over the player area (app.storyline.drag.PlaybackScrubListener). */
    @JvmField var dragOverPlayer = false

    /** The audio chunk of a playing, visible storyline (ApplyTransitionsAction), sent to the screen as an event. */
    fun sendChunk(chunk: AudioChunkBuffer) = sendEvent(chunk)

    // members other files call
    /** The add-clip mode of an insert request (track index, clips) the clip preview's long press collects (BindViewLambda). */
    @Suppress("UNCHECKED_CAST")
    fun createState(insertAssets: Pair<*, *>): AddClipMode = getInsertPermission(insertAssets as Pair<Int, List<MediaAsset>>)

    // members other files call
    /** The touch anchor the timeline scroll view copies in (androidx.room e_2 kind 20), and whether that touch was handled. */
    var anchorPosition = 0f
    var anchorScale = 0f
    var touchHandled = false
    fun onTouchHandled() { touchHandled = true }
}

/** The storyline's project, as the touch and drag code reads it. */
val StoryLineViewModel.project: Project
    get() = getProject()

/** The storyline's pixels per second, as the touch code reads it. */
val StoryLineViewModel.pixelsPerSecond: Float
    get() = getPixelsPerSecond()

/** The storyline's zoom, as the touch code reads it. */
val StoryLineViewModel.timelineZoom: Float
    get() = getTimelineZoom()

/** The storyline's project, as the drag code asks for it. */
fun StoryLineViewModel.currentProject(): Project = getProject()

val StoryLineViewModel.currentProject: Project
    get() = getProject()
