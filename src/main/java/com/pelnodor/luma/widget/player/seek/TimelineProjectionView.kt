/*
 * Draws a compact projection of timeline tracks as stacked horizontal stripes, one row per track
 * and one rectangle per asset, scaled so the longest track spans the full width. Rows share one
 * height capped by trackMaxHeight and are centered vertically, with tracksGap between and around
 * them. Each stripe is inset at its ends by half of assetsGap, or by half of transitionGap where
 * it or its neighbor is a transition, and selected assets get an outline on top. The gap, size and
 * color properties redraw when set, while changes to tracks need an explicit invalidate.
 */
package com.pelnodor.luma.widget.player.seek

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.luma_touch.lumafusion.edu.R
import player.seek.tasks.TimelineTrackItem
import util.toPx
import kotlin.math.min

/**
 * Вью для отображения проекции дорожек таймлайна.
 *
 * @constructor создание вью
 * @param context [Context]
 * @param attrs [AttributeSet]
 */
class TimelineProjectionView(
    context: Context, attrs: AttributeSet,
) : View(
    context,
    attrs,
    0,
) {

    /**
     * Tracks that will be drawn in view.
     */
    val tracks = ArrayList<TimelineTrackItem>()

    /**
     * Outside edge gap for stripes that will be drawn.
     */
    var assetsGap: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Vertical gap between two stripes.
     */
    var tracksGap: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Gap used instead of [assetsGap] at edges of a transition stripe or next to one.
     */
    var transitionGap: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Maximum height that stripes may have.
     */
    var trackMaxHeight: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Color that selected stripe will have.
     */
    var selectedStrokeColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Stroke width that selected stripe will have.
     */
    var selectedStrokeWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TimelineProjection,
            0,
            0,
        ).apply {
            try {
                assetsGap = getFloat(
                    R.styleable.TimelineProjection_assetsGap,
                    context.toPx(2f),
                )
                tracksGap = getFloat(
                    R.styleable.TimelineProjection_trackGap,
                    context.toPx(1f),
                )
                transitionGap = getFloat(
                    R.styleable.TimelineProjection_transitionGap,
                    context.toPx(1f),
                )
                trackMaxHeight = getFloat(
                    R.styleable.TimelineProjection_trackMaxHeight,
                    context.toPx(5f),
                )
                selectedStrokeWidth = getFloat(
                    R.styleable.TimelineProjection_selectedStrokeWidth,
                    context.toPx(1f),
                )
                // Transparent is rejected and leaves white in place.
                getColor(
                    R.styleable.TimelineProjection_selectedStrokeColor,
                    Color.WHITE,
                ).takeIf { it != Color.TRANSPARENT }
                    ?.let { selectedStrokeColor = it }
            } finally {
                recycle()
            }
        }
    }

    private val paint: Paint = Paint()

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)

        // With no tracks nothing is drawn. The longest track's duration sets the horizontal scale
        // for every row.
        val longestTrack = tracks.maxByOrNull { it.duration() } ?: return
        val width = width
        val height = height
        val timelineLength = longestTrack.duration()
        // Height 40, tracksGap 1 and three tracks give (40 − 4) / 3 = 12, which a trackMaxHeight
        // of 5 caps to 5.
        val trackHeight = min((height - tracksGap * (tracks.size + 1)) / tracks.size, trackMaxHeight)
        // Halving lets two neighboring stripes, each inset by half, end up one full gap apart.
        val assetsGap = assetsGap / 2
        val transitionGap = transitionGap / 2
        // Continuing the example, (40 − 15 − 4) / 2 = 10.5 places the first row so the block of
        // rows and gaps is centered.
        var top = (height - tracks.size * trackHeight - tracksGap * (tracks.size + 1)) / 2
        for (track in tracks) {
            val assets = track.assets
            assets.forEachIndexed { index, oneAsset ->
                val left = if (index == 0 || !oneAsset.isTransition) {
                    if (assets.getOrNull(index - 1)?.isTransition == true) transitionGap else assetsGap
                } else {
                    transitionGap
                }

                val right = if (index == assets.size - 1 || !oneAsset.isTransition) {
                    if (assets.getOrNull(index + 1)?.isTransition == true) transitionGap else assetsGap
                } else {
                    transitionGap
                }

                val start = oneAsset.start
                // Timeline 1000, width 200 and an asset at 250 with length 250, with a half gap of
                // 1, give a stripe from 51 to 99.
                val leftOffset = start / timelineLength.toFloat() * width + left
                val rightOffset = (start + oneAsset.length) / timelineLength.toFloat() * width - right
                val bottom = top + trackHeight

                paint.color = oneAsset.color
                // Style is reset for each asset because the selected outline below leaves the
                // shared paint in stroke mode.
                paint.style = Paint.Style.FILL
                canvas.drawRect(
                    leftOffset,
                    top,
                    rightOffset,
                    bottom,
                    paint,
                )

                if (oneAsset.selected) {
                    paint.color = selectedStrokeColor
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = selectedStrokeWidth

                    canvas.drawRect(
                        leftOffset,
                        top,
                        rightOffset,
                        bottom,
                        paint,
                    )
                }
            }
            // Each row moves down by one stripe height plus one gap.
            top += trackHeight + tracksGap
        }
    }
}
