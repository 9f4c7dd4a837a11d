package com.pelnodor.luma.widget.filters.audio.levels

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Stereo level meter: two vertical bars, left and right channel, filled from the bottom by the
 * level (0..1). While processing is not active the bars are drawn grey.
 */
class AudioLevelsMeterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var leftLevel = 0.0f
        set(value) {
            field = value.coerceIn(0.0f, 1.0f)
            invalidate()
        }

    var rightLevel = 0.0f
        set(value) {
            field = value.coerceIn(0.0f, 1.0f)
            invalidate()
        }

    private var processingActive = false

    private val backPaint = Paint().apply { color = Color.DKGRAY }
    private val barPaint = Paint()

    fun setProcessingActive(value: Boolean) {
        processingActive = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (w <= 0 || h <= 0) {
            return
        }
        barPaint.color = if (processingActive) Color.GREEN else Color.GRAY
        val gap = w / 8.0f
        val barWidth = (w - gap) / 2.0f
        val bottom = (paddingTop + h).toFloat()
        for ((index, level) in listOf(leftLevel, rightLevel).withIndex()) {
            val left = paddingLeft + index * (barWidth + gap)
            canvas.drawRect(left, paddingTop.toFloat(), left + barWidth, bottom, backPaint)
            canvas.drawRect(left, bottom - h * level, left + barWidth, bottom, barPaint)
        }
    }
}
