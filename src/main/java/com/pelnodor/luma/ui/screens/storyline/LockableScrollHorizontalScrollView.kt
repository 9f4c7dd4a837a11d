/*
 * A horizontal scroll view for the storyline timeline that decides, touch by touch, whether a
 * gesture scrolls, pinches to zoom or goes to StoryLineTouchHelper. Both touch entry points ask
 * the helper first, and its RETURN_TRUE or RETURN_FALSE verdict cuts off everything else. A
 * single-finger down stores a copy of the event, sets translating and stops any running scroll.
 * The first move that changes x settles the drag direction. Lifting the finger after a scroll
 * posts a delayed snap that animates scrollX to a rounded time and then reports onStop.
 * onScrollChanged halts scrolling when the content edges drift too far from the view's centre, and
 * otherwise forwards new positions to onScroll.
 */
package com.pelnodor.luma.ui.screens.storyline

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.HorizontalScrollView
import androidx.core.view.children
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.ui.custom.StorylineAssetView
import app.titles.ScaleGestureAdapter
import kotlinx.coroutines.launch
import app.storyline2.StoryLineTouchHelper
import app.storyline2.TouchEventResult
import views.isBlackGap
import views.recomputeLeftGapWidth
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt
import app.storyline.project

class LockableScrollHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : HorizontalScrollView(context, attrs, 0) {
    /**
     * True from a single-finger down until the up; while true, the end of a snap and stopScrolling
     * (unless forced) skip onStop.
     */
    @JvmField
    var translating: Boolean = false

    /**
     * Upper clamp, in seconds, for the time computed in snapToNearestFrame; at its default of 0.0
     * every snap lands on scrollOffset.
     */
    var endTimePositionSec: Double=0.0
    var frameWidthPx = 0

    /**
     * Invoked on a single-finger down, from both the first-down branch and the enabledScroll down
     * branch of interception.
     */
    var onDown: ((event: MotionEvent) -> Unit)? = null
    var onUp: ((event: MotionEvent) -> Unit)? = null
    /**
     * Receives the new and old scrollX only when scrollEnabled is true and the pair differs from
     * the last one reported.
     */
    var onScroll: ((scrollX: Int, oldScrollX: Int) -> Unit)? = null
    /**
     * Fired on an intercepted ACTION_UP, after a snap animation ends outside a touch, and from
     * stopScrolling when not translating or when forced.
     */
    var onStop: (() -> Unit)? = null
    var onScaleBegin: (() -> Unit)? = null
    /**
     * Fired by the scaleMode setter on every assignment of false.
     */
    var onScaleEnd: (() -> Unit)? = null
    var onScale: ((event: MotionEvent) -> Unit)? = null
    /**
     * Together with frameScale this gives the pixels per second used by the snap, zoom * 7 *
     * frameScale; zoom 2 at frameScale 30 gives 420 px/s.
     */
    var zoom: Float = 1f
    var frameScale: Float = 1f
    /** One frame of the timeline's frame rate ([frameScale], StorylineCallback3's frameRate), as ScrollToPositionRunnable reads it. */
    val framePeriodSec: Double get() = 1.0 / frameScale
    /**
     * The scrollX that corresponds to time zero in the snap arithmetic.
     */
    var scrollOffset: Int = 0

    /**
     * The running snap animation; stopScrolling cancels it.
     */
    var scrollAnimator: ValueAnimator? = null
    /**
     * Target scrollX of the last snap, reset to ZERO_VALUE whenever scrolling stops.
     */
    var targetGentlePosition: Int = ZERO_VALUE
    /**
     * Set when a snap is posted on ACTION_UP and cleared by stopScrolling.
     */
    var snapScheduled: Boolean = false
    var lastScrollXBeforeTouch: Int=0

    /** The view model's anchor of the last handled touch, copied in by the storyline's callback (e_2 case 20). */
    @JvmField
    var anchorPosition = 0f
    @JvmField
    var anchorScale = 0f
    @JvmField
    var anchorOffset = 0

