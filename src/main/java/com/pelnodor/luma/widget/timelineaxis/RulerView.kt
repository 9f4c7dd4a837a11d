/*
 * Draws a horizontal time ruler for a timeline that scrolls and zooms, with tick marks and time
 * labels, on a canvas. Zoom is held as scaleFactor, where 1 means 7 pixels per frame. From it and
 * the frame rate the view derives secondsPerPixel, which onDraw uses to turn tick x positions into
 * times. setScale and onDraw both take drawLock, so a scale change is never applied part way
 * through a draw. Scroll position and the x of time zero come from outside through
 * horizontalScrollX and zeroScrollXPosition.
 */
package com.pelnodor.luma.widget.timelineaxis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import com.luma_touch.lumafusion.edu.R
import f8.quantizeFrameRate
import kotlin.math.roundToInt
import f8.toTimeString
import util.toPx
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.round
import app.volume.ChainTextStyleables

class RulerView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

  /**
   * X coordinate that corresponds to time zero; ticks are laid out from this point, and redrawing
   * happens only when the value actually changes.
   */
  var zeroScrollXPosition: Int = 0

    set(value) {
      if (field != value) {
        field = value
        invalidate()
      }
    }

  private val screenWidth = resources.displayMetrics.widthPixels
  /**
   * Width in pixels of the range drawn past horizontalScrollX; it starts as the full screen width.
   */
  var containerWidth = screenWidth

  /**
   * Applies one color to minor ticks, major ticks and labels together.
   */
  @ColorInt
  var tickColor = Color.WHITE
    set(value) {
      field = value
      minorTickPaint.color = value
      majorTickPaint.color = value
      labelPaint.color = value
      invalidate()
    }

  /**
   * Stored only after quantizeFrameRate, and a change also recomputes the frame period and
   * secondsPerPixel; for example 30 fps at scale 1 gives 1/30 s per frame and 1/210 s per pixel.
   */
  @FloatRange(from = 1.0)
  var projectFrameRate = 1f
    set(value) {
      val quantizedFrameRate = quantizeFrameRate(value)
      if (field != quantizedFrameRate) {
        field = quantizedFrameRate
        framePeriodSec = 1.0 / quantizedFrameRate
        secondsPerPixel = framePeriodSec / (scaleFactor * SMALL_SHIFT)
        invalidate()
      }
    }

  /**
   * In this class it is read only by minScaleFactor.
   */
  var totalDurationSec = 0.0
  var framePeriodSec = 0.0
    private set
  /**
   * Seconds covered by one pixel, always framePeriodSec / (scaleFactor * SMALL_SHIFT).
   */
  var secondsPerPixel = 0.0

  private val minorTickPaint = Paint().apply {
    strokeWidth = 1f
    style = Paint.Style.STROKE
    color = Color.WHITE
  }
  private val majorTickPaint = Paint().apply {
    strokeWidth = 3f
    style = Paint.Style.STROKE
    color = Color.WHITE
  }
  private val labelPaint = TextPaint().apply {
    isAntiAlias = true
    textSize = tickSizePx()
    color = tickColor
  }

  /**
   * Tick lengths in pixels, measured up from the bottom edge; both are read from the style in
   * init.
   */
  var minorTickHeight = 0
  var majorTickHeight = 0

  /**
   * Must come after the paint declarations, because the tickColor setter writes to those paints.
   */
  init {
    context.obtainStyledAttributes(
      attrs,
      ChainTextStyleables.rulerAttrs,
      0,
      R.style.RulerViewlDefaultStyle
    ).apply {
      tickColor = getColor(2, Color.WHITE)
      // Read but not applied
      getColor(1, Color.GRAY)
      minorTickHeight = getDimensionPixelSize(3, 0)
      majorTickHeight = getDimensionPixelSize(0, 0)
    }.recycle()
  }

  /**
   * While true, scroll changes do not trigger a redraw on their own; setScale invalidates
   * explicitly instead.
   */
  var isScaling = false
  var horizontalScrollX = 0

    set(value) {
      if (field != value) {
        field = value
        if (!isScaling) {
          invalidate()
        }
      }
    }
  /**
   * A zero value is ignored so that secondsPerPixel never divides by zero.
   */
  var scaleFactor = 1f
    private set(value) {
      if (value != 0f) {
        field = value
        secondsPerPixel = framePeriodSec / (value * SMALL_SHIFT)
      }
    }

  /**
   * Falls back to 0.1 when there is no duration or frame rate. Example: a 1080 px screen, 60 s at
   * 30 fps gives 1080 / (4 * 60 * 7 * 30) ≈ 0.0214, which is 4.5 px per second, so 270 px for the
   * whole clip.
   */
  val minScaleFactor: Float
    get() =
      when {
        totalDurationSec == 0.0 ||
          projectFrameRate == 0f -> 0.1f
        // At the minimum scale the whole duration takes a quarter of the screen width
        else -> screenWidth / (4.0 * totalDurationSec * SMALL_SHIFT * projectFrameRate)
          .toFloat()
      }

  /**
   * About 14.29, which is 100 pixels per frame.
   */
  val maxScaleFactor: Float
    get() = (100.0f / 7.0f)

  /**
   * Receives the pixels-per-frame value and the axis color chosen in setScale.
   */
  var onScaleFactorChangeListener: ((Float, Int) -> Unit)? = null

  private fun tickSizePx(): Float = getContext().toPx(11f)

  fun setScale(scrollX: Int, newScaleFactor: Float) {
    drawLock.lock()
    try {
      scaleFactor = newScaleFactor
      // Pixels per frame, never less than 7.
      val preciseScaleFactor = max(SMALL_SHIFT.toFloat(), newScaleFactor * SMALL_SHIFT)
      // Below roughly 30 pixels per frame the blue axis color is reported; from there on it is
      // grey.
      val alphaForegroundColor =
        if (preciseScaleFactor < 30.000002f) {
          ContextCompat.getColor(context, R.color.main_axis_blue)
        } else {
          ContextCompat.getColor(context, R.color.main_axis_grey)
        }

      onScaleFactorChangeListener?.invoke(preciseScaleFactor, alphaForegroundColor)

      // Set after the listener runs; invalidate follows because this setter skips redrawing while
      // isScaling.
      horizontalScrollX = scrollX

      invalidate()
    } finally {
      drawLock.unlock()
    }
  }

  // Keeps scale changes and drawing apart
  private val drawLock = ReentrantLock()

  /**
   * Draws scale bar
   *
   * @param canvas where scale bar is drawn
   */
  override fun onDraw(canvas: Canvas) {
    drawLock.lock()
    try {
      // Distance between two ticks in pixels
      val tickDistance: Float

      // Zoomed out: a tick every 2^n seconds, with n picked from the scale. Example: scale 0.1
      // gives floor(5) + 1 = 6, ceil(log2 6) = 3, so 8 s per tick, which is 30 * 7 * 8 * 0.1 = 168
      // px at 30 fps; any scale from 0.5 up to below 1 gives 1 s per tick.
      if (scaleFactor < 1f) {
        val iniPow = ceil(log2(floor(0.5f / scaleFactor) + 1))
        tickDistance = projectFrameRate * SMALL_SHIFT * 2f.pow(iniPow) * scaleFactor
      } else {
        // Zoomed in: one tick per frame.
        tickDistance = scaleFactor * SMALL_SHIFT
      }
      val secondsPerTick = tickDistance * secondsPerPixel

      val halfFrame = 0.5 * framePeriodSec
      val zeroX = zeroScrollXPosition.toDouble()

      val limit = horizontalScrollX + containerWidth
      // Snaps the left edge, or time zero if that lies further right, to the nearest tick position
      // counted from zeroX; rounding can place the first tick just left of the visible area.
      var tickX =
        round((max(horizontalScrollX, zeroScrollXPosition) - zeroX) / tickDistance) * tickDistance + zeroX

      while (tickX <= limit) {
        // Draw tick starting with (x; bottom) and ending with (x; bottom - tickHeight)
        // where (x; y) is left-up corner
        if (scaleFactor < 1f) {
          canvas.drawLine(
            tickX.toFloat(),
            height - majorTickHeight.toFloat(),
            tickX.toFloat(),
            height.toFloat(),
            majorTickPaint
          )

          val tickTime = round((tickX - zeroX) * secondsPerPixel * PRECISION) / PRECISION

          // All ticks are labelled when they are spaced widely enough (7 * 2^n * scale > 5.25);
          // otherwise only times that are multiples of twice the tick period are labelled. The
          // divisor is at least 2, because secondsPerTick is at least 1 s here. Example: scale
          // 0.09 gives 8 s ticks and labels every 16 s.
          if (tickDistance > projectFrameRate * 5.25f
            || (round(tickTime).roundToInt() % round(2 * secondsPerTick).roundToInt() == 0)
          ) {
            val tickLabel = tickTime.toTimeString(projectFrameRate)
            val tickLabelSize = labelPaint.measureText(tickLabel)

            canvas.drawText(
              tickLabel,
              tickX.toFloat() - tickLabelSize / 2,
              tickSizePx(),
              labelPaint
            )
          }
        } else {
          canvas.drawLine(
            tickX.toFloat(),
            height - minorTickHeight.toFloat(),
            tickX.toFloat(),
            height.toFloat(),
            minorTickPaint
          )

          val tickTime = round((tickX - zeroX) * secondsPerPixel * PRECISION) / PRECISION

          val nextTickX = tickX + tickDistance
          val nextTickTime = round((nextTickX - zeroX) * secondsPerPixel * PRECISION) / PRECISION

          // Frame ticks before time zero get no labels.
          if (tickTime >= 0) {
            // Distances of this and the next tick to the whole second between them
            val nextTickFractional = nextTickTime - floor(nextTickTime)
            val tickFractional = 1 - (tickTime - floor(tickTime))

            // At 30 fps, halfFrame ≈ 0.0167. The tick at 0.9667 s has a next tick at 1.0 s whose
            // fraction is 0, so 1.0 is labelled here. The tick at 1.0 itself fails both tests, so
            // each second is labelled only once.
            if (nextTickFractional < halfFrame || tickFractional < halfFrame) {
              // A whole second is near this tick or the next: mark the closer one
              val labelX: Double
              val labelTime: Double
              if (nextTickFractional < tickFractional) {
                labelX = nextTickX
                labelTime = nextTickTime
              } else {
                labelX = tickX
                labelTime = tickTime
              }

              val text = labelTime.toTimeString(projectFrameRate)
              val labelTextWidth = labelPaint.measureText(text)

              canvas.drawText(
                text,
                labelX.toFloat() - labelTextWidth / 2,
                tickSizePx(),
                labelPaint
              )

              canvas.drawLine(
                labelX.toFloat(),
                height - majorTickHeight.toFloat(),
                labelX.toFloat(),
                height.toFloat(),
                majorTickPaint
              )
            } else if (tickTime == 0.0 || 0.5 / secondsPerPixel > 150.0) {
              // Zero tick or zoomed in far enough: label ticks near half seconds
              val nextHalfTime = nextTickTime - 0.5
              // Same test as above but shifted by 0.5 s, so it finds ticks near half seconds;
              // these get a label but no major tick. At 30 fps this needs more than 10 px per
              // frame.
              val nextHalfFractional = nextHalfTime - floor(nextHalfTime)
              val halfTime = tickTime - 0.5
              val halfFractional = 1 - (halfTime - floor(halfTime))

              // For tick 0, halfFractional is 0.5 and nextHalfFractional is 0.533, so the label
              // goes on tick 0 itself.
              if (tickTime == 0.0
                || (nextHalfFractional < halfFrame || halfFractional < halfFrame)
              ) {
                val labelX: Double
                val labelTime: Double
                if (nextHalfFractional < halfFractional) {
                  labelX = nextTickX
                  labelTime = nextTickTime
                } else {
                  labelX = tickX
                  labelTime = tickTime
                }

                val labelText = labelTime.toTimeString(projectFrameRate)
                val labelTextWidth = labelPaint.measureText(labelText)

                canvas.drawText(labelText, labelX.toFloat() - labelTextWidth / 2, tickSizePx(), labelPaint)
              }
            }
          }
        }

        // Adding the spacing each time builds up floating point drift, which the 1/PRECISION
        // rounding of tick times absorbs.
        tickX += tickDistance
      }
    } finally {
      drawLock.unlock()
    }
  }

  companion object {
    // Pixels per frame at scale factor 1
    private const val SMALL_SHIFT = 7
    // Tick times are rounded to 1/PRECISION of a second
    private const val PRECISION = 240
  }
}
