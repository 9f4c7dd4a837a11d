package app.player4

import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import app.shader2.createShaderCodes
import player.VideoPlayer as LoadedVideoPlayer
import app.ui.controls.EditorKind as EditorTab
import luma.media.ChangeType as PlayerEffect

/*
 * The coroutine blocks that PlayerViewModel launches, under the names it gives them. Each hands on
 * to the lambda class of this package that holds the block's body (same arguments, same work); the
 * trailing Continuation argument of the compiled lambdas is unused here.
 */

private typealias Block = suspend CoroutineScope.() -> Unit

@Suppress("UNCHECKED_CAST")
private fun Any.asBlock(): Block = this as Block

/** loadAudioOscillogram: a stored oscillogram is reapplied (AssetSwitchApplier), then onFinished runs. */
fun ApplyCachedOscillogramTask(asset: MediaAsset, viewModel: PlayerViewModel, continuation: Continuation<*>?, onFinished: () -> Unit): Block =
    AssetSwitchApplier(asset, viewModel, continuation, onFinished).asBlock()

/** openGarvaTo: moves the playhead into the clip (exact seek through the seek manager). */
fun SeekIntoClipTask(viewModel: PlayerViewModel, positionMs: Long, continuation: Continuation<*>?): Block =
    ProjectUpdateCoroutine(viewModel, positionMs, continuation).asBlock()

fun MapAudioEffectTask(onMapped: (PlayerEffect) -> Unit, viewModel: PlayerViewModel, audio: Effect.Audio, asset: MediaAsset, continuation: Continuation<*>?): Block =
    { onMapped(viewModel.mapAudioEffect(audio, asset)) }

fun MapTransformationEffectTask(onMapped: (PlayerEffect) -> Unit, viewModel: PlayerViewModel, effect: Effect.Transformation, asset: MediaAsset, continuation: Continuation<*>?): Block =
    { onMapped(viewModel.mapTransformationEffect(effect, asset)) }

fun MapVideoEffectTask(onMapped: (PlayerEffect) -> Unit, viewModel: PlayerViewModel, video: Effect.Video, asset: MediaAsset, continuation: Continuation<*>?): Block =
    { onMapped(viewModel.mapVideoEffect(video, asset)) }

fun UpdateMarkerColorTask(viewModel: PlayerViewModel, project: Project, marker: Marker, colorTag: ColorTag, continuation: Continuation<*>?): Block =
    { SetMarkerColorTagJob(viewModel, project, marker, colorTag).run() }

fun RenameMarkerTask(name: String, viewModel: PlayerViewModel, project: Project, marker: Marker, continuation: Continuation<*>?): Block =
    { SetMarkerNameJob(name, viewModel, project, marker).run() }

fun RenameProjectTask(viewModel: PlayerViewModel, name: String, type: InfoWindowType, continuation: Continuation<*>?): Block =
    InfoWindowUpdateCoroutine(viewModel, name, type)

fun UpdateProjectNotesTask(viewModel: PlayerViewModel, notes: String, type: InfoWindowType, continuation: Continuation<*>?): Block =
    InfoWindowRefreshCoroutine(viewModel, notes, type)

/** pause(): the track mixer state held back while playing is written to the database. */
fun SaveTrackVolumesTask(viewModel: PlayerViewModel, volumes: Map<*, *>, continuation: Continuation<*>?): Block =
    { SaveProjectMixerState(viewModel, volumes).run() }

@Suppress("UNCHECKED_CAST")
fun SaveClipVolumesTask(viewModel: PlayerViewModel, volumes: Map<*, *>, continuation: Continuation<*>?): Block =
    SaveMixerStateCoroutine2(viewModel, volumes as Map<String?, Float?>)

/** While playing the all-tracks volume is applied without a database write; paused, it is saved. */
fun ApplyVolumeWhilePlayingTask(viewModel: PlayerViewModel, state: AllTracksVolumeState, continuation: Continuation<*>?): Block =
    { with(viewModel) { saveAllTracksVolumeWithoutDb(state) } }

fun SaveAllTracksVolumeTask(viewModel: PlayerViewModel, state: AllTracksVolumeState, continuation: Continuation<*>?): Block =
    { with(viewModel) { saveAllTracksVolumeWithDb(state) } }

/** updateSelection: the selection of the Mark In/Out range is written to the project. */
fun UpdateSelectionTask(project: Project, viewModel: PlayerViewModel, continuation: Continuation<*>?): Block =
    { with(viewModel) { changeSelection(project) } }

