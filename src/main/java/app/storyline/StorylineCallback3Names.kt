package app.storyline

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.dynamite.EncoderEvent
import app.player2.AudioEncoder2
import app.player2.RecordingController
import app.player4.PlayerViewModel
import app.player4.PlayTimeRange
import app.player4.PlayerViewState
import app.luma.sorting.StorylineTrackView
import app.storyline.drag.StoryLineDragListener
import app.storyline.drag.StorylineAssetDrop
import app.storyline.drag.StorylineTargetBuilder
import app.storyline.drag.DragHint
import storyline.StorylineFit
import app.playback.PlaybackMode
import app.scene.RecordingState
import app.scene.SelectionMode
import app.ui.clipboard.ClipboardWindow
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import com.pelnodor.luma.ui.custom.AllTrackVolumeView
import com.pelnodor.luma.ui.custom.TrackHeadersMixersContainer
import com.pelnodor.luma.ui.custom.voiceover.VoiceOverView
import com.pelnodor.luma.ui.screens.storyline.LockableScrollHorizontalScrollView
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.ui.screens.storyline.getViewModel
import com.pelnodor.luma.widget.timelineaxis.RulerView
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.VideoPlayer

/*
 * The names StorylineCallback3 (the storyline's state renderers) gives to members of the build's classes, for what
 * those classes have. Where no file shows a behaviour, the plainest one the callers allow is written and said so.
 */

// ---- storyline view model ----

fun StoryLineViewModel.project(): Project = getProject()

fun StoryLineViewModel.selectionMode(): SelectionMode = getSelectMode()

fun StoryLineViewModel.pixelsPerSecond(): Float = getPixelsPerSecond()

/** The playhead in ms, where the presets window opens (the state's playHeadPosition). */
fun StoryLineViewModel.currentPositionMs(): Long = getPositionOffset()

/** The clipboard window's lists: the copied clips (the state's copiedAssetList) and the selected ones. */
fun StoryLineViewModel.clipboardClips(): List<*> = currentState().copiedAssetList

fun StoryLineViewModel.clipboardTracks(): ArrayList<MediaAsset> = getSelectedMediaAssets()

/** The selection panel (the short storyline button panel) shown or hidden. */
fun StoryLineViewModel.setSelectionActive(active: Boolean) = if (active) showOptionsPanel() else hideOptionsPanel()

var StoryLineViewModel.playheadPositionSec: Double?
    get() = lastPlayHeadSec
    set(value) {
        lastPlayHeadSec = value
    }

/** The voice-over countdown's start value (the state's voiceOverDownCounter). */
val StoryLineViewModel.voiceOverCountDown: Int get() = currentState().voiceOverDownCounter

val StoryLineViewModel.appContext: Context get() = context

/** The zoom level of a scale factor: the storyline keeps its zoom as the scale factor itself (projectScaleFactor). */
fun StoryLineViewModel.zoomLevelFor(scaleFactor: Float): Float = scaleFactor

// ---- storyline state ----

/** The selection panel is used when the short storyline button panel is. */
val ViewState.selectionPanelEnabled: Boolean get() = useShortStorylineButtonPanel

val ViewState.externalDriveConnected: Boolean get() = isExternalDriveButtonVisible

/** The recorded take's length (set with the take's clip: audioRecordAssetDuration). */
val ViewState.voiceOverDuration: Long get() = audioRecordAssetDuration

/** Voice-over mode: the recorder was set up when the panel opened (isAudioRecorderInit). */
val ViewState.isVoiceOverMode: Boolean get() = isAudioRecorderInit

/** A take is being written (isAudioRecorderStarted; stopAudioRecording clears it). */
val ViewState.isVoiceOverRecording: Boolean get() = isAudioRecorderStarted

/** The state fields above set, and the track headers bar (shown with at most one selected clip: isCanTrimAsset). */
fun ViewState.copy(
    isVoiceOverMode: Boolean = isAudioRecorderInit,
    isVoiceOverRecording: Boolean = isAudioRecorderStarted,
    showTrackHeadersBar: Boolean = isCanTrimAsset,
): ViewState = copy(isAudioRecorderInit = isVoiceOverMode, isAudioRecorderStarted = isVoiceOverRecording, isCanTrimAsset = showTrackHeadersBar)

