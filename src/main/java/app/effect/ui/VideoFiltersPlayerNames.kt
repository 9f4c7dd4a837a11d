package app.effect.ui

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.editor.state.ErrorCode
import app.player4.PlayerViewModel
import app.player4.PlayerViewState
import app.player4.copy
import app.videofilter.FilterType

/*
 * Names the video filter screen (VideoFiltersFragment, VideoFilterCallback) reads on the shared player
 * model. Its decompiled bindings (FrameThumbMapProperty, ThumbsGrabbingStateProperty) read the player's
 * frame thumbnails and thumbnail grabbing state: those are the previews and the error shown here.
 */

/** The player's frame thumbnails of the filter presets (PlayerViewState.frameThumbMap). */
val PlayerViewState.filterPreviews: Map<*, *> get() = frameThumbMap

/** The state of the thumbnail grabbing (NoError unless a grab failed). */
val PlayerViewState.playbackError: ErrorCode get() = thumbsGrabbingState

fun PlayerViewState.copy(playbackError: ErrorCode): PlayerViewState = copy(thumbsGrabbingState = playbackError)

/*
 * The player state holds no complexity, picked colour or picked point, and no player code produces
 * them: they read as unset (0 / null) unless a state's extras carry them.
 */
val PlayerViewState.complexity: Int get() = (kotlinExtras["complexity"] ?: 0) as Int
val PlayerViewState.pickedColor: Int? get() = kotlinExtras["pickedColor"] as Int?
val PlayerViewState.pickedPoint: Any? get() = kotlinExtras["pickedPoint"]

/** The frame previews are not grabbed further: a running grab is told to stop without restarting. */
fun PlayerViewModel.stopFilterPreview() {
    thumbsGrabber.restartPending = false
    thumbsGrabber.worker?.handler?.let { it.sendMessage(it.obtainMessage(0)) }
}

/** The frame previews are dropped. */
fun PlayerViewModel.clearFilterPreview() {
    setViewState(currentValue.copy(frameThumbMap = emptyMap<Any?, Any?>()))
}

/** The frame previews are shown again from [thumbs] (the screen's last thumbnails) for [tab]. */
@Suppress("UNUSED_PARAMETER")
fun PlayerViewModel.loadFrameThumbs(thumbs: Map<*, *>, tab: FilterType) {
    setViewState(currentValue.copy(frameThumbMap = thumbs))
}

/** The preview frames of the tab's presets are made again (applyVideoFilterPresets). */
fun PlayerViewModel.filterPresetsByTab(presets: List<*>, tab: FilterType) = applyVideoFilterPresets(presets, tab)

/** The effect points (keyframe markers) shown on the player. */
fun PlayerViewModel.setMarkerList(value: app.model.EffectPoints?) = setKeyframes(value)

fun PlayerViewModel.setPlaybackEnabled(enabled: Boolean) = setPlaybackControlsEnabled(enabled)

/*
 * Point and colour picks of a settings row. The pipette itself runs through the filter model
 * (ColorFilterUpdater emits the pipette request); no player code shows what these record, so they
 * only keep the last request in the state's extras.
 */
fun PlayerViewModel.setFilterPoint(item: Any?, point: Any, isDragging: Boolean) {
    currentValue.kotlinExtras["filterPoint"] = Triple(item, point, isDragging)
}

fun PlayerViewModel.setColorPicking(item: Any?, isPicking: Boolean) {
    currentValue.kotlinExtras["colorPicking"] = item to isPicking
}

fun PlayerViewModel.setKeyColorPicking(item: Any?, isPicking: Boolean) {
    currentValue.kotlinExtras["keyColorPicking"] = item to isPicking
}

/** The system bars' and display cutout's insets of the fragment's window (none before the view is attached). */
val Fragment.screenInsets: Insets
    get() = view?.let { ViewCompat.getRootWindowInsets(it) }
        ?.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        ?: Insets.NONE

/*
 * The user preset menu's export (FilterActionLambda kind 9) on the shared export model: a video effect
 * preset exports through renameFile, a custom LUT through renameItem (ExportViewModel's names of those
 * two exports).
 */
fun app.exportimport.ExportViewModel.setFilterName(id: Int, name: String) = renameFile(id, name)

fun app.exportimport.ExportViewModel.setLutName(id: Int, name: String) = renameItem(id, name)

/**
 * The complexity meter of the screen (binding complexityView; no widget class for it is in the sources,
 * the layout holds a plain View). Behaviour not shown by any caller: the view keeps the complexity and
 * the points as its content description, the warning beside it shows the limit.
 */
fun android.view.View.setComplexity(complexity: Int) {
    contentDescription = complexity.toString()
}

/** The complexity meter under the name the points binding uses. */
val com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding.complexityPoints: android.view.View
    get() = complexityView

/** The complexity points on the meter (see [setComplexity]). */
fun android.view.View.setPoints(points: List<*>) {
    contentDescription = points.joinToString()
}

/**
 * The thumbnail rows of the video filters list with newly grabbed frame thumbs (VideoFilterCallback 17): the open tab's
 * tiles built again by the view model's tabItems (the first-commit ThumbModelBuilder).
 */
class VideoFilterThumbModels(private val viewModel: app.videofilter.VideoFiltersViewModel) {
    fun toThumbModels(
        videoFilterPresets: List<*>?,
        frameThumbMap: Map<Any, Any>,
        numberOfVisibleItems: Int,
        prevList: List<*>?,
    ): List<*> = viewModel.tabItems(viewModel.videoFilterTab, videoFilterPresets.orEmpty(), frameThumbMap, prevList.orEmpty(), numberOfVisibleItems)
}

/** The thumbnail rows builder of the video filters screen ([VideoFilterThumbModels]). */
val app.videofilter.VideoFiltersViewModel.videoFilterThumbModelMapper: VideoFilterThumbModels
    get() = VideoFilterThumbModels(this)