/** The error stream PlayerViewModel reports to (a FlowCollector of the app's error holder). */
typealias ErrorEmitter = kotlinx.coroutines.flow.FlowCollector<Any?>

/** PlayerViewModel's name for EffectMapper.toPlayerEffect. */
suspend fun app.preview2.EffectMapper.map(effect: Effect, asset: MediaAsset): PlayerEffect = toPlayerEffect(effect, asset)

/** The background colour changes as PlayerViewModel reads them: the emitter's flow. */
fun app.settings.IntChannelEmitter.colorChanges(): kotlinx.coroutines.flow.Flow<Any?> = asFlow()

/** `lazy(LazyDispatcherFactory(this, 2))`: PlayerCommand's case 2 builds the view model's coroutine context element. */
typealias LazyDispatcherFactory = PlayerCommand

/** The collectors of the colour (0) and seek request (10) flows: PlayerCommandHandler's kinds. */
typealias StateCollector = PlayerCommandHandler

/** setProjectColorTag: the project info window's colour tag is written through the info interactor. */
fun UpdateProjectColorTagTask(viewModel: PlayerViewModel, colorTag: ColorTag, type: InfoWindowType, continuation: Continuation<*>?): Block =
    { with(viewModel) { colorTagUpdateCoroutine(colorTag, type) } }

/** loadAudioOscillogram: a grabbed oscillogram is stored on the clips of the same source. */
fun SaveOscillogramTask(result: app.waveform.Completed, viewModel: PlayerViewModel, asset: MediaAsset, continuation: Continuation<*>?): Block =
    { with(viewModel) { audioOscillogramUpdate(result, asset) } }

/** The pipette state changes, collected by PlayerCommandHandler. */
fun ObservePipetteStateTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block =
    { with(viewModel) { collectFlow() } }

/**
 * Behaviour not shown by any caller: nothing emits into the import progress stream that the first-commit
 * CollectRepositoryContinuation collects (FileSystemRepository.importProgress), so nothing is collected here.
 */
fun ObserveFileSystemTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {}

/**
 * The thumbnail grabber's "grabbing" flag as PlayerViewModel sets it before it asks the worker to
 * stop (message 0): cleared, the stop is not followed by the restart that restartPending asks for.
 */
var app.frame.ThumbnailGrabber.isGrabbing: Boolean
    get() = restartPending
    set(value) { restartPending = value }

/** The same flag of the oscillogram loader: pending makes a cancelled load start again. */
var app.waveform.WaveformLoader.isGrabbing: Boolean
    get() = pending
    set(value) { pending = value }

/** The title text edit of the player screen: the layer text is written and the thumbnail redrawn. */
fun UpdateLayerTextCoroutine(viewModel: PlayerViewModel, layerIndex: Int, newText: String, continuation: Continuation<*>?): Block =
    { with(viewModel) { UpdateLayerTextCoroutine(layerIndex, newText) } }

/** PlayerFragment's command 6: the video track limit of the loaded project is checked. */
fun VideoTrackLimitCoroutine(project: Project, viewModel: PlayerViewModel, continuation: Continuation<*>?): Block =
    { with(viewModel) { videoTrackLimitCoroutine(project) } }

/**
 * The view model's navigation: the NavigationTarget it receives is the app's fragment router
 * (AppFragmentRouter), which runs the command (OpenFragmentCommand opens the clip editor,
 * BackCommand closes it).
 */
fun navigation.NavigationTarget.navigate(command: navigation.FragmentCommand) =
    (this as navigation.FragmentRouter).navigate(command)

/** The playback speed mode as PlayerViewModel sets it on the player (VideoPlayer.setPlayType). */
fun player.VideoPlayer.setSpeedMode(mode: luma.media.PlaybackSpeed) = setPlayType(mode)

/** The pipette state stream as the view model collects it (the holder's flow). */
fun app.settings.EventStateHolder.observe(): kotlinx.coroutines.flow.Flow<Any?> = asFlow()

/**
 * syncPlayerPosition: the asset callback is installed on the player and the play command sent
 * (LoadProjectCoroutine; the refs carry the target position, the range start and end, and the
 * end position the player is sought to).
 */
fun SyncPlayerPositionTask(
    player: player.VideoPlayer,
    viewModel: PlayerViewModel,
    targetPositionMs: kotlin.jvm.internal.Ref.LongRef,
    minPositionMs: kotlin.jvm.internal.Ref.LongRef,
    maxPositionMs: kotlin.jvm.internal.Ref.LongRef,
    endPositionMs: kotlin.jvm.internal.Ref.LongRef,
    continuation: Continuation<*>?
): Block = LoadProjectCoroutine(player, viewModel, targetPositionMs, minPositionMs, maxPositionMs, endPositionMs, continuation).asBlock()

