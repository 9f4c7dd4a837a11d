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

/** The file system repository's import progress, mirrored into the view state. */
fun ObserveFileSystemTask(viewModel: PlayerViewModel, continuation: Continuation<*>?): Block =
    { with(viewModel) { collectRepository() } }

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
 * The playing time of the player surface (its position flow) mirrored into the state, as the preview's position job does
 * it (app.editor2.PositionPoller): a pending Jump's position wins over the polled one, the value is capped at the
 * total duration, an unchanged position is dropped, and the seek state goes back to "no seek".
 */
fun ObservePlayingTimeTask(
    playingTimeMsChanges: kotlinx.coroutines.flow.Flow<Long>,
    viewModel: PlayerViewModel,
    continuation: Continuation<*>?,
): Block = {
    playingTimeMsChanges.collect { value ->
        with(viewModel) {
            val pendingJump = (currentValue.seekState as? Jump)?.positionMs
            val position = minOf(currentValue.totalDurationTimeMs, pendingJump ?: value)
            if (position != currentValue.currentPositionMs) {
                setViewState(currentValue.copy(currentPositionMs = position, seekState = Default))
            }
        }
    }
}

/** The proxy-rendering helpers' name for pause() (ProxyAssetsUpdate, RequiredProxyRendering, ProxyRenderingProcessor). */
internal fun PlayerViewModel.pausePlayer() = pause()