/** Voice-over mode ended: the take's clip (audioRecordAssetId) is dropped with a null asset (0, as at the start). */
fun ViewState.copy(voiceOverAsset: MediaAsset?, isVoiceOverMode: Boolean): ViewState =
    copy(isAudioRecorderInit = isVoiceOverMode, audioRecordAssetId = voiceOverAsset?.id ?: 0)

val Project.isBasicTrackEmpty: Boolean get() = isBasicTrackEmpty()

// ---- voice-over recorder (RecordingController, its capture AudioEncoder2) ----

val RecordingController.looper: Looper get() = mainLooper

var RecordingController.captureTask: AudioEncoder2?
    get() = audioEncoder
    set(value) {
        audioEncoder = value
    }

var RecordingController.future: Future<*>?
    get() = task
    set(value) {
        task = value
    }

/** A stop that writes the take on the capture's way out (the controller's pending start). */
var RecordingController.saveRequested: Boolean
    get() = startPending
    set(value) {
        startPending = value
    }

/** The capture's level (message 0): onStart. */
var RecordingController.onLevel: Function2<*, *, *>?
    get() = onStart
    set(value) {
        onStart = value
    }

/** The capture's error before a take (AudioRecorderInitFailureHandler reports it): onError. */
var RecordingController.onStarted: Function1<*, *>?
    get() = onError
    set(value) {
        onError = value
    }

/** A take too short to keep (Cancelled): onCancelled. */
var RecordingController.onFailure: Function0<*>?
    get() = onCancelled
    set(value) {
        onCancelled = value
    }

/** A finished take (Completed): onStopped. */
var RecordingController.onSaved: Function0<*>?
    get() = onStopped
    set(value) {
        onStopped = value
    }

/** The capture's command: its state (STOP is Stopped). */
var AudioEncoder2.command: EncoderEvent
    get() = state
    set(value) {
        state = value
    }

/** The capture loop reads its command every 50 ms; a stopped capture leaves it (recording cleared), as a close does. */
fun AudioEncoder2.wakeUp() {
    recording = false
}

/** A take is being encoded (the finish request the muxer message sets). */
val AudioEncoder2.isRunning: AtomicBoolean get() = finishRequested

// ---- player ----

fun PlayerViewModel.playbackMode(): PlaybackMode = if (isPlaying()) PlaybackMode.On else PlaybackMode.Off

fun PlayerViewModel.position(): Long = currentState().currentPositionMs

val PlayerViewState.engine: VideoPlayer? get() = playback

val VideoPlayer.eventQueue: app.player.PlaybackController get() = actionDispatcher

// ---- storyline fragment ----

fun StorylineFragment.playerViewModel(): PlayerViewModel = getTimelineViewModel()

fun StorylineFragment.showLoading(isDownload: Boolean) = showProgress(isDownload)

fun StorylineFragment.hideLoading() = hideProgress()

fun StorylineFragment.trackHeaderWidth(): Int = getTrackHeaderOffset()

fun StorylineFragment.seekTo(positionMs: Long, isForced: Boolean) = getTimelineViewModel().seekTo(positionMs, isForced)

/** The storyline's views exist (the fragment's hasBinding). */
fun StorylineFragment.u0(): Boolean = hasBinding()

fun StorylineFragment.maxScaleFactor(): Float = getMaxScaleFactor()

fun StorylineFragment.applyZoom(scaleFactor: Float) = setZoomScale(scaleFactor)

fun StorylineFragment.isScrollEnabled(): Boolean = isTimelineScrollEnabled()

/** The project's rows laid out, as the storyline lays them out on each project (setupViews). */
fun StorylineFragment.bindProject(project: Project) {
    val views = binding ?: return
    viewLifecycleOwner.lifecycleScope.launch {
        views.assetContainer.updateTrackList(
            project.trackList, project.scaleFactor, project.frameRateType.frameRate, project.aspectRatioType.aspect,
            viewModel.currentState().clipStyle, views.assetContainer.getCachedTrackViewView()
        )
    }
}

