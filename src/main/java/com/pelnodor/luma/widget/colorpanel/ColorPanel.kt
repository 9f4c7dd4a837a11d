package com.pelnodor.luma.widget.colorpanel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A row of preset colour swatches; a tap on one reports its colour (ARGB) to the listener.
 */
class ColorPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var colorChangeListener: ((Int) -> Unit)? = null

    private val paint = Paint()

    fun setColorChangeListener(listener: (Int) -> Unit) {
        colorChangeListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((32 * resources.displayMetrics.density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = width.toFloat() / SWATCHES.size
        for ((i, color) in SWATCHES.withIndex()) {
            paint.color = color
            canvas.drawRect(i * cell, 0.0f, (i + 1) * cell, height.toFloat(), paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width <= 0) {
            return false
        }
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val i = (event.x / width * SWATCHES.size).toInt().coerceIn(0, SWATCHES.size - 1)
            colorChangeListener?.invoke(SWATCHES[i])
        }
        return true
    }

    companion object {
        private val SWATCHES = intArrayOf(
            Color.WHITE, Color.LTGRAY, Color.GRAY, Color.DKGRAY, Color.BLACK,
            Color.RED, 0xFFFF8000.toInt(), Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA
        )

        /** The panel's swatch colours, in order (a copy). */
        @JvmStatic
        fun swatches(): IntArray = SWATCHES.copyOf()
    }
}
