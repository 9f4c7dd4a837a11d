package com.pelnodor.luma.widget.colorwheel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Hue and saturation disc: the angle is the hue, the distance from the centre the saturation, at
 * full value. Dragging reports the picked colour (ARGB) between the start and stop callbacks;
 * setRgb moves the marker and reports the colour set (the tint dialog's swatches and hex field
 * reach its listener through it: ColorPickerCallback 2 and 4).
 */
class ColorWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var onStartUpdate: (() -> Unit)? = null
    private var onStopUpdate: (() -> Unit)? = null
    private var onColorChangeListener: ((Int) -> Unit)? = null

    private var hue = 0.0f
    private var saturation = 0.0f

    private val wheelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setOnStartUpdate(action: () -> Unit) {
        onStartUpdate = action
    }

    fun setOnStopUpdate(action: () -> Unit) {
        onStopUpdate = action
    }

    fun setOnColorChangeListener(listener: (Int) -> Unit) {
        onColorChangeListener = listener
    }

    fun setRgb(color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hue = hsv[0]
        saturation = hsv[1]
        invalidate()
        onColorChangeListener?.invoke(color)
    }

    /** The colour's value (brightness) the sliders set; the disc itself always shows full value. */
    private var brightness = 1.0f

    /** The saturation slider's value, 0..100: moves the marker towards or away from the centre. */
    fun setSaturation(value: Float) {
        saturation = (value / 100.0f).coerceIn(0.0f, 1.0f)
        invalidate()
    }

    /** The brightness slider's value, 0..100 (kept for [getHsvColor]). */
    fun setBrightness(value: Float) {
        brightness = (value / 100.0f).coerceIn(0.0f, 1.0f)
    }

    /** The colour shown as hue, saturation and value. */
    fun getHsvColor(): ok.HsvColor = ok.HsvColor(hue, saturation, brightness)

    private fun radius() = minOf(width, height) / 2.0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val cx = w / 2.0f
        val cy = h / 2.0f
        val r = minOf(w, h) / 2.0f
        if (r <= 0) {
            return
        }
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60.0f % 360.0f, 1.0f, 1.0f)) }
        val sweep = SweepGradient(cx, cy, hues, null)
        val radial = RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP)
        wheelPaint.shader = ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = radius()
        if (r <= 0) {
            return
        }
        val cx = width / 2.0f
        val cy = height / 2.0f
        canvas.drawCircle(cx, cy, r, wheelPaint)
        val rad = Math.toRadians(hue.toDouble())
        val mx = cx + (r * saturation * cos(rad)).toFloat()
        val my = cy + (r * saturation * sin(rad)).toFloat()
        canvas.drawCircle(mx, my, r / 16.0f, markerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = radius()
        if (!isEnabled || r <= 0) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                onStartUpdate?.invoke()
                pick(event.x, event.y, r)
            }
            MotionEvent.ACTION_MOVE -> pick(event.x, event.y, r)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                onStopUpdate?.invoke()
            }
        }
        return true
    }

    private fun pick(x: Float, y: Float, r: Float) {
        val dx = x - width / 2.0f
        val dy = y - height / 2.0f
        hue = ((Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())) + 360.0) % 360.0).toFloat()
        saturation = (hypot(dx, dy) / r).coerceIn(0.0f, 1.0f)
        invalidate()
        onColorChangeListener?.invoke(Color.HSVToColor(floatArrayOf(hue, saturation, 1.0f)))
    }
}