/** The headers and mixers rows follow the open project's tracks. */
fun StorylineFragment.updateTrackHeaders() {
    val views = binding ?: return
    viewLifecycleOwner.lifecycleScope.launch {
        views.headersMixersView.updateAudioLevels(viewModel.getProject(), views.headersMixersView.audioLevelMap)
    }
}

/** The rows redrawn (the project's own rows come with it through bindProject). */
@Suppress("UNUSED_PARAMETER")
fun StorylineFragment.refreshStoryline(asset: MediaAsset?, project: Project) {
    binding?.assetContainer?.refresh()
}

/**
 * The storyline's item decorations as StorylineCallback3 sets them (7: the selections' enabled, 25: the placeholder
 * redrawn, the frame-rate case: the trim hint's frame rate). What they draw, no file shows.
 */
class StorylineItemDecoration : RecyclerView.ItemDecoration() {
    var enabled = true
    var frameRate = 0f
}

// ---- views ----

fun VoiceOverView.setCounter(value: Int) {
    counter = value
}

fun VoiceOverView.setAmplitude(value: Int) {
    amplitude = value
}

fun VoiceOverView.setDuration(value: Long) {
    duration = value
}

fun VoiceOverView.setVoiceOverState(value: RecordingState) {
    voiceOverState = value
}

fun VoiceOverView.setMaxCountDownValue(value: Int) {
    maxCountDownValue = value
}

fun VoiceOverView.setProjectFrameRate(value: Float) {
    projectFrameRate = value
}

fun RulerView.setProjectFrameRate(value: Float) {
    projectFrameRate = value
}

fun AllTrackVolumeView.setAllTracksVolumeState(value: AllTracksVolumeState) {
    allTracksVolumeState = value
}

fun AllTrackVolumeView.setAudioLevels(value: Pair<Float, Float>) {
    audioLevels = value
}

/** Some track is muted or not at 0 dB. */
fun TrackHeadersMixersContainer.hasMixerChanges(project: Project): Boolean = !allTracksAudible(project)

fun TrackHeadersMixersContainer.setProcessingActive(active: Boolean) {
    processingActive = active
}

fun TrackHeadersMixersContainer.setAudioLevelMap(value: Map<Int, Pair<Float, Float>>) {
    audioLevelMap = value
}

/** The mixers button marked (activated) while the tracks have mixer changes; no file shows another mark. */
fun View.setHasExtraState(hasExtraState: Boolean) {
    isActivated = hasExtraState
}

fun LockableScrollHorizontalScrollView.setVoiceRecorderBlock(block: Boolean) {
    voiceRecorderBlock = block
}

fun LockableScrollHorizontalScrollView.setEnabledScroll(enabled: Boolean) {
    enabledScroll = enabled
}

/** The timeline's frame (snapToNearestFrame's frameScale). */
var LockableScrollHorizontalScrollView.frameRate: Float
    get() = frameScale
    set(value) {
        frameScale = value
    }

/** The timeline's pixels per second (its zoom). */
var LockableScrollHorizontalScrollView.pixelsPerSecond: Float
    get() = zoom
    set(value) {
        zoom = value
    }

/** Where the timeline's time starts: after the track headers (scrollOffset). */
var LockableScrollHorizontalScrollView.trackHeaderWidth: Int
    get() = scrollOffset
    set(value) {
        scrollOffset = value
    }

val ClipboardWindow.popup: android.widget.PopupWindow get() = popupWindow

// ---- jobs and listeners ----

/** Case 13's job: the storyline's progress view shows the value (the first-commit StorylineProgressTask). */
fun StorylineValueJob(fragment: StorylineFragment, value: Int, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    StorylineProgressTask(fragment, value, null).invoke(this, null)
}

/** The selection written back (case 6: transitions with their clips): selectAssetsJob, by id when [useIdMatch]. */
fun SelectedClipsUpdateTask(
    viewModel: StoryLineViewModel,
    assets: List<MediaAsset>,
    continuation: Any?,
    useIdMatch: Boolean,
): suspend CoroutineScope.() -> Unit = { viewModel.selectAssetsJob(assets, useIdMatch) }

/**
 * Case 22's loaded tracks laid out. The first-commit form (StorylineLoadCoroutine and LoadStorylineContainer)
 * takes a map of loaded tracks that no file produces; the rows are laid out as the storyline lays them out (bindProject).
 */
