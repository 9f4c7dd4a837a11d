package com.pelnodor.luma.ui.screens.player

import android.os.Handler
import app.obvidor.mediaAssets
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import app.editor3.copy
import app.editor3.insertAssets
import app.editor3.insertGalleryModels
import app.player4.copy
import android.os.Looper
import androidx.core.os.HandlerCompat
import androidx.fragment.app.Fragment
import app.player4.OnInitPlaybackPosition
import app.player4.OnProxyRenderingProgress
import app.player4.PlayTimeRange
import app.player4.PlayerViewModel
import app.player4.PlayerViewState
import app.ui.controls.EditorKind
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.ui.custom.markers.MarkerEditWindowView
import com.pelnodor.luma.widget.player.seek.SeekSliderView
import com.pelnodor.luma.widget.points.EffectPointsView
import com.pelnodor.luma.ui.custom.player.IncrementalScrubberView
import com.pelnodor.luma.ui.custom.player.VeldaDexInfoView
import com.pelnodor.luma.ui.screens.effects.titles.TitleView
import com.pelnodor.luma.widget.player.TrimView

/*
 * Names PlayerFragment uses for members of the player view model, its state and events, and the
 * player views, each handing on to the member that holds the value.
 */

/** The player view model's current state. */
fun PlayerViewModel.currentState(): PlayerViewState = currentValue

/** A player exists once the view model has set one up. */
fun PlayerViewModel.isPlayerInitialized(): Boolean = hasPlayer()

/** The player is encoding (an export runs). */
fun PlayerViewModel.isExporting(): Boolean = isEncoding()

/** The playhead position on the timeline in ms. */
fun PlayerViewModel.timelinePosition(): Long = getCurrentPosition()

fun PlayerViewModel.selectedAsset(): MediaAsset? = getSelectedAsset()

/** Which editor the player serves (tracks editor, GarvaTo, ...). */
fun PlayerViewModel.editorMode(): EditorKind = currentValue.playerFragmentMode

/** The marker under the playhead, within half a frame (findNearestMarker). */
fun PlayerViewModel.currentMarker(): Marker? = findNearestMarker()

/** The marker the edit window works on (the state's selectedMarker). */
fun PlayerViewModel.setEditingMarker(marker: Marker?) = setSelectedMarker(marker)

fun PlayerViewModel.projectDuration(): Long = getTotalDuration()

/** The play range of the timeline. */
fun PlayerViewModel.timeRange(): PlayTimeRange = getPlaybackRange()

val PlayerViewState.editingMarker: Marker? get() = selectedMarker

@Suppress("UNCHECKED_CAST")
val PlayerViewState.markers: List<Marker> get() = markerList as List<Marker>

val PlayerViewState.isInsertEnabled: Boolean get() = isInsertClipButtonEnabled

val PlayTimeRange.start: Long get() = startTimePositionMs
val PlayTimeRange.end: Long get() = endTimePositionMs

/** The name of the file a proxy is rendered for. */
val OnProxyRenderingProgress.text: String get() = fileName

val OnInitPlaybackPosition.position: Long get() = currentPositionMs

fun SeekSliderView.setValue(value: Int) {
    this.value = value
}

val SeekSliderView.isDragging: Boolean get() = dragging

var EffectPointsView.clipStart: Long
    get() = startTimeMs
    set(value) {
        startTimeMs = value
    }

var EffectPointsView.clipEnd: Long
    get() = endTimeMs
    set(value) {
        endTimeMs = value
    }

fun EffectPointsView.setEffectPointList(points: List<Long>) {
    effectPointList = points
}

/** Shows the marker's name, tag and position in the window. */
fun MarkerEditWindowView.show(name: String, colorTag: ColorTag, position: Long) {
    setMarkerData(name, colorTag, position)
}

/** Hides the window and its keyboard. */
fun MarkerEditWindowView.hide() {
    hideAndCloseKeyboard()
}

/** The fragment's view exists (between onCreateView and onDestroyView). */
fun Fragment.isViewBound(): Boolean = view != null

private val delayedHandler = Handler(Looper.getMainLooper())

/** Runs [action] after [delayMs] on the main thread, if the fragment's view still exists then. */
fun Fragment.runDelayed(delayMs: Long, action: Function0<*>) {
    HandlerCompat.postDelayed(delayedHandler, { if (view != null) action.invoke() }, this, delayMs)
}

