/*
 * Holds the storyline's track rows as a vertical LinearLayout of StorylineTrackViews, each holding
 * StorylineAssetViews. updateTrackList waits for any running rebuild, then launches
 * StoryLineRebuildCoroutine on a coroutine scope that exists only while the view is attached. The
 * scope is made in onAttachedToWindow and cancelled in onDetachedFromWindow, which also resets the
 * cache flags and drag state. Decorators paint under the rows in onDraw and over them in
 * onDrawForeground. Touch events go first to the StoryLineTouchHelper; on its default result, the
 * container's tap handler and onOutSideTap get them.
 */
package com.pelnodor.luma.ui.screens.storyline.tracks.adapter

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.children

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.custom.StorylineAssetView

import app.di2.AppContainer

import app.export.files.assetStates

import app.diagnostics.DispatchLambda

import app.storyline2.StoryLineTouchHelper
import app.storyline2.TouchEventResult

import app.continuation.StorylineEventHandler

import ui.storyline.touch.TrackViewTouchListener

import app.luma.sorting.StorylineItemStyle
import app.luma.sorting.StorylineTrackView
import app.luma.sorting.TrackCoroutineHandler

import assetcontainer.ExportRequest2
import assetcontainer.StoryLineContainer
import app.storyline3.StoryLineRebuildCoroutine
import app.storyline3.StoryLineRefreshCoroutine

import app.storyline4.StoryLineDecorator

import app.analytics.AnalyticsRepository

import app.playback3.DoubleTapGestureHandler


import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.Function3

class StoryLineAssetContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), StoryLineContainer {

    companion object {
        /**
         * Used as a zero size, margin and measure spec, and as the asset id that is exempt from
         * the minimum clip width.
         */
        const val ZERO = 0
    }

    @JvmField // StorylineEventHandler (Java) reads it as a field
    var touchListener: TrackViewTouchListener? = null
    var assetClickListener: ((MediaAsset) -> Unit)? = null
    var doubleAssetClickListener: ((MediaAsset) -> Unit)? = null
    /**
     * Passed unchanged to each new track view in createTrackView.
     */
    var assetLongClickListener: Function3<*, *, *, *>? = null
    var tripleAssetClickListener: ((MediaAsset) -> Unit)? = null
    var twoFingersClickListener: ((MediaAsset) -> Unit)? = null
    var storyLineTouchHelper: StoryLineTouchHelper? = null

    /**
     * While true, getCachedTrackViewView maps the current rows by level, and the foreground
     * decorators are not drawn.
     */
    @JvmField var isCached = false

    /** The setter the Java detach (TrackCoroutineHandler) calls; Java renderers read the field. */
    fun setCached(value: Boolean) { isCached = value }
    /**
     * Set on detach; while true, getCachedTrackViewView returns cachedTrackViews instead of
     * reading the children.
     */
    @JvmField var cacheCleared = false
    var analyticsRepo: AnalyticsRepository? = null
    /**
     * Non-null only between attach and detach; updateTrackList launches no rebuild while it is
     * null.
     */
    private var scope: CoroutineScope? = null
    /**
     * The latest rebuild; updateTrackList joins it, if it is still active, before launching the
     * next.
     */
    private var job: Job? = null

    /** The running rebuild, under the name TrackCoroutineHandler (case 16) clears it by. */
    var currentJob: Job?
        get() = job
        set(value) {
            job = value
        }

    var onDoubleTap: (() -> Unit)? = null
    var onTripleTap: (() -> Unit)? = null
    var onOneTap: (() -> Unit)? = null
    /**
     * Invoked on an ACTION_UP that reaches the default path of onTouchEvent.
     */
    var onOutSideTap: (() -> Unit)? = null
    /**
     * Set on detach; nothing in this class sets it back.
     */
    @JvmField var detached = false
    private var drawDecorations = false

    /**
     * Together with xOffset and yOffset, copied onto every asset view by updateClipStyles.
     */
    private var zoom = 0f
    private var xOffset = 0f
    private var yOffset = 0f

    /** The zoom the track views are laid out at (pixels per second). */
    var pixelsPerSecond: Float
        get() = zoom
        set(value) {
            zoom = value
        }

    /** The project's frame rate the track views are laid out with (updateTrackList's third value; StorylineCallback3). */
    var frameRate: Float
        get() = xOffset
        set(value) {
            xOffset = value
        }

    /** Vertical offset between the track views. */
    var trackSpacing: Float
        get() = yOffset
        set(value) {
            yOffset = value
        }
    /** After a trim the playhead goes back onto a frame (the storyline view model's seekToNearestFrame). */
    fun snapToNearestFrame() {
        // Does nothing when there is no touch helper.
        val viewModel = storyLineTouchHelper?.viewModel ?: return
        viewModel.seekToNearestFrame(viewModel.getPlayHeadSec())
    }

