package app.storyline

import android.view.View
import app.model.InfoMessage
import app.player4.PlayerViewModel
import app.player4.PlayerViewState
import app.player4.copy as copyState
import app.ui.controls.PlaybackState
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.SceneType
import com.pelnodor.luma.domain.entity.project.volume.TrackVolumeState
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.custom.voiceover.VoiceOverView
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import app.scene.SceneLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import player.SeekDragIdle
import player.SeekDragState
import render.StateRenderers
import timeline.PendingAction
import video.SeekParams

/*
 * The names StorylineCallback2 gives to members of the player, storyline and fragment classes, for
 * the members those classes have. Where no file shows the behaviour, the plainest one the callback's
 * use allows is written and said so.
 */

/** A differ of the fragment takes a new state: its rules run against the last one (DiffDispatcher.dispatch). */
fun StateRenderers.submit(state: Any?) = dispatch(state)

// ---- PlayerViewModel (the fragment's timeline view model) ----

/** The player is busy while it processes (renders a proxy, encodes...): PlayerViewModel.isProcessing. */
fun PlayerViewModel.isBusy(): Boolean = isProcessing.value

/** The project the player shows. */
val PlayerViewModel.currentProject get() = getProject()

/**
 * The timeline scroll flag of kind 5: while the timeline scrolls the player's timeline controls are
 * hidden; they come back once scrolling stopped for 300 ms (scrollDebouncer, DebouncedAction case 15).
 */
class TimelineScrollingFlag(private val viewModel: PlayerViewModel) {
    fun setValue(scrolling: Boolean) {
        if (scrolling) {
            viewModel.updateTimelineControlsVisibility(false)
        } else {
            viewModel.scrollDebouncer.invoke(Unit)
        }
    }
}

val PlayerViewModel.timelineScrolling: TimelineScrollingFlag get() = TimelineScrollingFlag(this)

/** A tap selects a clip for editing: the player opens the clip's editor once it is selected (isOpenGarvaToAfterSelectAsset). */
fun PlayerViewModel.setAssetSelectionActive(active: Boolean) {
    setViewState(currentValue.copyState(isOpenGarvaToAfterSelectAsset = active))
}

/** A tap on a video's audio selects it for detaching (isDetachAudioAfterSelectAsset). */
fun PlayerViewModel.setAudioSelectionActive(active: Boolean) {
    setViewState(currentValue.copyState(isDetachAudioAfterSelectAsset = active))
}

val PlayerViewState.assetSelectionActive: Boolean get() = isOpenGarvaToAfterSelectAsset

val PlayerViewState.audioSelectionActive: Boolean get() = isDetachAudioAfterSelectAsset

/** The selected clip is tapped again: no clip stays selected and no editor opens. */
fun PlayerViewModel.resetSelection() {
    setAssetSelectionActive(false)
    scope.launch(Dispatchers.IO) {
        projectInteractor.modifyProject(false, "PlayerViewModel.resetSelection") { it.clearSelections() }
    }
}

/**
 * Mixer mode of kind 22: a track volume changed while the player is paused is saved at once; while
 * it plays the volume only goes to the player (pause() saves the pending volumes, as it does).
 */
fun PlayerViewModel.isMixerMode(): Boolean = !isPlaying()

/** The track volumes of the project as the mixer shows them (trackVolumeMap), keyed by level. */
@Suppress("UNCHECKED_CAST")
val PlayerViewState.trackVolumes: Map<Int, TrackVolumeState> get() = trackVolumeMap as Map<Int, TrackVolumeState>

/** playerState/seekDragState (kind 9): a seek drag counts as audio scrubbing, SeekDragIdle ends it. */
fun PlayerViewState.copy(playerState: PlaybackState = this.playerState, seekDragState: SeekDragState): PlayerViewState =
    copyState(playState = playerState, isAudioScrubbing = seekDragState !is SeekDragIdle)

/** trackVolumes/trackVolumesChanged (kind 22): changed volumes mark the project to be saved on exit. */
fun PlayerViewState.copy(trackVolumes: Map<Int, TrackVolumeState>, trackVolumesChanged: Boolean): PlayerViewState =
    copyState(trackVolumeMap = trackVolumes, shouldSaveProjectOnExit = trackVolumesChanged)

/** The player's seek with the storyline's parameters: the position goes to the player. */
fun player.VideoPlayer.seekTo(positionMs: Long, params: SeekParams) = seekTo(positionMs)

/**
 * Rendering on or off while the timeline scrolls (kind 5): the renderer's pending count is set to 1
 * (wakes the render thread) or 0 (it waits), VideoPlayer.setRenderState.
 */
class RenderingSwitch(private val player: player.VideoPlayer) {
    fun setValue(enabled: Boolean) = player.setRenderState(if (enabled) 1 else 0)
}

val player.VideoPlayer.renderingEnabled: RenderingSwitch get() = RenderingSwitch(this)

// ---- StoryLineViewModel ----

