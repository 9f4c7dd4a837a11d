package app.storyline2

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.storyline.StoryLineViewModel
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.screens.storyline.LockableScrollHorizontalScrollView

/**
 * The touch state the storyline's scroll views and asset container share (StorylineTouchDispatcher):
 * each view hands its events here and reads back whether to handle them itself.
 */
interface StoryLineTouchHelper {
    val viewModel: StoryLineViewModel
    val horizontalScrollView: LockableScrollHorizontalScrollView
    var scrollEnabled: Boolean
    var firstMove: Boolean
    var lassoStarted: Boolean
    var touchDown: Boolean
    var verticalDragStarted: Boolean
    var horizontalDragStarted: Boolean
    var activeIndex: Int
    var touchedAsset: MediaAsset?
    var startX: Int
    var startY: Int

    /** A clip is being dragged from the storyline, and which one (StorylineCallback2 kind 4). */
    var assetDragActive: Boolean
    var draggedAsset: MediaAsset?

    /** Several clips can be selected (the multi-select mode, StorylineCallback3 6). */
    var multiSelectEnabled: Boolean

    /** The timeline's horizontal scroll view, as the callbacks name it. */
    val scrollView: LockableScrollHorizontalScrollView get() = horizontalScrollView

    /** False when a pinch began after a one-finger touch rather than with both fingers at once. */
    val pinchStartedDirectly: Boolean get() = firstMove

    /** A touch event of a view: what the view does with it. */
    fun onTouchEvent(view: View, event: MotionEvent?): TouchEventResult

    /** An intercepted event of a view group: whether the group takes it. */
    fun onInterceptTouchEvent(event: MotionEvent?, view: ViewGroup): TouchEventResult

    /** Records the gesture's start and pointer count before the view handles the event. */
    fun trackTouch(view: View, event: MotionEvent?)
}

/** The touch state a clip's gesture listener reads (TouchGestureListener.scrollListener). */
typealias TouchStateProvider = StoryLineTouchHelper