val app.model.EffectPoints.points: List<Long> get() = effectPointList

/** The track editor's selected clips. */
fun app.storyline.StoryLineViewModel.selectedAssets(): List<MediaAsset> = getSelectedMediaAssets()

fun app.storyline.StoryLineViewModel.selectionMode(): app.scene.SelectionMode = getSelectMode()

/*
 * The player views' callbacks as PlayerFragment sets them (setOnX with its decompiled
 * FragmentFunction/FragmentAction/FragmentListener/FragmentCallback lambdas): each setter hands
 * the view's arguments to the lambda.
 */

fun IncrementalScrubberView.setOnCloseView(listener: Function0<*>) {
    onCloseView = { listener.invoke() }
}

fun IncrementalScrubberView.setOnCurrentPositionChanged(listener: Function1<Any?, *>) {
    onCurrentPositionChanged = { positionMs -> listener.invoke(positionMs) }
}

fun VeldaDexInfoView.setOnSizeChanged(listener: Function0<*>) {
    onSizeChanged = { listener.invoke() }
}

fun TitleView.setOnSizeChanged(listener: Function2<Any?, Any?, *>) {
    onSizeChanged = { width, height -> listener.invoke(width, height) }
}

fun TitleView.setOnLayerSelect(listener: Function2<Any?, Any?, *>) {
    onLayerSelect = { layer, selected -> listener.invoke(layer, selected) }
}

fun TitleView.setOnLayerDoubleTap(listener: Function1<Any?, *>) {
    onLayerDoubleTap = { layer -> listener.invoke(layer) }
}

fun TitleView.setOnChangingPosition(listener: Function1<Any?, *>) {
    onChangingPosition = { position -> listener.invoke(position) }
}

fun TitleView.setOnAfterChangePosition(listener: Function1<Any?, *>) {
    onAfterChangePosition = { position -> listener.invoke(position) }
}

fun TrimView.setOnStartDrag(listener: Function0<*>) {
    onStartDrag = { listener.invoke() }
}

fun TrimView.setOnEndDrag(listener: Function0<*>) {
    onEndDrag = { listener.invoke() }
}

fun TrimView.setOnTrimStart(listener: Function1<Any?, *>) {
    onTrimStart = { value -> listener.invoke(value) }
}

fun TrimView.setOnTrimEnd(listener: Function1<Any?, *>) {
    onTrimEnd = { value -> listener.invoke(value) }
}

fun TrimView.setOnDoubleTap(listener: Function0<*>) {
    onDoubleTap = { listener.invoke() }
}

fun MarkerEditWindowView.setOnEditButtonClicked(listener: Function0<*>) {
    onEditButtonClicked = { listener.invoke() }
}

fun MarkerEditWindowView.setOnColorTagButtonClicked(listener: Function1<Any?, *>) {
    onColorTagButtonClicked = { tag -> listener.invoke(tag) }
}

fun MarkerEditWindowView.setOnTextChangeDone(listener: Function1<Any?, *>) {
    onTextChangeDone = { text -> listener.invoke(text) }
}

fun com.pelnodor.luma.ui.custom.garvato.cropping.CroppingControlView.setOnStartDragging(listener: Function0<*>) {
    onStartDragging = { listener.invoke() }
}

fun com.pelnodor.luma.ui.custom.garvato.cropping.CroppingControlView.setOnTransformationStateChangeListener(listener: Function1<Any?, *>) {
    onTransformationStateChangeListener = { states -> listener.invoke(states) }
}

fun com.pelnodor.luma.ui.custom.garvato.cropping.CroppingControlView.setOnStopDragging(listener: Function1<Any?, *>) {
    onStopDragging = { states -> listener.invoke(states) }
}

fun com.pelnodor.luma.ui.custom.garvato.cropping.CroppingControlView.setOnTrackLevelChangeListener(listener: Function1<Any?, *>) {
    onTrackLevelChangeListener = { level -> listener.invoke(level) }
}

fun com.pelnodor.luma.ui.custom.garvato.angle.AngleRadiusCenterView.setOnStartDragging(listener: Function0<*>) {
    onStartDragging = { listener.invoke() }
}

/** Closes the info window's dialogs before the view goes (as the image preview does in onDestroyView). */
fun com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow.release() {
    dismissAllDialogs()
}

