package com.pelnodor.luma.ui.custom.garvato.center

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.min

/**
 * Control over the player picture that moves a filter's center point and sets its amount
 * (R.id.amountCenterControl): a drag on its handle (right of the center, at the amount's distance) sets the amount,
 * a drag elsewhere moves the center, as the angle/radius/center control does.
 */
class AmountCenterView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /*
     * What the player view updater sets on the control (playerui.PlayerViewUpdater kind 15): the amount range of the
     * filter, the picture's aspect, the filter's transformation, the center point and the amount. The drawing code of
     * the control is not in the first commit: the center, the amount's circle and its handle are drawn, the picture
     * taken as the view's whole size.
     */
    var amountFromValue: Float = 0f
    var amountToValue: Float = 0f
    var imageRatio: Float = 1f
    var transformationState: app.model.transform.TransformationState? = null

    /** In half-size units of the picture from its middle, y up (as the angle/radius/center control's point). */
    var point: PointF = defaultCenter()
        set(value) {
            field = value
            if (!isInteracting) invalidate()
        }
    var amount: Float = 0f
        set(value) {
            field = value
            if (!isInteracting) invalidate()
        }

    private var startListener: Function0<*>? = null
    private var changeListener: Function2<Any?, Any?, *>? = null
    private var stopListener: Function2<Any?, Any?, *>? = null
    private var isInteracting = false
    private var isHandleGrabbed = false
    private val paint = Paint(1).apply { style = Paint.Style.STROKE; strokeWidth = 2f * context.resources.displayMetrics.density; color = -1 }

    // The amount's circle lies between 40% and all of a quarter of the smaller side (the angle/radius control's radii).
    private val maxRadiusPx get() = min(width, height) / 4f
    private val minRadiusPx get() = maxRadiusPx * 0.4f
    private val pointPx get() = PointF(width / 2f + point.x * width / 2f, height / 2f - point.y * height / 2f)
    private val radiusPx get() = minRadiusPx + (maxRadiusPx - minRadiusPx) *
        (if (amountToValue == amountFromValue) 0f else (amount - amountFromValue) / (amountToValue - amountFromValue))

    fun setOnStartDragging(listener: Function0<*>) { startListener = listener }
    fun setOnCenterAmountChangeListener(listener: Function2<Any?, Any?, *>) { changeListener = listener }
    fun setOnStopDragging(listener: Function2<Any?, Any?, *>) { stopListener = listener }

    /** Bounds follow the image ratio and transformation set before; the plainest update is a redraw. */
    fun updateBounds() {
        invalidate()
    }

    private fun onPointerMoved(x: Float, y: Float) {
        val center = pointPx
        if (isHandleGrabbed) {
            val radius = hypot(x - center.x, y - center.y).coerceIn(minRadiusPx, maxRadiusPx)
            amount = amountFromValue + (amountToValue - amountFromValue) * (radius - minRadiusPx) / (maxRadiusPx - minRadiusPx)
        } else {
            point = PointF((x - width / 2f) * 2f / width, (height / 2f - y) * 2f / height)
        }
        invalidate()
        changeListener?.invoke(point, amount)
    }

    override fun onDraw(canvas: Canvas) {
        val center = pointPx
        canvas.drawCircle(center.x, center.y, radiusPx, paint)
        canvas.drawCircle(center.x, center.y, 6f * resources.displayMetrics.density, paint)
        canvas.drawCircle(center.x + radiusPx, center.y, 6f * resources.displayMetrics.density, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startListener?.invoke()
                isInteracting = true
                // The handle is grabbed when the press is within 60 px of it.
                isHandleGrabbed = hypot(event.x - pointPx.x - radiusPx, event.y - pointPx.y) < 60f
                parent.requestDisallowInterceptTouchEvent(true)
                onPointerMoved(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> onPointerMoved(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                onPointerMoved(event.x, event.y)
                parent.requestDisallowInterceptTouchEvent(false)
                isHandleGrabbed = false
                stopListener?.invoke(point, amount)
                isInteracting = false
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isHandleGrabbed = false
                stopListener?.invoke(point, amount)
                isInteracting = false
                invalidate()
            }
        }
        return true
    }

    companion object {
        /** The middle of the picture, in half-size units from its middle. */
        fun defaultCenter(): PointF = PointF(0f, 0f)
    }
}