    /** The drop hints of a drag are drawn again (entering or leaving the storyline). */
    fun highlightTracks() = invalidateIfNeeded()

    /** The refresh after the drag targets are rebuilt (ChainTextUpdateTask; StoryLineDragHandler calls highlightTracks there). */
    fun refresh() = highlightTracks()

    /** The trim touch listener's name for [cacheCleared]. */
    var isCacheCleared: Boolean
        get() = cacheCleared
        @JvmName("setIsCacheCleared")
        set(value) {
            cacheCleared = value
        }

    /** The third layout value of a rebuild (StoryLineRebuildCoroutine's zoom), kept as the horizontal offset. */
    var paddingStartOffset: Float
        get() = xOffset
        set(value) {
            xOffset = value
        }
    /**
     * Drawn in list order in both passes; invalidateIfNeeded skips the redraw while the list is
     * empty.
     */
    private val decorators = ArrayList<StoryLineDecorator>()
    @JvmField var clipStyle: ClipStyle = ClipStyle.Normal
    private val dimens: StorylineItemStyle
    /**
     * Replaced with an empty map on detach.
     */
    var cachedTrackViews = HashMap<Int, StorylineTrackView>()

    /**
     * Holds the tracks stored by updateTrackList; getCurrentList and itemCount read it.
     */
    @JvmField val currentList = ArrayList<LumaTrack>()
    /**
     * Installed in the scope's context on each attach, so failures in the rebuild and refresh
     * coroutines reach it.
     */
    private val coroutineHandler = TrackCoroutineHandler(this)
    val dragHelper: DoubleTapGestureHandler
    /**
     * Top padding is the drag-hint stroke padding plus the extra hint height plus the info header
     * height. The bottom padding uses the 24dp margin in place of the header.
     */
    val topRecyclerPadding: Int
    val bottomRecyclerPadding: Int

    init {
        orientation = VERTICAL
        // A LinearLayout skips onDraw by default, so without this the background decorators would
        // never be drawn.
        setWillNotDraw(false)
        val tablet = LumaApp.isChromeOs
        val appContainer = AppContainer.get()
        this.dimens = appContainer.storylineItemStyle
        topRecyclerPadding = resources.getDimensionPixelSize(R.dimen.drag_hint_padding_draw_stroke) + dimens.dragHintExtraHeight + resources.getDimensionPixelSize(R.dimen.storyline_info_header_height)
        bottomRecyclerPadding = resources.getDimensionPixelSize(R.dimen.drag_hint_padding_draw_stroke) + dimens.dragHintExtraHeight + resources.getDimensionPixelSize(R.dimen.main_margin_24dp)
        this.dragHelper = DoubleTapGestureHandler(context, DispatchLambda(this, 14), ExportRequest2(
            this, 0
        ), ExportRequest2(
            this, 1
        ), ExportRequest2(this, 2), null, null)
        // The first-commit decorators draw under and over the rows (no file shows where they were added): the main
        // track's fill (its overwrite colour) and end placeholders, the linked clips' lines, the selection's handles
        // and backlight, and a drag's drop hint.
        decorators.addAll(listOf(app.storyline4.TrackPlaceholderRenderer(context), app.storyline4.ConnectorLineRenderer(context),
            app.storyline4.SelectionHandleRenderer(context), app.storyline4.SelectionHighlightRenderer()))
        drawDecorations = true
    }

    /**
     * Bounds are inclusive and shifted by each row's translation. For example, a row spanning left
     * 0 to right 500 with translationX -100 matches x from -100 to 400. The first matching child
     * wins, and null is returned when none matches. Every child is cast to StorylineTrackView.
     */
    fun findTrackAt(x: Float, y: Float): StorylineTrackView? {
        for (view in children) {
            val trackView = view as StorylineTrackView?
            if (trackView != null) {
                val trans = trackView.translationX
                val transY = trackView.translationY
                val rectl = trackView.left + trans
                val rectl1 = trackView.right + trans
                val rectl2 = trackView.top + transY
                val rectl3 = trackView.bottom + transY
                if (x >= rectl && x <= rectl1 && y >= rectl2 && y <= rectl3) {
                    return trackView
                }
            }
        }
        return null
    }

    /** [findTrackAt] as the drag listener calls it (its y may be an Int). */
    fun findTrackViewAt(x: Float, y: Number): StorylineTrackView? = findTrackAt(x, y.toFloat())

