package com.pelnodor.luma.ui.screens.player

import android.os.Handler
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
