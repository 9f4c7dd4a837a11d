/*
 * Handles drag events over the storyline and turns them into clip moves. Each ACTION_DRAG_LOCATION
 * event converts the touch point into content coordinates (dragX, dragY) and finds the track view
 * under it. Once the finger has moved far enough from the touch-down point, the event lifts the
 * dragged clips out of the project and marks their views. After that, updateDragPreview picks the
 * DragHint under the point, sizes its rectangle, stores it as the container's state, moves the
 * time label and starts auto-scrolling near the edges. ACTION_DROP launches AssetDropTask on an IO
 * supervisor scope, and dropDraggedAssets then inserts the clips at the stored hint.
 * StoryLineDragHandler and other tasks share this state through the mutable fields and their
 * aliases, and isDragging gates every preview update.
 */
package app.storyline.drag

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentManager as s0_2
import androidx.lifecycle.LifecycleCoroutineScope as LifecycleCoroutineScopeImpl

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.ui.screens.storyline.LockableScrollHorizontalScrollView
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.ui.screens.storyline.touch.StoryLineVerticalScrollView
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer

import app.storyline.StoryLineViewModel
import app.storyline.tracks.StoryLineAssetContainerHelper
import app.editor3.EditorViewModel
import app.player4.PlayerViewModel
import app.storyline2.ScrollCallbacks
import app.storyline2.TimelineScroller
import app.luma.sorting.TrackCoroutineHandler
import app.luma.sorting.StorylineTrackView
import app.ui.binding.StorylineBinding
import app.timeline2.TrackEditor
import com.pelnodor.luma.widget.filters.DefaultValueProvider
import app.analytics.AnalyticsRepository
import app.time.TimeUtils
import app.project.fixReplaceError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.math.roundToLong
import app.storyline.currentProject

/**
 * Listens for drag events on the storyline and acts as the ScrollCallbacks of the auto-scroller,
 * so each scroll step re-runs the drag position update. The constructor reads viewBinding with !!,
 * so the storyline fragment's binding must exist before this listener is built.
 */