/** The filter a pipette event leaves out (app.model.SkippedVideoFilter) by the names refreshVideoEffects reads. */
val app.model.SkippedVideoFilter.clipId: Int get() = mediaAssetId
val app.model.SkippedVideoFilter.filter: com.pelnodor.luma.domain.entity.filters.video.VideoFilter get() = videoFilter

/** The markers of [projectId] as DAO rows (PlayerMarkerClickCoroutine). */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
fun app.cache.MarkerMapper.toEntities(projectId: Long, markers: List<Marker>): List<com.pelnodor.luma.data.cache.model.project.CachedMarker> =
    app.cache.MarkerMapper.toCachedMarkers(projectId, markers) as List<com.pelnodor.luma.data.cache.model.project.CachedMarker>

/** A marker's time label: its position as a timecode at [frameRate] (the name a renamed marker falls back to). */
fun offsetToTimeLabel(frameRate: Float, positionMs: Long): String = timecode.formatTimecode(frameRate, positionMs)

/**
 * The seek state with no seek pending, as the preview's position jobs name it (PositionPoller, ScopedLoopJob): the
 * preview state's default seekState, OnSeekCompleted.
 */
val Default: EditorState get() = OnSeekCompleted.INSTANCE

/**
 * PlayerViewModel's oscillogram grab: one load of the waveform loader (its load$default with no bitrate and no cancel
 * callback; [onSuccess] gets the Completed result, [onError] the PlayerException).
 */
fun app.waveform.WaveformLoader.grab(
    isExactGrabbing: Boolean, uriString: String, audioData: luma.media.AudioData, startTime: Long, endTime: Long,
    onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit,
) = app.waveform.WaveformLoader.`load$default`(
    this, isExactGrabbing, uriString, audioData, startTime, endTime, null, onSuccess, onError, null, 32 or 512,
)

/** The grab's success callback: the waiting coroutine is resumed with the Completed result. */
class OscillogramGrabbedCallback(
    private val kind: Int,
    private val viewModel: PlayerViewModel,
    private val continuation: kotlin.coroutines.Continuation<app.waveform.HelpAndSettingsState>,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        continuation.resumeWith(Result.success(result as app.waveform.Completed))
    }
}

/** The collector PlayerViewModel starts on its playerEvents flow: as its name says, it does nothing with an event. */
object EmptyEventAction : kotlinx.coroutines.flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {}
}

/** showError: the message goes to the state's infoMessage, which the fragment shows and then clears (PlayerFragmentCallback 9). */
fun ShowErrorTask(viewModel: PlayerViewModel, message: String, continuation: Continuation<*>?): Block =
    { with(viewModel) { setViewState(currentValue.copy(infoMessage = app.model.InfoMessage(null, message))) } }

/**
 * The external display controller's two states mirrored into the view state: a presentation display on the route
 * (isHaveExternalMonitor: the monitor button shown) and the presentation running (isEnabledExternalMonitor: its icon).
 */
fun ObserveExternalDisplayTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        launch { externalDisplayManager.availableState.collect { setHaveExternalMonitor(it) } }
        externalDisplayManager.presentingState.collect { setViewState(currentValue.copy(isEnabledExternalMonitor = it)) }
    }
}

/**
 * The playing time of the player surface (its position flow) goes to the first-commit PositionSeekCollector: scissors
 * state, the position capped at the play range's end, and at that end a stop, or with loop play a seek back to its start.
 */
fun ObservePlayingTimeTask(
    playingTimeMsChanges: kotlinx.coroutines.flow.Flow<Long>,
    viewModel: PlayerViewModel,
    continuation: Continuation<*>?,
): Block = { playingTimeMsChanges.collect(PositionSeekCollector(viewModel)) }

/** The proxy-rendering helpers' name for pause() (ProxyAssetsUpdate, RequiredProxyRendering, ProxyRenderingProcessor). */
internal fun PlayerViewModel.pausePlayer() = pause()

/*
 * The rest of PlayerViewModel's launched blocks. No compiled lambda of this package holds their bodies; where a
 * first-commit file of the package shows the work under other names (ProjectSyncJob for the project, LoadingStateUpdate
 * for a seek, PreviewFrameRenderer/MediaAssetLoader for a load, PlayerStateCollector for the settings flow), the block
 * does that work with the view model's members; the others are marked.
 */