/** The on-screen area around the player controls, in window coordinates (the view model's selectionPoints). */
var PlayerViewModel.playerBounds: Pair<android.graphics.Point, android.graphics.Point>
    get() = selectionPoints
    set(value) {
        selectionPoints = value
    }

fun com.pelnodor.luma.widget.PieProgressView.setProgress(value: Int) {
    progress = value
}

/** Whether the finger may move the slider (its seek bar is enabled). */
var SeekSliderView.isDraggable: Boolean
    get() = seekBar.isEnabled
    set(value) = setDraggable(value)

/** The playhead is being dragged: the markers view draws the current marker while it is. */
var com.pelnodor.luma.ui.custom.markers.MarkersView.isPlayheadDragging: Boolean
    get() = dragging
    set(value) {
        dragging = value
    }

fun com.pelnodor.luma.ui.custom.markers.MarkersView.setCurrentPosition(positionMs: Long) {
    currentPosition = positionMs
}

/** The blocked clip ids as the player event carries them (an untyped Java list). */
fun com.pelnodor.luma.ui.custom.garvato.cropping.CroppingControlView.setBlockedAssetIds(assetIds: List<*>?) {
    setBlockedAssetIds(assetIds.orEmpty().filterIsInstance<Int>())
}

/** A title clip's bitmap drawn over the video (the renderer's overlay for that clip id). */
fun app.preview.RendererTextureView.setTitleBitmap(clipId: Int, bitmap: android.graphics.Bitmap) {
    setOverlayBitmap(clipId, bitmap)
}

// The player surface (PlayerFragment.videoContainer, the RendererTextureView) by the names the view updaters use.
val app.preview.RendererTextureView.player: player.VideoPlayer? get() = playback

/** Moves the shown frame to [positionMs] (the surface's SeekToPosition command carries milliseconds). */
fun app.preview.RendererTextureView.jumpTo(positionMs: Long) = seekTo(positionMs)

val app.player4.Jump.editorVideoOffset: Long get() = positionMs

/** The player's command queue: its playback controller, which handles each command as it is sent. */
val player.VideoPlayer.commands: app.player.PlaybackController get() = actionDispatcher

fun app.player.PlaybackController.enqueue(command: com.bumptech.glide.c_2) = send(command)

/** Nothing waits in the queue: [enqueue] hands each command to the controller at once. */
fun player.VideoPlayer.drainCommands() {}

/** Whether the player view model has its player (the layout of the player panels waits for it). */
fun PlayerViewModel.isInitialized(): Boolean = hasPlayer()

/** The ducking settings as the player takes them (the mapper's static conversion). */
@Suppress("UnusedReceiverParameter")
fun app.player.mapping.DuckingSettingsMapper.map(settings: com.pelnodor.luma.domain.entity.helpsettings.DuckingSettings): luma.media.PlayerDuckingSettings =
    app.player.mapping.DuckingSettingsMapper.mapDuckingSettings(settings)

/** The project info button of the player panel (the tooltip's info button state drives it). */
val app.ui.binding.FragmentPlayerBinding.infoButton: android.view.View get() = btnProjectInfo

/** Whether the fragment's view exists, so its binding may be used. */
fun Fragment.isViewReady(): Boolean = view != null

/** The marker button, whose icon shows "add marker" while no marker is selected (PlayerActionLambda 8). */
val app.ui.binding.FragmentPlayerBinding.addMarkerButton: android.widget.ImageView get() = btnMarker

/*
 * Consumers of three of the other view models' state rules (trackEventsB/C/D), under the names the fragment gives them:
 * the first-commit handlers that hand the frame-fit transformation, the video filter list and the audio filter list of
 * the selected clip on to the player while that editor is resumed.
 */
typealias TrackStateRenderer = app.player3.TransformationChangeHandler

typealias TrackSelectionRenderer = app.player3.VideoAssetsUpdateHandler

typealias MarkerStateRenderer = app.player3.AudioListCallback

/** The frame-fit view model's transformation states as the player view updater reads them. */
@Suppress("UNCHECKED_CAST")
val app.obvidor.VeldaDexViewState.transformationStates: List<app.model.transform.TransformationState>
    get() = transformationStateList as List<app.model.transform.TransformationState>

/** The play button's toggle (PlayerFragment.onPlayPause): play or pause, [isLoopPlayback] as togglePlayPause takes it. */
fun PlayerViewModel.togglePlayback(isLoopPlayback: Boolean) = togglePlayPause(isLoopPlayback)

