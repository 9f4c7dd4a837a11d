/*
 * Draws one or more speech-balloon tooltips, each a rounded rectangle holding multi-line centered
 * text, with a triangular tail whose tip sits on an anchor point. Style attributes set the text
 * and balloon look through setters that keep the paints in sync. onDraw walks anchorList, sizes
 * each balloon from its text, places it above or below the point depending on the sign of the tail
 * height, and then draws the tail and the lines.
 */
package com.pelnodor.luma.widget.tooltip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import com.luma_touch.lumafusion.edu.R
import kotlin.math.max
import app.volume.ChainTextStyleables

class TooltipView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

  // Attributes
  @Dimension
  @get:Dimension
  var textSize: Float = 24f
    set(@Dimension value) {
      // Line spacing is kept at 20% of the text size, so a size of 24 gives 4.8 px.
      field = value
      textPaint.textSize = value
      lineSpacing = value * 0.2f
      invalidate()
    }

  @ColorInt
  @get:ColorInt
  var textColor: Int = Color.BLACK
    set(@ColorInt value) {
      field = value
      textPaint.color = value
      invalidate()
    }

  @ColorInt
  @get:ColorInt
  var balloonColor: Int = Color.YELLOW
    set(@ColorInt value) {
      field = value
      balloonPaint.color = value
      invalidate()
    }

  @Dimension
  @get:Dimension
  var balloonPadding: Float = 0f
    set(@Dimension value) {
      field = value
      invalidate()
    }

  @Dimension
  @get:Dimension
  var balloonRadius: Float = 0f
    set(@Dimension value) {
      field = value
      invalidate()
    }

  @Dimension
  @get:Dimension
  var balloonTailBasis: Float = 0f
    set(@Dimension value) {
      field = value
      invalidate()
    }

  // Local vars
  @get:Dimension
  private var lineSpacing: Float = 0f

  /**
   * Center alignment lets each line be drawn at the balloon's center x.
   */
  private val textPaint = TextPaint().apply {
    isAntiAlias = true
    textAlign = Paint.Align.CENTER
    textSize = textSize
    color = textColor
  }
  /**
   * Used only as a fill paint for the balloon body and its tail.
   */
  private val balloonPaint = TextPaint().apply {
    isAntiAlias = true
    style = Paint.Style.FILL
    color = balloonColor
  }

  /**
   * Runs after the paints exist, because each setter writes to them.
   */
  init {
    context.obtainStyledAttributes(
      attrs,
      ChainTextStyleables.gridAttrs,
      0,
      R.style.TooltipViewDefaultStyle
    ).apply {
      textSize = getDimension(0, 24f)
      textColor = getColor(1, Color.BLACK)
      balloonColor = getColor(2, Color.YELLOW)
      balloonPadding = getDimension(3, 0f)
      balloonRadius = getDimension(4, 0f)
      balloonTailBasis = getDimension(5, 0f)
    }.recycle()
  }

  /**
   * Each entry holds text (lines split on newline), the tail tip point, and the tail height with a
   * leftward x shift of the balloon. Assigning a new list does not invalidate the view.
   */
  var anchorList: List<Triple<String, Point, Pair<Float, Float>>> = emptyList()

  private val textBounds = Rect()
  private val balloonRect = RectF()
  private val tailPath = Path()

  /**
   * Splitting the text and destructuring the entries allocate on every draw.
   */
  @SuppressLint("DrawAllocation")
  override fun onDraw(canvas: Canvas) {
    anchorList.forEach { (text, point, offsets) ->
      val (tailHeight, deltaX) = offsets

      val texts = text.split("\n")
      // The balloon is as wide as the widest line.
      val lineWidth = texts.fold(0f) { acc: Float, s: String ->
        max(acc, textPaint.measureText(s))
      }

      textPaint.getTextBounds(text, 0, text.length, textBounds)
      // Every line is given the bounds height of the whole string. Example: 2 lines of height 20
      // with 4.8 spacing give 44.8, and padding 8 makes the balloon 60.8 tall.
      val wholeTextHeight =
        textBounds.height() * texts.size + lineSpacing * (texts.size - 1)
      val balloonTop: Float
      val balloonBottom: Float
      // A positive tail height puts the balloon above the point; a negative one puts it below.
      if (tailHeight >= 0) {
        balloonBottom = point.y - tailHeight
        balloonTop =
          balloonBottom - wholeTextHeight - 2 * balloonPadding
      } else {
        balloonTop = point.y - tailHeight
        balloonBottom =
          balloonTop + wholeTextHeight + 2 * balloonPadding
      }
      // deltaX moves only the balloon, while the tail stays at point.x.
      balloonRect.set(
        point.x - lineWidth / 2 - balloonPadding - deltaX,
        balloonTop,
        point.x + lineWidth / 2 + balloonPadding - deltaX,
        balloonBottom
      )
      canvas.drawRoundRect(
        balloonRect, balloonRadius, balloonRadius, balloonPaint
      )

      if (tailHeight != 0f) {
        tailPath.reset()
        // The triangle starts on the balloon edge nearest the point, with its base centered on
        // point.x, and rises or drops by tailHeight so its apex lands exactly on the point.
        tailPath.moveTo(
          point.x - balloonTailBasis / 2,
          if (tailHeight >= 0) balloonBottom else balloonTop
        )
        tailPath.rLineTo(balloonTailBasis / 2, tailHeight)
        tailPath.rLineTo(balloonTailBasis / 2, -tailHeight)
        tailPath.close()

        canvas.drawPath(tailPath, balloonPaint)
      }

      val textHeight = textBounds.height().toFloat()
      // The first baseline sits one text height below the padded top, raised by half the descent.
      var textQuasiCenterY = balloonTop + balloonPadding + textHeight - textPaint.descent() / 2

      texts.forEach {
        canvas.drawText(it, balloonRect.centerX(), textQuasiCenterY, textPaint)
        textQuasiCenterY += lineSpacing + textHeight
      }
    }
  }
}
