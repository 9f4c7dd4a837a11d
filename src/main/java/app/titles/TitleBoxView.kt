/*
 * Draws an editable frame over one title layer of a preview and turns touch gestures into changes
 * of that layer's position, size and rotation. The frame is kept as eight screen points in
 * vertexes, the corners and edge midpoints. updateVertexes builds them from the layer, turns them
 * by the layer angle, and outlinePath and onDraw read them. onTouchEvent picks a handle or the
 * body on down, then on each move shifts or scales the points. It writes the result back to the
 * layer as percentages of the preview rectangle in bounds and reports it through
 * onChangingPosition, and through onAfterChangePosition on release. One Matrix is shared by every
 * transform step, the view must sit in a TitleView parent, and touches do nothing until bounds is
 * known.
 */
package app.titles

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.children
import app.export.files.TitleBitmapRenderer
import app.util.dp
import app.util.dpFloat
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.ui.screens.effects.titles.TitleView
import java.lang.Math.signum
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class TitleBoxView(context: Context) : View(context) {

    /**
     * Handle dot radius, converted from 5 dp to whole pixels.
     */
    val handleRadius: Int = context.dp(5)
    private val strokeWidth: Float = context.dpFloat(1.5f)
    /**
     * In raw pixels, not dp: half the side of the square hit area around each handle, and the
     * smallest distance from the anchor that a handle drag measures scale with.
     */
    private val snapThreshold: Float = 50f

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val colorAccent = Color.parseColor("#2882E8")

    /**
     * Lazy because tapListener is declared further down; an eager initializer here would run
     * before that property is assigned.
     */
    private val tapDetector: GestureDetector by lazy {
        GestureDetector(context, tapListener)
    }
    /**
     * Holds the running finger angle (currentAngle) that onTouchEvent's rotation block compares
     * each event against.
     */
    private val rotateDetector: RotateGestureHandler by lazy { RotateGestureHandler(this, RotationHandler(this)) }
    val scaleDetector = ScaleGestureDetector(context, ScaleGestureAdapter(this, 0))

    /**
     * Closed quadrilateral through the four corners, rebuilt by updatePath and stroked by onDraw.
     */
    val outlinePath = Path()
    /**
     * Scratch matrix shared by updateVertexes, containsPoint and every touch step; each user
     * resets it first, so no transform carries over between calls.
     */
    private val matrix: Matrix = Matrix()

    /**
     * Eight x,y pairs clockwise from the top-left: left-top, top, right-top, right, right-bottom,
     * bottom, left-bottom, left. Even indices are x and odd are y. The point opposite pair i sits
     * at i + 8 modulo 16, which the handle anchors rely on.
     */
    val vertexes: FloatArray =
        floatArrayOf(
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f
        )
    /**
     * Last pointer position accepted by a move; deltas and scale ratios are measured from it.
     */
    private val touchPoint = PointF()
    private val gestureHandler = TitleBoxGestureHandler(this)
    private val tapListener = ui.touch.GestureCallbackAdapter(this, 1)
    /**
     * Preview rectangle inside the view in pixels; null until updateBounds has both a size and
     * projectRatio.
     */
    private var bounds: RectF? = null
    private var offsetX = 0f
    private var offsetY = 0f

    /**
     * Changing the ratio moves bounds only; the points follow at the next updateVertexes call.
     */
    var projectRatio: Float? = null
        set(value) {
            field = value
            updateBounds(width, height)
        }

    var titleLayer: TitleLayer? = null
        set(value) {
            field = value
            // A box is activated, drawn with handles and editable, only when its layer is
            // selected.
            this.isActivated = value != null && value.isSelected
            updateBounds(width, height)
            updateVertexes(width, height)
            invalidate()
        }


    /**
     * What the current single-finger drag moves: a handle, Inside for the body, or null when the
     * down missed the box, in which case moves change nothing.
     */
    private var dragHandle: HandlePosition? = null
    /**
     * Layer position when the finger went down, compared with lastState on release.
     */
    var initialState: ManualPosition? = null
    /**
     * Latest position reported during a move; null between gestures.
     */
    var lastState: ManualPosition? = null
    private var initialPoint: PointF? = null
    @JvmField
    var rotated: Boolean = false
    /**
     * Set only by a body drag; while it is set, the tap test on release is skipped.
     */
    var dragged: Boolean = false
    /**
     * Set once a move arrives with two pointers and kept until release, so a second finger stops
     * single-finger dragging for the rest of the gesture.
     */
    private var multiTouch: Boolean = false
    @JvmField
    var ignoreRotate = false

    /**
     * Pinch-scale listener: ScaleGestureAdapter 0 hands it each scale factor (relative to the last
     * event) while no rotation runs: TitleScaleHandler scales the layer about the box centre.
     */
    @JvmField
    var gestureListener: (Float) -> Unit = TitleScaleHandler(this, context) as (Float) -> Unit
    /**
     * Sum of absolute angle steps since the second finger went down; rotation reaches onRotate
     * only after it passes 5 degrees.
     */
    var rotationAccum: Float = 0f

    /**
     * Called on every single-finger move of an activated box, even when the move changed nothing.
     */
    var onChangingPosition: (ManualPosition) -> Unit = {}
    var onAfterChangePosition: (ManualPosition) -> Unit = {}

    /**
     * Stores the centred preview rectangle and its left and top offsets, which the touch code uses
     * to turn pixels into layer percentages. Example: a 1000 px wide view with an 800 px fitted
     * width gives offsetX 100 and a right edge of (1000 + 800) / 2 = 900.
     */
    fun updateBounds(w: Int, h: Int) {
        // Before layout or while projectRatio is null, nothing is stored and bounds keeps its
        // previous value.
        if (w + h <= 0) return
        val ratio = projectRatio ?: return
        // Вычисляем видимую область в пикселях, в которой рисуется предпросмотр
        val fitSize = TitleBitmapRenderer.fitSize(ratio, w, h)
        val offsetX =
            (w - fitSize.width) / 2f
        val offsetY =
            (h - fitSize.height) / 2f
        this.offsetX = offsetX
        this.offsetY = offsetY
        bounds = RectF(
            offsetX, offsetY,
            (w + fitSize.width) / 2f, (h + fitSize.height) / 2f
        )
    }

    /**
     * titleRect gives the box in preview pixels. It is shifted by the letterbox offsets and the
     * edge midpoints are taken. All eight points are then turned about the box centre, and the
     * outline is rebuilt, without a redraw.
     */
    fun updateVertexes(viewW: Int, viewH: Int) {
        val layer = titleLayer ?: return
        if (viewW <= 0 || viewH <= 0) return
        // Negated here; containsPoint and the handle drag rotate by the positive angle to undo it.
        val angle = -layer.style.scaleAttributes.rotationDegress

        val (fitW, fitH) = TitleBitmapRenderer.fitSize(projectRatio ?: 0f, viewW, viewH)
        // Offsets are recomputed locally rather than read from the fields, so this does not depend
        // on updateBounds having run.
        val offsetX = (viewW - fitW) / 2f
        val offsetY = (viewH - fitH) / 2f
        val localRect = TitleBitmapRenderer.titleRect(layer, fitW, fitH)

        val boundingRect = RectF(
            localRect.left + offsetX, localRect.top + offsetY,
            localRect.right + offsetX, localRect.bottom + offsetY
        )

        vertexes[0] = boundingRect.left
        vertexes[1] = boundingRect.top
        vertexes[2] = boundingRect.centerX()
        vertexes[3] = boundingRect.top
        vertexes[4] = boundingRect.right
        vertexes[5] = boundingRect.top
        vertexes[6] = boundingRect.right
        vertexes[7] = boundingRect.centerY()
        vertexes[8] = boundingRect.right
        vertexes[9] = boundingRect.bottom
        vertexes[10] = boundingRect.centerX()
        vertexes[11] = boundingRect.bottom
        vertexes[12] = boundingRect.left
        vertexes[13] = boundingRect.bottom
        vertexes[14] = boundingRect.left
        vertexes[15] = boundingRect.centerY()

        matrix.reset()
        matrix.setRotate(
            angle,
            boundingRect.centerX(),
            boundingRect.centerY()
        )
        matrix.mapPoints(vertexes)
        updatePath()
    }

    /**
     * Middle of the extremes of the four corners; for a rectangle at any rotation this is its
     * centre, and layer centre percentages are taken from it.
     */
    private fun vertexesCenterX() =
        listOf(vertexes[0], vertexes[4], vertexes[8], vertexes[12]).let { (it.min() + it.max()) / 2 }

    private fun vertexesCenterY() =
        listOf(vertexes[1], vertexes[5], vertexes[9], vertexes[13]).let { (it.min() + it.max()) / 2 }

    /**
     * Tests whether point lies in the box grown by addedWidth on every side. The corners are
     * pushed outward along the screen axes. Then they and the point are rotated by the layer angle
     * about the centre, undoing the box rotation, so a plain rectangle test decides. Returns false
     * when there is no layer.
     */
    fun containsPoint(point: PointF, addedWidth: Float): Boolean {
        val degrees = titleLayer?.style?.scaleAttributes?.rotationDegress ?: return false
        val coordinates = floatArrayOf(
            vertexes[0] - addedWidth, vertexes[1] - addedWidth,
            vertexes[4] + addedWidth, vertexes[5] - addedWidth,
            vertexes[8] + addedWidth, vertexes[9] + addedWidth,
            vertexes[12] - addedWidth, vertexes[13] + addedWidth,
            point.x, point.y,
        )
        matrix.reset()
        matrix.setRotate(degrees, vertexesCenterX(), vertexesCenterY())
        matrix.mapPoints(coordinates)
        // Left from the left-top x, top from its y, right from the right-top x, bottom from the
        // right-bottom y.
        val path = RectF(
            coordinates[0],
            coordinates[1],
            coordinates[2],
            coordinates[5]
        )
        return path.contains(coordinates[8], coordinates[9])
    }

    /** The matrix the box corners are turned with (the rotation gesture's name for it). */
    val rotationMatrix: Matrix
        get() = matrix

    /** Centre of the box: the middle of its left-top and right-bottom corners. */
    val rotationCenterX: Float
        get() = (vertexes[0] + vertexes[8]) / 2f

    val rotationCenterY: Float
        get() = (vertexes[1] + vertexes[9]) / 2f

    /** The outline follows the corners again and the box is redrawn. */
    fun updateBox() {
        updatePath()
        invalidate()
    }

    /**
     * Only the four corners form the outline; edge midpoints appear as handles but not as path
     * vertices.
     */
    fun updatePath() {
        outlinePath.apply {
            reset()
            moveTo(
                vertexes[0],
                vertexes[1]
            )
            lineTo(
                vertexes[4],
                vertexes[5]
            )
            lineTo(
                vertexes[8],
                vertexes[9]
            )
            lineTo(
                vertexes[12],
                vertexes[13]
            )
            close()
        }
    }

    /**
     * Draws nothing for a missing or hidden layer or an unmeasured view, and an inactive box draws
     * nothing at all.
     */
    override fun onDraw(canvas: Canvas) {
        val layer = titleLayer ?: return
        if (layer.hidden || width + height == 0) return
        if (isActivated) {
            paint.style = Paint.Style.STROKE
            paint.color = colorAccent
            paint.strokeWidth = strokeWidth
            canvas.drawPath(outlinePath, paint)

            // Each handle is a white disc overdrawn by a smaller accent disc, leaving a white ring
            // strokeWidth wide.
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            for (i in 0..14 step 2) {
                canvas.drawCircle(vertexes[i], vertexes[i + 1], handleRadius.toFloat(), paint)
            }
            paint.color = colorAccent
            for (i in 0..14 step 2) {
                canvas.drawCircle(
                    vertexes[i],
                    vertexes[i + 1],
                    handleRadius - strokeWidth,
                    paint
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Bounds first, then the points, both from the new size.
        updateBounds(w, h)
        updateVertexes(w, h)
    }

    /**
     * Runs the rotation and pinch detectors for an activated box, then handles plain down, move
     * and up itself. Down chooses the drag target and records initialState. Move shifts or scales
     * vertexes and writes them back to the layer. Up tests for a tap and reports the final
     * position. Returns true in every case but a down on an inactive box.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a layer or bounds the event is consumed with no effect.
        val layer = titleLayer ?: return true
        val projectW = bounds?.width() ?: return true
        val projectH = bounds?.height() ?: return true
        val isTitleTextLayer = layer is TitleLayer.TitleTextLayer
        // Taps are detected only for text layers.
        if (isTitleTextLayer) {
            tapDetector.onTouchEvent(event)
        }
        if (isActivated) {
            with(rotateDetector) {
                if (!ignoreRotate) {
                    // Anything but exactly two pointers ends a rotation.
                    if (event.pointerCount != 2) host.rotated = false
                    else {
                        when (event.actionMasked) {
                            MotionEvent.ACTION_UP -> host.rotated = false
                            MotionEvent.ACTION_POINTER_UP -> host.rotated = false
                            MotionEvent.ACTION_POINTER_DOWN -> {
                                // A new second finger restarts the 5-degree threshold and takes
                                // the current finger angle as the baseline.
                                host.rotationAccum = 0f
                                currentAngle = RotateGestureHandler.calculateAngle(event)
                            }
                        }
                        val newAngle = RotateGestureHandler.calculateAngle(event)
                        var dAngle = newAngle - currentAngle
                        currentAngle += dAngle
                        // The step is wrapped into -180..180 after currentAngle has taken the raw
                        // value, so crossing the ±180 seam counts as a small turn: going from 170
                        // to -170 gives -340, wrapped to 20.
                        if (dAngle > 180f) dAngle -= 360f else if (dAngle < -180f) dAngle += 360f
                        host.rotationAccum += abs(dAngle)
                        // Jitter that sums to less than 5 degrees never rotates the layer.
                        if (host.rotationAccum > 5f) {
                            host.rotated = true
                            host.ignoreRotate = false
                            onRotate(dAngle)
                        }
                    }
                }
            }
            // Pinch scaling sees the same event right after the rotation step.
            scaleDetector.onTouchEvent(event)
        }
        // Square of side 2 × snapThreshold, 100 px, centred on a handle.
        fun createHandleRect(x: Float, y: Float) = RectF(
            x - snapThreshold,
            y - snapThreshold,
            x + snapThreshold,
            y + snapThreshold,
        )

        val currentPoint = PointF(event.x, event.y)
        val lastPoint = touchPoint
        // Only the unmasked DOWN, MOVE and UP codes match; secondary-pointer down and up events
        // fall through to the final return true.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialPoint = PointF(event.x, event.y)
                touchPoint.set(event.x, event.y)
                // The parent must be a TitleView or the cast fails; the down point is stored on it
                // for the tap test on release.
                val activity = parent as TitleView
                activity.touchPoint = initialPoint!!
                // Looks for any activated, visible sibling box containing the point with a 25 px
                // margin; if none does, the parent is asked to activate a tapped layer.
                val touchedChild = activity.children.filterIsInstance<TitleBoxView>().firstOrNull { view ->
                    view.isActivated && view.titleLayer?.hidden == false &&
                            view.containsPoint(activity.touchPoint, 25f)
                }
                if (touchedChild == null) activity.activateTappedLayer()
                val isInnerClick = containsPoint(initialPoint!!, 0f)
                if (isActivated) {
                    // Checked in this order and the first hit wins. On a box 60 px wide the 100 px
                    // squares overlap, so a touch on the top midpoint, within 50 px of the
                    // left-top corner, picks LeftTop.
                    val handle: HandlePosition? = when {
                        createHandleRect(
                            vertexes[0],
                            vertexes[1]
                        ).contains(initialPoint!!.x, initialPoint!!.y) -> HandlePosition.LeftTop

                        createHandleRect(
                            vertexes[2],
                            vertexes[3]
                        ).contains(initialPoint!!.x, initialPoint!!.y) -> HandlePosition.Top

                        createHandleRect(
                            vertexes[4],
                            vertexes[5]
                        ).contains(initialPoint!!.x, initialPoint!!.y) -> HandlePosition.RightTop

                        createHandleRect(
                            vertexes[6],
                            vertexes[7]
                        ).contains(initialPoint!!.x, initialPoint!!.y) -> HandlePosition.Right

                        createHandleRect(
                            vertexes[8],
                            vertexes[9]
                        ).contains(initialPoint!!.x, initialPoint!!.y) -> HandlePosition.RightBottom

                        createHandleRect(
                            vertexes[10],
                            vertexes[11]
                        ).contains(initialPoint!!.x, initialPoint!!.y) -> HandlePosition.Bottom

                        createHandleRect(
                            vertexes[12],
                            vertexes[13]
                        ).contains(initialPoint!!.x, initialPoint!!.y) -> HandlePosition.LeftBottom

                        createHandleRect(
                            vertexes[14],
                            vertexes[15]
                        ).contains(initialPoint!!.x, initialPoint!!.y) -> HandlePosition.Left

                        else -> null
                    }

                    // A handle takes precedence over the body; a down outside both leaves
                    // dragHandle null.
                    dragHandle = when {
                        handle != null -> handle
                        isInnerClick -> HandlePosition.Inside
                        else -> null
                    }
                    // Height is stored as widthPercent × ratio, the same form every later state
                    // uses, so unchanged positions compare equal.
                    initialState = ManualPosition(
                        layer.centerXPercent,
                        layer.centerYPercent,
                        layer.widthPercent,
                        layer.widthPercent * layer.ratio,
                        layer.style.scaleAttributes.rotationDegress,
                    )
                    // A consumed down keeps the gesture on this view; an inactive box returns
                    // false and receives no more events of that gesture.
                    return true
                } else return false
            }

            MotionEvent.ACTION_MOVE -> {
                if (isActivated) {
                    // Two-finger moves are left to the rotation and scale detectors above.
                    if (event.pointerCount == 2) {
                        multiTouch = true
                        return true
                    }
                    if (event.pointerCount == 1 && !multiTouch) {
                        if (dragHandle == HandlePosition.Inside) {
                            val dx = currentPoint.x - lastPoint.x
                            val dy = currentPoint.y - lastPoint.y
                            // All eight points shift by the finger delta and the new centre
                            // becomes a percentage of the preview: centre x 300 with offsetX 50
                            // and projectW 500 gives 50.
                            if (dx != 0f || dy != 0f) {
                                dragged = true
                                matrix.reset()
                                matrix.setTranslate(dx, dy)
                                matrix.mapPoints(vertexes)
                                layer.centerXPercent =
                                    ((vertexesCenterX() - offsetX) / projectW) * 100
                                layer.centerYPercent =
                                    ((vertexesCenterY() - offsetY) / projectH) * 100
                            }
                        } else {
                            // Масштабируем относительно точки, противоположной перетаскиваемой ручке
                            val anchorPoint = when (dragHandle) {
                                HandlePosition.LeftTop -> PointF(
                                    vertexes[8],
                                    vertexes[9]
                                )

                                HandlePosition.Top -> PointF(
                                    vertexes[10],
                                    vertexes[11]
                                )

                                HandlePosition.RightTop -> PointF(
                                    vertexes[12],
                                    vertexes[13]
                                )

                                HandlePosition.Right -> PointF(
                                    vertexes[14],
                                    vertexes[15]
                                )

                                HandlePosition.RightBottom -> PointF(
                                    vertexes[0],
                                    vertexes[1]
                                )

                                HandlePosition.Bottom -> PointF(
                                    vertexes[2],
                                    vertexes[3]
                                )

                                HandlePosition.LeftBottom -> PointF(
                                    vertexes[4],
                                    vertexes[5]
                                )

                                HandlePosition.Left -> PointF(
                                    vertexes[6],
                                    vertexes[7]
                                )

                                else -> return true
                            }
                            val rotationDegress =
                                layer.style.scaleAttributes.rotationDegress
                            // Reduces the layer rotation to a non-negative angle and negates it.
                            // The integer division removes whole turns of 360 degrees. For
                            // example, 390 gives -30 and -30 gives -330. The matrix only needs the
                            // angle modulo 360.
                            val rotation = -(if (rotationDegress > 0)
                                rotationDegress - (rotationDegress.toInt() / 360) * 360
                            else rotationDegress - (rotationDegress.toInt() / 360) * 360 + 360)
                            // The last and current finger positions are turned by the layer angle
                            // about the anchor, undoing the box rotation, so x and y below run
                            // along the box's own width and height.
                            val p = floatArrayOf(
                                lastPoint.x,
                                lastPoint.y,
                                currentPoint.x,
                                currentPoint.y
                            )
                            matrix.reset()
                            matrix.setRotate(
                                -rotation, anchorPoint.x, anchorPoint.y
                            )
                            matrix.mapPoints(p)
                            val lastPosition = PointF(p[0], p[1])
                            val currentPosition = PointF(p[2], p[3])
                            val d1 = lastPosition.x - anchorPoint.x
                            val d2 = currentPosition.x - anchorPoint.x
                            // A finger crossing the anchor on this axis would flip the box, so the
                            // move is dropped. lastPoint is not advanced, and the next move is
                            // measured from the last accepted point.
                            if (signum(d2) != signum(d1)) return true
                            // Scale is the ratio of the current to the previous distance from the
                            // anchor, e.g. 250 / 200 = 1.25. Distances under snapThreshold count
                            // as ±50 px, so going from 40 to 30 px gives 50 / 50 = 1 and the box
                            // stops shrinking near the anchor. Going from 200 to 30 px gives 50 /
                            // 200 = 0.25.
                            val dx = if (abs(d2) < snapThreshold) {
                                (signum(d2) * snapThreshold) /
                                        if (abs(d1) < snapThreshold) (signum(d1) * snapThreshold) else d1
                            } else d2 / d1
                            val d3 = lastPosition.y - anchorPoint.y
                            val d4 = currentPosition.y - anchorPoint.y
                            if (signum(d4) != signum(d3)) return true
                            val dy = if (abs(d4) < snapThreshold) {
                                (signum(d4) * snapThreshold) /
                                        if (abs(d3) < snapThreshold) (signum(d3) * snapThreshold) else d3
                            } else d4 / d3
                            // Corners scale both axes by the mean of the two ratios, e.g. 1.2 and
                            // 1.0 give 1.1; edge handles scale one axis only.
                            val (scaleX, scaleY) = when (dragHandle) {
                                HandlePosition.LeftTop, HandlePosition.RightTop,
                                HandlePosition.RightBottom, HandlePosition.LeftBottom ->
                                    (dx + dy) / 2 to (dx + dy) / 2

                                HandlePosition.Top, HandlePosition.Bottom ->
                                    1f to dy

                                HandlePosition.Left, HandlePosition.Right ->
                                    dx to 1f

                                else -> dx to dy
                            }
                            // A shrinking text layer may not get smaller than its text. Each
                            // minimum is the rendered text size as a share of the preview over the
                            // layer's stretched size in percent. Example: text 0.3 of the preview
                            // width on a 40% layer at scaleX 100 gives 0.3 / 40 × 100 = 0.75, so a
                            // factor of 0.6 becomes 0.75 and the other axis is held at 1.
                            val (finalScaleX, finalScaleY) = when {
                                (scaleX < 1f || scaleY < 1f) && layer is TitleLayer.TitleTextLayer -> {
                                    val fitSize =
                                        TitleBitmapRenderer.fitSize(projectRatio ?: 0f, width, height)
                                    val textSize = TitleBitmapRenderer.textSize(
                                        context,
                                        layer,
                                        fitSize
                                    )
                                    val currentTextWidth = textSize.width / fitSize.width
                                    val currentTextHeight = textSize.height / fitSize.height
                                    val stretchedLayerWidth = layer.widthPercent *
                                            (layer.style.scaleAttributes.scaleXPercent / 100)
                                    val minimumScaleX =
                                        (currentTextWidth / stretchedLayerWidth) * 100f
                                    val stretchedLayerHeight = layer.ratio * layer.widthPercent *
                                            (layer.style.scaleAttributes.scaleYPercent / 100)
                                    val minimumScaleY =
                                        (currentTextHeight / stretchedLayerHeight) * 100f
                                    var minScaleX = scaleX
                                    var minScaleY = scaleY
                                    if (minScaleX < minimumScaleX) {
                                        minScaleX = minimumScaleX
                                        minScaleY = 1f
                                    }
                                    // Y is checked after X, so when both fall short the Y clamp
                                    // wins and X is reset to 1.
                                    if (minScaleY < minimumScaleY) {
                                        minScaleY = minimumScaleY
                                        minScaleX = 1f
                                    }
                                    minScaleX to minScaleY
                                }

                                else -> scaleX to scaleY
                            }
                            // Unrotate about the anchor, scale about it, rotate back: the anchor
                            // is fixed by all three steps, so the opposite handle stays put on
                            // screen.
                            matrix.reset()
                            matrix.setRotate(
                                -rotation, anchorPoint.x, anchorPoint.y
                            )
                            matrix.mapPoints(vertexes)
                            matrix.reset()
                            matrix.setScale(
                                finalScaleX,
                                finalScaleY,
                                anchorPoint.x,
                                anchorPoint.y
                            )
                            matrix.mapPoints(vertexes)
                            matrix.reset()
                            matrix.setRotate(
                                rotation, anchorPoint.x, anchorPoint.y
                            )
                            matrix.mapPoints(vertexes)
                            // Width is stored with the X stretch factor divided out, so
                            // scaleXPercent keeps applying on top of it. Ratio is the new
                            // unstretched height over unstretched width measured along the rotated
                            // edges.
                            layer.widthPercent =
                                (vertexesWidth() / projectW * 100) / (layer.style.scaleAttributes.scaleXPercent / 100)
                            layer.style.scaleAttributes.scaleYPercent
                            layer.ratio = (vertexesHeight() / vertexesWidth()) *
                                    (layer.style.scaleAttributes.scaleXPercent / layer.style.scaleAttributes.scaleYPercent)
                            // The centre is converted to percentages the same way as in a body
                            // drag.
                            layer.centerXPercent =
                                ((vertexesCenterX() - offsetX) / projectW) * 100
                            layer.centerYPercent =
                                ((vertexesCenterY() - offsetY) / projectH) * 100
                        }
                    }
                    val state = ManualPosition(
                        layer.centerXPercent,
                        layer.centerYPercent,
                        layer.widthPercent,
                        layer.widthPercent * layer.ratio,
                        layer.style.scaleAttributes.rotationDegress,
                    )
                    onChangingPosition(state)
                    lastState = state
                }
                // Runs for every matched move, also on an inactive box.
                updatePath()
                invalidate()
                // Skipped by the early returns above, which keep the previous point.
                lastPoint.set(currentPoint.x, currentPoint.y)
            }

            MotionEvent.ACTION_UP -> {
                // A release counts as a tap when no second finger was used, the body was not
                // dragged, and the finger ended within 10 px of the down point. dragged is set
                // only by body drags, so after a handle drag distance alone decides.
                if (!multiTouch && !dragged) {
                    val activity = parent as TitleView
                    val currentPoint = PointF(event.x, event.y)
                    val touchPoint = activity.touchPoint
                    val distance = sqrt(
                        (currentPoint.x.toDouble() - touchPoint.x)
                            .pow(2) +
                                (currentPoint.y.toDouble() - touchPoint.y)
                                    .pow(
                                        2
                                    )
                    ).toFloat()
                    if (distance < 10f) activity.activateTappedLayer()
                }
                // Every gesture flag is cleared for the next touch.
                multiTouch = false
                dragged = false
                rotated = false
                ignoreRotate = false
                val last = lastState
                if (last != null) {
                    val initial = initialState
                    if (initial != null) {
                        // The callback fires only if the final state differs from the start.
                        // lastState is cleared afterwards, so a later tap with no move reports
                        // nothing.
                        if (initial != last) {
                            onAfterChangePosition(last)
                        }
                    }
                }
                lastState = null
            }
        }
        return true
    }

    /**
     * Length of the top edge, left-top to right-top; as a distance it does not change with
     * rotation.
     */
    private fun vertexesWidth(): Float {
        val initial =
            PointF(vertexes[0], vertexes[1])
        val last =
            PointF(vertexes[4], vertexes[5])
        return sqrt(
            (initial.x - last.x).toDouble().pow(2) +
                    (initial.y - last.y).toDouble().pow(
                        2
                    )
        ).toFloat()
    }

    /**
     * Length of the left edge, left-top to left-bottom, likewise independent of rotation.
     */
    private fun vertexesHeight(): Float {
        val initial =
            PointF(vertexes[0], vertexes[1])
        val last =
            PointF(vertexes[12], vertexes[13])
        return sqrt(
            (initial.x - last.x).toDouble().pow(2) +
                    (initial.y - last.y).toDouble().pow(
                        2
                    )
        ).toFloat()
    }

}
