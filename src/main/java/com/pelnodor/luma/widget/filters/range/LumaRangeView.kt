package com.pelnodor.luma.widget.filters.range

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Luma key range: a grey ramp with two handles, the black and the white end of the keyed range
 * (fractions 0..1 of the ramp). Dragging the nearer handle reports both ends as (black, white);
 * reversed flips the ramp, rolloff (0..100) widens the soft edge drawn beyond each handle.
 */
class LumaRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var reversed = false
    private var rolloff = 0
    private var blackRange = 0.0f
    private var whiteRange = 1.0f

    private var onStartDragging: (() -> Unit)? = null
    private var onStopDragging: (() -> Unit)? = null
    @set:JvmName("setOnChangeRangesListenerValue")
    var onChangeRangesListener: ((Float, Float) -> Unit)? = null
        private set

    /** 0 while no handle is held, 1 for the black handle, 2 for the white one. */
    private var dragged = 0

    private val density = resources.displayMetrics.density
    private val rampPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x66FFFFFF }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.RED
    }

    fun setReversed(reversed: Boolean) {
        this.reversed = reversed
        rampPaint.shader = null
        invalidate()
    }

    fun setRolloff(rolloff: Int) {
        this.rolloff = rolloff
        invalidate()
    }

    fun setBlackRange(black: Float) {
        blackRange = black.coerceIn(0.0f, 1.0f)
        invalidate()
    }

    fun setWhiteRange(white: Float) {
        whiteRange = white.coerceIn(0.0f, 1.0f)
        invalidate()
    }

    fun setOnStartDragging(action: () -> Unit) {
        onStartDragging = action
    }

    fun setOnStopDragging(action: () -> Unit) {
        onStopDragging = action
    }

    fun setOnChangeRangesListener(listener: (Float, Float) -> Unit) {
        onChangeRangesListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((40 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rampPaint.shader = null
    }

    private fun trackLeft() = paddingLeft.toFloat()

    private fun trackWidth() = (width - paddingLeft - paddingRight).toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = trackWidth()
        if (w <= 0) {
            return
        }
        val left = trackLeft()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        if (rampPaint.shader == null) {
            val from = if (reversed) Color.WHITE else Color.BLACK
            val to = if (reversed) Color.BLACK else Color.WHITE
            rampPaint.shader = LinearGradient(left, 0.0f, left + w, 0.0f, from, to, Shader.TileMode.CLAMP)
        }
        canvas.drawRect(left, top, left + w, bottom, rampPaint)
        val bx = left + w * blackRange
        val wx = left + w * whiteRange
        // The soft edge: rolloff percent of the ramp width beyond each end, drawn lighter.
        val edge = w * rolloff / 100.0f
        canvas.drawRect(maxOf(left, bx - edge), top, bx, bottom, edgePaint)
        canvas.drawRect(wx, top, minOf(left + w, wx + edge), bottom, edgePaint)
        canvas.drawLine(bx, top, bx, bottom, handlePaint)
        canvas.drawLine(wx, top, wx, bottom, handlePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || trackWidth() <= 0) {
            return false
        }
        val fraction = ((event.x - trackLeft()) / trackWidth()).coerceIn(0.0f, 1.0f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val black = if (blackRange == whiteRange) fraction < blackRange || blackRange == 1f
                else abs(fraction - blackRange) <= abs(fraction - whiteRange)
                dragged = if (black) 1 else 2
                parent?.requestDisallowInterceptTouchEvent(true)
                onStartDragging?.invoke()
                moveHandle(fraction)
            }
            MotionEvent.ACTION_MOVE -> if (dragged != 0) {
                moveHandle(fraction)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragged != 0) {
                dragged = 0
                parent?.requestDisallowInterceptTouchEvent(false)
                onStopDragging?.invoke()
            }
        }
        return true
    }

    /** The black end never passes the white one, nor the white the black. */
    private fun moveHandle(fraction: Float) {
        if (dragged == 1) {
            blackRange = minOf(fraction, whiteRange)
        } else {
            whiteRange = maxOf(fraction, blackRange)
        }
        invalidate()
        onChangeRangesListener?.invoke(blackRange, whiteRange)
    }
}