    /**
     * Must be assigned before the first scroll change or intercepted down with enabledScroll, or
     * the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var assetsParent: ViewGroup

    /**
     * Delay between ACTION_UP and the snap; a new down inside it cancels the pending snap through
     * stopScrolling.
     */
    val snapDelayMs = 30L
    /**
     * Shared buffer for getLocationInWindow; onScrollChanged reads the view's own position into it
     * first, so cx has to be computed before the asset lookups overwrite it.
     */
    val locationBuffer = IntArray(2)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set on each single-finger down and cleared by the first resolveScrollDirection call whose x
     * differs from the down.
     */
    private var awaitingDirection : Boolean = false
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending post.
     */
    private val snapRunnable = Runnable { snapToNearestFrame()}


    /**
     * Distance between the two pointers at ACTION_POINTER_DOWN, the baseline for the dead-zone
     * test.
     */
    var initialPinchSpan = 0.0
    var pinching = false
    var storyLineTouchHelper: StoryLineTouchHelper? = null
    /**
     * How far the pinch span may change, in pixels, before a two-finger touch stops counting as a
     * possible split.
     */
    private val deadZonePx = context.resources.getDimensionPixelSize(R.dimen.dead_zone_time_line_scale)

    /**
     * Turns scrollX into a time, rounds it to the nearest multiple of timePerPx, clamps it to [0,
     * endTimePositionSec] and animates scrollX there over 500 ms. With scrollOffset 0, zoom 1 and
     * frameScale 30, pxPerSec is 210 and timePerPx is 1.0. scrollX 315 gives 1.5 s with a
     * remainder of 0.5, which is not below half, so the time rounds up to 2.0 s and the target is
     * 420, provided endTimePositionSec is at least 2.
     */
    private fun snapToNearestFrame() {

        val scrollX = this.scrollX.toDouble()

        val timePerPx = 1.0 / zoom
        val pxPerSec = zoom.toDouble() * 7.0f * frameScale

        val currentTime = ((scrollX - scrollOffset) / pxPerSec)
            .coerceAtLeast(0.0)
            .coerceAtMost(endTimePositionSec)

        // currentTime is clamped at zero and Kotlin's % keeps the sign of the dividend, so the
        // remainder is not negative.
        val timeRemainder = currentTime % timePerPx

        val snappedTime = if (timeRemainder < 0.5 * timePerPx) {
            currentTime - timeRemainder
        } else {
            currentTime - timeRemainder + timePerPx
        }.coerceAtLeast(0.0)
            .coerceAtMost(endTimePositionSec)

        targetGentlePosition = scrollOffset + (snappedTime * pxPerSec).roundToInt()

        scrollAnimator = ValueAnimator.ofInt(
            this.scrollX,
            targetGentlePosition
        ).apply {
            interpolator = DecelerateInterpolator(2f)
            duration = 500
            addUpdateListener {
                val value = it.animatedValue as Int
                scrollTo(value, 0)
            }
            addListener(object : AnimatorListenerAdapter() {
                // cancel() also delivers onAnimationEnd; the down path sets translating before
                // stopScrolling, so a cancelled snap does not report onStop.
                override fun onAnimationEnd(animation: Animator) {
                    if (!translating) {
                        mainHandler.post {
                            onStop?.invoke()
                        }
                    }
                }
            })
        }
        scrollAnimator?.start()
    }

    /**
     * Turning this on disables scrolling; turning it off re-enables scrolling and fires
     * onScaleEnd.
     */
    private var scaleMode = false
    set(value) {

        if (value) {
            scrollEnabled = false
        } else {
            scrollEnabled = true
            onScaleEnd?.invoke()
        }
        field = value

    }

    /**
     * Fed the second pointer's down during interception, and two-finger events in onTouchEvent
     * while the helper's firstMove is true.
     */
    private val scaleDetector =
        ScaleGestureDetector(context, ScaleGestureAdapter(this, 1))

    private var lastScrollX = 0
    private var lastOldScrollX = 0

    /**
     * When false, single-pointer gestures that get past the helper and first-down checks are
     * neither intercepted nor handled.
     */
    var enabledScroll = false

    /**
     * When true, interception falls back to HorizontalScrollView, onTouchEvent consumes every
     * event and onScrollChanged skips the edge checks.
     */
    var voiceRecorderBlock = false