/** The storyline's player: none of its own; kind 5 reads it for the render switch only. */
val StoryLineViewModel.player: player.VideoPlayer? get() = null

/** The timeline stopped scrolling: the translation of the timeline ends. */
fun StoryLineViewModel.onScrollStopped() = stopTranslation()

/** The pending recording step after a playhead drag is done (PendingAction.Nothing): the step is cleared. */
fun StoryLineViewModel.setPendingAction(action: PendingAction) {
    setState(currentState().copy(voiceOverAfterSeekAction = app.scene.PlaybackCommand.Nothing))
}

/** A multi-selection ended on a tap: the player refreshes and then [onRefreshed] reselects the clip. */
fun StoryLineViewModel.requestPlayerRefresh(asset: MediaAsset, onRefreshed: (MediaAsset) -> Unit) {
    scope.launch(Dispatchers.Main) { onRefreshed(asset) }
}

// ---- StorylineFragment ----

/** The view model the settings window's support code goes to (kind 3): the storyline's export view model, as the project list's (ProjectListFragmentLambda 5). */
fun StorylineFragment.getMessageViewModel(): app.exportimport.ExportViewModel = getTrimViewModel()

/** The storyline's missing media handling (kind 20). */
class MissingMediaHandler(private val fragment: StorylineFragment) {
    /** Media on an external drive is missing: the refresh-external-drive button is shown. */
    fun onExternalMediaMissing() {
        val binding = fragment.binding ?: return
        (binding as app.ui.binding.StorylineBinding).btnRefreshExternalDrive.visibility = View.VISIBLE
    }
}

fun StorylineFragment.getMissingMediaViewModel(): MissingMediaHandler = MissingMediaHandler(this)

/** A popup kind 2 closes (the export windows, as ProjectListFragmentLambda case 4 closes them). */
class PopupCloser(private val close: () -> Unit) {
    fun dismiss() = close()
}

val StorylineFragment.clipMenuPopup: PopupCloser
    get() = PopupCloser { (clipLayoutHolder.value as app.export.ui.ShareExportWindow).dismissSilently() }
val StorylineFragment.volumePopup: PopupCloser
    get() = PopupCloser { (infoHolder.value as app.export.ui.AudioSettingsPopup).dismissAndReset() }
val StorylineFragment.speedPopup: PopupCloser
    get() = PopupCloser { (scrollHolder.value as app.export.ui.MovieSettingsView).dismissAndNotify() }
val StorylineFragment.transitionPopup: PopupCloser
    get() = PopupCloser { (zoomHolder.value as app.export.ui.ExportDestinationsView).dismissPopup() }
val StorylineFragment.filtersPopup: PopupCloser
    get() = PopupCloser { (rulerHolder.value as app.export.ui.ExportInfoWindow).dismissWithCloseHandler() }

/** The clipboard menus a clip tap closes (kind 9): the export popups, as kind 2 closes them. */
class ClipboardMenus(private val fragment: StorylineFragment) {
    fun closeMenus() {
        fragment.clipMenuPopup.dismiss()
        fragment.volumePopup.dismiss()
        fragment.speedPopup.dismiss()
        fragment.transitionPopup.dismiss()
        fragment.filtersPopup.dismiss()
    }
}

val StorylineFragment.clipboardViewModel: ClipboardMenus get() = ClipboardMenus(this)

/**
 * StorylineFragment.clipboardViewModel is now the activity's gallery view model (a member, which
 * hides the extension above): closing its menus closes the gallery's open window.
 */
fun Lazy<app.gallery.GalleryViewModel>.closeMenus() = value.closeActiveWindow()

/** StorylineCallback (a Java Function0) run after a delay. */
fun StorylineFragment.runDelayed(delayMs: Long, action: StorylineCallback) = runDelayed(delayMs) { action.invoke() }

// ---- binding views typed View ----

/**
 * The timeline view's scrolling flag (kind 5 clears it when scrolling stops). No timeline view class
 * holds such a flag, so it reads false and clearing it does nothing.
 */
var View.isScrolling: Boolean
    get() = false
    @Suppress("UNUSED_PARAMETER")
    set(value) {}

/** The timeline's end in seconds: only a ruler shows it (RulerView.totalDurationSec). */
var View.endTimePositionSec: Double
    get() = (this as? com.pelnodor.luma.widget.timelineaxis.RulerView)?.totalDurationSec ?: 0.0
    set(value) {
        (this as? com.pelnodor.luma.widget.timelineaxis.RulerView)?.totalDurationSec = value
    }

/** The recording controls are the VoiceOverView: the recorded duration it shows. */
var View.duration: Long
    get() = (this as VoiceOverView).duration
    set(value) {
        (this as VoiceOverView).duration = value
    }

/** The review of a recording reached its end: the controls' play/pause toggle stops it (onPlayPause). */
val View.onReviewFinished: () -> Unit get() = (this as VoiceOverView).onPlayPause

var View.playPauseEnabled: Boolean
    get() = isEnabled
    set(value) {
        (this as VoiceOverView).setPlayPauseEnabled(value)
    }
