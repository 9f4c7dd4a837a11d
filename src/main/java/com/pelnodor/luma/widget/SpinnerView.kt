package com.pelnodor.luma.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.volume.SpinnerVisibilityTask

/**
 * Busy indicator: an open ring that turns while started. It is invisible until started, and hiding
 * keeps its space in the layout (see SpinnerVisibilityTask).
 */
class SpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : View(context, attrs, defStyleAttr) {

    /** True between a show and the next hide. */
    @JvmField
    var started = false

    /** Set when shown before the view had a size; the turning starts once it has one. */
    @JvmField
    var shown = false

    /** One full turn about the centre, repeated without end. */
    @JvmField
    val animation: Animation = RotateAnimation(
        0.0f, 360.0f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1000L
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()

    init {
        visibility = INVISIBLE
    }

    fun start() {
        post(SpinnerVisibilityTask(this, 1))
    }

    fun stop() {
        post(SpinnerVisibilityTask(this, 0))
    }

    fun startSpinning() = start()

    fun stopSpinning() = stop()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (shown && w > 0 && h > 0) {
            shown = false
            startAnimation(animation)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // wrap_content gets a 48dp square, the size the dialogs give it.
        val size = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(size, widthMeasureSpec),
            resolveSize(size, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val side = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (side <= 0) {
            return
        }
        val stroke = side / 10.0f
        paint.strokeWidth = stroke
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2.0f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2.0f
        val r = side / 2.0f - stroke
        arcBounds.set(cx - r, cy - r, cx + r, cy + r)
        // Three quarters of a ring; the gap shows the turning.
        canvas.drawArc(arcBounds, 0.0f, 270.0f, false, paint)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
