/*
 * Draws a volume slider with a round thumb, a dB readout and two live level meters, in horizontal
 * or vertical layout, and turns touches into a dB value between -90 and 12. recomputeLayout turns
 * size, padding and text metrics into minPosition/maxPosition, the two ends of the track.
 * selectorPosition maps volumeDb onto that track, and updateVolumeFromTouch maps a touch position
 * back to volumeDb with the inverse curve. onDraw reads audioLevels and keeps the peak-hold values
 * leftPeak and rightPeak. The meter job lives only while processingActive is true and a coroutine
 * scope exists, and that scope exists only while the view is attached.
 */
package com.pelnodor.luma.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent

import kotlinx.coroutines.CoroutineScope as e_2

import kotlin.Pair

import com.google.android.gms.internal.measurement.l3

import com.luma_touch.lumafusion.edu.R

import kotlinx.coroutines.Job as v1_2
import kotlinx.coroutines.cancel

import kotlin.math.roundToInt

import java.io.Closeable

import kotlinx.coroutines.Dispatchers

import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

import app.volume.ChainTextStyleables
import app.volume.Orientation
import app.volume.VolumeLevelUpdater

import kotlinx.coroutines.SupervisorJob

import ui.touch.DynamicsReleaseTimeListener
import util.round


/**
 * The only constructor takes an AttributeSet and passes 0 as defStyleAttr, so default values come
 * from the style resource given to obtainStyledAttributes in init.
 */
class VolumeControlView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs, 0) {

    /**
     * Muting also clears isEnabled, so onTouchEvent ignores input. onDraw then shows muteText and
     * skips the meters.
     */
    var muted = false
        set(value) {
            field = value
            isEnabled = !value
            invalidate()
        }
    /**
     * The setter stores any value without clamping. Values at or beyond -90 or 12 are pinned to a
     * track end by selectorPosition.
     */
    var volumeDb = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Peak-hold values as fractions of the meter length. onDraw only raises them. They drop back
     * to 0 only when audioLevels is set to (0, 0) or when they are assigned directly.
     */
    var leftPeak = 0f
    var rightPeak = 0f

