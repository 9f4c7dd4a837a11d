/*
 * Shades the start and end of a clip's bar to show its fade in and fade out. Each shaded block is
 * sized by its duration's share of the total duration, measured within the padded width. The fill
 * color comes from the transitionColor attribute when that is set to a non-transparent color, and
 * is blue otherwise. Setting the durations does not redraw the view, so callers set them before it
 * is next drawn or invalidate it.
 */
package com.pelnodor.luma.widget.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.luma_touch.lumafusion.edu.R

/**
 * [View], который используется для визуализации
 * затухацния/появления в начале/конце видео.
 *
 * @constructor созадние вью
 */
class TransitionView(
    context: Context,
    attrs: AttributeSet,
) : View(
    context,
    attrs,
    0
) {

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.BLUE
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TransitionView,
            0,
            0,
        ).apply {
            try {
                // An absent attribute and a transparent one both yield Color.TRANSPARENT here, and
                // both leave the default blue in place.
                getColor(R.styleable.TransitionView_transitionColor, Color.TRANSPARENT).takeIf { it != Color.TRANSPARENT }
                    ?.let { fillPaint.color = it }
            } finally {
                recycle()
            }
        }
    }

    var startDuration: Long = 0
    var endDuration: Long = 0
    var totalDuration: Long = 0

    /** The names the player view updater (playerui.PlayerViewUpdater) sets them under. */
    var clipDuration: Long
        get() = totalDuration
        set(value) { totalDuration = value }
    var startTransitionDuration: Long
        get() = startDuration
        set(value) { startDuration = value }
    var endTransitionDuration: Long
        get() = endDuration
        set(value) { endDuration = value }

    override fun onDraw(canvas: Canvas) {
        if (startDuration > 0)
            // A width of 220 with padding 10 on each side leaves 200 px of content; start 250 of
            // total 1000 fills x from 10 to 60.
            canvas.drawRect(
                paddingStart.toFloat(),
                0f,
                paddingStart + (width - paddingStart - paddingEnd).toFloat() * startDuration / totalDuration,
                height.toFloat(),
                fillPaint,
            )
        if (endDuration > 0)
            // End 100 of total 1000 starts at 10 + 200 × 0.9 = 190 and fills to the right padding
            // edge at 210.
            canvas.drawRect(
                paddingStart + (width - paddingStart - paddingEnd) * (1f - endDuration / totalDuration.toFloat()),
                0f,
                (width - paddingEnd).toFloat(),
                height.toFloat(),
                fillPaint,
            )
    }
}
