/*
 * Paints an audio waveform as a filled, smoothed shape and, when hasAudio is set, a line through
 * level points drawn over it. Setting audioOscillogram picks a gain. onDraw trims the samples with
 * assetTrimming, averages them in blocks and joins the block heights with cubic curves into a
 * closed path. Level points are stored normalized to 0..1 and mapped to pixels each time they are
 * read. Both colors come from styled attributes once, in init.
 */
package com.pelnodor.luma.ui.custom.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import audio.levelOf
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.getTrimmedPoints
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.tooltip.StyleableAttrIds
import app.timeline.AssetTrimming

class PlayerOscillogramView(
  context: Context,
  attrs: AttributeSet?
) : View(context, attrs, 0) {

  private var waveColor: Int = Color.GREEN
  private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val waveformPath: Path = Path()
  private var amplitudeScale: Float = 1.0f

  var assetTrimming: AssetTrimming = AssetTrimming(
    0,
    0,
    30f,
    1f,
  )

  var hasAudio = false

  private var levelColor: Int = Color.WHITE
  private val levelPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

  var audioOscillogram: AudioOscillogram = AudioOscillogram()
    set(value) {
      field = value
      // Boosts by 1.5 unless that would push the loudest absolute sample past 1. Example: a peak
      // of 0.5 gives 0.75 and keeps 1.5; a peak of 0.8 gives 1.2 and falls back to 1.0.
      amplitudeScale = if (value.points.isNotEmpty()) {
        val maximumValue = value.points.maxOf { abs(it) }
        if (maximumValue * 1.5f > 1.0f) 1.0f else 1.5f
      } else {
        1.5f
      }
      invalidate()
    }

  var timeLevelPoints: List<PointF> = listOf(
    PointF(0f, levelOf(0f)),
    PointF(1f, levelOf(0f))
  )

  /**
   * Maps level 1 to y 8 and level 0 to height - 8, clamping first. Example: height 116 and level
   * 0.5 give y 58; the list is rebuilt on every access.
   */
  private val viewTimeLevelPoints: List<PointF>
    get() = timeLevelPoints.map { levelPoint ->
      PointF(
        (levelPoint.x * width),
        8f + ((height - 16f) * (1f - levelPoint.y.coerceAtLeast(0f).coerceAtMost(1f)))
      )
    }

  init {
    attrs?.apply {
      context.theme.obtainStyledAttributes(
        this,
        StyleableAttrIds.playerOscillogramAttrs,
        0,
        0
      ).apply {
        try {
          // A resolved color of 0 is treated as unset and keeps the default.
          getColor(0, 0).let {
            if (it != 0) {
              waveColor = it
            }
          }
          getColor(1, 0).let {
            if (it != 0) {
              levelColor = it
            }
          }
        } finally {
          recycle()
        }
      }
    }
    fillPaint.color = waveColor
    fillPaint.strokeWidth = 2f
    levelPaint.style = Paint.Style.STROKE
    levelPaint.color = levelColor
    levelPaint.strokeWidth = 2f
  }

  override fun onDraw(canvas: Canvas) {
    if (audioOscillogram.points.isNotEmpty() && width > 0) {
      val trimmedPoints = audioOscillogram.getTrimmedPoints(
        viewOscillogramOffset = assetTrimming.offset,
        viewOscillogramTrim = assetTrimming.trimPosition,
        projectFrameRate = assetTrimming.projectFrameRate,
        speed = assetTrimming.speed,
      )
      val oscillogramPath = waveformPath
      with(oscillogramPath) {
        reset()
        // Each point gets an equal slice of the width, so block x = blockWidth * index and the
        // curve spans the full view.
        val blockWidth = (width / trimmedPoints.size.toFloat())
        val maxY = height.toFloat() - 1
        var controlX = 0f
        var controlY = height.toFloat() - 1
        moveTo(0f, controlY)
        var endX = 0f
        var endY = controlY

        // Integer division. Example: 4000 points over 1000 px give 4 / 2 = 2 points per block;
        // fewer than twice the width in points gives 1.
        val recommendedBlockStep = max(
          1,
          (trimmedPoints.size / width) / 2
        )

        fun move(step: Int) {
          // The end index is clamped, so the last block may average fewer points.
          var blockAvg = trimmedPoints.subList(
            step,
            min(trimmedPoints.size, step + recommendedBlockStep)
          )
            .map { abs(it) }
            .average()
            .toFloat()

          blockAvg *= amplitudeScale
          endX = blockWidth * step
          // The clamp to maxY keeps silent blocks on the bottom line.
          endY = maxY.coerceAtMost(height * (1.0f - blockAvg))
          // Both control points sit at the horizontal midpoint, one at the previous height and one
          // at the new height, so each step becomes a smooth S-curve.
          val controlPointX = (controlX + endX) / 2f
          cubicTo(controlPointX, controlY, controlPointX, endY, endX, endY)
          controlX = endX
          controlY = endY
        }

        for (block in 0..trimmedPoints.size - 1 step recommendedBlockStep) {
          move(block)
        }
        // Drops the curve back to the bottom line; close() then joins it to the start at (0,
        // maxY), so the fill covers the area under the waveform.
        with(
          cubicTo(
            endX,
            endY,
            endX + blockWidth,
            maxY,
            endX,
            maxY
          )
        ) {
          close()
        }
      }
      fillPaint.apply {
        this.style = Paint.Style.FILL

        canvas.drawPath(
          waveformPath,
          this
        )
      }
    }

    if (hasAudio) {
      // One segment per pair of neighbouring points, so fewer than two points draw nothing.
      for (index in 1 until viewTimeLevelPoints.size) {
        val p1 = viewTimeLevelPoints[index - 1]
        val p2 = viewTimeLevelPoints[index]
        canvas.drawLine(p1.x, p1.y, p2.x, p2.y, levelPaint)
      }
    }
  }
}
