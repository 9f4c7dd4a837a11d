/*
 * Draws the lasso rectangle as a filled and then outlined rounded rectangle, with its bounds read
 * from the LassoController on each draw and only while visible is set. The paints and corner
 * radius are resolved from resources once, at construction.
 */
package com.pelnodor.luma.ui.screens.storyline.lasso

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.luma_touch.lumafusion.edu.R

import app.lasso.LassoController

class LassoView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * A plain field: setting it does not redraw, so a change only shows after the view is
     * invalidated.
     */
    @JvmField var visible = false
    /**
     * Must be assigned before any draw with visible true, or reading it throws.
     */
    lateinit var lassoController: LassoController

    private val lassoRect = RectF(0f, 0f, 0f, 0f)
    private val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.lasso_rectangle_radius).toFloat()

    private val fillPaint: Paint = Paint()
    private val strokePaint: Paint = Paint()

    init {
        strokePaint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.lasso_stroke_size).toFloat()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = context.resources.getColor(R.color.lasso_rectangle_stroke, context.theme)

        fillPaint.style = Paint.Style.FILL
        fillPaint.color = context.resources.getColor(R.color.lasso_rectangle_fill, context.theme)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (visible && canvas != null) {
            // The controller's four edges are copied into the one reused RectF, so drawing
            // allocates nothing.
            val rect = lassoController.run {
                lassoRect.set(lassoLeft, lassoTop, lassoRight, lassoBottom)
                lassoRect
            }
            // The fill goes first so the stroke lies on top of its edge.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        }
    }
}
