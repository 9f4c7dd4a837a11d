package com.pelnodor.luma.widget.filters.angle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Angle control of the filter panels: a dial whose hand points at the angle, turned by dragging.
 * The angle is reported through onAngleChanged only on release, not during the drag (as in
 * app.title.SliderTouchListener, which reads isTracking, onTrackingStarted and tunerView).
 */
class AngleTunerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** True from touch down to release. */
    @JvmField
    var isTracking = false

    @JvmField
    var onAngleChanged: ((Float) -> Unit)? = null

    /** Java callers (the filter and title settings rows) set [onAngleChanged] through this. */
    fun setOnAngleChanged(listener: ((Float) -> Unit)?) {
        onAngleChanged = listener
    }

    @JvmField
    var onTrackingStarted: (() -> Unit)? = null

    var onStartTrackingTouch: (() -> Unit)? = null

    var onStopTrackingTouch: ((Float) -> Unit)? = null

    // The tracking listeners and the value as calls, for the Kotlin callers that set them that
    // way (with Kotlin functions or the Java listener classes).
    @JvmName("listenStartTrackingTouch")
    fun setOnStartTrackingTouch(listener: (() -> Any?)?) {
        onStartTrackingTouch = listener?.let { l -> { l(); Unit } }
    }

    @JvmName("listenStopTrackingTouch")
    fun setOnStopTrackingTouch(listener: ((Float) -> Any?)?) {
        onStopTrackingTouch = listener?.let { l -> { angle: Float -> l(angle); Unit } }
    }

    @JvmField
    val tunerView = TunerView(context)

    /** The angle in degrees, as the filter stores it; set from code it does not call back. */
    var value: Float
        get() = tunerView.angle
        set(value) {
            tunerView.angle = value
        }

    @JvmName("assignValue")
    fun setValue(angle: Float) {
        value = angle
    }

    init {
        addView(tunerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        tunerView.setOnTouchListener(TunerTouchListener())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // wrap_content height gets a 96dp dial row.
        val h = (96 * resources.displayMetrics.density).toInt()
        super.onMeasure(
            widthMeasureSpec,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
            else MeasureSpec.makeMeasureSpec(resolveSize(h, heightMeasureSpec), MeasureSpec.EXACTLY)
        )
    }

    private inner class TunerTouchListener : OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (!isEnabled) {
                return false
            }
            // The masked action is used, so a second pointer's DOWN or UP does not start or end
            // tracking.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    isTracking = true
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                    onTrackingStarted?.invoke()
                    onStartTrackingTouch?.invoke()
                    tunerView.turnTo(event.x, event.y)
                }
                MotionEvent.ACTION_MOVE -> if (isTracking) {
                    tunerView.turnTo(event.x, event.y)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isTracking) {
                    isTracking = false
                    val angle = tunerView.angle
                    onAngleChanged?.invoke(angle)
                    onStopTrackingTouch?.invoke(angle)
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            return true
        }
    }

    /** The dial: a ring and a hand from the centre; 0 degrees points right, angles grow clockwise. */
    class TunerView(context: Context) : View(context) {

        var angle = 0.0f
            set(value) {
                field = value
                invalidate()
            }

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = 2 * resources.displayMetrics.density
        }

        /** Points the hand at (x, y); the angle is kept in 0..360. */
        fun turnTo(x: Float, y: Float) {
            val degrees = Math.toDegrees(atan2((y - height / 2.0f).toDouble(), (x - width / 2.0f).toDouble()))
            angle = ((degrees + 360.0) % 360.0).toFloat()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val cx = width / 2.0f
            val cy = height / 2.0f
            val r = minOf(width, height) / 2.0f - paint.strokeWidth
            if (r <= 0) {
                return
            }
            canvas.drawCircle(cx, cy, r, paint)
            val rad = Math.toRadians(angle.toDouble())
            canvas.drawLine(cx, cy, cx + (r * cos(rad)).toFloat(), cy + (r * sin(rad)).toFloat(), paint)
        }
    }
}