fun ProjectTracksLoadedCallback(fragment: StorylineFragment, project: Project, continuation: Any?): suspend () -> Unit = {
    fragment.bindProject(project)
}

/** Case 22's track load of a new project: its rows are laid out on the main thread (no file shows a loading step). */
fun TrackListUpdateTask(
    viewModel: StoryLineViewModel,
    projectId: Long,
    trackList: List<LumaTrack>,
    onTracksLoaded: suspend () -> Unit,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = { withContext(Dispatchers.Main) { onTracksLoaded() } }

/**
 * The duplicate warning's buttons (case 14: 1 "don't show", 2 OK): the warning is closed in the state. No file shows
 * a setting for "don't show" or more for OK.
 */
class DuplicateWarningListener(private val fragment: StorylineFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.getViewModel()
        viewModel.setState(viewModel.currentState().copy(isShowDuplicateClipWarning = false))
    }
}

/** The capture's error reporter before a take (case 9): the first-commit AudioRecorderInitFailureHandler, same settings. */
typealias VoiceOverMonitorCallback = AudioRecorderInitFailureHandler

/**
 * A take's error (case 18 sets kind 1 as the recorder's onError): the playback the take started stops, as the
 * first-commit StorylineLazyFactory 1 (the view model's lambda of that number) does.
 */
class StorylineViewModelCallback(private val viewModel: StoryLineViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        StorylineLazyFactory(viewModel, kind).invoke()
    }
}

// ---- playhead position event ----

/** The position came from a seek (hard), the user's own scroll among them: the storyline does not scroll after it. */
val app.scene.PositionEvent.isUserScroll: Boolean get() = hard

/** The position moved with playback (StorylineActionHandler 3 sets its third value so). */
val app.scene.PositionEvent.isPlaying: Boolean get() = selfChange

/** The tracks' audio-level listener StorylineCallback3 21 hands the player: the first-commit StorylineFragmentHolder. */
typealias AudioLevelsListener = StorylineFragmentHolder

// ---- the clip drag (case 22 re-aims a running drag's drop at the new project, as ChainTextUpdateTask 1 does) ----

/** The listener keeps its drag state itself (isDragging). */
val StoryLineDragListener.dragState: StoryLineDragListener get() = this

val StoryLineDragListener.dropTarget: StorylineAssetDrop? get() = dragInfo

internal val StoryLineDragListener.placementCalculator: StorylineTargetBuilder? get() = dropParams

val StoryLineDragListener.draggedAssets: List<Pair<Int, MediaAsset>>? get() = dragAssets

fun StoryLineDragListener.updateDropTarget(assets: List<Pair<Int, MediaAsset>>, asset: MediaAsset, isLinked: Boolean) =
    updateDragDuration(assets, asset, isLinked)

val StoryLineDragListener.host: PlayerViewModel get() = playerViewModel

/** The player's play range, whose end is the drag's offset. */
fun PlayerViewModel.dragInfo(): PlayTimeRange = getPlaybackRange()

val PlayTimeRange.offset: Long get() = endTimePositionMs

fun StoryLineDragListener.isDuplicating(): Boolean = isSingleUnselectableAsset()

/** The track under the dragged clip. */
val StoryLineDragListener.levelView: StorylineTrackView? get() = hoveredTarget

val StoryLineDragListener.currentLevel: Int get() = dragOriginX

var StoryLineDragListener.dropPlacement: List<DragHint>
    get() = dragTargets
    set(value) {
        dragTargets = value
    }

internal fun StorylineTargetBuilder.calculate(
    asset: MediaAsset, ignoreSnapping: Boolean, assets: List<Pair<Int, MediaAsset>>, fit: StorylineFit,
    isStart: Boolean, isEnd: Boolean, isLinked: Boolean,
): List<DragHint> = buildTargets(asset, ignoreSnapping, assets, fit, isStart, isEnd, isLinked)

val StorylineAssetDrop.baseLevel: List<*> get() = linkedAssetWithTrackList

val StorylineAssetDrop.startOffset: Boolean get() = isStart

val StorylineAssetDrop.endOffset: Boolean get() = isEnd

val StorylineAssetDrop.position: Boolean get() = isLinked
