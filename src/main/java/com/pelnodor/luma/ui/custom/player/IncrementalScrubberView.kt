/*
 * Draws a horizontal strip cut into one segment per AudioTrackItemMapper value and lets a drag
 * pick the segment under the finger. onSizeChanged lays out segmentRanges in enum order.
 * handleTouch maps the touch x to one of those ranges and sets incrementalScrubberValue, whose
 * setter refreshes the highlight and the value text. startScrubbing stores the media bounds and
 * starts a main-thread loop that, while a segment other than Zero is selected, grows
 * shiftDurationMs by one frame interval per tick and reports the shifted position. Lifting or
 * cancelling the touch closes the view, clears the selection and stops the loop.
 */
package com.pelnodor.luma.ui.custom.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.c_2
import com.luma_touch.lumafusion.edu.R
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timeline.AudioTrackItemMapper
import utils.dip

class IncrementalScrubberView(
  context: Context,
  attrs: AttributeSet?
) : View(context, attrs, 0) {

  private var viewWidth = 0F
  private var viewHeight = 0F
  private var lineInset = 10F
  private var highlightRange = 0F to 0F
  private var partWidth = 0F
  private var segmentWidth = 0F
  private var currentXPosition = 0F
    set(value) {
      field = value
      invalidate()
    }

  /**
   * Starts with the same 30 that scale starts with, so the label matches before any scrub begins.
   */
  private var shiftLabel: String = c_2.S(30F, 0L)
  private var valueText: String = ""

  /**
   * Offset from positionMs reached by the loop. The label is rebuilt from the current scale, which
   * is why startScrubbing sets scale before it resets this to 0.
   */
  private var shiftDurationMs = 0L
    set(value) {
      field = value
      shiftLabel = c_2.S(scale, value)
      invalidate()
    }
  /**
   * Main.immediate keeps every change to view state on the UI thread; with SupervisorJob,
   * cancelling scrubJob leaves the scope usable for the next launch.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  private var scrubJob: Job? = null

  private val textBounds = Rect()
  private val segmentRanges = mutableMapOf<AudioTrackItemMapper, Pair<Float, Float>>()
  private var startTimeMs = 0L
  private var endTimeMs = 0L
  /**
   * Anchor of the shift: only startScrubbing sets it, so it stays fixed for a whole scrub.
   */
  var positionMs = 0L
    private set
  var onCurrentPositionChanged: (Long) -> Unit = { _: Long -> }
  var onCloseView: () -> Unit = {}
  private var scale = 30f

  private val backgroundPaint = Paint().apply {
    style = Paint.Style.FILL_AND_STROKE
    color = context.getColor(R.color.deep_purple_700)
  }
  private val dimPaint = Paint().apply {
    style = Paint.Style.STROKE
    color = context.getColor(R.color.white)
    isAntiAlias = true
    alpha = 160
    strokeWidth = 2.0f
  }
  private val whitePaint = Paint().apply {
    style = Paint.Style.STROKE
    color = context.getColor(R.color.white)
    isAntiAlias = true
    alpha = 255
    strokeWidth = 2.0f
  }

  private val dimmerPaint = Paint().apply {
    style = Paint.Style.STROKE
    color = context.getColor(R.color.white)
    isAntiAlias = true
    alpha = 100
    strokeWidth = 2.0f
  }

  private val faintPaint = Paint().apply {
    style = Paint.Style.STROKE
    color = context.getColor(R.color.white)
    isAntiAlias = true
    alpha = 60
    strokeWidth = 2.0f
  }
  private val highlightPaint = Paint().apply {
    style = Paint.Style.FILL
    isAntiAlias = true
    color = context.getColor(R.color.check_blue_60)
  }

  private val valuePaint = Paint().apply {
    style = Paint.Style.FILL_AND_STROKE
    isAntiAlias = true
    textSize = context.dip(15f)
    color = context.getColor(R.color.colorPrimary)
    val mode = PorterDuff.Mode.SRC_OVER
    xfermode = PorterDuffXfermode(mode)
  }

  private val durationPaint = Paint().apply {
    style = Paint.Style.FILL_AND_STROKE
    isAntiAlias = true
    textSize = context.dip(15f)
    color = context.getColor(R.color.colorPrimary)
    val mode = PorterDuff.Mode.SRC_OVER
    xfermode = PorterDuffXfermode(mode)
  }

  fun resetScrubberIfUnset() {
    // Before measurement segmentRanges is empty, so the selection is not reset until real ranges
    // exist.
    if (viewWidth == 0F || viewHeight == 0F) return
    incrementalScrubberValue = AudioTrackItemMapper.Zero
  }

  fun startScrubbing(
    scrubFrameRate: Float,
    mediaStartMs: Long,
    mediaEndMs: Long,
    playerPositionMs: Long
  ) {
    this.startTimeMs = mediaStartMs
    this.endTimeMs = mediaEndMs
    scale = scrubFrameRate
    positionMs = playerPositionMs
    shiftDurationMs = 0L
    // Cancels any earlier loop so only one loop advances the shift at a time.
    scrubJob?.cancel()
    scrubJob = scope.launch {
      // Moves the shifted position one frame per frame interval while a scrub value is selected
      val frameDurationMs = (1000 / scrubFrameRate).toLong().coerceAtLeast(1L)
      while (isActive) {
        delay(frameDurationMs)
        if (incrementalScrubberValue != AudioTrackItemMapper.Zero) {
          // Example: positionMs 1000 and shift 0 give 1033, then 1066, and so on; the value is
          // clamped to the media bounds, so at endTimeMs the shift stops growing.
          val shiftedPositionMs =
            minOf(endTimeMs, maxOf(startTimeMs, positionMs + shiftDurationMs + frameDurationMs))
          shiftDurationMs = shiftedPositionMs - positionMs
          onCurrentPositionChanged(shiftedPositionMs)
        }
      }
    }
    // Clears any earlier selection so the new loop stays idle until a drag picks a segment.
    resetScrubberIfUnset()
  }

  /** [startScrubbing] under the names the play button's long press passes (PlayerActionLambda 21). */
  fun setScrubberValues(frameRate: Float, startTimeMs: Long, endTimeMs: Long, initialTimeMs: Long) =
    startScrubbing(frameRate, startTimeMs, endTimeMs, initialTimeMs)

  /** [startScrubbing] as the clip preview's play button's long press passes it (TrimLambda 12). */
  fun setup(frameRate: Float, startTimeMs: Long, endTimeMs: Long, initialTimeMs: Long) =
    startScrubbing(frameRate, startTimeMs, endTimeMs, initialTimeMs)

  /** [handleTouch] as the clip preview's scrubber touch passes it (ViewEventHandler 0). */
  fun onScrubberTouch(event: MotionEvent?, viewportWidth: Int) = handleTouch(event, viewportWidth)

  fun handleTouch(event: MotionEvent?, viewportWidth: Int) {
    when (event?.action) {
      MotionEvent.ACTION_MOVE -> {
        // Moves the touch from viewport coordinates to view coordinates with both centres lined
        // up. Example: viewWidth 1000, viewportWidth 600, touch at 300 gives 500, the middle of
        // the strip.
        currentXPosition = event.x + viewWidth / 2 - viewportWidth / 2
        // The map keeps enum order and the ranges are closed, so an x on a shared edge picks the
        // earlier segment; an x outside every range returns and keeps the current selection.
        val currentPosition = segmentRanges.toList().firstOrNull {
          currentXPosition in it.second.first..it.second.second
        }?.first ?: return
        // Skips the setter, and its redraw, when the finger stays in the same segment.
        if (currentPosition != incrementalScrubberValue) {
          incrementalScrubberValue = currentPosition
        }
      }
      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL,
      -> {
        onCloseView()
        incrementalScrubberValue = AudioTrackItemMapper.Zero
        scrubJob?.cancel()
        shiftDurationMs = 0L
        shiftLabel = c_2.S(scale, 0L)
      }
    }
  }

  /**
   * Stops the loop so it does not keep calling onCurrentPositionChanged for a detached view; the
   * scope itself stays alive.
   */
  override fun onDetachedFromWindow() {
    scrubJob?.cancel()
    super.onDetachedFromWindow()
  }

  override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
    super.onSizeChanged(width, height, oldWidth, oldHeight)
    viewWidth = width.toFloat()
    viewHeight = height.toFloat()
    // Example: 40 parts in total over 800 px give 20 px per part, so a 3-part segment is 60 px
    // wide; ticks run from height/5 to 4/5 of the height.
    val totalParts = AudioTrackItemMapper.values().sumBy { it.partsNumber }
    partWidth = viewWidth / totalParts
    lineInset = viewHeight / 5
    val partsNumber = 0F
    // The fold carries each segment's start edge: a 2-part first segment gets 0..40, a 3-part next
    // one gets 40..100.
    AudioTrackItemMapper.values().toList().fold(partsNumber) { acc, segment ->
      (acc + segment.partsNumber * partWidth)
        .also { end -> segmentRanges[segment] = acc to end }
    }
    resetScrubberIfUnset()
  }

  override fun onDraw(canvas: Canvas?) {
    canvas?.drawRect(0F, viewHeight, viewWidth, 0F, backgroundPaint)
    segmentRanges.forEach { (t, u) ->
      t.linesPositions.forEach { linePosition ->
        segmentWidth = u.second - u.first
        // Line positions are fractions of the segment width plus its start, so 0.5 in 40..100
        // draws at x = 70. Alpha follows the ordinal: 0, 1, 15 and 16 use 60, 2 and 14 use 100, 7
        // and 9 use 255, and all others use 160.
        canvas?.drawLine(
          linePosition * segmentWidth + u.first,
          viewHeight - lineInset, linePosition * segmentWidth + u.first,
          lineInset, when (t.ordinal) {
            0 -> faintPaint
            1 -> faintPaint
            2 -> dimmerPaint
            14 -> dimmerPaint
            15 -> faintPaint
            16 -> faintPaint
            7 -> whitePaint
            9 -> whitePaint
            else -> dimPaint
          }
        )
      }
    }
    // Drawn after the ticks, so the selected segment is tinted over them.
    canvas?.drawRect(highlightRange.first, viewHeight, highlightRange.second, 0F, highlightPaint)
    // Both labels share the baseline computed from the value text bounds
    val textY: Float
    valuePaint.apply {
      // textBounds is reused for the shift label just below, so textY has to be taken from these
      // bounds first.
      getTextBounds(valueText, 0, valueText.length, textBounds)
      textY = viewHeight * 0.5F + textBounds.height() * 0.35F
      val textX =
        max(10f, currentXPosition - textBounds.width() - 100f)
      canvas?.drawText(valueText, textX, textY, this)
    }
    durationPaint.apply {
      getTextBounds(shiftLabel, 0, shiftLabel.length, textBounds)
      // The label starts 80 px from the right edge, or 110 px when its bounds are 80 px wide or
      // more.
      val textX = viewWidth - (if (textBounds.width() < 80) 80f else 110f)
      canvas?.drawText(shiftLabel, textX, textY, this)
    }
  }

  /**
   * Keeps highlightRange and valueText in step with the selection; a value with no range yet gets
   * an empty 0 to 0 highlight.
   */
  private var incrementalScrubberValue = AudioTrackItemMapper.Zero
    set(value) {
      field = value
      highlightRange = segmentRanges[value] ?: (0F to 0F)
      valueText = value.text
      invalidate()
    }
}
