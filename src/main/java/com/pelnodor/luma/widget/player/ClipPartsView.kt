/*
 * Paints one filled rectangle across the full height of the view for each pair in clipParts,
 * reading the pair's two numbers as fractions of the view's width. Assigning the list or calling
 * setPartColor redraws the view.
 */
package com.pelnodor.luma.widget.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * [View], который используется для визуализации фрагментации клипа на части.
 *
 * @constructor созадние вью
 */
class ClipPartsView(
    context: Context,
    attrs: AttributeSet,
) : View(
    context,
    attrs,
    0
) {

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.YELLOW
    }

    var clipParts: List<Pair<Number, Number>> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        clipParts.forEach {
            // Pair (0.25, 0.5) on a 200 px wide view fills x from 50 to 100. The values are not
            // clamped, so ones outside 0..1 reach past the edges.
            canvas.drawRect(
                width * it.first.toFloat(),
                0f,
                width * it.second.toFloat(),
                height.toFloat(),
                fillPaint,
            )
        }
    }

    fun setPartColor(@ColorInt color: Int) {
        fillPaint.color = color
        invalidate()
    }
}