/**
 * The editor's project applied to the player (as ProjectSyncJob does it): project, frame period, background colour,
 * ducking and markers go into the state; the first project prepares the playback, a later one refreshes its tracks.
 */
fun ObserveProjectTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        projectInteractor.projectFlow.collect { project ->
            val previous = getProject()
            val previousId = previous?.id
            setViewState(
                currentValue.copy(
                    project = project,
                    projectFramePeriodSec = 1.0f / project.frameRateType.frameRate,
                    totalDurationTimeMs = project.duration,
                    backgroundColor = android.graphics.Color.valueOf(project.backgroundColor),
                    markerList = project.markerList,
                    // The selected clip, as ProjectSyncJob sets it.
                    selectedMediaAssetId = project.selectedEdiatableClip?.id ?: 0,
                    selectedMediaAsset = project.selectedEdiatableClip,
                )
            )
            // A tap that selected a clip for editing (StorylineCallback2 10) opens its editor once the clip is selected.
            if (currentValue.isOpenGarvaToAfterSelectAsset && getSelectedAsset() != null) {
                setViewState(currentValue.copy(isOpenGarvaToAfterSelectAsset = false))
                openGarvaTo()
            }
            // In the tracks editor another project, one changed for the player (first-commit ProjectSyncJob: its full reload
            // plays the whole project), an empty play range or one past the project's end gives the whole project.
            val range = getPlaybackRange()
            if (getEditorTab() == EditorTab.TracksEditor && (previousId != project.id || previous?.equalForPlayer(project) != true || range.endMs == 0L || range.endMs >= project.duration)) {
                clearPlaybackRange()
            }
            // Behaviour not shown by any caller: which emission (re)loads the player; the first one prepares it.
            if (getPlayer() == null) preparePlayback() else refreshTracks()
        }
    }
}

/** The view model's own player event stream handed to the screen (the sendEvent channel). */
fun ObservePlayerEventsTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) { playerEvents.collect { sendEvent(it) } }
}

/** The UI's media asset lists: the assets whose oscillograms changed are announced to the screen. */
@Suppress("UNCHECKED_CAST")
fun ObserveUiMediaAssetsTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        // Behaviour not shown by any caller: the list is passed on as the "media assets changed" event.
        uiMediaAssetsObserver.asFlow().collect { sendEvent(UpdateAudioOscillograms(it as List<MediaAsset>)) }
    }
}

/** Behaviour not shown by any caller: no error source is named; errors reach errorEmitter through emitError. */
fun ObserveErrorsTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {}

/** The project's markers mirrored into the state. */
fun ObserveMarkersTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        projectInteractor.projectFlow.collect { setViewState(currentValue.copy(markerList = it.markerList)) }
    }
}

/** Behaviour not shown by any caller: ProxyVideoManager has no stream; proxy progress comes through its render calls. */
fun ObserveProxyTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {}

/** The help & settings flow PlayerStateCollector names (getCleanupTaskB -> PlayerCommandHandler kind 7), as a number. */
fun ObserveHelpSettingsTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        val handler = PlayerCommandHandler(this, 7)
        helpAndSettingsRepo.getCleanupTaskB().collect { handler.emit(if (it) 1 else 0) }
    }
}

/** Behaviour not shown by any caller: MediaLibraryInteractor has no stream to observe. */
fun ObserveMediaLibraryTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {}

/** Behaviour not shown by any caller: the volume state is set by applyAllTracksVolume/setTrackVolume; no stream is named. */
fun ObserveVolumeTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {}

/** The project's ducking settings mirrored into the state (ProjectSyncJob builds them from the project's duck fields). */
fun ObserveDuckingTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        projectInteractor.projectFlow.collect { p ->
            setViewState(
                currentValue.copy(
                    duckingSettings = com.pelnodor.luma.domain.entity.helpsettings.DuckingSettings(
                        p.duckStartTime, p.duckStartDuration, p.duckEndTime, p.duckEndDuration, p.duckVolume, p.duckThreshold,
                    )
                )
            )
        }
    }
}

/** loadMissingAudioOscillograms: the clips' oscillograms are loaded one after another. */
fun LoadOscillogramsTask(viewModel: PlayerViewModel, clips: List<MediaAsset>, continuation: Continuation<*>?): Block = {
    for (clip in clips) viewModel.loadAudioOscillogram(clip) {}
}

