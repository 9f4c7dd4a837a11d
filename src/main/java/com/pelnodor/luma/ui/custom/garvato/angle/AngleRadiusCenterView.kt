/*
 * Draws a draggable circle-and-sector control over a transformed picture and turns touches into an
 * angle, a radius and a center point. Touch events go from onTouchEvent to onPointerMoved. That
 * method moves either the angle handle or the center in pixels, writes the results back to angle,
 * radius and point, and then notifies onAngleRadiusCenterChangeListener. While isInteracting is
 * true those setters only store their value, so the drag owns the pixel state; outside a drag they
 * convert values into pixels. applyTransformation uses ratio and transformationState to size the
 * mapped image area and to place the view through pivot, rotation and translation.
 */
package com.pelnodor.luma.ui.custom.garvato.angle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.RotateMode
import app.orientation.OrientationMode
import app.tooltip.StyleableAttrIds
import kotlin.jvm.functions.Function3 as AngleRadiusCenterListener
import u6.AnalyticsModule
import app.model.transform.TransformationState
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class AngleRadiusCenterView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    companion object {
        /**
         * Marks that no point has been supplied yet; onSizeChanged replaces it with (0, 0) while
         * point still equals it.
         */
        val UNSET_POINT = PointF(Float.MIN_VALUE, Float.MIN_VALUE)

        /** The middle of the picture, in fractions of its width and height (PlayerViewModel's initial state). */
        fun defaultCenter(): PointF = PointF(0.5f, 0.5f)
    }

    // Pivot offset from center
    private var centerYOffset = 0.0f

    var onStartDragging: (() -> Unit)? = null
    /**
     * Called from setInteractionMode with unwrappedAngle, radius and point when a gesture ends or
     * is cancelled.
     */
    var onStopDragging: AngleRadiusCenterListener<Float, Float, PointF, Unit>? = null
    /**
     * Called at the end of every onPointerMoved with unwrappedAngle, radius and point, in that
     * order.
     */
    var onAngleRadiusCenterChangeListener: AngleRadiusCenterListener<Float, Float, PointF, Unit>? = null

    /**
     * Set on ACTION_DOWN when the touch lands within 60 px of the handle; it decides whether moves
     * turn and resize the handle or move the center.
     */
    private var isHandleGrabbed = false
    /**
     * radiusFromValue corresponds to minRadiusPx and radiusToValue to maxRadiusPx in the radius
     * setter and getRadiusValue.
     */
    var radiusFromValue = 0.0f
    var radiusToValue = 0.0f
    /**
     * Handle distance from the center in pixels; drags clamp it to minRadiusPx..maxRadiusPx.
     */
    private var radiusPx = 0.0f
    /**
     * Degrees that may pass 360 so the sector can keep a full turn and more; drags clamp it to
     * 0..angleMax.
     */
    private var unwrappedAngle = 0.0f
    private var centerXOffset = 0.0f
    private var centerYBase = 0.0f
    private var maxRadiusPx = 0.0f
    private var minRadiusPx = 0.0f
    /**
     * Upper clamp for unwrappedAngle in onPointerMoved; the default allows exactly one turn.
     */
    var angleMax = 360.0f
    /**
     * Vector from the center to the handle; its y is negated, so positive angles point up on
     * screen.
     */
    private var handleOffset = PointF(0f, 0f)
    /**
     * Size of the mapped image area; getPointPx and getPointValue scale point by half of it.
     */
    private var size = Size(0, 0)

    // Values related to image in the background
    private var scale = 1.0f
    private var orientationMode = OrientationMode.Normal
    /**
     * Set in applyTransformation from AnalyticsModule results times the view factor; they feed
     * scaleX/scaleY and the Focus y offset.
     */
    private var sinScale = 1.0f
    private var cosScale = 1.0f

    /**
     * When false, the center stays at the content center, point reads back as (0, 0) and touches
     * away from the handle move nothing.
     */
    var centerPointMutable = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * When false, drags leave radiusPx alone, getRadiusValue returns 0, the radius setter skips
     * its mapping and the inner circle is not drawn.
     */
    var radiusMutable = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Center of the control in view pixels; every shape in onDraw is drawn around it.
     */
    private var pointPx = PointF(0f, 0f)
    private var pointRadiusPx = 0.0f

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, so every shape is drawn antialiased.
     */
    private val circlePaint = Paint(1)
    private val centerCirclePaint = Paint(1)
    private val centerCircleFillPaint = Paint(1)
    private val anglePaint = Paint(1)
    private val handlePaint = Paint(1)
    private val handleFillPaint = Paint(1)
    private val sectorPaint = Paint(1)

    /**
     * init replaces it with 2 dp; the default is only seen by the centerCircleColor setter when
     * init calls it.
     */
    private var strokeWidthPx = 2.0f
    private var circleColor = -1 // color
    private var handleColor = -1 // color
    private var handleFillColor = -16711936 // color
    private var sectorColor = -16711936 // color
    private var centerCircleFillColorValue = 0 // color

    /**
     * True from ACTION_DOWN until the gesture ends.
     */
    private var isInteracting = false
    /**
     * Aspect ratio the control is laid out against; applyTransformation returns early while it is
     * null.
     */
    var ratio: Float? = null

    /** [ratio] under the name the player view updater sets it with. */
    var imageRatio: Float?
        get() = ratio
        set(value) { ratio = value }

    /** [centerPointMutable] / [radiusMutable] under the names the player view updater uses. */
    @set:JvmName("setCenterPointMutableAlias")
    var isCenterPointMutable: Boolean
        get() = centerPointMutable
        set(value) { centerPointMutable = value }

    /**
     * Without these names both setters of each pair would compile to the same JVM method, because
     * Kotlin drops the "is" prefix when naming the setter of an is-property.
     */
    @set:JvmName("setRadiusMutableAlias")
    var isRadiusMutable: Boolean
        get() = radiusMutable
        set(value) { radiusMutable = value }

    /**
     * Each assignment re-lays the control at once.
     */
    var transformationState: TransformationState? = null
        set(value) {
            field = value
            applyTransformation()
            invalidate()
        }

    /**
     * Maps radiusFromValue..radiusToValue linearly onto minRadiusPx..maxRadiusPx. Example: range
     * 0..100 and pixels 40..100, so value 50 gives fraction 0.5 and radiusPx 70.
     */
    var radius = 0.0f
        set(value) {
            field = value
            if (radiusMutable && !isInteracting) {
                val minRadius = minRadiusPx
                val fromValue = radiusFromValue
                val fraction = (value - fromValue) / (radiusToValue - fromValue)
                radiusPx = (maxRadiusPx - minRadius) * fraction + minRadius
                updateHandleOffset()
                invalidate()
            }
        }

    /**
     * Outside a drag the stored value becomes a new pixel center through getPointPx.
     */
    var point: PointF = UNSET_POINT
        set(value) {
            field = value
            if (!isInteracting) {
                pointPx = getPointPx()
                invalidate()
            }
        }

    /**
     * Outside a drag a write turns the handle and resets unwrappedAngle to the written value,
     * dropping any turns a drag had built up.
     */
    var angle = 0.0f
        set(value) {
            // While dragging, writes only store the value. The drag owns the handle and the
            // unwrapped angle until the gesture ends.
            field = value
            if (!isInteracting) {
                updateHandleOffset()
                unwrappedAngle = field
                invalidate()
            }
        }

    /**
     * Also sets the stroke style and width, so it can be assigned before the other paints are set
     * up.
     */
    var centerCircleColor = -1
        set(value) {
            field = value
            centerCirclePaint.style = Paint.Style.STROKE
            centerCirclePaint.strokeWidth = strokeWidthPx
            centerCirclePaint.color = value
            invalidate()
        }

    var centerCircleFillColor: Int // color
        get() = centerCircleFillColorValue
        set(value) {
            centerCircleFillColorValue = value
            centerCircleFillPaint.style = Paint.Style.FILL
            centerCircleFillPaint.color = value
            invalidate()
        }

    /**
     * Reads optional XML attributes first, then configures every paint, so overridden colors reach
     * the paints.
     */
    init {
        val density = context.resources.displayMetrics.density
        pointRadiusPx = 6.0f * density
        val theme = context.theme
        if (attrs != null) {
            val styledAttributes = theme.obtainStyledAttributes(
                attrs, StyleableAttrIds.angleRadiusCenterView, 0, 0
            )
            try {
                // The index arguments are positions in StyleableAttrIds.angleRadiusCenterView.
                centerPointMutable = styledAttributes.getBoolean(3, true)

                radiusMutable = styledAttributes.getBoolean(4, true)

                radiusFromValue = styledAttributes.getFloat(7, 0.0f)

                radiusToValue = styledAttributes.getFloat(8, 0.0f)

                angleMax = styledAttributes.getFloat(6, angleMax)

                val circleColorValue = styledAttributes.getColor(2, 0)

                // A value of 0 counts as unset, so an attribute that is fully transparent cannot
                // override the default colors.
                if (circleColorValue != 0) {
                    circleColor = circleColorValue
                }

                val centerCircleColorValue = styledAttributes.getColor(0, 0)

                if (centerCircleColorValue != 0) {
                    // Runs the setter while strokeWidthPx still holds its default; the paint setup
                    // after the try block sets the width again.
                    centerCircleColor = centerCircleColorValue
                }

                val centerCircleFillColorVal = styledAttributes.getColor(1, 0)

                if (centerCircleFillColorVal != 0) {
                    centerCircleFillColor = centerCircleFillColorVal
                }

                // Read but not applied to any paint
                styledAttributes.getColor(10, 0)

                val handleColor = styledAttributes.getColor(5, 0)

                if (handleColor != 0) {
                    this.handleColor = handleColor
                }

                val handleFillColorValue = styledAttributes.getColor(11, 0)

                if (handleFillColorValue != 0) {
                    handleFillColor = handleFillColorValue
                }

                val sectorColorValue = styledAttributes.getColor(9, 0)

                if (sectorColorValue != 0) {
                    sectorColor = sectorColorValue
                }
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                styledAttributes.recycle()
            }
        }
        // 2 dp in pixels; for example, at density 3 it is 6 px.
        val strokeWidth = density * 2.0f

        strokeWidthPx = strokeWidth
        circlePaint.style = Paint.Style.STROKE
        circlePaint.strokeWidth = strokeWidth
        circlePaint.color = circleColor
        centerCirclePaint.style = Paint.Style.STROKE
        centerCirclePaint.strokeWidth = strokeWidth
        centerCirclePaint.color = centerCircleColor
        centerCircleFillPaint.style = Paint.Style.FILL
        centerCircleFillPaint.color = centerCircleFillColorValue
        handlePaint.style = Paint.Style.STROKE
        handlePaint.strokeWidth = strokeWidth
        handlePaint.color = handleColor
        handleFillPaint.style = Paint.Style.FILL
        handleFillPaint.color = handleFillColor
        anglePaint.style = Paint.Style.STROKE
        anglePaint.strokeWidth = strokeWidth
        // The angle and radius lines share the handle color.
        anglePaint.color = handleColor
        sectorPaint.isDither = true
        sectorPaint.style = Paint.Style.FILL
        sectorPaint.color = sectorColor
    }

    /**
     * Value to pixels, with y pointing up. Example: size 400x300, center (200, 150), no offset;
     * point (0.5, 0.5) gives (300, 75).
     */
    private fun getPointPx(): PointF {
        return if (centerPointMutable) {
            PointF(
                centerXOffset + ((point.x * size.width) / 2.0f),
                centerYBase + centerYOffset - ((point.y * size.height) / 2.0f)
            )
        } else {
            PointF(centerXOffset, centerYBase)
        }
    }

    /**
     * Inverse of getPointPx: pixel (300, 75) with the same numbers gives back (0.5, 0.5).
     */
    private fun getPointValue(): PointF {
        return if (centerPointMutable) {
            PointF(
                (pointPx.x - centerXOffset) * 2.0f / size.width,
                (centerYBase - pointPx.y + centerYOffset) * 2.0f / size.height
            )
        } else {
            PointF(0f, 0f)
        }
    }

    /**
     * Inverse of the radius setter: radiusPx 70 with pixels 40..100 and range 0..100 gives 50.
     */
    private fun getRadiusValue(): Float {
        if (!radiusMutable) return 0f

        val fromValue = radiusFromValue
        val fraction = (radiusPx - minRadiusPx) / (maxRadiusPx - minRadiusPx)
        return fraction * (radiusToValue - fromValue) + fromValue
    }

    /**
     * Does not recompute pointPx; applyTransformation does that right after calling it.
     */
    private fun setImageSize(value: Size) {
        size = value
        invalidate()
    }

    /**
     * Callbacks run before isInteracting changes, so onStopDragging runs while setter writes are
     * still only stored.
     */
    private fun setInteractionMode(value: Boolean) {
        if (value) {
            onStartDragging?.invoke()
        } else {
            onStopDragging?.invoke(unwrappedAngle, radius, point)
        }
        isInteracting = value
    }

    /** The player view updater's name: the bounds follow the image ratio and transformation just set. */
    fun updateBounds() = applyTransformation()

    /**
     * Needs both transformationState and ratio; without them it changes nothing.
     */
    fun applyTransformation() {
        val transformationState = transformationState ?: return
        val ratio = ratio ?: return

        // Reset each time so only the Focus case leaves a vertical offset.
        centerYOffset = 0f

        val sizePosition = transformationState.sizePosition

        // Before the first layout, this block is skipped and only pivot, rotation and translation
        // are updated, with the scale values from the last run.
        if (width > 0 && height > 0) {
            val viewRatio = width.toFloat() / height

            val mediaInfo = transformationState.mediaInfo
            // Media aspect ratio; for example, 1920x1080 gives 1.778.
            val mediaInfoWidth = mediaInfo.width.toFloat() / mediaInfo.height

            var scale = mediaInfoWidth

            // A 90 or 270 degree video rotation swaps the aspect, so 1920x1080 becomes 0.5625; a
            // Rotate90/Rotate270 mode then inverts it back to 1.778.
            if (mediaInfo.videoRotation == 90.0f || mediaInfo.videoRotation == 270.0f) {
                scale = mediaInfo.height.toFloat() / mediaInfo.width
            }

            val imageOrientation = transformationState.globalTransformation
            when (imageOrientation.rotateMode) {
                RotateMode.Rotate90, RotateMode.Rotate270 -> scale = 1.0f / scale
                else -> {}
            }

            this.scale = scale

            // Rotated when exactly one of the video rotation and the rotate mode turns by a
            // quarter; when both or neither do, it is Normal.
            orientationMode = if (mediaInfo.videoRotation == 90.0f || mediaInfo.videoRotation == 270.0f) {
                when (imageOrientation.rotateMode) {
                    RotateMode.Rotate90, RotateMode.Rotate270 -> OrientationMode.Normal
                    else -> OrientationMode.Rotated
                }
            } else {
                when (imageOrientation.rotateMode) {
                    RotateMode.Rotate90, RotateMode.Rotate270 -> OrientationMode.Rotated
                    else -> OrientationMode.Normal
                }
            }

            val viewScale = AnalyticsModule.scaleToFit(ratio, width.toFloat() / height, 0.0f)
            cosScale = AnalyticsModule.scaleToFit(mediaInfoWidth, ratio, orientationMode.angle) * viewScale
            sinScale = AnalyticsModule.scaleToFill(mediaInfoWidth, ratio, orientationMode.angle) * viewScale

            // True when ratio lies from viewRatio to scale inclusive; the range is empty when
            // viewRatio exceeds scale.
            val invalidRatio = ratio in viewRatio..this.scale

            var fillWidth: Float
            var fillHeight: Float

            // Example: view 1000x2000 (viewRatio 0.5), scale 1.778, ratio 1.0 is in range, so
            // fillWidth 1000 and fillHeight 1000 / 1.778 ≈ 562.
            if (invalidRatio) {
                fillWidth = width.toFloat()
                fillHeight = fillWidth / this.scale
            } else if (ratio < viewRatio || this.scale >= ratio) {
                fillHeight = if (ratio < viewRatio && this.scale < ratio) {
                    height.toFloat()
                } else {
                    height.toFloat() * (ratio / this.scale)
                }
                fillWidth = this.scale * fillHeight
            } else {
                fillWidth = (this.scale / ratio) * width
                fillHeight = fillWidth / this.scale
            }

            // Fit keeps the sizes above; the other modes rebuild them.
            when (imageOrientation.fitModeType) {
                FitModeType.Fit -> {}
                // Fits a ratio-shaped box into the view, then keeps the image aspect along the box
                // side that limits it. Example: width 1000, viewRatio 0.5, ratio 1.0, scale 0.8 <
                // ratio: fillWidth 1000 and fillHeight 1250.
                FitModeType.Fill -> {
                    if (this.scale < ratio) {
                        if (ratio < viewRatio) {
                            fillWidth = (ratio * width) / viewRatio
                        } else {
                            fillWidth = width.toFloat()
                        }

                        fillHeight = fillWidth / scale
                    } else {
                        if (ratio < viewRatio) {
                            fillHeight = height.toFloat()
                        } else {
                            fillHeight = height * viewRatio / ratio
                        }

                        fillWidth = scale * fillHeight
                    }
                }
                // Same sizes as Fill, plus a vertical center offset when scale is below ratio.
                FitModeType.Focus -> {
                    if (this.scale < ratio) {
                        if (ratio < viewRatio) {
                            fillWidth = (ratio * width) / viewRatio
                        } else {
                            fillWidth = width.toFloat()
                        }
                        fillHeight = fillWidth / this.scale
                    } else {
                        if (ratio < viewRatio) {
                            fillHeight = height.toFloat()
                        } else {
                            fillHeight = height * viewRatio / ratio
                        }

                        fillWidth = this.scale * fillHeight
                    }

                    if (this.scale < ratio) {
                        centerYOffset = if (orientationMode == OrientationMode.Rotated) {
                            when (imageOrientation.rotateMode) {
                                RotateMode.Rotate90, RotateMode.Rotate270 -> {
                                    if (viewRatio < ratio) {
                                        ((viewRatio / this.scale) - (viewRatio / ratio)) * height / 2.0f
                                    } else {
                                        ((ratio / this.scale) - 1.0f) * height / 2.0f
                                    }
                                }
                                else -> {
                                    ((1.0f / ratio) - this.scale) * (-viewRatio) * height / 2.0f
                                }
                            }
                        } else {
                            (sinScale - cosScale) * height / 2.0f
                        }
                    }
                }
                // Changes only one axis and leaves the other from the fit step, so the image
                // aspect is not kept.
                FitModeType.Stretch -> {
                    if (this.scale < ratio) {
                        if (ratio < viewRatio) {
                            fillWidth = (ratio * width) / viewRatio
                        } else {
                            fillWidth = width.toFloat()
                        }
                    } else {
                        if (ratio < viewRatio) {
                            fillHeight = height.toFloat()
                        } else {
                            fillHeight = (height * viewRatio) / ratio
                        }
                    }
                }
            }

            // sizeX and sizeY are percentages of the fill size; for example, 50 on a fillWidth of
            // 1000 gives 500.
            setImageSize(
                Size(
                    ((sizePosition.sizeX * fillWidth) / 100.0f).roundToInt(),
                    ((sizePosition.sizeY * fillHeight) / 100.0f).roundToInt()
                )
            )
        }

        // Runs even before layout so the center follows centerYOffset.
        pointPx = getPointPx()
        pivotX = centerXOffset
        pivotY = centerYBase + centerYOffset
        // Negated so the view turns opposite to the sizePosition rotation value.
        rotation = -sizePosition.rotation

        val viewRatio = width.toFloat() / height
        val scaleX: Float
        val scaleY: Float

        // Factors are relative to the view height, so offsetX below scales with scaleX times
        // height.
        if (orientationMode == OrientationMode.Rotated) {
            if (scale < ratio) {
                scaleX = if (viewRatio > ratio) ratio else viewRatio
                scaleY = if (viewRatio > ratio) 1.0f else viewRatio / ratio
            } else {
                scaleX = cosScale
                scaleY = if (viewRatio > ratio) 1.0f else viewRatio / ratio
            }
        } else {
            if (scale > ratio) {
                scaleX = scale * cosScale
                scaleY = if (viewRatio > ratio) 1.0f else viewRatio / ratio
            } else {
                scaleY = cosScale
                scaleX = ratio * cosScale
            }
        }

        val originalDimension = scaleX * this.height
        // positionX is a percentage of half the scaled dimension. Example: positionX 50, scaleX 1,
        // height 1000 gives a 250 px shift.
        val offsetX = sizePosition.positionX * originalDimension / 200.0f
        val verticalDimension = scaleY * this.height
        val offsetY = sizePosition.positionY * verticalDimension / 200.0f

        translationX = offsetX
        translationY = offsetY
    }

    /**
     * Uses the angle field, not unwrappedAngle; cos and sin repeat every 360 degrees, so 370
     * places the handle as 10 does.
     */
    fun updateHandleOffset() {
        val radians = Math.toRadians(angle.toDouble()).toFloat().toDouble()
        val direction = PointF(cos(radians).toFloat(), -sin(radians).toFloat())
        val handleRadius = radiusPx

        handleOffset = PointF(direction.x * handleRadius, direction.y * handleRadius)
    }

    /**
     * During a drag only the pixel state changes here; the value properties are stored from it at
     * the end.
     */
    fun onPointerMoved(pointerPosition: PointF) {
        if (isHandleGrabbed) {
            var distance: Float
            val pointerDirection = PointF(
                pointerPosition.x - pointPx.x,
                pointerPosition.y - pointPx.y
            )

            distance = sqrt((pointerDirection.y * pointerDirection.y + pointerDirection.x * pointerDirection.x).toDouble())
                .toFloat()

            val normalizedPointerDirection = PointF(
                pointerDirection.x / distance,
                pointerDirection.y / distance
            )

            // Clamps the pointer distance to minRadiusPx..maxRadiusPx; the direction still follows
            // the pointer.
            if (radiusMutable) {
                distance = min(distance, maxRadiusPx)
                radiusPx = distance
                radiusPx = max(minRadiusPx, radiusPx)
            }

            // Whole turns already in unwrappedAngle, truncated toward zero: 370 gives 1.
            var turns = (unwrappedAngle / 360.0f).toInt()

            // Negated because screen y grows downward; the result is counterclockwise degrees from
            // +x, moved into 0..360 below.
            var targetAngle = -atan2(
                normalizedPointerDirection.y.toDouble(),
                normalizedPointerDirection.x.toDouble()
            ).toFloat() / 3.1415927f * 180.0f

            if (targetAngle < 0.0f) {
                targetAngle += 360.0f
            }

            val currentAngle = unwrappedAngle
            val wrappedAngle = (currentAngle - (((currentAngle / 360.0f).toInt()) * 360.0f))

            // Picks the turn nearest the current angle. Example: unwrapped 350 and pointer at 10
            // gives a difference of 340, above 180, so turns becomes 1 and newAngle 370, which
            // angleMax 360 clamps to 360.
            if (wrappedAngle - targetAngle > 180.0f) {
                turns++
            } else if (targetAngle - wrappedAngle > 180.0f) {
                turns--
            }

            val newAngle = turns * 360.0f + targetAngle

            unwrappedAngle = newAngle

            if (newAngle < 0.0f) {
                unwrappedAngle = 0.0f
            } else if (newAngle > angleMax) {
                unwrappedAngle = angleMax
            }

            // The handle points along the remainder after whole turns, matching the clamped angle.
            val angle2 = (((unwrappedAngle) - (((unwrappedAngle / 360.0f).toInt()) * 360.0f)) * 3.1415927f / 180.0f).toDouble()
            val areaFilterDirection = PointF(cos(angle2).toFloat(), -sin(angle2).toFloat())

            handleOffset = PointF(
                areaFilterDirection.x * radiusPx,
                areaFilterDirection.y * radiusPx
            )
        } else if (centerPointMutable) {
            // Without a handle grab, the center jumps straight to the pointer.
            pointPx = pointerPosition
        }

        // In touch paths isInteracting is true, so these setters only store values and do not
        // recompute pixels.
        angle = unwrappedAngle
        radius = getRadiusValue()
        point = getPointValue()

        invalidate()

        val listener = onAngleRadiusCenterChangeListener ?: return
        listener.invoke(unwrappedAngle, radius, point)
    }

    /**
     * Later draws paint over earlier ones: circles, sector, lines, then the center and handle dots
     * on top.
     */
    override fun onDraw(canvas: Canvas) {
        val pointPxX = pointPx.x
        val pointPxY = pointPx.y

        canvas.drawCircle(pointPxX, pointPxY, maxRadiusPx, circlePaint)

        if (radiusMutable) {
            canvas.drawCircle(pointPxX, pointPxY, minRadiusPx, circlePaint)
        }

        val arcRadius = maxRadiusPx
        // A negative sweep runs counterclockwise on screen, matching the handle direction.
        canvas.drawArc(
            pointPxX - arcRadius, pointPxY - arcRadius,
            pointPxX + arcRadius, pointPxY + arcRadius,
            0.0f, -unwrappedAngle, true, sectorPaint
        )

        // Shortened by half the stroke so the baseline ends inside the outer circle's stroke.
        canvas.drawLine(
            pointPxX, pointPxY,
            maxRadiusPx + pointPxX - strokeWidthPx * 0.5f, pointPxY,
            circlePaint
        )

        canvas.drawLine(
            pointPxX, pointPxY,
            (handleOffset.x + pointPxX), (pointPxY + handleOffset.y),
            anglePaint
        )

        // Shows the current radius along the zero-angle baseline.
        canvas.drawLine(
            pointPxX, pointPxY, pointPxX + radiusPx, pointPxY, anglePaint
        )

        // Fill before stroke so the outline stays visible; the handle dot below uses the same
        // order.
        canvas.drawCircle(pointPxX, pointPxY, pointRadiusPx, centerCircleFillPaint)
        canvas.drawCircle(pointPxX, pointPxY, pointRadiusPx, centerCirclePaint)
        canvas.drawCircle(
            pointPxX + handleOffset.x,
            pointPxY + handleOffset.y,
            pointRadiusPx,
            handleFillPaint
        )

        canvas.drawCircle(
            pointPxX + handleOffset.x,
            pointPxY + handleOffset.y,
            pointRadiusPx,
            handlePaint
        )
    }

    /**
     * Recomputes the geometry that depends on the view size, then places the point and the image
     * area again.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom

        centerXOffset = contentWidth / 2.0f + paddingLeft
        centerYBase = contentHeight / 2.0f + paddingTop
        // Example: 1080x1920 content gives maxRadiusPx 270 and minRadiusPx 108.
        maxRadiusPx = min(contentWidth, contentHeight) / 4.0f
        minRadiusPx = maxRadiusPx * 0.4f

        // The radius resets to maximum on every size change, and updateHandleOffset then uses the
        // new value.
        radiusPx = maxRadiusPx
        // The handle offset is computed with the new radiusPx.
        updateHandleOffset()

        // On the first layout, the point setter turns (0, 0) into the content center.
        if (point == UNSET_POINT) {
            point = PointF(0f, 0f)
        } else {
            pointPx = getPointPx()
        }

        // Without a ratio the mapped area is the whole view.
        if (ratio != null) {
            applyTransformation()
        } else {
            setImageSize(Size(width, height))
        }
    }

    /**
     * Consumes every event so the gesture stays with this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pointerPosition = PointF(event.x, event.y)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Must come before onPointerMoved so its setter writes are only stored.
                setInteractionMode(true)

                val pointPxSum = PointF(
                    pointPx.x + handleOffset.x,
                    pointPx.y + handleOffset.y
                )

                val distanceToHandle = sqrt(
                    (pointPxSum.y.toDouble() - pointerPosition.y).pow(2.0) +
                        (pointPxSum.x.toDouble() - pointerPosition.x).pow(2.0)
                ).toFloat()

                // 60 is in raw pixels and does not scale with density.
                isHandleGrabbed = distanceToHandle < 60.0f
                // Keeps parents such as scroll containers from taking the drag.
                parent.requestDisallowInterceptTouchEvent(true)
                onPointerMoved(pointerPosition)
            }
            MotionEvent.ACTION_MOVE -> onPointerMoved(pointerPosition)
            // Applies the last position before onStopDragging reports the values.
            MotionEvent.ACTION_UP -> {
                onPointerMoved(pointerPosition)
                parent.requestDisallowInterceptTouchEvent(false)
                isHandleGrabbed = false
                setInteractionMode(false)
            }
            // A cancel ends the drag without applying the last position.
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isHandleGrabbed = false
                setInteractionMode(false)
            }
        }
        return true
    }
}