/** The seek lock that keeps the slider fixed: the state's UI lock (isLockedUI). */
fun PlayerViewModel.isSeekLocked(): Boolean = currentValue.isLockedUI

/*
 * The dispatchers the view-model observers of PlayerCallback hand each whole state to (cases 27, 28 and the else
 * branch): the rule groups whose selectors read that state and whose consumers are the PlayerCallback cases that take
 * those values (trackEventsB: FragmentAction 7/8 = the frame-fit controls flag and transformation list).
 */
val PlayerFragment.storylineDispatcher: render.StateRenderers get() = trackEventsA
val PlayerFragment.veldaDexDispatcher: render.StateRenderers get() = trackEventsB
val PlayerFragment.videoFilterDispatcher: render.StateRenderers get() = trackEventsC

/** The title editor's layer selection under the name the player callbacks use (PlayerCallback 17). */
fun app.title.TitleEditorViewModel.selectTitleLayer(layer: com.pelnodor.luma.domain.entity.title.TitleLayer, isSelected: Boolean) =
    selectLayer(layer, isSelected)

/**
 * A layer tapped on the player's title view (TitleView.onLayerSelect: the layer and whether it is now selected;
 * PlayerFragmentCallback2 case 5): the title editor selects it.
 */
fun app.title.TitleEditorViewModel.updateLayer(layer: com.pelnodor.luma.domain.entity.title.TitleLayer, isSelected: Boolean) =
    selectLayer(layer, isSelected)

/** The fragment's log: the app's shared logger (logging.Logging). */
val PlayerFragment.logger: logging.AppLogger get() = logging.Logging.logger

/**
 * The play button's pressed look while it is held (PlayerActionLambda 22: pressed, 20: released; the button's touch
 * listener runs them).
 */
fun PlayerFragment.updatePressedState(pressed: Boolean) {
    binding.btnPlayPause.isPressed = pressed
}

/**
 * The tooltip state's dispatcher (PlayerCallback 24, the tooltip view model's observer): the rules whose consumers are
 * PlayerCallback 1 (the tooltip overlay) and 2 (the info button state).
 */
val PlayerFragment.renderStateDispatcher: render.StateRenderers get() = fragmentEvents

/**
 * The position the player starts at after the app comes back (PlayerFragment.onStart: used once, then reset to 0 = none):
 * the editor state's onStopAppPositionMs.
 */
val app.editor3.ViewState.pendingPosition: Long get() = onStopAppPositionMs

fun app.editor3.EditorViewModel.setPendingPosition(positionMs: Long) =
    setViewState(currentState().copy(onStopAppPositionMs = positionMs))

/**
 * The player surface's gestures (PlayerFragment.handlePlayerGesture), handled as the image preview beside it handles
 * the same gestures (app.player.ui.PlayerViewUpdater kind 9): a tap in full screen shows or hides the panels; a double
 * tap toggles full screen (the panels shown first when leaving it); swipes step a frame. A seek gesture has no
 * counterpart on the player view model and is ignored.
 */
fun GestureHandlingJob(
    fragment: PlayerFragment,
    gesture: ui.touch.PlayerGesture,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val viewModel = fragment.viewModel
    val state = viewModel.currentValue
    when (gesture) {
        ui.touch.PlayerGestureConstants.SINGLE_TAP ->
            if (state.isFullScreenMode) viewModel.setPlayerPanelsVisible(!state.isPlayerPanelsVisible)
        ui.touch.PlayerGestureConstants.DOUBLE_TAP -> {
            if (state.isFullScreenMode) viewModel.setPlayerPanelsVisible(true)
            viewModel.setFullScreenMode(!state.isFullScreenMode)
        }
        ui.touch.PlayerGestureConstants.SWIPE_LEFT -> viewModel.onSwipeLeft()
        ui.touch.PlayerGestureConstants.SWIPE_RIGHT -> viewModel.onSwipeRight()
        else -> {}
    }
}

/** The project's markers as the markers view draws them (name, colour tag, position). */
fun PlayerViewModel.mapMarkers(markers: List<Marker>): ArrayList<app.model.MarkerModel> =
    markers.mapTo(ArrayList()) { app.model.MarkerModel(it.name, it.colorTag, it.position) }

/** The trim preview's range (start, end, clip duration in ms): [PlayerFragment.updateTrimRange], which sets the trim view. */
fun PlayerFragment.updateTrimPreviewLabels(start: Long, end: Long, duration: Long) = updateTrimRange(start, end, duration)