/** reloadPlayer: the playback is released and prepared again for the current project. */
fun ReloadPlayerTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        releasePlayback()
        preparePlayback()
    }
}

/** requestProjectReload: the editor's current project is read again and applied. */
fun ReloadProjectTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        val project = projectInteractor.projectFlow.first()
        setViewState(currentValue.copy(project = project, totalDurationTimeMs = project.duration, markerList = project.markerList))
        refreshTracks()
    }
}

/** recreatePlayback: the old playback was released by the caller; a new one is prepared. */
fun RecreatePlaybackTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    viewModel.preparePlayback()
}

/** showLivePreview: with the live preview visible the frozen frame is taken away (the first-commit delayedStateUpdateCoroutine). */
fun ShowLivePreviewTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = { viewModel.delayedStateUpdateCoroutine() }

/** applyVideoFilterPresets: the stored preset values are kept for the tab's presets, and the effects refreshed. */
@Suppress("UNCHECKED_CAST")
fun ApplyVideoFilterPresetsTask(viewModel: PlayerViewModel, tab: app.videofilter.FilterType, presets: List<*>, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        retainFilterPresetValues(presets as List<Any>, tab)
        refreshVideoEffects(false, null)
    }
}

/** processVideoAsset: the clip's proxy is rendered (ProxyVideoManager), then the operation state goes back to none. */
fun ProcessVideoAssetTask(viewModel: PlayerViewModel, project: Project, asset: MediaAsset.Video, flag: Boolean, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        // Behaviour not shown by any caller: what flag selects; the proxy renderer itself is lost (ProxyVideoManager).
        setViewState(currentValue.copy(operationState = playerstate.NoOperation))
    }
}

/**
 * seekTo: an exact seek; with [onComplete], the first-commit loadingStateUpdate, which runs it once the players report
 * the seek done (a seek with nothing to run waits for nothing, so it takes no other seek's report).
 */
fun SeekTask(viewModel: PlayerViewModel, positionMs: Long, isForced: Boolean, onComplete: (() -> Unit)?, continuation: Continuation<*>?): Block = {
    if (onComplete == null) viewModel.seekManager.updatePosition(positionMs, app.flow.ExactSeekAction(false, isForced, 1))
    else viewModel.loadingStateUpdate(positionMs, isForced, onComplete)
}

/** refreshTracks (as ProjectSyncJob's end): the project's tracks are mapped again and handed to the player. */
fun RefreshTracksTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        val project = getProject()
        val player = getPlayer()
        if (project != null && player != null) {
            val tracks = app.preview2.PreviewSetBuilder(
                project.trackList, playerTrackMapper, project.id, false, project.frameRateType, 1f,
            ).build()
            player.actionDispatcher.dispatch(app.player.ChangeAudioTrack(tracks))
        }
    }
}

/**
 * preparePlayback: the project's tracks are mapped and loaded into the view model's player (VideoPlayer.load in
 * InitPlayer order, as MediaAssetLoader loads the preview), then the player is published to the state.
 */
fun LoadPlaybackTask(project: Project, viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) {
        // The preview set of the project's clips (PreviewSetBuilder: paired transitions, video, audio, image tracks).
        val tracks = app.preview2.PreviewSetBuilder(
            project.trackList, playerTrackMapper, project.id, false, project.frameRateType, 1f,
        ).build()
        val videoPlayer = playbackInstance
        // A seek made before the player existed (a pending Jump no player could sync) is where the player starts.
        val startMs = (currentValue.seekState as? Jump)?.positionMs ?: currentValue.currentPositionMs
        LoadedVideoPlayer.load(
            videoPlayer, false, com.pelnodor.luma.LumaApp.isChromeOs, project.id, shaderCodeCreator.createShaderCodes(), tracks,
            project.frameRateType.frameRate, 1f, startMs, luma.media.ScaleMode.Normal, 1f,
            luma.media.PlayerDuckingSettings(), null, null, null, { _: Any? -> Unit },
            // onInitError: the failure is shown as the screen's message.
            { e: Any? -> showError((e as? Throwable)?.message ?: e.toString()) },
            {}, null, null, 2048 or 4096 or 8192 or 131072 or 262144,
        )
        // Its play type changes go to the screens (OnPlayTypeChanged), as first-commit AssetsMediaInfoUpdater hands them on.
        videoPlayer.onFrameRendered = PlayerActionHandler(this, 9)
        setViewState(currentValue.copy(player = videoPlayer, isPlayerCreated = true, currentPositionMs = startMs, seekState = Default))
    }
}

