/*
 * Draws horizontal segments across the view, each given as a pair of start and end fractions of
 * the view width. The fractions are scaled by the width cached in onSizeChanged, and the stroke is
 * set to the full view height, so each segment paints a full-height band. For example, the pair
 * (0.25, 0.5) on a 400 px wide view draws from x = 100 to x = 200. setUpLineParts replaces the
 * list and asks for a redraw.
 */
package com.pelnodor.luma.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.luma_touch.lumafusion.edu.R

class ClipDurationView(
    context: Context,
    attr: AttributeSet?,
) : View(context, attr, 0) {

    private val linePaint: Paint
    private val clearPaint: Paint
    /**
     * Shadows the view's own width; it holds the last width from onSizeChanged and stays 0 before
     * the first layout, so every segment collapses to x = 0 until then.
     */
    private var width = 0f
    private var clipParts: List<Pair<Float, Float>> = emptyList()

    init {
        linePaint = Paint()
        linePaint.color = Color.YELLOW
        linePaint.strokeWidth = 2f
        clearPaint = Paint()
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        context.getColor(R.color.background)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRect(0f, 0f, 0f, 0f, clearPaint)
        if (clipParts.isEmpty()) return
        clipParts.forEach {
            canvas?.drawLine(it.first * width, height / 2f, it.second * width, height / 2f, linePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w.toFloat()
        // The stroke takes the full view height, so a line drawn at mid-height fills the view from
        // top to bottom.
        linePaint.strokeWidth = h.toFloat()
    }

    fun setUpLineParts(clipParts: List<Pair<Float, Float>>) {
        this.clipParts = clipParts
        invalidate()
    }
}
