/*
 * Routes storyline touches from the vertical scroll view, the horizontal scroll view and the asset
 * container into one shared set of per-gesture fields. Those fields decide whether the lasso,
 * horizontal scrolling or a single tap acts on each event. Intercepts go through
 * handleGroupTouchEvent and touches through handleViewTouchEvent, while updateTouchState records
 * the down x and the largest pointer count that both read. Lasso scroll requests start a
 * TimelineScroller, whose step reports return through the onAutoScroll* methods to the lasso
 * listener. Selection results and visible-asset collection are applied by coroutines launched from
 * this object's scope or the view model's.
 */
package app.storyline2

import app.storyline2.calls.MeasureViewCoroutine
import app.storyline2.calls.ResetCoroutine
import app.storyline2.calls.RemoveItemsCoroutine
import app.storyline2.calls.UpdateSelectionCoroutine
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.export.files.flattenVisible
import app.playback3.ScrollDetector
import app.storyline.StoryLineViewModel
import app.lasso.LassoController
import app.storyline.lasso.LassoEventListener
import app.storyline2.TouchEventResult.DEFAULT_EVENT_FOR_VIEW
import app.storyline2.TouchEventResult.RETURN_FALSE
import app.storyline2.TouchEventResult.RETURN_TRUE
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.screens.storyline.LockableScrollHorizontalScrollView
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.ui.screens.storyline.lasso.LassoView
import com.pelnodor.luma.ui.screens.storyline.touch.StoryLineVerticalScrollView
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer
import app.storyline.TrackListUpdateJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext

internal class StorylineTouchDispatcher(
    storylineFragment: StorylineFragment,
    override val viewModel: StoryLineViewModel,
    @JvmField val verticalScrollView: StoryLineVerticalScrollView,
    override val horizontalScrollView: LockableScrollHorizontalScrollView,
    @JvmField val assetContainer: StoryLineAssetContainer,
    view: LassoView,
    onLassoEvenListener: LassoEventListener,
    val pressCallback: () -> Unit
) : StoryLineTouchHelper, LassoEventListener, CoroutineScope, ScrollCallbacks {

    /**
     * Launches default to IO, and with the SupervisorJob a failing child does not cancel its
     * siblings; UI work passes Dispatchers.Main explicitly.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    @JvmField val lassoListener: LassoEventListener = onLassoEvenListener

    /**
     * The scroller reports each step to the onAutoScroll* side (ScrollCallbacks names them onScroll*, which here are
     * the lasso's requests to the scroller: handing it this object itself made each step request the next, endlessly).
     */
    private val scrollerCallbacks = object : ScrollCallbacks {
        override fun onScrollRight() = onAutoScrollRight()
        override fun onScrollUp() = onAutoScrollUp()
        override fun onScrollDown() = onAutoScrollDown()
        override fun onScrollLeft() = onAutoScrollLeft()
    }

    val autoScroller: TimelineScroller = TimelineScroller(
        storylineFragment,
        verticalScrollView,
        horizontalScrollView,
        viewModel,
        LassoScrollAction(this, 1),
        LassoScrollAction(this, 2),
        scrollerCallbacks
    )

    override var firstMove = true
    /**
     * Set after a mouse or D-pad single-pointer down while allowTouch is false, so the rest of
     * that gesture still passes the gate in both handlers; cleared on cancel or when a second
     * pointer lands.
     */
    var scrollPending = false

    @JvmField val lassoTouchHandler = LassoController(
        viewModel,
        view,
        this,
        this
    )
    /**
     * Recorded on a single-pointer down; handleViewTouchEvent gives this, not the event's own x,
     * to the lasso on down.
     */
    var downX = 0f
    /**
     * Largest pointer count since the last single-pointer down; a release schedules a tap only if
     * it stayed at 1.
     */
    @JvmField var maxPointerCount = 0
    /**
     * Pixel height subtracted from event y, so lasso y starts below the info header.
     */
    val headerHeight = storylineFragment.resources.getDimensionPixelSize(R.dimen.storyline_info_header_height)
    /**
     * Keyed by asset id; holds the sealedCopy snapshots taken in collectVisibleAssets.
     */
    val assetCopies = hashMapOf<Int, MediaAsset>()
    override var scrollEnabled = false
    override var multiSelectEnabled = false
    val scrollDetector = ScrollDetector(storylineFragment.requireContext(), LassoScrollAction(this, 0))
    override var lassoStarted = false
    /**
     * Each visible selectable asset view paired with its vertical offset; rebuilt by
     * collectVisibleAssets.
     */
    val pendingAssets = mutableListOf<Pair<StorylineAssetView, Float>>()
    override var activeIndex = -1
    /**
     * Gate for the lasso branches; when false, only a mouse or D-pad single-pointer down, or a
     * pending scroll, gets through.
     */
    var allowTouch = true
    var lassoActive = false
    override var verticalDragStarted = false
    override var horizontalDragStarted = false
    override var touchedAsset: MediaAsset? = null
    override var assetDragActive = false
    override var draggedAsset: MediaAsset? = null
    override var touchDown = false
    override var startX = 0
    override var startY = 0

    init {
        // Registering on all three views lets each of them call back into this object for its
        // touches.
        verticalScrollView.storyLineTouchHelper = this
        horizontalScrollView.storyLineTouchHelper = this
        assetContainer.storyLineTouchHelper = this
    }

    override fun onTouchEvent(view: View, event: MotionEvent?): TouchEventResult = handleViewTouchEvent(view, event)

    override fun onInterceptTouchEvent(event: MotionEvent?, view: ViewGroup): TouchEventResult = handleGroupTouchEvent(event, view)

    override fun trackTouch(view: View, event: MotionEvent?) = updateTouchState(view, event)

    fun handleViewTouchEvent(
        sendEventView: View,
        event: MotionEvent?
    ): TouchEventResult {
        if (event == null) {
            return DEFAULT_EVENT_FOR_VIEW
        }
        // Only the horizontal view feeds the scroll detector. A release it did not see as a
        // scroll, in a gesture that never had more than one pointer, schedules a single tap.
        if (sendEventView == horizontalScrollView) {
            updateTouchState(horizontalScrollView, event)
            scrollDetector.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP && !scrollDetector.isScrolling) {
                val touchHelper = assetContainer.storyLineTouchHelper
                // maxPointerCount is read through the helper on the asset container, which init
                // sets to this object.
                if (touchHelper != null && (touchHelper as StorylineTouchDispatcher).maxPointerCount == 1) {
                    assetContainer.dragHelper.scheduleSingleTap()
                }
            }
        }
        if (event.action == MotionEvent.ACTION_UP && event.pointerCount == 1 && sendEventView == assetContainer) {
            viewModel.stopTranslation()
        }
        // A one-finger move from an asset view hands the gesture to the horizontal view: scrolling
        // is enabled and the saved down event is replayed so that view tracks the drag from its
        // start.
        if (event.action == MotionEvent.ACTION_MOVE && event.pointerCount == 1 && sendEventView is StorylineAssetView) {
            touchDown = true
            horizontalScrollView.scrollEnabled = true
            horizontalScrollView.translating = true
            horizontalScrollView.downEvent?.let {
                horizontalScrollView.onTouchEvent(it)
            }
            return DEFAULT_EVENT_FOR_VIEW
        }
        // Cancel returns before any lasso handling.
        if (event.action == MotionEvent.ACTION_CANCEL) {
            return RETURN_FALSE
        }
        // Once the horizontal view moves, a pending tap is dropped: the tap count is reset, the
        // buffered down is cancelled, events are recycled and an active click job is cancelled.
        if (event.action == MotionEvent.ACTION_MOVE && sendEventView == horizontalScrollView) {
            assetContainer.dragHelper.apply {
                tapCount = 0
                cancelDownEvent()
                recycleEvents()
                clickJob?.takeIf { it.isActive }?.cancel()
            }
        }
        // With allowTouch false, a mouse click (a single-pointer down from SOURCE_MOUSE) still
        // enters and sets scrollPending, so its later moves enter too.
        if (allowTouch || ((event.source == InputDevice.SOURCE_MOUSE || event.source == InputDevice.SOURCE_DPAD) && event.action == MotionEvent.ACTION_DOWN && event.pointerCount == 1) || scrollPending) {
            val scrollX = horizontalScrollView.scrollX
            val scrollY = verticalScrollView.scrollY
            if (event.action != MotionEvent.ACTION_DOWN) {
                // Converts x into the lasso's frame. A container x of 900 with scrollX 300 gives
                // 600; a vertical-view x is made relative to the horizontal view's left edge.
                val x = when (sendEventView) {
                    assetContainer -> {
                        event.x - scrollX
                    }
                    verticalScrollView -> {
                        event.x - horizontalScrollView.left
                    }
                    else -> {
                        event.x
                    }
                }
                val y = event.y - headerHeight
                // Only the two scroll views drive the lasso; events from other views just read its
                // state.
                if (sendEventView == horizontalScrollView || sendEventView == verticalScrollView) {
                    lassoTouchHandler.onTouchMove(
                        x,
                        y,
                        event.action,
                        scrollX,
                        scrollY
                    )
                }
                // While the lasso is active, every non-down event returns RETURN_TRUE; otherwise a
                // release clears the lasso before falling back to the default.
                if (lassoTouchHandler.active) {
                    return RETURN_TRUE
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    lassoTouchHandler.reset()
                }
                return DEFAULT_EVENT_FOR_VIEW
            }
            // A single-pointer down starts the lasso at the recorded touch-down x position
            if (event.pointerCount == 1) {
                val y = event.y
                if (sendEventView == horizontalScrollView || sendEventView == verticalScrollView) {
                    lassoTouchHandler.onTouch(
                        downX,
                        y - headerHeight,
                        event.action,
                        scrollX,
                        scrollY
                    )
                }
                // Only a mouse or D-pad down that arrives while allowTouch is false leaves this
                // true; any other single-pointer down clears it.
                scrollPending = !allowTouch && (event.source == InputDevice.SOURCE_MOUSE || event.source == InputDevice.SOURCE_DPAD)
            }
        }
        // Reached only when the gate above was closed, because an open gate returns for every
        // non-down event; the release stops the horizontal view's scrolling.
        if (event.action == MotionEvent.ACTION_UP && event.pointerCount == 1 && sendEventView == assetContainer) {
            horizontalScrollView.stopScroll()
            return DEFAULT_EVENT_FOR_VIEW
        }
        if (event.action == MotionEvent.ACTION_DOWN && event.pointerCount == 1 && (sendEventView == assetContainer || sendEventView == horizontalScrollView)) {
            // touchDown is cleared only by handleGroupTouchEvent on the horizontal view's down, so
            // a second down before that reset does not replay the saved event again.
            if (!touchDown) {
                touchDown = true
                horizontalDragStarted = false
                horizontalScrollView.scrollEnabled = true
                horizontalScrollView.translating = true
                horizontalScrollView.downEvent?.let {
                    horizontalScrollView.onTouchEvent(it)
                }
            }
            return DEFAULT_EVENT_FOR_VIEW
        }
        // A one-finger release from any other view ends the horizontal drag.
        if (event.action == MotionEvent.ACTION_UP && event.pointerCount == 1) {
            horizontalDragStarted = false
            return DEFAULT_EVENT_FOR_VIEW
        }
        return DEFAULT_EVENT_FOR_VIEW
    }

    fun handleGroupTouchEvent(
        event: MotionEvent?,
        sendEventViewGroup: ViewGroup
    ): TouchEventResult {
        if (event == null) {
            return DEFAULT_EVENT_FOR_VIEW
        }
        // An intercepted single-pointer down on the horizontal view starts a new gesture:
        // touchDown is cleared so the down can be replayed, and the detector sees the down before
        // any moves.
        if (event.action == MotionEvent.ACTION_DOWN && event.pointerCount == 1 && sendEventViewGroup == horizontalScrollView) {
            touchDown = false
            scrollDetector.onTouchEvent(event)
        }
        // With two or more pointers the gesture cannot be a single tap, so pending tap state is
        // dropped, as when the horizontal view moves.
        if (event.pointerCount >= 2) {
            if (sendEventViewGroup == horizontalScrollView) {
                assetContainer.dragHelper.apply {
                    tapCount = 0
                    cancelDownEvent()
                    recycleEvents()
                    clickJob?.takeIf { it.isActive }?.cancel()
                }
            }
        }
        if (event.action == MotionEvent.ACTION_CANCEL) {
            // Cancel also ends any lasso and pending mouse scroll, so the next gesture starts
            // clean.
            lassoTouchHandler.reset()
            scrollPending = false
            return RETURN_FALSE
        }
        if (allowTouch || ((event.source == InputDevice.SOURCE_MOUSE || event.source == InputDevice.SOURCE_DPAD) && event.action == MotionEvent.ACTION_DOWN && event.pointerCount == 1) || scrollPending) {
            // A second finger landing aborts the lasso and any mouse-started scroll.
            if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount > 1) {
                lassoTouchHandler.reset()
                scrollPending = false
            }
            if (lassoTouchHandler.active) {
                return RETURN_TRUE
            }
            return DEFAULT_EVENT_FOR_VIEW
        }
        return DEFAULT_EVENT_FOR_VIEW
    }

    fun updateTouchState(
        sendEventView: View,
        event: MotionEvent?
    ) {
        if (event != null) {
            // A single-pointer down resets the per-gesture fields; pressCallback runs only when
            // that down comes from the vertical scroll view.
            if (event.action == MotionEvent.ACTION_DOWN && event.pointerCount == 1) {
                downX = event.x
                val y = event.y
                maxPointerCount = 1
                firstMove = true
                touchedAsset = null
                lassoActive = false
                if (sendEventView is StoryLineVerticalScrollView) {
                    pressCallback.invoke()
                }
            }
            // For example, a down (1) followed by a second finger (2) leaves the count at 2 until
            // the next single down, so the later release is not scheduled as a tap.
            if (event.pointerCount > maxPointerCount) {
                maxPointerCount = event.pointerCount
            }
        }
    }

    /**
     * Keeps only assets whose isCanSelected is true. Each view's offset is the container's top
     * minus the header height plus its parent's y; for example, top 200, header 48 and parent y
     * 300 give 452. Measuring is then launched on IO and resetting on Main, with no ordering
     * between the two.
     */
    override fun collectVisibleAssets() {
        pendingAssets.clear()
        assetCopies.clear()
        val offset = assetContainer.top - headerHeight
        assetContainer.flattenVisible().forEach { child ->
            val assetView = child as? StorylineAssetView ?: return@forEach
            val asset = assetView.assetCanNull
            if (asset?.isCanSelected == true) {
                // A view whose parent is not a View counts as parent y 0.
                val parentY = (assetView.parent as? View)?.y ?: 0f
                pendingAssets.add(assetView to (offset + parentY))
                assetCopies[asset.id] = asset.sealedCopy()
            }
        }
        launch { MeasureViewCoroutine(this@StorylineTouchDispatcher) }
        launch(Dispatchers.Main) { ResetCoroutine(this@StorylineTouchDispatcher) }
    }

    /**
     * Scroller step reports go to the lasso listener given in the constructor, not back into
     * autoScroller.
     */
    override fun onAutoScrollUp() {
        lassoListener.onScrollUp()
    }

    override fun onAutoScrollDown() {
        lassoListener.onScrollDown()
    }

    override fun onAutoScrollLeft() {
        lassoListener.onScrollLeft()
    }

    override fun onAutoScrollRight() {
        lassoListener.onScrollRight()
    }

    /**
     * Lasso requests start the matching direction on autoScroller.
     */
    override fun onScrollUp() {
        autoScroller.scrollUp()
    }

    override fun onScrollDown() {
        autoScroller.scrollDown()
    }

    override fun onScrollLeft() {
        autoScroller.scrollLeft()
    }

    override fun onScrollRight() {
        autoScroller.scrollRight()
    }

    override fun onAssetsChanged(changedAssets: List<MediaAsset>) {
        // Removal runs on Main as a child of this object's SupervisorJob, not of the view model's
        // scope.
        launch(Dispatchers.Main) {
            RemoveItemsCoroutine(this@StorylineTouchDispatcher, changedAssets)
        }
    }

    override fun onAssetsSelected(
        mediaAssets: List<MediaAsset>,
        mediaAssetsSelected: List<MediaAsset>
    ) {
        // The track list job runs in viewModelScope, so it is tied to the view model's lifetime;
        // the selection update below runs separately on Main, and neither waits for the other.
        viewModel.viewModelScope.launch {
            TrackListUpdateJob(viewModel, mediaAssets)
        }
        launch(Dispatchers.Main) {
            UpdateSelectionCoroutine(
                this@StorylineTouchDispatcher,
                mediaAssets,
                mediaAssetsSelected
            )
        }
    }
}
