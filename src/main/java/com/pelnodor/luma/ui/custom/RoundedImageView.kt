/*
 * Clips an image view's drawing to a rounded rectangle covering the whole view. Per-corner radii
 * are read once from styled attributes at construction. Each draw rebuilds the path from the
 * current size, so a resize never leaves a stale clip.
 */
package com.pelnodor.luma.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.luma_touch.lumafusion.edu.R
import app.tooltip.StyleableAttrIds

class RoundedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    private lateinit var corners: FloatArray
    private val clipPath = Path()
    private val bounds = RectF()

    init {
        context.obtainStyledAttributes(
            attrs,
            StyleableAttrIds.roundedImageViewAttrs,
            0,
            R.style.RoundedImageViewDefaultStyle
        )
            .apply {
                // addRoundRect takes an x and y radius per corner, clockwise from top-left, so
                // attribute 2 rounds top-left, 3 top-right, 1 bottom-right and 0 bottom-left; a
                // radius missing from both the attributes and the default style becomes 0, giving
                // a square corner.
                corners = floatArrayOf(
                    getDimensionPixelSize(2, 0).toFloat(),
                    getDimensionPixelSize(2, 0).toFloat(),
                    getDimensionPixelSize(3, 0).toFloat(),
                    getDimensionPixelSize(3, 0).toFloat(),
                    getDimensionPixelSize(1, 0).toFloat(),
                    getDimensionPixelSize(1, 0).toFloat(),
                    getDimensionPixelSize(0, 0).toFloat(),
                    getDimensionPixelSize(0, 0).toFloat()
                )
            }
            .recycle()
    }

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, corners, Path.Direction.CW)
        // The clip is set before super.onDraw, so the image itself is drawn inside the rounded
        // shape.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