/** Behaviour not shown by any caller: the frame export is lost; the operation state goes back to none. */
fun ExportFrameTask(project: Project, viewModel: PlayerViewModel, continuation: Continuation<*>?): Block = {
    with(viewModel) { setViewState(currentValue.copy(operationState = playerstate.NoOperation)) }
}

/** togglePlayPause: after the pause the toggling flag is cleared. */
fun ResumePlayStateTask(viewModel: PlayerViewModel, previousPlayState: app.ui.controls.PlaybackState, continuation: Continuation<*>?): Block = {
    // Behaviour not shown by any caller: what the previous play state restores.
    viewModel.setTogglingPlayback(false)
}

/** The oscillogram loader's running task as PlayerViewModel cancels it: the loader's worker. */
val app.waveform.WaveformLoader.activeTask: worker.CancellableWorker? get() = callback

/** PlayerCommandHandler kinds 7-9: the event they send. Behaviour not shown by any caller: no screen handles it. */
object ExportCompleted : ProjectAction()

/** processAsset's load: the oscillogram of [mediaAsset] is loaded; the recorder importer takes no part in it. */
internal suspend fun PlayerViewModel.loadAudioOscillogram(mediaAsset: MediaAsset, scope: Any?, audioRecorderImporter: Any?) =
    loadAudioOscillogram(mediaAsset) {}

/** refreshAssets: a grab of the same source range is still running (the loader's current request). */
fun app.waveform.WaveformLoader.shouldStopCollecting(assetSrc: String, origOffset: Long, origTrimPosition: Long): Boolean =
    running && uriString == assetSrc && startTime == origOffset && endTime == origTrimPosition

val app.waveform.WaveformLoader.isRunning: Boolean get() = running

/**
 * The track mixer state written to the project (SaveProjectMixerState, SaveMixerStateCoroutine2): the mixer's
 * TrackVolumeState of a track level (the storyline's SaveTrackVolumesJob) gives the tracks of that level their volume
 * (dB) and mute; a number keyed by a track id's string is that track's volume. [saveToDatabase] makes it a final change.
 */
suspend fun app.playback.ProjectInteractor.applyTrackVolumes(tag: String, mixerState: Map<*, *>?, saveToDatabase: Boolean) {
    if (mixerState.isNullOrEmpty()) return
    modifyProject(saveToDatabase, tag) { project ->
        project.trackList.forEach { track ->
            val state = mixerState[track.level] as? com.pelnodor.luma.domain.entity.project.volume.TrackVolumeState
            if (state != null) {
                track.volume = state.volumeDb
                track.isMuted = state.isMuted
            }
            val volume = mixerState[track.id.toString()] as? Number
            if (volume != null) track.volume = volume.toFloat()
        }
    }
}

/**
 * proxyAssetsUpdate's save of a modified project: the clips replace those with their ids, the project takes the grab
 * state, and the result is stored under [source] ([recordHistory]: an undo step too). The flow's observers redraw,
 * so [refreshAssets] needs no work of its own.
 */
suspend fun app.playback.ProjectInteractor.updateProjectState(
    assets: List<MediaAsset>,
    filmstripGrabbingState: com.pelnodor.luma.domain.entity.FilmstripGrabbingState? = null,
    source: String,
    refreshAssets: Boolean,
    recordHistory: Boolean = false,
) {
    val project = projectFlow.first().deepCopy()
    assets.forEach { project.replaceMediaAssetById(it) }
    // Without a grab state (FileNotFoundRecovery, keyFrameIntervalCalculation) the project keeps its own.
    storeProject(if (filmstripGrabbingState != null) project.copy(filmstripGrabbingState = filmstripGrabbingState) else project, recordHistory, source)
}

/** proxyAssetsUpdate's plain save: the current project is handed to the editor again as a final change. */
suspend fun PlayerViewModel.saveProject() {
    val project = getProject() ?: return
    projectInteractor.updateProject(project, true, "PlayerViewModel::saveProject")
}

/** The player effect mapper under the name LoadVideoEffectCoroutine (MapVideoEffectTask's block) reads it by. */
val PlayerViewModel.effectMapper: app.preview2.EffectMapper get() = playerEffectMapper

/** The playhead moved to [positionMs] by a scrub, not an exact seek: the step ApplyPlaybackStateCoroutine runs. */
fun PlayerViewModel.applyPlaybackState(positionMs: Long) {
    seekManager.updatePosition(positionMs, app.flow.ScrubAction.INSTANCE)
}