/**
 * A Seek state reaching the player surface (playerui.PlayerViewUpdater kind 3 posts it after the pending layout work):
 * the surface moves to its position as for a Jump.
 */
fun PlayerFragment.updateSeek(seek: app.player4.Seek) {
    videoContainer?.jumpTo(seek.positionMs)
}

/** The player's seeker (PlayerFragment.onStart: seek(position, SeekMode.EXACT)): its seek manager, the playhead state. */
val PlayerViewModel.seeker get() = seekManager

/** The player controls (the control layout, layControl) shown or hidden (playerui.PlayerViewUpdater kind 9). */
fun PlayerFragment.setPlayerControlsVisible(visible: Boolean) {
    binding.layControl.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
}

/*
 * Round 6: the remaining names PlayerFragment reads.
 */

/**
 * The playback controller PlayerFragment.onPause stops (marked inactive, then message 0 - PlayerController.runTask's
 * stop request - posted to its thread). Marking it inactive pauses the player.
 */
class PlayerPauseControl(private val viewModel: PlayerViewModel) {
    var isActive: Boolean
        get() = viewModel.isPlaying()
        set(value) {
            if (!value) viewModel.pause()
        }

    // Behaviour not shown by any caller: which thread takes message 0 is not in the first commit; none is given, so
    // nothing is posted (the pause above already stops playback).
    val thread: PlaybackThreadRef? get() = null
}

/** A playback thread as onPause reads it: the handler its messages go to. */
class PlaybackThreadRef(val handler: Handler?)

val PlayerViewModel.playbackController: PlayerPauseControl get() = PlayerPauseControl(this)

// Behaviour not shown by any caller: no code sets these two flags (Kotlin-only values of the state's kotlinExtras);
// unset they are false, so the surface is dropped on pause and the player does not start by itself.
val PlayerViewState.keepPlayerOnPause: Boolean get() = (kotlinExtras["keepPlayerOnPause"] ?: false) as Boolean
val PlayerViewState.playOnStart: Boolean get() = (kotlinExtras["playOnStart"] ?: false) as Boolean

/** The player surface was attached to (true) or removed from (false) the layout: the state's GL view ready flag. */
fun PlayerViewModel.setPlayerAttached(attached: Boolean) =
    setViewState(currentValue.copy(isPlayerGlViewReady = attached))

/** The player engine PlayerFragment.onStart resumes: the view model's player. */
fun PlayerViewModel.playerEngine(): player.VideoPlayer? = getPlayer()

/** Undoes [player.VideoPlayer.pause]: drawing enabled on the renderer, then rendering turned on through the controller. */
fun player.VideoPlayer.resume() {
    renderer?.drawEnabled?.set(true)
    actionDispatcher.handleCommand(app.player.EnableRender(true))
}

/** The editor's step: the project's main step unless the player pane shows the project list. */
fun app.editor3.EditorViewModel.step(): editor.EditorStep =
    if (currentState().projectListPlayerState == app.projects2.ProjectListPlayerState.ProjectList) editor.EditorStep.PROJECT_LIST
    else editor.EditorStep.MAIN

/*
 * The seek slider's position events (SeekSliderView: dragStartState is emitted while the finger drags, dragEndState
 * when the drag ends, seekState on a seek set from outside) and the player's observers of them: a drag asks for a
 * debounced seek, the end of a drag and a jump seek at once.
 */
val SeekSliderView.seekDragChanges: events.SliderEvent get() = dragStartState
val SeekSliderView.stopSeekDrags: events.SliderEvent get() = dragEndState
val SeekSliderView.jumpChanges: events.SliderEvent get() = seekState

fun PlayerViewModel.observeSeekDragChanges(changes: events.SliderEvent) = changes.setListener { requestSeek(it) }
fun PlayerViewModel.observeStopSeekDrags(changes: events.SliderEvent) = changes.setListener { seekTo(it) }
fun PlayerViewModel.observeJumpChanges(changes: events.SliderEvent) = changes.setListener { seekTo(it) }

/** Hides the gesture hint overlay again (PlayerFragment.showGestureHint runs it 300 ms after showing it). */
class HintHideAction(val hint: databinding.LayoutGestureHintBinding, val kind: Int) : () -> Unit {
    override fun invoke() {
        hint.root.visibility = android.view.View.GONE
    }
}

