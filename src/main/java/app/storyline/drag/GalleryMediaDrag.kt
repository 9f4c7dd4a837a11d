package app.storyline.drag

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.editor3.galleryClips
import app.gallery.GalleryViewModel
import app.gallery.dragOverGallery
import app.storyline.GalleryDragEndedJob
import app.storyline.StoryLineViewModel
import app.ui.binding.StorylineBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.GalleryMediaDragState
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.roundToLong
import app.gallery.copy
import app.projects2.ProjectListPlayerState as ProjectsMode
import com.pelnodor.luma.ui.screens.gallery.notifyNoProjectOpened

/*
 * A gallery item dragged onto the storyline. The gallery adapter's long tap (TouchGestureListener ->
 * GallerySelectionUpdater -> FilterGalleryCallback 1) calls GalleryFragment.drawItem with the held items:
 * their clips go to the storyline's drag engine (AssetDropHandler.startNewAssetDrag), and the storyline's
 * drag listener drops the clip at the hint under the finger (an insert, or AssetInsertCoroutine on a
 * clip's replace hint), as it drops a clip of its own.
 */

/**
 * The held gallery [models] (media, files or titles) become clips of the open project; the first one is dragged from
 * [anchor]. Without an open project nothing is dragged (the editor says so, as the selected-media window does).
 */
@Suppress("UNUSED_PARAMETER")
fun GalleryFragment.startMediaDrag(anchor: View, models: List<*>, drawable: Drawable?) {
    val media = models.mapNotNull {
        (it as? GalleryModel.Media)?.galleryMediaModel ?: (it as? GalleryModel.Files)?.galleryMediaModel
    }
    // Titles of the titles source (GalleryItemTouchListener's title tiles) become title clips of the settings' title
    // duration, as GalleryAssetFactory.createGalleryAsset makes them.
    val titles = models.filterIsInstance<GalleryModel.Title.Model>()
    // The adapter's click lock (taken by the long tap) is released on every path.
    galleryClickHelper.clearDirty()
    if (media.isEmpty() && titles.isEmpty()) return
    if ((projectListViewModel.state as app.projects2.ViewState).projectListPlayerState != ProjectsMode.Project) {
        editorViewModel.notifyNoProjectOpened()
        return
    }
    val storyline = parentFragment?.childFragmentManager?.findFragmentById(R.id.layTracks) as? StorylineFragment ?: return
    viewLifecycleOwner.lifecycleScope.launch {
        val titleMs = (editorViewModel.helpAndSettingsRepo.getTitleDurationFlow().first() * 1000).roundToLong()
        val frameRate = editorViewModel.currentState().project?.frameRateType ?: return@launch
        val assets = editorViewModel.galleryClips(media) +
            titles.map { app.mapping2.GalleryAssetFactory.createTitleAsset(it.titleModel, titleMs, frameRate) }
        if (assets.isEmpty()) return@launch
        with(this@startMediaDrag) { dragOverGallery(assets) }
        storyline.startNewAssetDrag(assets.first(), anchor)
    }
}

/**
 * Starts the system drag of [asset] (not yet on the storyline) from [anchor]. The drag's point is the rows'
 * origin as the drag listener measures a drag (its scrolls and the rows' top), so the finger's place in the
 * rows is where the clip's start is dropped.
 */
suspend fun StorylineFragment.startNewAssetDrag(asset: MediaAsset, anchor: View) {
    val views = binding as StorylineBinding
    val rows = IntArray(2).also { views.assetContainer.getLocationInWindow(it) }
    val scroll = IntArray(2).also { views.timeline.getLocationInWindow(it) }
    dndHelper.newAssetOrigin = Point(
        rows[0] + views.timeline.scrollX - scroll[0],
        rows[1] + views.scrollView.scrollY - views.assetContainer.top.coerceAtLeast(0),
    )
    val zoom = viewModel.getTimelineZoom()
    dndHelper.startNewAssetDrag(
        asset, anchor as? ViewGroup ?: views.assetContainer, zoom, zoom, zoom, viewModel.currentState().clipStyle,
        requireContext(),
    ) {}
}

/** After a drop, a drag that came from the gallery has ended (GalleryDragEndedJob keeps its media list). */
@Suppress("UNCHECKED_CAST")
fun StoryLineViewModel.endGalleryDrag() {
    if (currentValue.galleryMediaDragState !is GalleryMediaDragState.None) {
        scope.launch(block = GalleryDragEndedJob(this, null) as suspend CoroutineScope.() -> Unit)
    }
}

/**
 * The held media at drag start (DragOverGalleryJob): the gallery takes it as its selected media, at the end
 * of the selection when [appendToTheEnd] (else alone). Behaviour not shown by any caller: [inMediaSelectMode].
 */
@Suppress("UNUSED_PARAMETER")
fun GalleryViewModel.onMediaAssetDropped(mediaAsset: MediaAsset, appendToTheEnd: Boolean, inMediaSelectMode: Boolean) {
    val state = currentState()
    val src = when (mediaAsset) {
        is MediaAsset.Video -> mediaAsset.src
        is MediaAsset.Image -> mediaAsset.src
        is MediaAsset.Audio -> mediaAsset.src
        else -> return
    }
    setViewState(state.copy(selectedMediaSrcList = if (appendToTheEnd) state.selectedMediaSrcList - src + src else listOf(src)))
}

/** The storyline view model as DragOverGalleryJob asks the gallery for it. */
fun GalleryFragment.getStoryLineViewModel(): StoryLineViewModel = storyLineViewModel

/** The dispatcher the storyline runs its project work on. */
val StoryLineViewModel.workDispatcher: kotlin.coroutines.CoroutineContext get() = kotlinx.coroutines.Dispatchers.IO

/** No clip selected any more ([reason] names the caller, as the project's edits are named). */
@Suppress("UNUSED_PARAMETER")
fun StoryLineViewModel.clearSelection(notify: Boolean, reason: String) = clearSelection()
