package com.pelnodor.luma.ui.custom.garvato.size

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.model.transform.TransformationState
import app.model.transform.copy
import garvato.DragEndAction
import garvato.DragMode
import garvato.RotateGestureHandler
import garvato.RotationChangeHandler
import garvato.ScaleGestureHandler
import garvato.ScaleGestureHandler2
import garvato.TransformNotifier

/**
 * The player's size-and-position overlay in the clip editor: it draws the frame of each clip on screen and turns a
 * one-finger drag inside the selected clip into a move, a pinch into a scale and a two-finger turn into a rotation
 * (the garvato gesture handlers), reporting each new list of states to its listeners. Written from its callers
 * (the garvato handlers, PlayerFragment, PlayerCallback, PlayerViewUpdater), after the crop overlay beside it.
 */
class SizePositionControlView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /** The whole list after each change (PlayerCallback 13 keeps it in the player state). */
    @JvmField var onTransformationStateChangeListener: ((List<TransformationState>) -> Unit)? = null
    @JvmField var onTranslate: ((Float, Float) -> Unit)? = null
    var onRotate: ((Float) -> Unit)? = null
    @JvmField var onScale: ((Float, Float) -> Unit)? = null
    var onStartDragging: (() -> Unit)? = null
    var onStopDragging: ((List<TransformationState>) -> Unit)? = null
    var onTrackLevelChangeListener: ((Int) -> Unit)? = null

    fun getOnTransformationStateChangeListener() = onTransformationStateChangeListener
    fun getOnScale() = onScale

    /** The handle that owns the gesture; None while no gesture runs. */
    @JvmField var activeHandle: DragMode = DragMode.None
    /** Set once a pinch or a turn owns the gesture: the one-finger move stands aside until all fingers lift. */
    @JvmField var ignoreTouch: Boolean = false
    @JvmField var dragging: Boolean = false
    @JvmField var zoom: Float = 1f
    lateinit var dragTransformationState: TransformationState

    /** The project's aspect ratio (width / height) the frames are fitted to. */
    var imageRatio: Float? = null
        set(value) {
            field = value
            updateFrames(transformationStateList)
            invalidate()
        }

    /** The share of the view the preview takes (0.85, as the crop overlay). */
    var INSET_VALUE: Float = 0.85f

    private var blockedAssetIds: List<Int> = listOf()
    private val frames = HashMap<Int, Pair<RectF, Float>>()
    private var lastTouchPoint = PointF()
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * context.resources.displayMetrics.density
    }

    /** A list that arrives during a gesture is dropped, so the drag goes on from the state it started with. */
    var transformationStateList: List<TransformationState> = listOf()
        set(value) {
            if (!dragging) {
                field = value
                value.find { it.isSelected }?.let { dragTransformationState = it }
                updateFrames(value)
                invalidate()
            }
        }

    fun setBlockedAssetIds(assetIds: List<Int>) {
        blockedAssetIds = assetIds
    }

    private val rotateGestureHandler = RotateGestureHandler(this, RotationChangeHandler(this), DragEndAction(this, 0))
    private val scaleGestureDetector =
        ScaleGestureDetector(context, ScaleGestureHandler(DragEndAction(this, 1), ScaleGestureHandler2(this), DragEndAction(this, 2)))

    /** The list with [state] in place of the state of the same clip. */
    fun buildStateList(state: TransformationState): ArrayList<TransformationState> =
        transformationStateList.mapTo(ArrayList()) { if (it.assetId == state.assetId) state else it }

    fun buildTransformationStates(state: TransformationState): ArrayList<TransformationState> = buildStateList(state)

    /** The preview box: the view's centre, the project ratio fitted into the inset view. */
    private fun previewBox(): RectF {
        val availableWidth = width * INSET_VALUE
        val availableHeight = height * INSET_VALUE
        val ratio = imageRatio ?: (if (height > 0) width / height.toFloat() else 1f)
        val boxWidth = minOf(availableWidth, availableHeight * ratio)
        val boxHeight = if (ratio > 0f) boxWidth / ratio else availableHeight
        return RectF((width - boxWidth) / 2f, (height - boxHeight) / 2f, (width + boxWidth) / 2f, (height + boxHeight) / 2f)
    }

    /**
     * Each clip's frame on screen: positions are percent of half the box (100 = the box edge), sizes percent of the
     * box, rotation in degrees counter-clockwise.
     */
    fun updateFrames(states: List<TransformationState>) {
        frames.clear()
        val box = previewBox()
        for (state in states) {
            val sizePosition = state.sizePosition
            val centerX = box.centerX() + sizePosition.positionX * box.width() / 200f
            val centerY = box.centerY() + sizePosition.positionY * box.height() / 200f
            val halfWidth = box.width() * sizePosition.sizeX / 200f
            val halfHeight = box.height() * sizePosition.sizeY / 200f
            frames[state.assetId] =
                RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight) to sizePosition.rotation
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateFrames(transformationStateList)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (state in transformationStateList) {
            val (rect, rotation) = frames[state.assetId] ?: continue
            framePaint.color = if (state.isSelected) Color.YELLOW else Color.WHITE
            canvas.save()
            canvas.rotate(-rotation, rect.centerX(), rect.centerY())
            canvas.drawRect(rect, framePaint)
            canvas.restore()
        }
    }

    /** Whether [point] lies in the clip's frame (the frame turned back by its rotation). */
    private fun frameContains(assetId: Int, point: PointF): Boolean {
        val (rect, rotation) = frames[assetId] ?: return false
        val mapped = floatArrayOf(point.x, point.y)
        Matrix().apply { setRotate(rotation, rect.centerX(), rect.centerY()) }.mapPoints(mapped)
        return rect.contains(mapped[0], mapped[1])
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // A second finger ends the one-finger move, so that the pinch or the turn can take the gesture.
        if (motionEvent.actionMasked == MotionEvent.ACTION_POINTER_DOWN && activeHandle == DragMode.Translate) {
            activeHandle = DragMode.None
        }
        rotateGestureHandler.onTouchEvent(motionEvent)
        scaleGestureDetector.onTouchEvent(motionEvent)
        val point = PointF(motionEvent.x, motionEvent.y)
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                ignoreTouch = false
                val selected = transformationStateList.find { it.isSelected }
                if (selected != null && frameContains(selected.assetId, point)) {
                    dragTransformationState = selected
                    lastTouchPoint = point
                    activeHandle = DragMode.Translate
                    applyDragging(this, true)
                    parent?.requestDisallowInterceptTouchEvent(true)
                } else {
                    // A tap on another clip's frame (topmost track first) asks to select that clip.
                    transformationStateList
                        .filter { it.assetId !in blockedAssetIds && !it.isSelected }
                        .sortedByDescending { it.trackLevel }
                        .firstOrNull { frameContains(it.assetId, point) }
                        ?.let { onTrackLevelChangeListener?.invoke(it.assetId) }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (activeHandle == DragMode.Translate && !ignoreTouch && motionEvent.pointerCount == 1) {
                    val box = previewBox()
                    if (box.width() > 0f && box.height() > 0f) {
                        val it = dragTransformationState.sizePosition
                        val sizePosition = it.copy(
                            positionX = it.positionX + (point.x - lastTouchPoint.x) * 200f / box.width(),
                            positionY = it.positionY + (point.y - lastTouchPoint.y) * 200f / box.height(),
                        )
                        lastTouchPoint = point
                        val newState = dragTransformationState.copy(sizePosition = sizePosition)
                        dragTransformationState = newState
                        val uiState = buildTransformationStates(newState)
                        updateFrames(uiState)
                        invalidate()
                        post(TransformNotifier(this, uiState, 0))
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (activeHandle == DragMode.Translate) {
                    applyDragging(this, false)
                    activeHandle = DragMode.None
                    transformationStateList = buildStateList(dragTransformationState)
                }
                ignoreTouch = false
            }
        }
        return true
    }

    companion object {
        /**
         * Starts or ends a gesture: the listeners hear only a real change; at the end they get the list with the
         * dragged state in place.
         */
        @JvmStatic
        fun applyDragging(view: SizePositionControlView, isDragging: Boolean) {
            if (isDragging != view.dragging) {
                if (isDragging) {
                    view.onStartDragging?.invoke()
                } else {
                    view.dragging = false
                    view.onStopDragging?.invoke(view.buildStateList(view.dragTransformationState))
                }
            }
            view.dragging = isDragging
        }
    }
}
