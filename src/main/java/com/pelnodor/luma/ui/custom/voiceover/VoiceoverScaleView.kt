/*
 * Draws a horizontal level meter: an optional background drawable fills the padded area, and two
 * translucent bars grow from the left edge, one along the top and one along the bottom, each
 * ending in a coloured marker line. Setting the amplitude or the drawable invalidates the view. On
 * the next onDraw the amplitude is turned into a fraction of the 16-bit maximum, which sets both
 * the bar length and the marker colour. Changing a colour property does not invalidate, so a new
 * colour shows only on the next redraw.
 */
package com.pelnodor.luma.ui.custom.voiceover

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

class VoiceoverScaleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var amplitude: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var progressDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    var lowSelectorColor = Color.GREEN
    var middleSelectorColor = Color.YELLOW
    var highSelectorColor = Color.RED
    var underLowSelectorColor = Color.GREEN

    // Setter calls as the voice-over view writes them (JVM names kept apart from the property setters).
    @JvmName("applyAmplitude")
    fun setAmplitude(value: Int) {
        amplitude = value
    }

    @JvmName("applyUnderLowSelectorColor")
    fun setUnderLowSelectorColor(value: Int) {
        underLowSelectorColor = value
    }

    @JvmName("applyLowSelectorColor")
    fun setLowSelectorColor(value: Int) {
        lowSelectorColor = value
    }

    @JvmName("applyMiddleSelectorColor")
    fun setMiddleSelectorColor(value: Int) {
        middleSelectorColor = value
    }

    @JvmName("applyHighSelectorColor")
    fun setHighSelectorColor(value: Int) {
        highSelectorColor = value
    }

    private val progressBounds: Rect = Rect()
    private val barBounds = Rect()
    /**
     * Translucent green fill (alpha 96) shared by both bars; its colour never changes.
     */
    private val fillPaint: TextPaint =
        TextPaint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            setARGB(96, 0, 255, 0)
        }
    /**
     * The colour set here is only a start value, because onDraw picks the marker colour again on
     * every draw.
     */
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = underLowSelectorColor
        strokeWidth = 3f
    }

    override fun onDraw(canvas: Canvas) {
        val vertPaddings = paddingTop + paddingBottom
        val horizPaddings = paddingLeft + paddingRight
        progressDrawable?.let {
            progressBounds.set(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            it.bounds = progressBounds
            it.draw(canvas)
        }
        // Each bar takes 93% of half the inner height, which leaves a gap between the two bars;
        // with height 200 and no padding, (100 * 0.93).toInt() = 93, so the bars span 0..93 and
        // 107..200.
        val barHeight = (((height - vertPaddings) / 2f) * 0.93f).toInt()
        // Amplitude is measured against Short.MAX_VALUE (32767), so 16384 gives about 0.5.
        val percentWidth =
            (amplitude.toFloat() / Short.MAX_VALUE.toFloat())

        // The bar's right edge in view coordinates; 0.5 of a 400 px inner width with paddingLeft
        // 10 gives 210.
        val barWidth = paddingLeft + (percentWidth * (width - horizPaddings)).toInt()

        // The marker colour depends on how much of the full scale the amplitude reaches
        val paint = strokePaint
        // The ranges are closed and share their end points, so a boundary value such as 0.463
        // takes the first matching branch; a value outside 0..0.924, including any negative one,
        // falls to highSelectorColor.
        when (percentWidth) {
            in 0.0f..0.463f -> paint.color = underLowSelectorColor
            in 0.463f..0.629f -> paint.color = lowSelectorColor
            in 0.629f..0.924f -> paint.color = middleSelectorColor
            else -> paint.color = highSelectorColor
        }
        barBounds.set(paddingLeft, paddingTop, barWidth, paddingTop + barHeight)
        canvas.drawRect(barBounds, fillPaint)
        canvas.drawLine(barWidth.toFloat(), paddingTop.toFloat(), barWidth.toFloat(), (paddingTop + barHeight).toFloat(), paint)
        barBounds.set(paddingLeft,
            height - paddingBottom - barHeight,
            barWidth,
            height - paddingBottom)
        canvas.drawRect(barBounds, fillPaint)
        canvas.drawLine(
            barWidth.toFloat(),
            (height - paddingBottom - barHeight).toFloat(),
            barWidth.toFloat(),
            (height - paddingBottom).toFloat(),
            paint,
        )
    }
}