    /**
     * A copy of the last single-finger down, made with MotionEvent.obtain; it is recycled when
     * replaced and on detach.
     */
    var downEvent: MotionEvent? = null

    /**
     * False during scale mode; blocks move handling and suppresses both onScroll and
     * super.onScrollChanged.
     */
    var scrollEnabled = true

    /**
     * Runs once per down. If a vertical drag had started, the lasso starts only when the
     * horizontal distance beats the vertical one; otherwise it always starts. For a down at
     * (100,100) and a move to (130,110), 30 > 10, so the lasso starts.
     */
    private fun resolveScrollDirection(event: MotionEvent) {
        val oldDownEvent = downEvent ?: return
        if (!awaitingDirection || oldDownEvent.x == event.x) return
        awaitingDirection = false

        storyLineTouchHelper?.apply {
            lassoStarted = if (verticalDragStarted) {
                val deltaX = oldDownEvent.x - event.x
                val deltaY = oldDownEvent.y - event.y
                sqrt((deltaX * deltaX).toDouble()) > sqrt((deltaY * deltaY).toDouble())
            } else true
        }

        storyLineTouchHelper?.apply {
            horizontalDragStarted = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nulling after recycle keeps a later replacement from recycling the same event twice.
        downEvent?.recycle()
        downEvent = null
    }

    /**
     * Hover moves and action 8 events are reported as unhandled instead of going to the
     * superclass.
     */
    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        return if (event != null && (
                event.actionMasked == MotionEvent.ACTION_HOVER_MOVE
                        || event.actionMasked == 8)
        ) {
            false
        } else {
            super.onGenericMotionEvent(event)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        // Records the gesture's start point for the helper: with two pointers, the pointer whose
        // id is not activeIndex; otherwise the primary pointer.
        storyLineTouchHelper?.apply {
            if (ev.pointerCount == 1 && ev.action == MotionEvent.ACTION_DOWN) {
                activeIndex = ev.getPointerId(0)
            }

            when (ev.pointerCount) {
                2 -> {
                    for (i in 0 until ev.pointerCount) {
                        if (ev.getPointerId(i) != activeIndex) {
                            startX = ev.getX(i).toInt()
                            startY = ev.getY(i).toInt()
                            break
                        }
                    }
                }
                else -> {
                    startX = ev.x.toInt()
                    startY = ev.y.toInt()
                }
            }
        }

        // The helper's verdict overrides all later checks; with no helper the default path runs.
        when (storyLineTouchHelper?.onInterceptTouchEvent(event = ev, view = this)
            ?: TouchEventResult.DEFAULT_EVENT_FOR_VIEW) {
            TouchEventResult.RETURN_FALSE -> return false
            TouchEventResult.RETURN_TRUE -> return true
            else -> {}
        }

        if (voiceRecorderBlock) {
            return super.onInterceptTouchEvent(ev)
        }

        // Every two-pointer event is intercepted so the pinch reaches onTouchEvent; only
        // ACTION_POINTER_DOWN records the span and starts the detector.
        if (ev.pointerCount == 2) {
            if (ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                initialPinchSpan = pinchSpan(ev)
                pinching = true
                scaleDetector.onTouchEvent(ev)
            }

            return true
        }

        // Handles a plain down only when the helper does not already report touchDown. The
        // superclass sees the down, but its result is ignored and false is returned, so children
        // still get the event.
        if (ev.action == MotionEvent.ACTION_DOWN
            && ev.pointerCount == 1
            && storyLineTouchHelper?.touchDown != true
        ) {
            super.onInterceptTouchEvent(ev)
            downEvent?.recycle()
            downEvent = null
            downEvent = MotionEvent.obtain(ev)
            // Set before stopScrolling so the stop neither fires onStop nor moves the view.
            translating = true
            stopScrolling(this, scrollX)
            awaitingDirection = true

            storyLineTouchHelper?.apply {
                horizontalDragStarted = false
                lassoStarted = false
            }
            onDown?.invoke(ev)
            return false
        }

        if(ev.action == MotionEvent.ACTION_UP && ev.pointerCount == 1){
            translating = false
            onStop?.invoke()
        }

        return if (!enabledScroll) {
            false
        } else when (ev.action) {
            // Reached only when the helper reports touchDown, since other single-finger downs
            // returned above.
            MotionEvent.ACTION_DOWN -> {
                translating=true

                onDown?.invoke(ev)

                // Distinct horizontal offsets of the asset views in all tracks
                val assetOffsets = assetsParent
                    .children
                    .filterIsInstance<ViewGroup>()
                    .flatMap { track -> track.children.map { (it as? StorylineAssetView)?.translationX?.toInt() } }
                    .filterNotNull()
                    .distinct()
                    .toList()

                // Let the scroll view take the gesture unless every asset sits at offset 0
                if (assetOffsets.isNotEmpty() && (assetOffsets.size > 1 || assetOffsets[0] != 0)) {
                    return super.onInterceptTouchEvent(ev)
                }
                false
            }
            // A move is intercepted only once the lasso has started during a helper touchDown.
            MotionEvent.ACTION_MOVE -> {
                if(!scrollEnabled){
                    return false
                }

                resolveScrollDirection(ev)

                storyLineTouchHelper?.let {
                    if (it.touchDown && it.lassoStarted) {
                        return super.onInterceptTouchEvent(ev)
                    }
                }

                false
            }
            else -> {
                super.onInterceptTouchEvent(ev)
            }
        }

    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // For a 1000 px wide view at window x 0, cx is 500 and maxDelta is 250.
        val maxDelta = width / 4
        getLocationInWindow(locationBuffer)
        val cx = (locationBuffer[0] + width / 2f).roundToInt()


        val leftmost = assetsParent
            .children
            .filterIsInstance<ViewGroup>()
            .firstOrNull { it.isBlackGap() }
            ?.children
            ?.minByOrNull { it.left }
            as? StorylineAssetView

        val rightmost = assetsParent
            .children
            .filterIsInstance<ViewGroup>()
            .flatMap { it.children }
            .maxByOrNull { it.right }
            as? StorylineAssetView

        assetsParent.recomputeLeftGapWidth()

        if (!voiceRecorderBlock) {
            leftmost?.apply {
                getLocationInWindow(locationBuffer)
                val withWidth = (locationBuffer[0] - (left - 3000))
                // Past the limit, smoothScrollBy(0, 0) halts the scroll and the early return skips
                // onScroll and the superclass.
                if (withWidth > cx + maxDelta) {
                    this@LockableScrollHorizontalScrollView.smoothScrollBy(0, 0)
                    return
                }
            }

            rightmost?.apply {
                getLocationInWindow(locationBuffer)
                val toLeftWidth = (locationBuffer[0] + width)
                // A rightmost asset whose right edge is left of cx - maxDelta (250 in the example)
                // also halts scrolling.
                if (toLeftWidth < cx - maxDelta) {
                    this@LockableScrollHorizontalScrollView.smoothScrollBy(0, 0)
                    return
                }
            }
        }

        if(scrollEnabled){
            // Repeated identical positions are not reported twice.
            if (lastScrollX != l || lastOldScrollX != oldl) {
                lastScrollX = l
                lastOldScrollX = oldl
                onScroll?.invoke(l, oldl)
            }
            super.onScrollChanged(l, t, oldl, oldt)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {

        when (storyLineTouchHelper?.onTouchEvent(view = this, event = ev)
            ?: TouchEventResult.DEFAULT_EVENT_FOR_VIEW) {
            TouchEventResult.RETURN_FALSE -> return false
            TouchEventResult.RETURN_TRUE -> return true
            else -> {}
        }

        if (voiceRecorderBlock) {
            return true
        }

        if (ev.pointerCount == 2) {
            // True only with a helper whose pinchStartedDirectly is false; without a helper the
            // pinch counts as direct.
            val pinchDidntStartDirectly = (storyLineTouchHelper?.pinchStartedDirectly == false)

            // Once the span moves beyond the dead zone, for example from 300 to 330 with a 20 px
            // zone, pinching ends and later events go to scaling.
            if (!pinchDidntStartDirectly && pinching) {
                if (abs(
                        initialPinchSpan - pinchSpan(ev)
                    ) > deadZonePx
                ) {
                    pinching = false
                } else {
                    // Releasing one finger inside the dead zone splits the touched asset
                    if (ev.pointerCount == 2
                        && ev.actionMasked == MotionEvent.ACTION_POINTER_UP
                    ) {
                        storyLineTouchHelper?.apply {
                            touchedAsset?.let { asset ->
                                val model = viewModel
                                // If no track holds the asset, the event is consumed without a
                                // split.
                                val track = model.project.trackList
                                    .firstOrNull { track -> track.assetList.any { it.id == asset.id } }
                                    ?: return true
                                firstMove = false
                                val level = track.level
                                val assetId = asset.id
                                // The split runs asynchronously on the view model's scope and
                                // dispatcher, and the touch returns at once.
                                model.scope.launch(model.dispatcher) {
                                    model.splitContent(level, assetId)
                                }
                            }
                        }
                    }
                    return true
                }
            }

            // The detector is fed only while firstMove is true; after a split, which clears it,
            // two-finger events are consumed without scaling.
            return if (storyLineTouchHelper?.firstMove == true) {
                scaleDetector.onTouchEvent(ev)
            } else {
                true
            }
        }

        if (!enabledScroll) {
            return false
        }
        return when (ev.action) {

            MotionEvent.ACTION_MOVE -> {
                // Disabled scroll or extra pointers consume the move without scrolling.
                if(!scrollEnabled || ev.pointerCount != 1){
                    return true
                }
                resolveScrollDirection(ev)
                if (storyLineTouchHelper?.touchDown == true) {
                    if (storyLineTouchHelper?.lassoStarted == true) {
                        super.onTouchEvent(ev)
                    }
                    else {
                        false
                    }
                }
                else {
                    false
                }
            }
            // Either ends scale mode, which re-enables scrolling and fires onScaleEnd, or
            // schedules a snap; removeCallbacks keeps only one snap pending.
            MotionEvent.ACTION_UP -> {
                translating=false
                if (scaleMode) {
                    scaleMode = false
                }else{
                    scrollEnabled = true
                    snapScheduled = true
                    mainHandler.removeCallbacks(snapRunnable)
                    lastScrollXBeforeTouch = scrollX
                    mainHandler.postDelayed(snapRunnable, snapDelayMs)
                }
                onUp?.invoke(ev)
                // The superclass still gets the up, and its result is what this method returns.
                super.onTouchEvent(ev)
            }
            else -> super.onTouchEvent(ev)
        }
    }

    /** The trim touch listener's name for [translating]. */
    var isTranslating: Boolean
        get() = translating
        @JvmName("setIsTranslating")
        set(value) {
            translating = value
        }

    /** Ends a running scroll where it stands (a finger lifted off the asset container). */
    fun stopScroll() = stopScrolling(this, scrollX)

    companion object {

        const val ZERO_VALUE = 0

        @JvmStatic
        fun stopScrolling(
            view: LockableScrollHorizontalScrollView,
            scrollX: Int,
            force: Boolean = false
        ) = with(view) {
            // The pending snap and animation are cancelled in every case; the view is moved and
            // onStop fired only when not translating or when forced.
            snapScheduled = false
            mainHandler.removeCallbacks(snapRunnable)
            scrollAnimator?.cancel()
            targetGentlePosition = ZERO_VALUE
            if (!translating || force) {
                onStop?.invoke()
                // Setting scrollX and then smoothScrollTo at the same x ends any scroll in
                // progress at that position.
                this.scrollX = scrollX
                smoothScrollTo(scrollX, ZERO_VALUE)
            }
        }

        @JvmStatic
        fun pinchSpan(event: MotionEvent): Double {

            if (event.pointerCount == 2) {

                val x0 = event.getX(0)
                val y0 = event.getY(0)
                val x1 = event.getX(1)

                // Returns the distance between the two pointers; with a pointer count other than
                // two the span is 0.0.
                val dx = x1 - x0
                val dy = event.getY(1) - y0
                // Pointers at (0,0) and (30,40) give dx 30 and dy 40, so the span is 50.0.
                return sqrt((dx * dx + dy * dy).toDouble())
            }

            return 0.0
        }

        // Scale mode lasts until the next ACTION_UP reaches onTouchEvent.
        @JvmStatic
        fun enableScaleMode(view: LockableScrollHorizontalScrollView) {
            view.scaleMode = true
        }
    }
}