    /**
     * Runs only when the value changes. Turning it on cancels any previous job before storing the
     * new one from l3.R0. While scope is null, for example before the view is attached, job
     * becomes null but the flag still reads true.
     */
    var processingActive = false
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    job?.cancel(null)
                    job = scope?.let { l3.R0(it, null, null, VolumeLevelUpdater(this, null), 3) }
                } else {
                    job?.cancel(null)
                }
            }
        }

    // Calls as the track volume views write them (JVM names kept apart from the property accessors).
    @get:JvmName("mutedState")
    @set:JvmName("applyMuted")
    var isMuted: Boolean
        get() = muted
        set(value) {
            muted = value
        }

    @JvmName("readVolumeDb")
    fun getVolumeDb(): Float = volumeDb

    @JvmName("applyVolumeDb")
    fun setVolumeDb(value: Float) {
        volumeDb = value
    }

    @JvmName("applyProcessingActive")
    fun setProcessingActive(value: Boolean) {
        processingActive = value
    }

    /**
     * Only one listener is kept, and a new one replaces the old. onTouchEvent calls it on
     * ACTION_UP with the final volumeDb.
     */
    @JvmName("listenVolumeChanged")
    fun setOnVolumeChanged(listener: (Float) -> Unit) {
        onVolumeChanged = listener
    }

    /**
     * Only one listener is kept. It is called on each ACTION_MOVE with the volumeDb just computed
     * from the touch.
     */
    @JvmName("listenVolumeChanging")
    fun setOnVolumeChanging(listener: (Float) -> Unit) {
        onVolumeChanging = listener
    }

    /**
     * Layout values are written only by recomputeLayout. They stay 0 until the first
     * onSizeChanged, because width and height are still 0 when the setters run during init.
     */
    var centerX = 0f
    var centerY = 0f
    private var contentWidth = 0
    private var contentHeight = 0
    private var textWidth = 0
    var textHeight = 0
    private var radius = 0f
    /**
     * The two ends of the thumb's travel on the active axis: x in horizontal layout, y in vertical
     * layout. The meters use the same span.
     */
    var minPosition = 0f
    var maxPosition = 0f

    /**
     * Created in onAttachedToWindow and cancelled in onDetachedFromWindow. The processingActive
     * setter needs it to be non-null to start a job.
     */
    var scope: e_2? = null
    /**
     * When true, touches still reach gestureDetector but leave volumeDb unchanged and fire neither
     * listener.
     */
    var callbacksSuppressed = false
    var job: v1_2? = null
    var onVolumeChanged: ((Float) -> Unit)? = null
    var onVolumeChanging: ((Float) -> Unit)? = null

    /**
     * Changing the orientation swaps which axis the track uses and where the text sits, so the
     * layout is recomputed at once.
     */
    var orientation: Orientation = Orientation.HORIZONTAL
        set(value) {
            field = value
            recomputeLayout()
            invalidate()
        }

    /**
     * The setter stores the size only. textPaint picks it up the next time recomputeLayout runs,
     * which the setter triggers.
     */
    var textSize = 0f
        set(value) {
            field = value
            recomputeLayout()
            invalidate()
        }

    var textColor = 0
        set(value) {
            field = value
            invalidate()
        }

    var zeroTextColor = 0
        set(value) {
            field = value
            invalidate()
        }

    var progressDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    var textPadding = 0f
        set(value) {
            field = value
            recomputeLayout()
            invalidate()
        }

    var thumbPadding = 0f
        set(value) {
            field = value
            recomputeLayout()
            invalidate()
        }

    /**
     * These colors are copied into the four fill paints once, at the end of init. Assigning them
     * later does not recolor the meter bars.
     */
    var underLowColor: Int = Color.GREEN
    var lowColor: Int = Color.GREEN
    var middleColor: Int = Color.YELLOW
    var highColor: Int = Color.RED
    private val underLowPaint = Paint()
    private val lowPaint = Paint()
    private val middlePaint = Paint()
    private val highPaint = Paint()

    /**
     * Unlike the fill colors, these are read again by setSelectorColor on every draw, so later
     * assignments take effect.
     */
    var underLowSelectorColor: Int = Color.GREEN
    var lowSelectorColor: Int = Color.GREEN
    var middleSelectorColor: Int = Color.YELLOW
    var highSelectorColor: Int = Color.RED
    private val selectorPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        color = underLowSelectorColor
        strokeWidth = 3f
    }

    /**
     * Current meter levels as (first channel, second channel) fractions of the meter length.
     * Setting exactly (0, 0) also clears both peak-hold values.
     */
    var audioLevels: Pair<Float, Float> = Pair(0f, 0f)
        set(value) {
            field = value
            if (value.first == 0f && value.second == 0f) {
                leftPeak = 0f
                rightPeak = 0f
            }
            invalidate()
        }

    private val bounds = Rect()
    private val textBounds = Rect()
    /**
     * Width of this three-character sample, plus 1, is the space kept for the readout, so the
     * track length does not change as the number changes.
     */
    private val sampleText = "000"
    private val muteText = "\u2715"
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
        textSize = this@VolumeControlView.textSize
        color = textColor
    }
    private val circlePaint = TextPaint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 1.5f
        color = Color.WHITE
    }
    private val gestureDetector = GestureDetector(context, DynamicsReleaseTimeListener(this, 1))

    /**
     * Called on size changes and by the setters that affect geometry. It fills centerX/centerY,
     * the text metrics, the thumb radius and the track ends.
     */
    private fun recomputeLayout() {
        contentWidth = width - paddingLeft - paddingRight
        contentHeight = height - paddingTop - paddingBottom
        centerX = paddingLeft + (contentWidth / 2.0f)
        centerY = paddingTop + (contentHeight / 2.0f)
        textPaint.apply {
            textSize = this@VolumeControlView.textSize
        }
        textPaint.getTextBounds(sampleText, 0, sampleText.length, textBounds)
        // measureText gives the advance width. The extra pixel and the truncation to Int keep
        // textWidth at least as wide as the measured text.
        textWidth = (textPaint.measureText(sampleText)).toInt() + 1
        textHeight = textBounds.height()
        if (orientation == Orientation.HORIZONTAL) {
            // Horizontal layout: the thumb spans the content height less thumbPadding. The track
            // starts 2px past the thumb radius on the left and ends before the readout and
            // textPadding on the right. Example: width 300, no padding, height 40, thumbPadding 4,
            // textWidth 30, textPadding 6 → radius 16, minPosition 18, maxPosition 248.
            radius = contentHeight / 2f - thumbPadding
            minPosition = paddingLeft + radius + 2f
            maxPosition = width - paddingRight - textWidth - textPadding - radius
        } else {
            // Vertical layout: the readout sits above the track. The track runs from just below
            // the text down to 2px above the bottom thumb radius.
            radius = contentWidth / 2f - thumbPadding
            minPosition = paddingTop + textHeight + textPadding + radius
            maxPosition = height - paddingBottom - radius - 2f
        }
    }

    // Inverse of the cubic dB curve used in updateVolumeFromTouch.
    private val selectorPosition: Float get() {
        // Values at the limits are returned directly. The loud end is maxPosition in horizontal
        // layout and minPosition in vertical layout, where louder is higher.
        return if (volumeDb <= -90) {
            if (orientation == Orientation.HORIZONTAL) minPosition else maxPosition
        } else if (volumeDb >= 12) {
            if (orientation == Orientation.HORIZONTAL) maxPosition else minPosition
        } else {
            // The fraction is (10^(dB/20) / 4)^(1/3). Examples: 0 dB → 0.25^(1/3) ≈ 0.63 of the
            // track; -6.02 dB → 0.5 / 4 = 0.125 → 0.5.
            val log10db = round(3, ((10f.pow(volumeDb / 20)) / 4).pow(1 / 3f))
            // In vertical layout the fraction is flipped, so a louder value gives a smaller y.
            val valu = if (orientation == Orientation.VERTICAL) 1 - log10db else log10db
            (maxPosition - minPosition) * valu + minPosition
        }
    }

    /**
     * Uses the same three thresholds as the bar segments, so the peak line takes the color of the
     * zone it falls in.
     */
    private fun setSelectorColor(peak: Float) {
        when {
            peak > 0.924f -> selectorPaint.color = highSelectorColor
            peak > 0.629f -> selectorPaint.color = middleSelectorColor
            peak > 0.463f -> selectorPaint.color = lowSelectorColor
            else -> selectorPaint.color = underLowSelectorColor
        }
    }

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            ChainTextStyleables.chipAttrs,
            0,
            R.style.VolumeControlViewDefaultStyle,
        )
        // Attribute values are read by their position in ChainTextStyleables.chipAttrs. An
        // orientation value beyond the enum's range makes this indexing throw.
        orientation = Orientation.values()[array.getInt(2, 0)]
        progressDrawable = array.getDrawable(3)
        textSize = array.getDimension(0, 0f)
        textColor = array.getColor(1, 0)
        zeroTextColor = array.getColor(14, 0)
        textPadding = array.getDimension(10, 0f)
        thumbPadding = array.getDimension(11, 0f)
        underLowColor = array.getColor(12, 0)
        lowColor = array.getColor(6, 0)
        middleColor = array.getColor(8, 0)
        highColor = array.getColor(4, 0)
        underLowSelectorColor = array.getColor(13, 0)
        lowSelectorColor = array.getColor(7, 0)
        middleSelectorColor = array.getColor(9, 0)
        highSelectorColor = array.getColor(5, 0)
        array.recycle()
        // Fill paints take their colors only here, after all attributes have been read.
        underLowPaint.style = Paint.Style.FILL
        underLowPaint.color = underLowColor
        lowPaint.style = Paint.Style.FILL
        lowPaint.color = lowColor
        middlePaint.style = Paint.Style.FILL
        middlePaint.color = middleColor
        highPaint.style = Paint.Style.FILL
        highPaint.color = highColor
    }

    override fun onAttachedToWindow() {
        // The scope combines a SupervisorJob with the main dispatcher's immediate variant.
        // Cancelling the scope on detach also ends any child that was started in it.
        scope = e_2(SupervisorJob().plus((Dispatchers.Main as kotlinx.coroutines.android.HandlerDispatcher).immediate))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Turning processingActive off first cancels the meter job. The scope is then cancelled,
        // so a later re-attach needs processingActive to be set true again.
        processingActive = false
        scope?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The readout rounds to whole dB and adds "+" for positive values. Examples: 2.6 → "+3",
        // -3.4 → "-3", 0.4 → "0".
        val text = if (muted) muteText else {
            val roundedDb = volumeDb.roundToInt()
            if (roundedDb > 0) "+" + roundedDb else roundedDb.toString()
        }
        if (round(2, volumeDb) == 0f) {
            textPaint.color = textColor
            circlePaint.color = textColor
        } else {
            textPaint.color = zeroTextColor
            circlePaint.color = zeroTextColor
        }
        // In horizontal layout this is the thumb's x position; in vertical layout it is its y
        // position.
        val thumbX = selectorPosition
        // Peak hold: each frame keeps the larger of the held peak and the current level, so the
        // marker stays at the highest level seen.
        this@VolumeControlView.leftPeak =
            max(this@VolumeControlView.leftPeak, audioLevels.first)
        this@VolumeControlView.rightPeak =
            max(this@VolumeControlView.rightPeak, audioLevels.second)
        if (orientation == Orientation.HORIZONTAL) {
            // The track drawable fills the full content height between the two track ends.
            progressDrawable?.let {
                bounds.set(minPosition.toInt(), paddingTop, maxPosition.toInt(), height - paddingBottom)
                it.bounds = bounds
                it.draw(canvas)
            }
            // Meters are drawn only while unmuted and while processingActive is true. Each channel
            // bar is 93% of half the content height: the first channel on top, the second at the
            // bottom.
            if (!muted && processingActive) {
                val peakHeight = (height - paddingTop - paddingBottom) / 2f * 0.93f
                val peakWidth = maxPosition - minPosition
                val topPeakTop = paddingTop.toFloat()
                val topPeakBottom = paddingTop + peakHeight
                // Each bar is split at 0.463, 0.629 and 0.924 of its length into four colored
                // zones, and only the zones the level reaches are drawn. Example: level 0.7 →
                // under-low 0–0.463, low 0.463–0.629, middle 0.629–0.7.
                if (audioLevels.first > 0.924f) {
                    val leftOne = peakWidth * 0.463f
                    canvas.drawRect(minPosition, topPeakTop, minPosition + leftOne, topPeakBottom, underLowPaint)
                    val leftTwo = peakWidth * 0.629f
                    canvas.drawRect(minPosition + leftOne, topPeakTop, minPosition + leftTwo, topPeakBottom, lowPaint)
                    val leftThree = peakWidth * 0.924f
                    canvas.drawRect(minPosition + leftTwo, topPeakTop, minPosition + leftThree, topPeakBottom, middlePaint)
                    canvas.drawRect(minPosition + leftThree, topPeakTop, minPosition + peakWidth * audioLevels.first, topPeakBottom, highPaint)
                } else if (audioLevels.first > 0.629f) {
                    val leftOne = peakWidth * 0.463f
                    canvas.drawRect(minPosition, topPeakTop, minPosition + leftOne, topPeakBottom, underLowPaint)
                    val leftTwo = peakWidth * 0.629f
                    canvas.drawRect(minPosition + leftOne, topPeakTop, minPosition + leftTwo, topPeakBottom, lowPaint)
                    canvas.drawRect(minPosition + leftTwo, topPeakTop, minPosition + peakWidth * audioLevels.first, topPeakBottom, middlePaint)
                } else if (audioLevels.first > 0.463f) {
                    val leftOne = peakWidth * 0.463f
                    canvas.drawRect(minPosition, topPeakTop, minPosition + leftOne, topPeakBottom, underLowPaint)
                    canvas.drawRect(minPosition + leftOne, topPeakTop, minPosition + peakWidth * audioLevels.first, topPeakBottom, lowPaint)
                } else {
                    canvas.drawRect(minPosition, topPeakTop, minPosition + peakWidth * audioLevels.first, topPeakBottom, underLowPaint)
                }
                // The peak marker is a vertical line across the bar, placed at the held fraction
                // of the track.
                if (leftPeak > 0) {
                    setSelectorColor(leftPeak)
                    canvas.drawLine(minPosition + (peakWidth * leftPeak), topPeakTop, minPosition + (peakWidth * leftPeak), topPeakBottom, selectorPaint)
                }
                // The second channel's bar sits flush against the bottom padding, leaving a gap in
                // the middle where the thumb is drawn.
                val bottomPeakTop = height.toFloat() - paddingBottom - peakHeight
                val bottomPeakBottom = height.toFloat() - paddingBottom
                if (audioLevels.second > 0.924f) {
                    val leftOne = peakWidth * 0.463f
                    canvas.drawRect(minPosition, bottomPeakTop, minPosition + leftOne, bottomPeakBottom, underLowPaint)
                    val leftTwo = peakWidth * 0.629f
                    canvas.drawRect(minPosition + leftOne, bottomPeakTop, minPosition + leftTwo, bottomPeakBottom, lowPaint)
                    val leftThree = peakWidth * 0.924f
                    canvas.drawRect(minPosition + leftTwo, bottomPeakTop, minPosition + leftThree, bottomPeakBottom, middlePaint)
                    canvas.drawRect(minPosition + leftThree, bottomPeakTop, minPosition + (peakWidth * audioLevels.second), bottomPeakBottom, highPaint)
                } else if (audioLevels.second > 0.629f) {
                    val leftOne = peakWidth * 0.463f
                    canvas.drawRect(minPosition, bottomPeakTop, minPosition + leftOne, bottomPeakBottom, underLowPaint)
                    val leftTwo = peakWidth * 0.629f
                    canvas.drawRect(minPosition + leftOne, bottomPeakTop, minPosition + leftTwo, bottomPeakBottom, lowPaint)
                    canvas.drawRect(minPosition + leftTwo, bottomPeakTop, minPosition + (peakWidth * audioLevels.second), bottomPeakBottom, middlePaint)
                } else if (audioLevels.second > 0.463f) {
                    val leftOne = peakWidth * 0.463f
                    canvas.drawRect(minPosition, bottomPeakTop, minPosition + leftOne, bottomPeakBottom, underLowPaint)
                    canvas.drawRect(minPosition + leftOne, bottomPeakTop, minPosition + (peakWidth * audioLevels.second), bottomPeakBottom, lowPaint)
                } else {
                    canvas.drawRect(minPosition, bottomPeakTop, minPosition + (peakWidth * audioLevels.second), bottomPeakBottom, underLowPaint)
                }
                if (rightPeak > 0) {
                    setSelectorColor(rightPeak)
                    canvas.drawLine(minPosition + (peakWidth * rightPeak), bottomPeakTop, minPosition + (peakWidth * rightPeak), bottomPeakBottom, selectorPaint)
                }
            }
            // The readout is drawn in the space kept at the right end and centred vertically on
            // its measured height.
            val textX = width.toFloat() - paddingRight - textWidth
            canvas.drawText(text, textX, centerY + textHeight / 2f, textPaint)
            canvas.drawCircle(thumbX, centerY, radius, circlePaint)
        } else {
            progressDrawable?.let {
                // After rotate(-90) and translate(-height, 0), a drawing point (x', y') lands at
                // screen (y', height - x'). The drawable therefore lies along the vertical track
                // with its start edge at the bottom, running up to minPosition.
                canvas.save()
                canvas.rotate(-90f)
                canvas.translate(-height.toFloat(), 0f)
                bounds.set(paddingBottom + radius.toInt(), paddingLeft, height - minPosition.toInt(), width - paddingRight)
                it.bounds = bounds
                it.draw(canvas)
                canvas.restore()
            }
            if (!muted && processingActive) {
                // Vertical meters are 93% of half the content width: the first channel on the
                // left, the second on the right.
                val peakWidth = (width - paddingStart - paddingEnd) / 2f * 0.93f
                val peakHeight = maxPosition - minPosition
                val leftPeakLeft = paddingLeft.toFloat()
                val leftPeakRight = paddingLeft + peakWidth
                if (audioLevels.first > 0.924f) {
                    // Levels grow upward from maxPosition. The zone edges are the horizontal
                    // thresholds measured from the top: 1 - 0.463 = 0.537, 1 - 0.629 = 0.371 and 1
                    // - 0.924 ≈ 0.076.
                    val bottomOne = peakHeight * 0.537f
                    canvas.drawRect(leftPeakLeft, minPosition + bottomOne, leftPeakRight, maxPosition, underLowPaint)
                    val bottomTwo = peakHeight * 0.371f
                    canvas.drawRect(leftPeakLeft, minPosition + bottomTwo, leftPeakRight, minPosition + bottomOne, lowPaint)
                    val bottomThree = peakHeight * 0.075999975f
                    canvas.drawRect(leftPeakLeft, minPosition + bottomThree, leftPeakRight, minPosition + bottomTwo, middlePaint)
                    // The top of the filled bar is at minPosition + length × (1 - level). Example:
                    // level 1 reaches minPosition, and level 0 leaves an empty bar at maxPosition.
                    canvas.drawRect(leftPeakLeft, minPosition + (peakHeight * (1f - audioLevels.first)), leftPeakRight, minPosition + bottomThree, highPaint)
                } else if (audioLevels.first > 0.629f) {
                    val bottomOne = peakHeight * 0.537f
                    canvas.drawRect(leftPeakLeft, minPosition + bottomOne, leftPeakRight, maxPosition, underLowPaint)
                    val bottomTwo = peakHeight * 0.371f
                    canvas.drawRect(leftPeakLeft, minPosition + bottomTwo, leftPeakRight, minPosition + bottomOne, lowPaint)
                    canvas.drawRect(leftPeakLeft, minPosition + (peakHeight * (1f - audioLevels.first)), leftPeakRight, minPosition + bottomTwo, middlePaint)
                } else if (audioLevels.first > 0.463f) {
                    val bottomOne = peakHeight * 0.537f
                    canvas.drawRect(leftPeakLeft, minPosition + bottomOne, leftPeakRight, maxPosition, underLowPaint)
                    canvas.drawRect(leftPeakLeft, minPosition + (peakHeight * (1f - audioLevels.first)), leftPeakRight, minPosition + bottomOne, lowPaint)
                } else {
                    canvas.drawRect(leftPeakLeft, minPosition + (peakHeight * (1f - audioLevels.first)), leftPeakRight, maxPosition, underLowPaint)
                }
                if (leftPeak > 0) {
                    setSelectorColor(leftPeak)
                    // The peak marker is a horizontal line across the bar, at the same 1 - peak
                    // mapping as the fill.
                    canvas.drawLine(leftPeakLeft, minPosition + (peakHeight * (1f - leftPeak)), leftPeakRight, minPosition + (peakHeight * (1f - leftPeak)), selectorPaint)
                }
                val rightPeakLeft = width.toFloat() - paddingRight - peakWidth
                val rightPeakRight = width.toFloat() - paddingRight
                if (audioLevels.second > 0.924f) {
                    val bottomOne = peakHeight * 0.537f
                    canvas.drawRect(rightPeakLeft, minPosition + bottomOne, rightPeakRight, maxPosition, underLowPaint)
                    val bottomTwo = peakHeight * 0.371f
                    canvas.drawRect(rightPeakLeft, minPosition + bottomTwo, rightPeakRight, minPosition + bottomOne, lowPaint)
                    val bottomThree = peakHeight * 0.075999975f
                    canvas.drawRect(rightPeakLeft, minPosition + bottomThree, rightPeakRight, minPosition + bottomTwo, middlePaint)
                    canvas.drawRect(rightPeakLeft, minPosition + (peakHeight * (1f - audioLevels.second)), rightPeakRight, minPosition + bottomThree, highPaint)
                } else if (audioLevels.second > 0.629f) {
                    val bottomOne = peakHeight * 0.537f
                    canvas.drawRect(rightPeakLeft, minPosition + bottomOne, rightPeakRight, maxPosition, underLowPaint)
                    val bottomTwo = peakHeight * 0.371f
                    canvas.drawRect(rightPeakLeft, minPosition + bottomTwo, rightPeakRight, minPosition + bottomOne, lowPaint)
                    canvas.drawRect(rightPeakLeft, minPosition + (peakHeight * (1f - audioLevels.second)), rightPeakRight, minPosition + bottomTwo, middlePaint)
                } else if (audioLevels.second > 0.463f) {
                    val bottomOne = peakHeight * 0.537f
                    canvas.drawRect(rightPeakLeft, minPosition + bottomOne, rightPeakRight, maxPosition, underLowPaint)
                    canvas.drawRect(rightPeakLeft, minPosition + (peakHeight * (1f - audioLevels.second)), rightPeakRight, minPosition + bottomOne, lowPaint)
                } else {
                    canvas.drawRect(rightPeakLeft, minPosition + (peakHeight * (1f - audioLevels.second)), rightPeakRight, maxPosition, underLowPaint)
                }
                if (rightPeak > 0) {
                    setSelectorColor(rightPeak)
                    canvas.drawLine(rightPeakLeft, minPosition + (peakHeight * (1f - rightPeak)), rightPeakRight, minPosition + (peakHeight * (1f - rightPeak)), selectorPaint)
                }
            }
            // The readout is centred horizontally on the content area and drawn with its baseline
            // one textHeight below the top padding.
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            val textY = paddingTop + textHeight.toFloat()
            val textX = paddingLeft + (contentWidth / 2.0f) - textPaint.measureText(text) / 2f
            canvas.drawText(text, textX, textY, textPaint)
            canvas.drawCircle(centerX, thumbX, radius, circlePaint)
        }
    }

    /**
     * Layout depends on width and height, so it is recomputed whenever the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        recomputeLayout()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view, which includes a muted one, still consumes the event, so touches do not
        // fall through to views below.
        if (!isEnabled) {
            return true
        }
        // Only the coordinate along the active axis matters.
        val currentPos = if (orientation == Orientation.HORIZONTAL) event.x else event.y
        // Every event, including those while callbacks are suppressed, is given to gestureDetector
        // before the volume is handled.
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            // The press asks ancestors not to intercept while dragging, then moves the thumb to
            // the touch at once. No listener is called on the press itself.
            MotionEvent.ACTION_DOWN -> {
                requestParentsNoIntercept(this, false)
                if (!callbacksSuppressed) {
                    updateVolumeFromTouch(this, currentPos)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!callbacksSuppressed) {
                    updateVolumeFromTouch(this, currentPos)
                    onVolumeChanging?.invoke(volumeDb)
                }
            }
            // On release, ancestors may intercept again and the final value is reported once.
            MotionEvent.ACTION_UP -> {
                requestParentsNoIntercept(this, true)
                if (!callbacksSuppressed) {
                    onVolumeChanged?.invoke(volumeDb)
                }
            }
        }
        return true
    }

    companion object {
        // Maps the touch position onto a cubic curve in dB, limited to -90..12 dB.
        private fun updateVolumeFromTouch(view: VolumeControlView, currentPos: Float) {
            // The touch is clamped to the track first, so dragging past either end keeps the value
            // at that end's limit.
            val position = min(max(currentPos, view.minPosition), view.maxPosition)
            view.invalidate()
            // The fraction along the track is cubed, multiplied by 4 and converted to dB. Example:
            // 0.5 → 4 × 0.125 = 0.5 → about -6.02 dB. 1 → 4 → about 12.04 dB, clamped to 12. 0 →
            // log10(0) = -Infinity, so max gives -90.
            val log10db = round(3, (position - view.minPosition) / (view.maxPosition - view.minPosition))
            // Vertical layout flips the fraction, so the top of the track is loudest.
            val value = if (view.orientation == Orientation.VERTICAL) 1 - log10db else log10db
            view.volumeDb = min(12f, max(-90f, 20 * log10(4 * value.pow(3))))
        }

        /**
         * Called with false on ACTION_DOWN, so that requestDisallowInterceptTouchEvent(true)
         * reaches the ancestors, and with true on ACTION_UP to allow interception again.
         */
        private fun requestParentsNoIntercept(view: View, no: Boolean) {
            var parentView: ViewParent? = view.parent
            while (parentView != null) {
                parentView.requestDisallowInterceptTouchEvent(!no)
                parentView = parentView.parent
                if (parentView == null || parentView !is View) {
                    break
                }
                parentView = parentView.parent
            }
        }
    }
}