class StoryLineDragListener(
    val lifecycleScope: LifecycleCoroutineScopeImpl,
    internal val onDragEvent: (StorylineDragStatus) -> Unit,
    private val onAssetSelected: (Long, Int) -> Unit,
    private val dragSource: StorylineDragSource,
    val dragLabel: TextView,
    @JvmField val storyLineViewModel: StoryLineViewModel,
    private val projectViewModel: EditorViewModel,
    @JvmField val playerViewModel: PlayerViewModel,
    constraintLayout: ConstraintLayout,
    val horizontalScrollView: LockableScrollHorizontalScrollView,
    @JvmField val hostFragment: s0_2,
    val storylineFragment: StorylineFragment,
    val verticalScrollView: StoryLineVerticalScrollView,
    @JvmField val assetContainer: StoryLineAssetContainer,
    private val containerView: View,
    @JvmField val analyticsRepo: AnalyticsRepository,
    @JvmField val projectOperationManager: TrackEditor
) : View.OnDragListener, ScrollCallbacks {

    /**
     * The SupervisorJob keeps one failed child from cancelling the scope, so later drops can still
     * launch on it. Drop work runs on the IO dispatcher and switches to Main for view changes.
     */
    private val dragScope = StoryLineDragScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO + TrackCoroutineHandler(this))

    /**
     * These pixel sizes are read once from resources. autoScrollThreshold is the top band,
     * mainMargin the bottom band and autoScrollHorizontalThreshold the left and right bands that
     * start auto-scrolling in updateDragPreview.
     */
    private val autoScrollThreshold =
        constraintLayout.context.resources.getDimensionPixelSize(R.dimen.autoscroll_threshold)
    private val mainMargin =
        constraintLayout.context.resources.getDimensionPixelSize(R.dimen.main_margin_24dp)
    private val autoScrollHorizontalThreshold =
        constraintLayout.context.resources.getDimensionPixelSize(R.dimen.autoscroll_threshold_left_right)

    /**
     * The gap kept between the bottom of the time label and the touch point, so the label sits
     * above the finger.
     */
    private val dropTextInfoMargin =
        constraintLayout.context.resources.getDimensionPixelSize(R.dimen.drag_on_drop_text_info_margin)

    /**
     * The last event's coordinates, relative to the view that gets the drag events.
     * updateDragPosition reuses them when the content scrolls under a finger that has not moved.
     */
    private var touchX = 0f
    private var touchY = 0f
    /**
     * The previous y. Vertical auto-scroll starts only when the finger moves toward the band: up
     * in the top band, down in the bottom band.
     */
    private var lastTouchY = 0

    /**
     * dragDuration is the hint's length, set by updateDragDuration. dragStartPosition is
     * subtracted from the hint start to give the label's second value.
     */
    private var dragDuration = 0L
    private var dragStartPosition = 0L
    /**
     * Becomes true when the clips are lifted. updateDragPreview and updateDragPosition do nothing
     * until then, and the drop, replace and move endings clear it.
     */
    @JvmField var isDragging = false
    /**
     * Compared with each location event to detect the first movement. It is set to null at the
     * lift, so the lift runs only once per drag.
     */
    private var touchDownPoint: PointF? = null
    /**
     * The drag point in content coordinates: the touch point plus scroll, minus the scroll left
     * edge and the grab offset within the dragged item.
     */
    private var dragX = 0
    /**
     * Supplies the padding, minX, scale and zoom used to size the hint rectangle. While it is
     * null, no preview update runs.
     */
    @JvmField internal var dropParams: StorylineTargetBuilder? = null
    internal var isDragPaused = false
    /**
     * The playhead position worked out before the clips are lifted, then handed to
     * onDragAndDropEnd at the drop.
     */
    internal var removePlayHeadSec: Double? = null

    /**
     * Marked volatile so that a write from one thread is seen by others. It is set before a
     * scroller starts, cleared by that scroller's finish callback, and stops a second scroller
     * from starting while one runs.
     */
    @Volatile
    @JvmField var isAutoScrolling = false

    private var dragY = 0
    internal var autoScrollJob: Job? = null
    /**
     * The track view under the drag point, found again on every event. It is null when the point
     * is over no track.
     */
    @JvmField var hoveredTarget: StorylineTrackView? = null
    private var dragIndex = 0
    /**
     * Pairs of (level, asset) for the clips moving with the dragged one, taken from the current
     * drag's linkedAssets.
     */
    @JvmField var dragAssets: List<Pair<Int, MediaAsset>>? = null

    /**
     * The drag that the source reports as current. onDrag ignores events while the source has
     * none.
     */
    @JvmField var dragInfo: StorylineAssetDrop? = null
    /**
     * The drop hints the pointer can hit. They are emptied at the lift and built again once the
     * project changes.
     */
    @JvmField var dragTargets: List<DragHint> = emptyList()
    internal var dragJob: Job? = null

    /**
     * When true the label shows only the hint position, without the offset from dragStartPosition.
     */
    private var showDurationOnly = false
    @JvmField var dragDistance = 0
    internal var draggedView: View? = null

    @JvmField var draggedAsset: MediaAsset? = null

    private val dragDetector by lazy { DragEventTracker(this) }
    /**
     * Its contains() decides whether a touch counts as over the storyline; outside it, the preview
     * is cleared.
     */
    private val dragBounds: StoryLineDragHandler =
        StoryLineDragHandler(this, (storylineFragment.viewBinding!! as StorylineBinding).storylineLayout)
    private val errorDragOnDropCallback: () -> Unit = { isDragging = false }

    /**
     * Subtracted from the raw touch point before it is turned into the drag point or the label
     * position.
     */
    private var touchOffsetX = 0
    private var touchOffsetY = 0
    /**
     * Edges of the auto-scroll zones in touch coordinates, set from outside this code. The bands
     * in updateDragPreview are measured inward from them.
     */
    var scrollRightEdge = 0
    var scrollLeftEdge = 0
    var scrollTopEdge = 0
    @JvmField var project: Project? = null
    var scrollBottomEdge = 0
    internal var isDisposed = false

    // Vertical offset subtracted from the drag region bounds
    var offsetTop = 0

    // The drag state as StoryLineDragHandler reads and writes it when the drag enters or leaves the
    // storyline (names of the handler for the fields above where they are the same value).
    var dragTrackView: StorylineTrackView?
        get() = hoveredTarget
        set(value) {
            hoveredTarget = value
        }
    var dragDropItems: List<Pair<Int, MediaAsset>>?
        get() = dragAssets
        set(value) {
            dragAssets = value
        }
    val dragPreviewAsset: MediaAsset? get() = draggedAsset
    val dropInfo: StorylineAssetDrop? get() = dragInfo
    val dragPreviewView: View? get() = draggedView
    var dragStartTouchPoint: PointF?
        get() = touchDownPoint
        set(value) {
            touchDownPoint = value
        }
    val touchDownX: Float get() = touchX
    val touchDownY: Float get() = touchY

    /** The view the drag label is drawn in; its window top is where the label's y counts from. */
    val dragPreviewLayer: View? get() = dragLabel.parent as? View

    /** The level a drag that is over no track view goes to (Java ChainTextUpdateTask reads it as dragOriginX). */
    @JvmField var dragOriginX = 0
    var dragTargetLevel: Int
        get() = dragOriginX
        set(value) {
            dragOriginX = value
        }

    /** The (position, clip id) callback under the name the Java replace action (ReplaceClipAction) reads. */
    @JvmField
    val onClipReplaced: (Long, Int) -> Unit = onAssetSelected

    var dragPreviewTop = 0
    var dragControllerLeft = 0
    var dragControllerTop = 0

    /** The project as it was when the drag entered; the drag is reverted to it when it is not dropped. */
    var revertTimeline: Project? = null
    var timelineTransactionDisposed = false
    var isPreviewShown = false

    /** The selection (asset ids) when the drag left the storyline, and when that was. */
    var originalSelection: List<Int> = emptyList()
    var dragOutPanelSelectionEndTs = 0L
    var dragOutPanelSelectionShowValues = false

    /** How long after the drag leaves the storyline its selection is taken over (the tap interval). */
    val dragOutPanelSelectionDelayMs: Long =
        constraintLayout.context.resources.getInteger(R.integer.tap_interval_delay).toLong()

    var dragDropIsCentralized = false
    var dragStartSelection: List<Int> = emptyList()
    var dragStartSelected: List<MediaAsset> = emptyList()
    var dragDropDeletePreviousSelection: List<MediaAsset>? = null

    /** The drag's length for the hint: the preview clip alone or with the other dragged clips. */
    fun calculatePreviewDurations(
        dragPreviewAsset: MediaAsset,
        dragItemsExcludingPreview: List<Pair<Int, MediaAsset>>,
        isVideo: Boolean
    ) = updateDragDuration(dragItemsExcludingPreview, dragPreviewAsset, isVideo)

    /** True when the storyline holds no clip yet. */
    fun isDragOverEmptyTimeline(): Boolean = storyLineViewModel.getProject().trackList.all { it.assetList.isEmpty() }

    /**
     * Refreshes the handler's rectangle from boundsProvider, moves its top and bottom up by the
     * owner's offsetTop, and then tests the point against it.
     */
    private fun isTouchInBounds(x: Float, y: Float): Boolean {
        val rect = dragBounds.boundsProvider()
        dragBounds.left = rect.first.x
        val offset = dragBounds.owner.offsetTop
        dragBounds.top = rect.first.y - offset
        dragBounds.right = rect.second.x
        dragBounds.bottom = rect.second.y - offset
        return dragBounds.contains(x, y)
    }

    /**
     * When the view scrolls under a still finger, the content point changes, so the preview is
     * placed again from the stored touch.
     */
    override fun onScrollLeft() = updateDragPosition()
    override fun onScrollUp() = updateDragPosition()
    override fun onScrollDown() = updateDragPosition()
    override fun onScrollRight() = updateDragPosition()

    /**
     * Sets dragDuration, the length the hint rectangle and its end position use.
     */
    fun updateDragDuration(
        steps: List<Pair<Int, MediaAsset>>,
        asset: MediaAsset,
        isPreview: Boolean
    ) {
        // With no linked clips, or one, the dragged clip's own length is used.
        if (steps.size <= 1) {
            dragDuration = asset.actualDuration
            return
        }
        val step = steps.find { it.second.id == asset.id }
        if (step != null) {
            // The group is the clips on the same level as the dragged one, leaving out
            // transitions. For example, A at 0–1000 and B at 3000–4500 on level 2 give a sum of
            // 2500 when isPreview is set, and a span of 4500 otherwise.
            val group = steps.filter { it.first == step.first && !it.second.isTransition }
            dragDuration = if (group.isEmpty()) {
                asset.actualDuration
            } else {
                if (isPreview) {
                    group.sumOf { it.second.actualDuration }
                } else {
                    val sorted = group.sortedWith(compareBy { it.second.startPosition })
                    (sorted.last().second.endPosition - sorted.first().second.startPosition)
                }
            }
        } else {
            dragDuration = asset.actualDuration
        }
    }

    /**
     * The finger's grab point inside the dragged item, or 0 when there is no current drag. It
     * keeps the drag point aligned with the item's edge rather than the finger.
     */
    private fun getDragOffsetX(): Int =
        (dragSource as StorylineDragSourceImpl).currentDrag?.touchPoint?.x ?: 0
    private fun getDragOffsetY(): Int =
        (dragSource as StorylineDragSourceImpl).currentDrag?.touchPoint?.y ?: 0

    /**
     * True only when the project has exactly one track, that track holds exactly one clip, and
     * that clip cannot be selected.
     */
    fun isSingleUnselectableAsset(): Boolean {
        val vm = storyLineViewModel
        return vm.currentProject().trackList.size == 1 &&
                (vm.currentProject().trackList[0] as LumaTrack).assetList.size == 1 &&
                !(vm.currentProject().trackList[0] as LumaTrack).assetList[0].isCanSelected
    }

    /**
     * Places the preview again from the stored touch point, for scroll callbacks and the delayed
     * call after the lift. It passes fullUpdate=false, so a scroll step can never start another
     * auto-scroll.
     */
    private fun updateDragPosition() {
        if (!isDragging) return
        val tx = touchX
        val ty = touchY
        if (!dragBounds.contains(tx, ty)) return

        val target = assetContainer
        StoryLineAssetContainerHelper.prepareDrag(target)

        val touchOffset = Point(
            (touchX - touchOffsetX).toInt(),
            (touchY - touchOffsetY).toInt()
        )
        // For example, touch x 500, scrollX 1200, left edge 100, grab x 40 and offsetX 0 give
        // dragX 1560.
        dragX = touchOffset.x +
                horizontalScrollView.scrollX -
                scrollLeftEdge -
                getDragOffsetX() +
                ((dragSource as StorylineDragSourceImpl).currentDrag?.offsetX?.toInt() ?: 0)

        // The container's top is subtracted only when it is non-negative; a negative top leaves
        // dragY as it is.
        dragY = touchOffset.y +
                verticalScrollView.scrollY -
                getDragOffsetY() - (if (target.top >= 0) target.top else 0)

        // The probe point is moved down by the drag's offsetY, the same shift used when matching
        // hint rectangles.
        val localPoint = target.findTrackViewAt(dragX.toFloat(), dragY + (dragInfo?.offsetY ?: 0))
        hoveredTarget = localPoint

        val draggedAsset = draggedAsset
        if (draggedAsset != null && dragAssets != null) {
            dropParams?.let {
                updateDragPreview(
                    touchOffset.x, touchOffset.y,
                    localPoint, draggedAsset, it, false
                )
            }
        }
    }

    /**
     * Finds and stores the drop hint under the drag point, then updates the label. On full updates
     * from real drag events it also starts or stops auto-scroll.
     */
    private fun updateDragPreview(
        rawX: Int,
        rawY: Int,
        target: StorylineTrackView?,
        asset: MediaAsset,
        params: StorylineTargetBuilder,
        fullUpdate: Boolean
    ) {
        if (!isDragging) return

        // This is a copy, so setting its positions and rectangle leaves the entry in dragTargets
        // unchanged.
        var hint = dragTargets.firstOrNull {
            it.touchRect.contains(dragX, dragY + (dragInfo?.offsetY ?: 0))
        }?.copy()

        // Over a disabled track the stored hint is left as it is, but the label below is still
        // updated.
        if (target == null || target.isEnabled) {
            // Hints that already carry a hintRect are kept as they are; only hints without one are
            // positioned and sized here.
            if (hint != null && hint.hintRect == null) {
                if (hint.type == EditMode.NONE) {
                    // For example, dragX 4000 gives an offsetX of 1000, and anything at or below
                    // 3000 gives 0. With zoom 1 and 30 fps, 1000/1/7/30*1000 rounds to 4762 before
                    // it is aligned to a frame.
                    val offsetX = dragX.coerceAtLeast(3000) - 3000
                    val frameRate = storyLineViewModel.frameRate()
                    hint.startPosition = TimeUtils.alignToFrame(
                        frameRate,
                        (offsetX / storyLineViewModel.zoomScale() / 7.0f / frameRate * 1000.0f).roundToLong()
                    )
                }

                // The end follows from the length set by updateDragDuration.
                hint.endPosition = hint.startPosition + dragDuration

                val level = target?.level
                val hintRect = hint.touchRect
                // The vertical extent comes from the hovered track, or from the hint's own touch
                // rectangle when no track is hovered, widened by verticalPadding on both sides.
                val top = (if (target != null) target.top else hintRect.top) - params.verticalPadding
                val bottom = (if (target != null) target.bottom else hintRect.bottom) + params.verticalPadding

                // An insertion (NONE) hint gets a rectangle only with no target or on its own
                // level, starting at dragX but not left of minX. A replace (RIGHT) hint starts at
                // its touch rectangle's center.
                hint.hintRect = when {
                    hint.type == EditMode.NONE ->
                        if (target == null || (level != null && level == hint.level)) {
                            dragX.coerceAtLeast(params.minX).let {
                                Rect(
                                    it,
                                    top,
                                    com.bumptech.glide.d_2.x(dragDuration, params.scale, params.zoom) + it,
                                    bottom
                                )
                            }
                        } else null
                    hint.type == EditMode.RIGHT ->
                        hintRect.centerX().coerceAtLeast(params.minX).let {
                            Rect(
                                it,
                                top,
                                com.bumptech.glide.d_2.x(dragDuration, params.scale, params.zoom) + it,
                                bottom
                            )
                        }
                    else -> null
                }
                // An insertion hint without a fitting rectangle is dropped
                if (hint.type == EditMode.NONE && hint.hintRect == null) {
                    hint = null
                }
            }

            // NONE hints are stored and redrawn on every call, because their position follows the
            // finger. Other hints are stored only when they differ from the current state, which
            // saves redraws over the same target.
            val current = StoryLineAssetContainerHelper.getContainerState(assetContainer)
            if (hint != current || hint?.type == EditMode.NONE) {
                StoryLineAssetContainerHelper.setContainerState(assetContainer, hint)
                assetContainer.invalidateIfNeeded()
            }
        }

        // The label shows position 0 when there is no hint.
        val sec = hint?.startPosition ?: 0L
        val pos = com.bumptech.glide.c_2.d(storyLineViewModel.frameRate(), sec)

        if (showDurationOnly) {
            dragLabel.text = pos
        } else {
            val duration = com.bumptech.glide.c_2.R(storyLineViewModel.frameRate(), sec - dragStartPosition)
            dragLabel.text = "$pos   $duration"
        }

        // The label is centered over the point and shifted by the same grab offsets as dragX, then
        // lifted above it by its height plus the margin.
        dragLabel.x = rawX - dragLabel.width / 2f -
                getDragOffsetX() + ((dragSource as StorylineDragSourceImpl).currentDrag?.offsetX?.toInt() ?: 0)
        dragLabel.y = rawY.toFloat() - dragLabel.height - dropTextInfoMargin - getDragOffsetY()

        if (dragLabel.visibility != View.VISIBLE) {
            dragLabel.visibility = View.VISIBLE
        }

        // When the clip cannot go to the hint's level (level 0 when there is no hint), the
        // container's hint is cleared, but the label stays.
        if (asset.couldNotInsertAssetTo(hint?.level ?: 0)) {
            StoryLineAssetContainerHelper.setContainerState(assetContainer, null)
            assetContainer.invalidateIfNeeded()
        }

        // Reports the hint's start and the clip id on every update that has a hint.
        if (hint != null) {
            onAssetSelected(sec, asset.id)
        }

        // Only the first matching band counts, tested left, right, up, then down; outside all of
        // them the flag is cleared.
        if (fullUpdate && dragBounds.contains(touchX, touchY)) {
            val leftLimit = scrollLeftEdge
            val topLimit = scrollTopEdge
            val bottomLimit = scrollBottomEdge

            when {
                touchX > leftLimit && touchX < leftLimit + autoScrollHorizontalThreshold -> {
                    if (!isAutoScrolling) {
                        isAutoScrolling = true
                        createAutoScroller().scrollLeft()
                    }
                }
                touchX > scrollRightEdge - autoScrollHorizontalThreshold &&
                        touchX < scrollRightEdge -> {
                    if (!isAutoScrolling) {
                        isAutoScrolling = true
                        createAutoScroller().scrollRight()
                    }
                }
                touchY > topLimit &&
                        touchY < topLimit + autoScrollThreshold &&
                        touchY < lastTouchY -> {
                    if (!isAutoScrolling) {
                        isAutoScrolling = true
                        createAutoScroller().scrollUp()
                    }
                }
                touchY < bottomLimit &&
                        touchY > bottomLimit - mainMargin &&
                        touchY > lastTouchY -> {
                    if (!isAutoScrolling) {
                        isAutoScrolling = true
                        createAutoScroller().scrollDown()
                    }
                }
                else -> isAutoScrolling = false
            }
            // Stored in touch coordinates for the next direction test.
            lastTouchY = touchY.toInt()
        }
    }

    /**
     * A new scroller is made for each auto-scroll. Its finish callback clears isAutoScrolling, and
     * this listener as its ScrollCallbacks moves the preview with each step.
     */
    private fun createAutoScroller(): TimelineScroller =
        TimelineScroller(
            storylineFragment,
            verticalScrollView,
            horizontalScrollView,
            storyLineViewModel,
            { isAutoScrolling = false },
            DefaultValueProvider.DEFAULT,
            this
        ).apply { enabled = false }

    /**
     * Returns true for every event, so this view keeps getting the rest of the drag.
     */
    override fun onDrag(v: View, event: DragEvent?): Boolean {
        if (event == null) return true

        touchX = event.x
        touchY = event.y

        // Without a current drag from the source, the event is consumed and nothing else runs.
        dragInfo = (dragSource as StorylineDragSourceImpl).currentDrag ?: return true
        draggedAsset = dragInfo!!.asset
        draggedView = dragInfo!!.view

        // The handler and the tracker see every event before the bounds test, including events
        // outside the storyline.
        dragBounds.handleDragEvent(event)
        dragDetector.track(event)
        dragDetector.moveTo(touchX, touchY)

        val inBounds = dragBounds.contains(touchX, touchY)

        // Outside the bounds the label is hidden, the hint cleared and the auto-scroll flag reset.
        // This returns before the action switch, so a drop outside the bounds does not launch
        // AssetDropTask here.
        if (!inBounds) {
            if (dragLabel.visibility == View.VISIBLE) {
                dragLabel.visibility = View.INVISIBLE
            }
            if (StoryLineAssetContainerHelper.getContainerState(assetContainer) != null) {
                StoryLineAssetContainerHelper.setContainerState(assetContainer, null)
                assetContainer.invalidateIfNeeded()
            }
            isAutoScrolling = false
            return true
        }

        val container = assetContainer
        StoryLineAssetContainerHelper.prepareDrag(container)

        val touchOffset = Point(
            (touchX - touchOffsetX).toInt(),
            (touchY - touchOffsetY).toInt()
        )

        dragX = touchOffset.x +
                horizontalScrollView.scrollX -
                scrollLeftEdge -
                getDragOffsetX() +
                ((dragSource as StorylineDragSourceImpl).currentDrag?.offsetX?.toInt() ?: 0)

        dragY = touchOffset.y +
                verticalScrollView.scrollY -
                getDragOffsetY() - (if (container.top >= 0) container.top else 0)

        hoveredTarget = container.findTrackViewAt(dragX.toFloat(), (dragInfo?.offsetY ?: 0) + dragY)
        dragAssets = dragInfo?.linkedAssets
        // -100 marks a missing drag source
        dragIndex = dragInfo?.index ?: -100

        val hScroll = horizontalScrollView.scrollX
        val vScroll = verticalScrollView.scrollY

        dragBounds.updateTouch(touchX, touchY)
        // Seeds the direction test before the lift.
        if (!isDragging) lastTouchY = dragY

        when (event.action) {
            DragEvent.ACTION_DROP -> {
                // The flag is cleared before the task runs, and the task then runs on the IO
                // scope.
                storyLineViewModel.isDragInProgress = false
                dragJob = dragScope.launch(block = AssetDropTask(this))
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                if (draggedAsset != null && dragInfo != null) {
                    val pd = touchDownPoint
                    // Starts the lift on the first location that moved from the touch-down point.
                    // It also needs the dragged view to sit outside the hovered track, or a
                    // horizontal move over 30 px. For example, going from x 100 to 120 on the same
                    // track does not lift, but going to 131 does.
                    if (pd != null && !isDragging && pd != PointF(event.x, event.y)) {
                        if (draggedView?.parent !== hoveredTarget || Math.abs(pd.x - event.x) > 30f) {
                            onDragEvent(StorylineDragStatus.STARTED)

                            val assetIds = dragAssets?.map { it.second.id }.orEmpty()
                            // Worked out before moveAssetsBeforeDrop changes the project, so it
                            // reflects the clips still in place.
                            removePlayHeadSec =
                                storyLineViewModel.currentProject()
                                    .getOnRemoveTargetPlayHeadPositionSec(assetIds)
                            // The project before the lift: a cancelled replace dialog restores it.
                            project = storyLineViewModel.currentProject().deepCopy()

                            storyLineViewModel.moveAssetsBeforeDrop(
                                draggedAsset!!,
                                dragAssets?.map { it.second }.orEmpty(),
                                dragInfo!!.idTransitionRemove
                            )

                            touchDownPoint = null
                            StoryLineAssetContainerHelper.startDrag(assetContainer)

                            val dragSrc = dragInfo
                            // A copy drag leaves the original views unmarked. A move marks the
                            // dragged view and every clip view whose asset id is among the linked
                            // ids.
                            if (dragSrc != null && !dragSrc.isCopy) {
                                draggedView?.let { dragged ->
                                    StoryLineAssetContainerHelper.markDragged(dragged)
                                    for (trackView in assetContainer.children) {
                                        for (view in (trackView as ViewGroup).children) {
                                            val asset = StoryLineAssetContainerHelper.getAsset(view)
                                            if (assetIds.contains(asset?.id)) {
                                                StoryLineAssetContainerHelper.markDragged(view)
                                            }
                                        }
                                    }
                                }
                            }

                            dragTargets = emptyList()
                            // A new clip (from the gallery) lifts nothing, so no project change rebuilds the targets.
                            if (draggedView == null) assetContainer.post(app.volume.ChainTextUpdateTask(this, 1))
                            assetContainer.invalidateIfNeeded()
                            // Places the preview again 350 ms later from the stored touch point,
                            // even if no new event arrives.
                            assetContainer.postDelayed({ updateDragPosition() }, 350)

                            // This is set last. The updateDragPreview call below returns at once
                            // on every event until the lift has happened.
                            isDragging = true
                        }
                    }
                    draggedAsset?.let { asset ->
                        dropParams?.let { max ->
                            updateDragPreview(
                                touchOffset.x,
                                touchOffset.y,
                                hoveredTarget,
                                asset,
                                max,
                                true
                            )
                        }
                    }
                }
            }

            else -> {}
        }

        return true
    }

    /**
     * The ACTION_DROP task (AssetDropTask): the dragged clips, taken out of the project when the drag
     * started (moveAssetsBeforeDrop), go back in at the drop hint under the finger (the container's
     * state): the dragged clip starts at the hint's start on the hint's level, the others keep their
     * offsets (TrackEditor.getInsertCorrectData + insertClips); then the drag ends as one undo step
     * (onDragAndDropEnd with the playhead saved at drag start).
     * A drop on a replace hint (RIGHT: the clip under it) runs AssetInsertCoroutine (same length:
     * replaced at once; else its dialogs ask). Without a hint the clips go back where they were.
     */
    internal suspend fun dropDraggedAssets() {
        // The hint is read first, before the container state is cleared at the end.
        val hint = StoryLineAssetContainerHelper.getContainerState(assetContainer)
        val asset = draggedAsset
        val items = dragAssets
        storyLineViewModel.endGalleryDrag()
        // Only a lifted drag with an asset inserts anything; otherwise the drag just ends and the
        // hint is cleared.
        if (isDragging && asset != null) {
            // With no linked items, the single pair uses the hint's level, or dragTargetLevel when
            // there is no hint.
            val steps = if (items.isNullOrEmpty()) listOf((hint?.level ?: dragTargetLevel) to asset) else items
            if (hint?.type == EditMode.RIGHT) return AssetInsertCoroutine(asset, steps, hint.level, hint.startPosition, hint.endPosition)
            // The source level is the dragged clip's own pair level. For example, pairs
            // (1,A),(2,B) with B dragged give 2, and a hint on level 3 sends the clips to 3.
            val sourceLevel = steps.firstOrNull { it.second.id == asset.id }?.first ?: dragTargetLevel
            storyLineViewModel.projectInteractor.modifyProject(false, "StoryLineDragListener::drop") { project ->
                val data = projectOperationManager.getInsertCorrectData(
                    project,
                    asset,
                    hint?.startPosition ?: asset.origStartPosition,
                    sourceLevel,
                    hint?.level ?: sourceLevel,
                    steps,
                    null,
                    true,
                    true,
                    true,
                )
                projectOperationManager.insertClips(data, project)
            }
            storyLineViewModel.onDragAndDropEnd(removePlayHeadSec, true)
        }
        isDragging = false
        // The task runs on IO, so the container state and the redraw are switched to the Main
        // dispatcher.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            StoryLineAssetContainerHelper.setContainerState(assetContainer, null)
            assetContainer.invalidateIfNeeded()
        }
    }

    // members other files call
    /** The drag's coroutine scope (RefreshContainerCoroutine clears its drop hint). */
    val scope: CoroutineScope get() = dragScope
    /** Whether the dragged clips were kept as cached views (then they were not hidden). */
    var isCached = false
    /** Where the drag end's job runs: the storyline's lifecycle. */
    val jobScope: CoroutineScope get() = lifecycleScope

    companion object {

        /**
         * Ends a replace: it runs fixReplaceError on the project and prints its result, applies
         * afterReplaceUpdate, ends the drag and clears the container's hint.
         */
        @JvmStatic
        fun fixAfterReplace(
            fragment: StoryLineDragListener,
            project: Project,
            asset: MediaAsset
        ) {
            println("Project.afterReplaceUpdate.foundErrorAndFix = ${fragment.projectOperationManager.fixReplaceError(project)}")

            fragment.storyLineViewModel.afterReplaceUpdate(asset, project)
            fragment.isDragging = false

            StoryLineAssetContainerHelper.setContainerState(fragment.assetContainer, null)
            fragment.assetContainer.invalidateIfNeeded()
        }

        /**
         * Hands the drop straight to placeClipsToPositions, with false as its ninth argument, and
         * returns the job that call gives back.
         */
        @JvmStatic
        fun launchAssetDrop(
            fragment: StoryLineDragListener,
            draggedAsset: MediaAsset,
            steps: List<Pair<Int, MediaAsset>>?,
            dragIndex: Int,
            asset: Int,
            trackId: Long,
            isPreview: Boolean,
            duplicateOnDrop: Boolean,
            asset2: MediaAsset?,
            callback: () -> Unit
        ): Job =
            fragment.storyLineViewModel.placeClipsToPositions(
                draggedAsset,
                steps,
                dragIndex,
                asset,
                trackId,
                isPreview,
                duplicateOnDrop,
                asset2,
                false,
                callback
            )

        /**
         * Moves the clip and its linked clips to the given time on the track, then ends the drag
         * and clears the drop hint.
         */
        @JvmStatic
        fun moveAssetWithLinks(
            fragment: StoryLineDragListener,
            track: LumaTrack,
            asset: MediaAsset,
            linked: List<Pair<Int, MediaAsset>>,
            time: Long
        ) {
            fragment.storyLineViewModel.moveAssetWithLinks(track, asset, linked, time)
            fragment.isDragging = false

            StoryLineAssetContainerHelper.setContainerState(fragment.assetContainer, null)
            fragment.assetContainer.invalidateIfNeeded()
        }
    }
}