/** The clip [assetId] was picked on the frame-fit controls: it becomes the project's one selected clip. */
fun PlayerViewModel.onAssetChanged(assetId: Int) {
    val project = getProject()?.deepCopy() ?: return
    val asset = project.trackList.flatMap { it.assetList }.firstOrNull { it.id == assetId } ?: return
    project.clearSelections(asset)
    updateSelection(project)
}

/** The storyline's selection mode, into the player's state, where its mark in/out buttons read it (PlayerClickListener 12/13). */
fun PlayerViewModel.setSelectMode(mode: app.scene.SelectionMode) = setViewState(currentValue.copy(selectMode = mode))

/** Multi selection: the mark in/out bounds follow the project's selected clips ([PlayerViewModel.updateSelectionBounds]). */
fun PlayerViewModel.updateMarkInOut(project: com.pelnodor.luma.domain.entity.Project) =
    updateSelectionBounds(project.getSelectedClipList(), project)

/**
 * The trim range as fractions of the clip (PlayerFragment.updateTrimRange): the shaded parts before the start and after
 * the end take those shares of the view's width.
 */
fun TrimView.setTrimRange(start: Float, end: Float) {
    TrimView.setViewWidth(startBg, (start * width).toInt())
    TrimView.setViewWidth(endBg, ((1f - end) * width).toInt())
}

/**
 * The gallery has something to insert (the flag is not used): selected media, files or titles, or a picked transition
 * effect (GalleryListHandler lights the insert button for any selected item, GalleryModel.canInsertClips).
 */
@Suppress("UNUSED_PARAMETER")
fun app.gallery.GalleryViewModel.hasSelection(includeTitles: Boolean): Boolean =
    hasSelectedMedia() || currentState().currentTransitionEffect != null || currentState().selectedTitlesIds.isNotEmpty()

/**
 * The selected gallery media and files, as the editor inserts them, the selected titles as their models, and the picked
 * transition effect as its model.
 */
fun app.gallery.GalleryViewModel.selectedItems(): List<Any> =
    selectedMedias().mapNotNull { it.sourceGalleryMediaModel ?: it as? com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.Title.Model } +
    listOfNotNull(currentState().currentTransitionEffect?.let { com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.Transition.Effect(it) })

/**
 * Inserts [items] at the playhead ([app.editor3.EditorViewModel.insertAssets] launches the work), then runs [onStarted].
 * A transition effect becomes a transition clip (GalleryModelUpdater, the settings' transition length), which the
 * editor's insert route puts at the cut under the playhead (insertAssets -> insertTransition).
 */
fun app.editor3.EditorViewModel.insertClips(items: List<Any>, onStarted: () -> Unit) {
    val media = items.filterIsInstance<com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel>()
    if (media.isNotEmpty()) insertAssets(media)
    val models = items.filterIsInstance<com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel>()
    if (models.isNotEmpty()) insertGalleryModels(models) { (_, clips) -> if (clips.isNotEmpty()) insertAssets(clips, false, false, false, 0) }
    onStarted()
}

/**
 * An insert event reached the player: the editor's "unable to insert" dialog flag is cleared before the insert.
 * (Inferred from the editor state: its only insert-related value.)
 */
fun app.editor3.EditorViewModel.resetInsertState() =
    setViewState(currentState().copy(isOpenUnableInsertClipDialog = false))

// Behaviour not shown by any caller: the surface's own release flag is read by nothing; a released surface is the one
// without playback, which is what the getter answers.
var app.preview.RendererTextureView.released: Boolean
    get() = playback == null
    @Suppress("UNUSED_PARAMETER") set(value) {}

/*
 * Drag start/stop listeners set through these names on a control that keeps its own in properties (the size-position
 * and cropping controls). Behaviour not shown by any caller: they are not kept.
 */
@Suppress("UNUSED_PARAMETER") fun android.view.View.setOnStartDragging(listener: Function0<*>) {}
@Suppress("UNUSED_PARAMETER") fun android.view.View.setOnStopDragging(listener: Function2<Any?, Any?, *>) {}

/** The crop control's callback (edges top, bottom, left, right: ActionDispatcher kind 5). */
@Suppress("UNCHECKED_CAST")
fun com.pelnodor.luma.ui.custom.garvato.cropping.CroppingControlView.setOnCrop(listener: kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, *>) {
    // The dispatcher takes any four numbers and returns Unit, so it serves as the control's typed listener.
    onCrop = listener as kotlin.jvm.functions.Function4<Float, Float, Float, Float, Unit>
}