    /**
     * After a cancelled replace drop (ReplaceClipAction): the clip views marked as dragged
     * (StoryLineAssetContainerHelper.markDragged) leave drag mode and the container redraws.
     */
    fun clear() {
        // Only children of rows that are StorylineAssetViews are reset; other views are skipped.
        for (trackView in children) {
            (trackView as? ViewGroup)?.children?.forEach { view ->
                (view as? com.pelnodor.luma.ui.custom.StorylineAssetView)?.setDragOnDropMode(false)
            }
        }
        invalidateIfNeeded()
    }

    /**
     * Every track row is taken out of the container (StoryLineClearCoroutine); the next
     * updateTrackList builds them again.
     */
    fun clearTracks() {
        removeAllViews()
    }

    fun invalidateIfNeeded() {
        if (decorators.size == 0) {
            return
        }
        invalidate()
    }

    /**
     * Each asset view whose zoom, offsets or clip style differ from the container's, or that has
     * no asset, takes the container's values and is marked for redraw. With an asset, it is
     * refreshed and its width and left margin are worked out again, and it is laid out only if
     * they changed.
     */
    fun updateClipStyles() {
        for (prev in children) {
            val trackView = prev as StorylineTrackView?
            if (trackView != null) {
                val zoom = zoom
                val xOffset = xOffset
                val yOffset = yOffset
                val clipStyle = clipStyle
                for (child in trackView.children) {
                    // Every child of a row must be a StorylineAssetView, or this cast throws.
                    val assetView = child as StorylineAssetView
                    val asset = assetView.asset
                    if (asset == null || assetView.zoom != zoom || assetView.xOffset != xOffset || assetView.yOffset != yOffset || assetView.clipStyle != clipStyle) {
                        // The old zoom and style are kept so refreshAsset gets both the old and
                        // the new values.
                        val prevZoom = assetView.zoom
                        val prevClipStyle = assetView.clipStyle
                        assetView.zoom = zoom
                        assetView.xOffset = xOffset
                        assetView.yOffset = yOffset
                        assetView.clipStyle = clipStyle
                        assetView.needsRedraw = true
                        if (asset != null) {
                            assetView.refreshAsset(asset, prevZoom, prevClipStyle, null, null)
                            var clipWidth = assetView.timeToPixels(asset.viewDuration)
                            val startX = assetView.timeToPixels(asset.viewStartPosition)
                            if (asset.id != ZERO) {
                                // For example, a clip that maps to 10 px gets 20 px unless its id
                                // is ZERO.
                                clipWidth = max(clipWidth, 20)
                            }
                            assetView.clipWidth = clipWidth
                            // For example, a clip starting at 250 px gets a left margin of 3250.
                            val startXMarged = startX + 3000
                            // When both width and margin already match, the view is only redrawn
                            // and `continue` skips the relayout.
                            if (assetView.width == assetView.clipWidth) {
                                val ilp = assetView.layoutParams
                                val stlyecontainerParams = ilp as? ViewGroup.MarginLayoutParams
                                if ((stlyecontainerParams?.leftMargin
                                        ?: ZERO) == startXMarged
                                ) {
                                    assetView.invalidate()
                                    continue
                                }
                            }
                            val alp = assetView.layoutParams as ViewGroup.MarginLayoutParams
                            // Measured with zero specs, then laid out at clipWidth by clipHeight
                            // directly.
                            assetView.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                    ZERO,
                                    ZERO
                                ), View.MeasureSpec.makeMeasureSpec(ZERO, ZERO)
                            )
                            assetView.layout(
                                ZERO, ZERO, assetView.clipWidth, assetView.clipHeight
                            )
                            alp.width = assetView.clipWidth
                            alp.leftMargin = startXMarged
                            // Setting the params again requests a new layout with the new width
                            // and margin.
                            assetView.layoutParams = alp
                        }
                    }
                }
            }
        }
    }

    /**
     * The new row receives the listeners the container holds at this moment. Listeners set on the
     * container later do not reach rows that already exist. The right padding is the arrow
     * threshold.
     */
    fun createTrackView(parent: StoryLineAssetContainer): StorylineTrackView {
        val trackView = StorylineTrackView(parent.context).apply {
            onAssetViewErrorListener = this@StoryLineAssetContainer
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(ZERO, ZERO, dimens.arrowThresholdPx, ZERO)
            storyLineTouchHelper = this@StoryLineAssetContainer.storyLineTouchHelper
            onInterceptTouchEvent = StorylineEventHandler(3, this@StoryLineAssetContainer,
                this
            )
            setOnTouchListener(this@StoryLineAssetContainer.touchListener)
            onAssetClick = this@StoryLineAssetContainer.assetClickListener
            onAssetLongClick = this@StoryLineAssetContainer.assetLongClickListener
            onDoubleAssetClick = this@StoryLineAssetContainer.doubleAssetClickListener
            onTripleAssetClick = this@StoryLineAssetContainer.tripleAssetClickListener
            onTwoFingersClick = this@StoryLineAssetContainer.twoFingersClickListener
        }
        return trackView
    }

    suspend fun updateTrackList(
        newList: List<LumaTrack>,
        maxYPosition: Float,
        maxXPosition: Float,
        zoomRatio: Float,
        style: ClipStyle,
        oldTrackList: Map<Int, StorylineTrackView>
    ) {
        // Suspends the caller until the previous rebuild finishes, so two rebuilds from this call
        // do not overlap.
        val job = this.job
        if (job != null && job.isActive) {
            job.join()
        }
        val scope = this.scope
        // Without an active scope, the layout values and the list are stored here directly. With
        // one, this block is skipped and the launched rebuild receives the values.
        if (scope == null || !scope.isActive) {
            yOffset = maxYPosition
            xOffset = maxXPosition
            zoom = zoomRatio
            clipStyle = style
            currentList.clear()
            // Tracks pass through copy() and their asset lists through sealedCopy() before being
            // stored.
            val callback = newList.map { it.copy() }
            callback.forEach {
                it.assetList = it.assetList.map { it.sealedCopy() }
            }
            currentList.addAll(callback)
        }
        // While the scope is null, job becomes null and no rebuild runs.
        this.job = this.scope?.launch(block = StoryLineRebuildCoroutine(
            this, maxYPosition, maxXPosition, zoomRatio, style, newList, oldTrackList))
    }

    /**
     * If cacheCleared is set, the stored map is returned (it is emptied on detach). Otherwise, if
     * isCached is set, a fresh level-to-row map is built from the children. In any other case an
     * empty map is returned. Rows sharing a level keep the last one: levels 0, 1, 1 give two
     * entries.
     */
    fun getCachedTrackViewView(): HashMap<Int, StorylineTrackView> {
        if (cacheCleared) {
            return this.cachedTrackViews
        }
        return if (isCached) {
            HashMap<Int, StorylineTrackView>().apply {
                for (view in children) {
                    val trackView = view as StorylineTrackView
                    this[trackView.level] = trackView
                }
            }
        } else HashMap()
    }

    fun getCurrentList(): List<LumaTrack> = currentList

    val itemCount: Int
        get() = currentList.size

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh Job on each attach lets the cancel on detach stop every coroutine launched here.
        // Work runs on the IO dispatcher.
        scope = CoroutineScope(Dispatchers.IO + Job() + coroutineHandler)
        scope?.launch(block = StoryLineRefreshCoroutine(this))
    }

    override fun onDetachedFromWindow() {
        // The tap handler's count, pending down event and click job are cleared before the scope
        // is cancelled.
        dragHelper.tapCount = ZERO
        dragHelper.cancelDownEvent()
        dragHelper.recycleEvents()
        if (dragHelper.clickJob != null && dragHelper.clickJob!!.isActive) {
            dragHelper.clickJob!!.cancel()
        }
        scope?.cancel()
        scope = null
        this.cachedTrackViews = HashMap()
        this.cacheCleared = true
        detached = true
        isCached = false
        job = null
        // The shared assetStates map is cleared on every detach.
        assetStates.clear()
        super.onDetachedFromWindow()
    }

    /**
     * onDraw runs before the children are drawn, so these decorators paint beneath the rows.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (drawDecorations && canvas != null) {
            for (decorator in decorators) {
                decorator.drawBackground(canvas, this)
            }
        }
    }

    /**
     * Runs after the children are drawn, so these decorators paint over the rows, except while
     * isCached is set.
     */
    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
        if (drawDecorations && !isCached && canvas != null) {
            for (decorator in decorators) {
                decorator.drawForeground(canvas, this)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Without a helper, or on its default result, the LinearLayout's own interception applies.
        return when (storyLineTouchHelper?.onInterceptTouchEvent(ev, this) ?: TouchEventResult.DEFAULT_EVENT_FOR_VIEW) {
            TouchEventResult.RETURN_FALSE -> false
            TouchEventResult.RETURN_TRUE -> true
            else -> super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val stylineTouchDispatchEvent = storyLineTouchHelper
        return when (stylineTouchDispatchEvent?.onTouchEvent(this, ev) ?: TouchEventResult.DEFAULT_EVENT_FOR_VIEW) {
            TouchEventResult.RETURN_FALSE -> false
            TouchEventResult.RETURN_TRUE -> true
            else -> {
                if (ev != null) {
                    if (ev.action == MotionEvent.ACTION_UP) {
                        onOutSideTap?.invoke()
                    }
                    // The tap handler sees every event on this path. Returning true keeps the rest
                    // of the gesture coming to the container.
                    dragHelper.onTouchEvent(ev)
                    super.onTouchEvent(ev)
                    true
                } else super.onTouchEvent(ev)
            }
        }
    }
}
