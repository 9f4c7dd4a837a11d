/*
 * Draws an eleven-band graphic equalizer as a grid with frequency and dB labels, one draggable
 * square handle per band and a filled response curve, and turns handle drags into band gains.
 * onSizeChanged lays out the plot and handles and must run before any touch or draw has handles to
 * work with. A drag goes from onTouchEvent through updateBandGain, which copies graphicEQ with the
 * new gain, hands it to seriesFilter and onBandListChanged, and stores it back. onDraw then asks
 * seriesFilter for the magnitude of each pixel column to trace the curve. The public fields
 * graphicEQ, handlePoints, draggedBandIndex and seriesFilter are shared with the
 * GraphicEQTouchListener behind the gesture detector.
 */
package com.pelnodor.luma.ui.custom.garvato.audio.graphiceq

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter.GraphicEQ
import app.audio.eq.GraphicEqualizer
import extensions.dpToPx
import extensions.spToPx
import ui.graphiceq.GraphicEQTouchListener
import app.volume.ChainTextStyleables
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class GraphicEQView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Called with the current graphicEQ when a touch lands on a handle, and only if graphicEQ is
     * set.
     */
    var onStartUserUpdating: ((GraphicEQ) -> Unit)? = null

    /**
     * Called with the latest graphicEQ when a drag ends on ACTION_UP or ACTION_CANCEL.
     */
    var onStopUserUpdating: ((GraphicEQ) -> Unit)? = null

    /**
     * Called on every move step of a drag with the newly copied GraphicEQ, before the graphicEQ
     * field is replaced by it.
     */
    var onBandListChanged: ((GraphicEQ) -> Unit)? = null

    private val paddingX = context.dpToPx(16).toFloat()
    private val paddingY = context.dpToPx(24).toFloat()
    private val labelOffsetY = context.dpToPx(4)
    private val dbLabelOffsetX = context.dpToPx(8)
    private val handleSize = context.dpToPx(8)

    private val textBounds = Rect()
    private val graphicRect = RectF()

    private val gridPaint = Paint()
    private val labelPaint = Paint()
    private val dbLabelPaint = Paint()
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val curvePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var gridColor = Color.BLUE
    private var labelColor = Color.WHITE
    private var dbLabelColor = Color.BLUE
    private var curveColor = Color.MAGENTA

    private var freqLabels = emptyList<String>()
    private var dbLabels = emptyList<String>()
    private var rowCount = 4

    /**
     * The y of the 0 dB row, which sits one third of the plot height below the top. boostRange is
     * the span from there up to +20 dB and cutRange the span down to -40 dB.
     */
    private var zeroGainY = 0f
    private var boostRange = 0f
    private var cutRange = 0f
    private var columnWidth = 0f
    /**
     * One point per band, laid out in onSizeChanged. It stays empty until then, so no handles or
     * vertical lines are drawn and no touch can hit a handle.
     */
    @JvmField
    var handlePoints: Array<PointF> = emptyArray()
    private val curvePath = Path()
    /**
     * The index of the handle being dragged, or null when no drag is active.
     */
    @JvmField
    var draggedBandIndex: Int? = null
    private var rowHeight = 0f
    @JvmField
    val seriesFilter = GraphicEqualizer()
    private val gestureDetector = GestureDetector(context, GraphicEQTouchListener(this))
    @JvmField
    var graphicEQ: GraphicEQ? = null


    init {
        val labelTextSize = context.spToPx(9f)
        val dbLabelTextSize = context.spToPx(8f)

        // Theme indices 4, 2, 3 and 1 give the label, grid, dB label and curve colors. recycle
        // runs in finally so the typed array is released even if a lookup throws.
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                ChainTextStyleables.CardTextStyleables,
                0,
                0
            ).apply {
                try {
                    getColor(0, Color.BLACK)
                    labelColor = getColor(
                        4,
                        labelColor
                    )
                    gridColor = getColor(
                        2,
                        gridColor
                    )
                    dbLabelColor = getColor(
                        3,
                        dbLabelColor
                    )
                    curveColor = getColor(
                        1,
                        curveColor
                    )
                } finally {
                    recycle()
                }
            }
        }

        gridPaint.apply {
            color = gridColor
            style = Paint.Style.STROKE
            strokeWidth = 1f
        }

        labelPaint.apply {
            color = labelColor
            style = Paint.Style.FILL
            textSize = labelTextSize
        }

        dbLabelPaint.apply {
            color = dbLabelColor
            style = Paint.Style.FILL
            textSize = dbLabelTextSize
        }

        handlePaint.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 1f
        }

        curvePaint.apply {
            color = curveColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1f
        }

        // Frequencies of 1000 Hz and above become kHz strings built from a Float, so 1250 gives
        // "1.25" and 20000 gives "20.0". Lower ones such as 640 stay in Hz.
        freqLabels = FREQUENCIES_HZ.map {
            val freqKhz = it / 1000f
            if (freqKhz.toInt() > 0)
                context.getString(R.string.audio_filter__freq_khz, freqKhz.toString())
            else
                context.getString(R.string.audio_filter__freq_hz, it.toString())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // More rows on taller views. A 450 px view gets 7 rows, so rowHeight is a sixth of the
        // plot height.
        rowCount = when {
            h <= 300 -> 4
            h <= 500 -> 7
            h <= 700 -> 13
            else -> 31
        }
        // The horizontal inset is paddingY (24 dp) and the vertical inset is paddingX (16 dp).
        graphicRect.set(paddingY, paddingX, w - paddingY, h - paddingX)

        // The plot is split into ten columns so that eleven handles, one per FREQUENCIES_HZ entry,
        // fall on both edges and nine interior lines.
        columnWidth = graphicRect.width() / 10f

        rowHeight = graphicRect.height() / (rowCount - 1f)
        // This is always a third of the plot height, so one dB spans height/60 px both above and
        // below zero: boostRange/20 equals cutRange/40.
        zeroGainY = graphicRect.top + rowHeight * (rowCount - 1) / 3f
        boostRange = zeroGainY - graphicRect.top
        cutRange = graphicRect.height() - boostRange

        handlePoints = (0..10).map {
            PointF(graphicRect.left + it * columnWidth, zeroGainY)
        }.toTypedArray()

        // Handles were just reset to 0 dB. This moves them to the stored band gains when graphicEQ
        // is already set.
        updateHandlePositions()


        // The labels cover the 60 dB span from +20 to -40 and show magnitudes without a sign. With
        // rowCount 7, stepDb is 10 and the labels read 20, 10, 0, 10, 20, 30, 40, with the 0 at
        // index rowCount/3, the zeroGainY row.
        val rangeDb = abs(-40) + abs(20)
        val stepDb = rangeDb / (rowCount - 1)
        dbLabels = (0 until rowCount).map { i ->
            val value = when {
                i < rowCount / 3 -> (rowCount / 3 - i) * stepDb
                i > rowCount / 3 -> (i - rowCount / 3) * stepDb
                else -> 0
            }
            value.toString()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Events the gesture detector consumes, such as a double tap, skip the drag handling
        // below.
        if (gestureDetector.onTouchEvent(motionEvent)) return true

        when (motionEvent.action) {
            // draggedBandIndex is set even on a miss, where it becomes null, so a later MOVE only
            // drags a handle grabbed on this DOWN.
            MotionEvent.ACTION_DOWN -> {
                val index = findHandleAt(motionEvent)
                if (index != null) {
                    graphicEQ?.let { onStartUserUpdating?.invoke(it) }
                }
                draggedBandIndex = index
            }

            MotionEvent.ACTION_MOVE -> {
                draggedBandIndex?.let { index ->
                    val clampedY = min(max(graphicRect.top, motionEvent.y), graphicRect.bottom)
                    handlePoints[index].y = clampedY
                    updateBandGain(index)
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (draggedBandIndex != null) {
                    graphicEQ?.let { onStopUserUpdating?.invoke(it) }
                    draggedBandIndex = null
                    invalidate()
                }
            }
        }
        return true
    }

    /**
     * Returns the first handle within 40 raw pixels of the touch, measured as Euclidean distance,
     * or null when none is that close.
     */
    fun findHandleAt(event: MotionEvent): Int? {
        val touch = PointF(event.x, event.y)
        val touchRadius = 40f
        return handlePoints.indexOfFirst {
            sqrt((it.y.toDouble() - touch.y).pow(2.0) + (it.x.toDouble() - touch.x).pow(2.0)).toFloat() < touchRadius
        }.takeIf { it != -1 }
    }

    fun updateBandGain(index: Int) {
        // With no graphicEQ the handle still moves on screen but no gain is stored or reported.
        val currentGraphicEQ = graphicEQ ?: return
        val handle = handlePoints[index]
        // Pixel offset from the 0 dB row is scaled linearly. A handle halfway between zeroGainY
        // and the top gives +10 dB, and one halfway into cutRange gives -20 dB.
        val gainDb = when {
            handle.y < zeroGainY -> ((zeroGainY - handle.y) / boostRange) * 20f
            handle.y > zeroGainY -> -((handle.y - zeroGainY) / cutRange) * 40f
            else -> 0f
        }
        val newGraphicList =
            currentGraphicEQ.graphicEQList.mapIndexed { i, band ->
                if (i == index) {
                    band.copy(gain = gainDb)
                } else band
            }
        // isModified is set on every drag step, even one that leaves the gain unchanged.
        val updateEQ = currentGraphicEQ.copy(isModified = true, graphicEQList = newGraphicList)
        seriesFilter.graphicEqBands = updateEQ
        onBandListChanged?.invoke(updateEQ)
        graphicEQ = updateEQ
    }

    /** The y a double-tapped handle goes back to (GraphicEQTouchListener): the 0 dB row. */
    val dragStartValue: Float
        get() = zeroGainY

    /**
     * This is the inverse of updateBandGain: +20 dB goes to graphicRect.top and -40 dB to the
     * bottom. Bands beyond the handle count are skipped by getOrNull.
     */
    fun updateHandlePositions() {
        val currentGraphicEQ = graphicEQ ?: return
        currentGraphicEQ.graphicEQList.forEachIndexed { index, band ->
            val newGain = band.gain
            val y = when {
                newGain > 0 -> zeroGainY - boostRange / 20f * newGain
                newGain < 0 -> zeroGainY + cutRange / -40f * newGain
                else -> zeroGainY
            }
            handlePoints.getOrNull(index)?.y = y
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return
        val rect = graphicRect

        // ВЕРТИКАЛЬНЫЕ ЛИНИИ СЕТКИ
        for (handle in handlePoints) {
            val x = handle.x
            canvas.drawLine(x, rect.top, x, rect.bottom, gridPaint)
        }

        // ГОРИЗОНТАЛЬНЫЕ ЛИНИИ СЕТКИ
        for (i in 0 until rowCount) {
            val y = rect.top + i * rowHeight
            canvas.drawLine(rect.left, y, rect.right, y, gridPaint)
        }

        // НАДПИСИ
        for (i in freqLabels.indices) {
            val text = freqLabels[i]

            labelPaint.getTextBounds(text, 0, text.length, textBounds)
            val y = rect.bottom + textBounds.height() + labelOffsetY
            // The first label is left-aligned and the last is right-aligned so both stay inside
            // the plot edges; the others are centered on their column.
            val x = when (i) {
                0 -> rect.left
                10 -> rect.right - textBounds.width()
                else -> rect.left + columnWidth * i - textBounds.width() / 2
            }
            canvas.drawText(text, x, y, labelPaint)
        }
        dbLabels.forEachIndexed { i, text ->
            dbLabelPaint.getTextBounds(text, 0, text.length, textBounds)
            val x = rect.left - textBounds.width() - dbLabelOffsetX
            // Each dB label sits to the left of the plot and is centered on its grid row.
            val y = rect.top + i * rowHeight + textBounds.height() / 2
            canvas.drawText(text, x, y, dbLabelPaint)
        }

        // РИСУЕМ КВАДРАТИКИ
        handlePoints.forEach { handle ->
            val halfSize = handleSize / 2
            val left = handle.x - halfSize
            val top = handle.y - halfSize
            val right = handle.x + halfSize
            val bottom = handle.y + halfSize
            canvas.drawRect(left, top, right, bottom, handlePaint)
        }

        // РИСУЕМ ЗАЛИВКУ
        curvePath.rewind()
        val zeroDbY = zeroGainY
        // One frequency per pixel column, spread logarithmically from 20 Hz to 20480 Hz
        val width = (graphicRect.left.toInt()..graphicRect.right.toInt()).map { column ->
            20f / 0.0009765625f.pow((column - graphicRect.left) / (graphicRect.right - graphicRect.left))
        }
        val curvePoints =
            width
                .map { freq ->
                    val magnitude = seriesFilter.getMagnitude(freq)
                    // A magnitude of 0 gives negative infinity dB, which the clamp below turns
                    // into -40.
                    val magnitudeDb = 20f * log10(magnitude.toDouble())
                    freq to magnitudeDb
                }
                .map { (freq, gainDb) ->
                    val x = when {
                        freq <= 20f -> graphicRect.left
                        freq >= 20480f -> graphicRect.right
                        else -> {
                            // This inverts the column-to-frequency mapping, so each point returns
                            // to the column it was sampled from.
                            val ratio = ln(20f / freq) / ln(0.0009765625f)
                            graphicRect.left + (graphicRect.right - graphicRect.left) * ratio
                        }
                    }
                    // Using the same scale as the handles, 0 dB lands on top + height/3, which is
                    // zeroGainY.
                    val clampedGain = gainDb.toFloat().coerceIn(-40f, 20f)
                    // Map -40..20 dB onto bottom..top of the graphic
                    val y = (graphicRect.bottom - graphicRect.top) *
                        (1 - (clampedGain - -40f) / 60f) + graphicRect.top
                    PointF(x.toFloat(), y.toFloat())
                }
        // The path starts and ends on the 0 dB row, so the fill covers the area between the
        // response curve and zero gain.
        curvePath.apply {
            moveTo(
                graphicRect.left,
                zeroDbY
            )
            curvePoints.forEach { lineTo(it.x, it.y) }
            lineTo(graphicRect.right, zeroDbY)
            lineTo(
                graphicRect.left,
                zeroDbY
            )
        }
        canvas.drawPath(curvePath, curvePaint)
    }

    companion object {

        /**
         * There are eleven entries, matching the eleven handles and the label indices 0 to 10 used
         * in onDraw.
         */
        @JvmField val FREQUENCIES_HZ = listOf(
            20,
            40,
            80,
            160,
            320,
            640,
            1250,
            2500,
            5000,
            10000,
            20000
        )
    }
}