/**
 * The fragment's collection job started in launchWhenCreated: the first-commit coroutine of this shape
 * (app.player3.PlayerProxyCustomerCollector: fragment, continuation) collects the view model's UI media assets flow
 * into collectors.FragmentFlowCollector kind 7.
 */
@Suppress("UNCHECKED_CAST")
fun PlayerStateCollectingJob(
    fragment: PlayerFragment,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    app.player3.PlayerProxyCustomerCollector(fragment, continuation) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit

/*
 * Observers of the frame-fit and presets view models' events. Behaviour not shown by any caller: the frame-fit view
 * model's one event (CodecOverloadedEvent) and the presets' clicked preset are handled by their own screens; the
 * player does nothing with them.
 */
class VeldaDexEventObserver(val fragment: PlayerFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

class PresetsEventObserver(val fragment: PlayerFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/**
 * The frame-fit controls report the clip tapped on them (the crop and size-position controls' track level listeners,
 * PlayerCallback 11/16, hand on the clip id): [PlayerFragment.closeFilterEditors], the fragment's one handler of a clip
 * id, which nothing else calls. (Inferred from the shapes: an Int from those listeners, an Int handler with no caller.)
 */
fun PlayerFragment.onIntValueChanged(assetId: Int) = closeFilterEditors(assetId)

/**
 * The tooltip overlay of the player (PlayerCallback 1, the tooltip state's shouldShowTooltip): the player layout's swipe
 * tooltip view. (Inferred: the one tooltip view of the player binding that no other code shows.)
 */
val PlayerFragment.overlayView: android.view.View? get() = if (view != null) binding.swipeTooltipView else null

fun PlayerFragment.showOverlay() {
    overlayView?.visibility = android.view.View.VISIBLE
}

/*
 * The edit panel (binding.editPanel, typed View: its class is not in the first commit) after a rename or a title text
 * edit was confirmed. Behaviour not shown by any caller: the plainest end of an edit, the panel gives up the focus.
 */
fun android.view.View.completeRename() = clearFocus()
fun android.view.View.completeTextEdit() = clearFocus()

/**
 * A drag on the size-position or crop control ended (PlayerCallback 10/15): the frame-fit pane has put the new values
 * into the selected clip (SizePositionStateHandler -> applyVeldaDex), which is stored in the project as the other clip
 * editor panes store theirs (ProjectInteractor.replaceAsset, an undo step). [source] is the log tag of the caller.
 * The saves take the project lock in the order of the changes, so a save still running (a keyframe removed) is not
 * stored over a later one (the keyframes cleared right after).
 */
fun app.obvidor.VeldaDexViewModel.commitChanges(source: String) {
    val asset = currentState.mediaAssets.firstOrNull { it.isSelected } ?: return
    scope.launch(kotlinx.coroutines.Dispatchers.IO, kotlinx.coroutines.CoroutineStart.UNDISPATCHED) {
        app.playback.ProjectInteractor.ioDispatcher.withLock { projectInteractor.replaceAsset(asset, source, true) }
    }
}

/** The mark in/out drag started (PlayerActionLambda 24): the slider counts as dragged by the user (its dragging flag). */
var SeekSliderView.isUserSeeking: Boolean
    get() = dragging
    set(value) {
        dragging = value
    }

/**
 * The mark in/out drag ended (PlayerActionLambda 25, before the clips between the marks are selected). Behaviour not
 * shown by any caller: the plainest end of the drag that 24 started, the slider's dragging flag cleared.
 */
fun SeekSliderView.saveAndPauseAutoSave() {
    dragging = false
}

/** The frame view's rectangle in its parent (PlayerActionLambda 18 puts the track header at its top). */
val android.view.View.frameRect: android.graphics.Rect get() = android.graphics.Rect(left, top, right, bottom)

fun android.view.View.setTopMargin(px: Int) {
    val params = layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    params.topMargin = px
    layoutParams = params
}

/** The player layout is fitted again once the container is measured (playerui.PlayerViewUpdater 0): the player bounds. */
@Suppress("UNUSED_PARAMETER")
fun PlayerFragment.updatePlayerLayout(animate: Boolean) = updatePlayerBounds()

/*
 * Full screen on and off (playerui.PlayerViewUpdater 7, the state's isFullScreenMode): undo and redo are hidden in full
 * screen, as the image and title previews beside the player do; the storyline's screen event (StorylineCallback2 25)
 * moves the project screen to the full-screen scene and back, unless it is there already.
 */
@Suppress("UNUSED_PARAMETER")
fun PlayerFragment.enterFullscreen(animate: Boolean) {
    binding.btnUndo.visibility = android.view.View.GONE
    binding.btnRedo.visibility = android.view.View.GONE
    sendScreenEvent(events.EnterFullScreen, false)
}

fun PlayerFragment.exitFullscreen() {
    binding.btnUndo.visibility = android.view.View.VISIBLE
    binding.btnRedo.visibility = android.view.View.VISIBLE
    sendScreenEvent(events.ExitFullScreen, true)
}

private fun PlayerFragment.sendScreenEvent(event: events.ScreenEvent, whenFullScreen: Boolean) {
    val screen = parentFragment as? app.preview3.ProjectFragment ?: return
    if (screen.isFullScreen != whenFullScreen) return
    val storyline = screen.childFragmentManager.findFragmentById(com.luma_touch.lumafusion.edu.R.id.layTracks)
    if (storyline is com.pelnodor.luma.ui.screens.storyline.StorylineFragment) app.storyline.StorylineCallback2(storyline, 25).invoke(event)
}

// Behaviour not shown by any caller: the state's previewWasOpened flag (playerui.PlayerViewUpdater 20) has no visible
// effect in the first commit; the player view keeps its state.
@Suppress("UNUSED_PARAMETER")
fun PlayerFragment.updatePlaybackState(previewWasOpened: Boolean) {}

/** Frame fit shows the picture mirrored for editing (as PlayerFragmentLambda 7 sets the surface's mirroring). */
fun app.preview.RendererTextureView.setVeldaDexMode(enabled: Boolean) = setMirrored(enabled)

/*
 * The project info view (binding.projectInfoView, typed View) is the project info window where the layout has one
 * there: opening fills it, closing drops its dialogs.
 */
fun android.view.View.init(
    projectInfos: List<com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended>,
    smallInfo: String,
    infoWindowType: com.pelnodor.luma.domain.entity.project.info.InfoWindowType,
) {
    (this as? com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow)?.updateProjectInfo(projectInfos, smallInfo, infoWindowType)
}

fun android.view.View.invalidateData() {
    (this as? com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow)?.dismissAllDialogs()
}

/** The clip editor is open: its screen is resumed (the clip editor state's isResumed). (Inferred from the name.) */
val app.clip.ViewState.isOpen: Boolean get() = isResumed

/** The storyline's insert mode and selected clips as PlayerClickListener 3/7 read them (PlayerFragment.getPasteModeResolver). */
class PlayerPasteModeResolver(private val storyline: app.storyline.StoryLineViewModel) {
    fun resolveMode(isTrimming: Boolean): app.storyline.PasteMode = storyline.getInsertMode(isTrimming)

    fun getSelectedAssets(): List<MediaAsset> = storyline.getSelectedMediaAssets()
}

/**
 * The insert button's paste (PlayerClickListener 3, PlayerFragment.getStorylineEditor): the target is the trimming flag
 * the insert mode is worked out for. Overwrite and insert both go in as the fragment's insert does (insertSelectedClips):
 * the track editor's addAssetList reads the basis track's edit mode, as getInsertMode did, and ripples the clips in
 * (INSERT) or overwrites (insertClips). Place-secondary asks for the first track above the main track, as the previews'
 * PlaceSecondary does (EditorViewModel.addToAnotherEmptyTrack, track index 1).
 */
class PlayerStorylineEditor(private val fragment: PlayerFragment) {
    fun getPasteTarget(isTrimming: Boolean): Boolean = isTrimming

    fun overwriteSelection() = fragment.insertSelectedClips()

    fun insertSelection() = fragment.insertSelectedClips()

    fun placeSecondary() = fragment.editorViewModel.insertAssets(
        fragment.galleryViewModel.selectedItems().filterIsInstance<com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel>(), index = 1)

    /** The add-clip window's insert, overwrite and another-track rows (PlayerActionLambda 1..3, the names they call). */
    fun stepBack() = insertSelection()

    fun stepForward() = overwriteSelection()

    fun togglePlay() = placeSecondary()
}
