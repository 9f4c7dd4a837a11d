/*
 * Handles drag-and-drop events on a storyline timeline by writing drag state into the shared
 * controller, which is the only state these callbacks share. On entry it measures scroll and
 * preview geometry, finds the track that holds the dragged asset, and opens a project transaction
 * with a deep-copy revert point. It then clears the current selection and, when drop info and
 * target parameters exist, builds the drop targets. Hover and exit callbacks stop auto-scrolling
 * and reset container state; exit also refreshes the selection after a delay.
 */
package app.storyline.drag

import android.graphics.PointF
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import app.export.files.clearActivated
import app.export.files.clearSelected
import app.export.files.findAsset
import app.export.files.setContainerState
import app.luma.sorting.StorylineTrackView
import app.storyline.levels.LevelStoryVisitor
import com.pelnodor.luma.domain.entity.GalleryMediaDragState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.storyline.copy

class StoryLineDragHandler(
    private val controller: StoryLineDragListener,
    layout: android.view.View
) : DragRegionHandler(controller, layout) {

    override fun onDragExited() {
        controller.isAutoScrolling = false
        // The drag has ended: its label goes (as the first-commit RefreshContainerCoroutine hides it).
        controller.dragLabel.isGone = true
        // Runs on the main thread. The exit time is taken before the delay, so the stored end
        // timestamp marks when the drag left, not when the coroutine resumed.
        controller.lifecycleScope.launch(Dispatchers.Main) {
            val timeOfExit = System.currentTimeMillis()
            delay(controller.dragOutPanelSelectionDelayMs)
            val newSelection = controller.storyLineViewModel.getSelectedAssets()
            // This is a reference check: any selection object other than the one in
            // originalSelection, even one with equal contents, cancels the refresh.
            if (newSelection !== controller.originalSelection) return@launch
            // The end timestamp is recorded only when something was selected; an empty original
            // selection leaves the previous value in place.
            if (controller.originalSelection.isNotEmpty()) {
                controller.dragOutPanelSelectionEndTs = timeOfExit
            }
            controller.dragOutPanelSelectionShowValues = true
            controller.originalSelection = controller.storyLineViewModel.getSelectedAssets()
            controller.storyLineViewModel.refreshSelection()
        }
    }

    override fun onDragEntered() {
        controller.dragDropItems = null
        // Centralized mode is chosen only when nothing is selected at drag start.
        controller.dragDropIsCentralized = controller.storyLineViewModel.getSelectedAssets().isEmpty()
        controller.dropParams = StorylineTargetBuilder(
            controller.storyLineViewModel.frameRate(),
            controller.storyLineViewModel.getTimelineZoom(),
            controller.assetContainer
        )
        // One array is reused for every window-location lookup, with index 0 as x and 1 as y; a
        // scroll view at x=40 with width 1000 gives edges 40 and 1040.
        val controllerLocation = IntArray(2)
        controller.horizontalScrollView.getLocationInWindow(controllerLocation)
        controller.scrollLeftEdge = controllerLocation[0]
        controller.scrollRightEdge = controllerLocation[0] + controller.horizontalScrollView.width
        val dragAsset = controller.dragPreviewAsset
        if (dragAsset != null) {
            // The loop does not stop at a match, so if several tracks contain the asset the last
            // one wins.
            var foundDraggedTrack = false
            for (child in controller.assetContainer.children) {
                if (child !is StorylineTrackView) continue
                val foundView = child.findAssetView(dragAsset)
                if (foundView != null) {
                    controller.dragTrackView = child
                    controller.dragTargetLevel = child.level
                    foundDraggedTrack = true
                }
            }
            if (!foundDraggedTrack) {
                controller.dragTrackView = null
                // With no owning track, the level falls back to the drop info index, or 0 when
                // there is no drop info.
                controller.dragTargetLevel = controller.dropInfo?.index ?: 0
            }
        }
        controller.dragPreviewLayer?.let { layerView ->
            layerView.getLocationInWindow(controllerLocation)
            controller.dragPreviewTop = controllerLocation[1]
        }
        controller.verticalScrollView.getLocationInWindow(controllerLocation)
        controller.scrollTopEdge = controllerLocation[1]
        // The bottom edge is measured relative to the preview layer: top 200, height 800 and
        // preview top 100 give 900. If the preview layer is null, dragPreviewTop keeps its earlier
        // value.
        controller.scrollBottomEdge = controllerLocation[1] + controller.verticalScrollView.height - controller.dragPreviewTop
        controller.storylineFragment.view?.let { rulerView ->
            rulerView.getLocationInWindow(controllerLocation)
            controller.dragControllerLeft = controllerLocation[0]
            // The controller top is likewise offset by the preview layer's top, while the left
            // stays in window coordinates.
            controller.dragControllerTop = controllerLocation[1] - controller.dragPreviewTop
        } ?: run {
            controller.dragControllerLeft = 0
            controller.dragControllerTop = 0
        }
        // Opens a project transaction unless one is already open
        val transactionOpen = controller.storyLineViewModel.projectInteractor.isTransactionOpen
        // An already open transaction is only logged, and the drag carries on using it.
        if (transactionOpen.value) {
            System.err.println("ProjectInteractor: Transaction is already open")
        } else {
            transactionOpen.value = true
        }
        // The deep copy is the state a cancelled drag can restore. The flag beside it marks that
        // revert point as still pending.
        controller.revertTimeline = controller.storyLineViewModel.getProject().deepCopy()
        controller.timelineTransactionDisposed = false
        controller.isAutoScrolling = false
        // The floating preview is hidden when the asset was found in a track.
        controller.dragPreviewView?.let { dragView ->
            dragView.isInvisible = controller.dragTrackView != null
        }
        val otherDragPreviewIds = controller.dragDropItems?.map { it.second.id } ?: emptyList()
        controller.assetContainer.children.forEach { track ->
            (track as ViewGroup).children.forEach { assetView ->
                val asset = assetView.findAsset()
                if (asset !== null && asset.id in otherDragPreviewIds)
                    assetView.isInvisible = controller.dragTrackView != null
            }
        }
        controller.dragStartTouchPoint = PointF(controller.touchDownX, controller.touchDownY)
        val viewModel = controller.storyLineViewModel
        controller.dragStartSelection = viewModel.getSelectedAssets()
        controller.dragStartSelected = viewModel.getSelectedMediaAssets()
        controller.dragDropDeletePreviousSelection = null
        val container = controller.assetContainer
        // Every child is cast to ViewGroup, so a non-group child would throw ClassCastException.
        container.children.map { it as ViewGroup }.forEach { group ->
            group.clearSelected()
            group.clearActivated()
        }
        container.setContainerState(null)
        val dropInfo = controller.dropInfo
        // Targets are built only when both drop info and target parameters are present.
        // dragPreviewAsset is force-unwrapped here, so a null preview throws.
        if (dropInfo != null) {
            val dropParams = controller.dropParams
            if (dropParams != null) {
                controller.calculatePreviewDurations(
                    dragPreviewAsset = controller.dragPreviewAsset!!,
                    dragItemsExcludingPreview = controller.dragDropItems ?: emptyList(),
                    isVideo = dropInfo.isLinked
                )
                controller.dragTargets = dropParams.buildTargets(
                    controller.dragPreviewAsset!!,
                    controller.storyLineViewModel.getDurationSec() == 0.0 || controller.isDragOverEmptyTimeline(),
                    controller.dragDropItems ?: emptyList(),
                    LevelStoryVisitor.takeLast(
                        splitTrack = dropInfo.linkedAssetWithTrackList,
                        level = controller.dragTrackView?.level ?: controller.dragTargetLevel
                    ),
                    dropInfo.isStart,
                    dropInfo.isEnd,
                    dropInfo.isLinked,
                )
            }
        }
        controller.isPreviewShown = false
        controller.assetContainer.highlightTracks()
    }

    override fun onHoverEnter() {
        controller.isAutoScrolling = false
        // Clears selection and activation on the dragged asset's track only.
        controller.dragTrackView?.let { trackView ->
            trackView.clearSelected()
            trackView.clearActivated()
        }
        val viewModel = controller.storyLineViewModel
        val galleryMediaDragState = viewModel.currentValue.galleryMediaDragState
        // Only the DraggedOverGallery state is moved to DraggedOverStoryline, carrying over its
        // media assets; any other state is left unchanged.
        if (galleryMediaDragState is GalleryMediaDragState.DraggedOverGallery) {
            viewModel.setState(
                viewModel.currentValue.copy(
                    galleryMediaDragState = GalleryMediaDragState.DraggedOverStoryline(
                        mediaAssets = galleryMediaDragState.mediaAssets
                    )
                )
            )
        }
    }

    override fun onHoverExit() {
        controller.isAutoScrolling = false
        // Leaving the hover area hides the label, clears the container state and re-applies track
        // highlighting.
        controller.dragLabel.isGone = true
        val container = controller.assetContainer
        container.setContainerState(null)
        container.highlightTracks()
    }
}
