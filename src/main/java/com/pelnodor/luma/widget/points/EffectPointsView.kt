package com.pelnodor.luma.widget.points

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.volume.ChainTextStyleables
import kotlin.math.abs

/**
 * Displays small circles/points indicating value points on a timeline
 * (e.g. effect points on a video player scrubber).
 * Points near the player's position are drawn larger.
 */
class EffectPointsView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /** Absolute points in milliseconds */
    var effectPointList: List<Long> = listOf()
        set(value) {
            // Relative points use the start time set at this moment; setting startTimeMs
            // afterwards does not update them.
            relativePointList = value.map { it - startTimeMs }
            field = value
            invalidate()
        }

    /** Relative points in milliseconds */
    private var relativePointList: List<Long> = listOf()

    /** Current player position in milliseconds (absolute) */
    var currentPositionMs: Long = 0
        set(value) {
            field = value
            // Maps the position onto the drawable width: with 1000 px of width, a 0 to 10000 ms
            // span and a position of 2500 ms, x is paddingStart plus 250. An equal start and end
            // time divides by zero.
            currentPositionX =
                paddingStart + pixelsPerMs * (value - startTimeMs) / (endTimeMs - startTimeMs)
            invalidate()
        }

    /** Start time of the entire effect span (used to calculate relative positions) */
    var startTimeMs: Long = 0

    /** End time of the entire effect span */
    var endTimeMs: Long = 0

    private var currentPositionX: Float = 0f

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var fillColor = Color.BLUE
    private var strokeColor = Color.WHITE

    private var centerY: Float = 0f
    private var pixelsPerMs: Float = 0f
    private var radius: Float = 8f
    private var minRadius: Float = 5f
    private var falloff: Float = 3f

    /** Time window (in ms) for the "current point" to show full fill */
    var highlightThresholdMs: Long = 0

    /**
     * The names the player view updater (playerui.PlayerViewUpdater) sets the span under; its
     * positionOffset is the view model's positionOffset() (one frame), taken as the highlight window.
     */
    var clipStartPosition: Long
        get() = startTimeMs
        set(value) { startTimeMs = value }
    var clipEndPosition: Long
        get() = endTimeMs
        set(value) { endTimeMs = value }
    var positionOffset: Long
        get() = highlightThresholdMs
        set(value) { highlightThresholdMs = value }

    /** The same span under the names PlayerFragment's selected-clip update uses. */
    var clipStart: Long
        get() = startTimeMs
        set(value) { startTimeMs = value }
    var clipEnd: Long
        get() = endTimeMs
        set(value) { endTimeMs = value }
    var timelineOffset: Long
        get() = highlightThresholdMs
        set(value) { highlightThresholdMs = value }

    /**
     * Sizes are given in dp and turned into pixels here, so 8 dp is 16 px at density 2.
     */
    init {
        val density = context.resources.displayMetrics.density
        radius = 8f * density
        minRadius = 5f * density
        val strokeWidth = 1.5f * density
        falloff = 3f * density

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                ChainTextStyleables.rangeAttrs, 0, 0
            )
            try {
                // A colour of 0 from the attribute keeps the default, so fully transparent black
                // cannot be chosen this way.
                val fc = a.getColor(0, 0)
                if (fc != 0) fillColor = fc
                val sc = a.getColor(1, 0)
                if (sc != 0) strokeColor = sc
            } finally {
                a.recycle()
            }
        }

        fillPaint.style = Paint.Style.FILL
        fillPaint.color = fillColor

        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        strokePaint.color = strokeColor
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val padEnd = paddingStart
        val padStart = paddingEnd
        centerY = h / 2f
        // Despite its name this holds the width between paddings in pixels; x positions divide it
        // by the span length in milliseconds.
        pixelsPerMs = (w - padEnd - padStart).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        for (timeMs in relativePointList) {
            val x = paddingStart + pixelsPerMs * (timeMs) / (endTimeMs - startTimeMs)
            // Distance is measured in time for the highlight test but in pixels for the shrink
            // test below.
            val diff = abs(startTimeMs + timeMs - currentPositionMs)

            when {
                // If inside the highlight window — full size
                diff < highlightThresholdMs -> {
                    canvas.drawCircle(x, centerY, radius, fillPaint)
                    canvas.drawCircle(x, centerY, radius, strokePaint)
                }
                // If close to highlight, shrink proportional to distance
                abs(currentPositionX - x) < (radius - minRadius) * falloff -> {
                    // Only the fill is drawn here; the stroke ring appears only inside the
                    // highlight window.
                    val d = abs(currentPositionX - x) / falloff
                    val shrinkRadius = radius - d
                    canvas.drawCircle(x, centerY, shrinkRadius, fillPaint)
                }
                // Minimum size otherwise
                else -> {
                    canvas.drawCircle(x, centerY, minRadius, fillPaint)
                }
            }
        }
    }
}
