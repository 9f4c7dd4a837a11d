/*
 * Shows a decibel volume slider from -90 to 12 dB, with an optional marker, a dB label and step
 * buttons. The seek bar stores thousandths from -90000 to 12000. toDecibels turns progress / 1000
 * into the dB value that is shown and reported. decibelsToSliderValue takes dB back to slider
 * units for the volume setter, the marker and the gesture handler. Drags, the
 * DoubleTapGestureHandler that receives every seek-bar touch, and the step buttons all report
 * through onVolumeChanged, and the end of a gesture goes through onStopTrackingTouch. The touching
 * and dragging flags make the volume setter ignore outside writes during a gesture, and a
 * coroutine scope exists from attach until detach.
 */
package com.pelnodor.luma.widget.filters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope as CloseableCoroutineScope
import app.volume.ChainTextStyleables
import com.luma_touch.lumafusion.edu.R
import conversion.decibelsToSliderValue
import formatting.formatDecibels
import java.io.Closeable
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@SuppressLint("ClickableViewAccessibility")
class VolumeSliderView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    var onVolumeChanged: ((vol: Float) -> Unit)? = null
    var onStartTrackingTouch: (() -> Unit)? = null
    var onStopTrackingTouch: ((vol: Float) -> Unit)? = null

    @JvmField var scope: CoroutineScope? = null

    /**
     * The getter goes through toDecibels. Because the setter truncates to whole thousandths,
     * reading back after a write may not return exactly the value written.
     */
    var volume: Float
        get() = toDecibels(seekBar.progress / 1000.0f)
        set(value) {
            if (!touching && !dragging) {
                setVolumeText(value)
                // toInt truncates toward zero, so the progress keeps only whole thousandths.
                val progress = (decibelsToSliderValue(value) * 1_000.0f).toInt()
                seekBar.progress = progress
            }
        }

    /**
     * Null hides the mark. A non-null value shows it at (slider value × 1000 + 90000) / 102000 of
     * the track, so a slider value of 0 lands at about 0.88.
     */
    var markerValue: Float? = null
        set(value) {
            field = value
            with(seekBar) {
                value?.let {
                    setMarkVisible(true)
                    markRelativeLocation = (
                        ((decibelsToSliderValue(it) * 1000 - min).toFloat() /
                                (max - min))
                    )
                } ?: setMarkVisible(false)
            }
        }

    var touching: Boolean = false
    var dragging: Boolean = false

    /**
     * The value callback takes dB, sets the label and progress, and reports onVolumeChanged. The
     * stop callback reports the dB read back from progress.
     */
    private val volumeController =
        DoubleTapGestureHandler(
            getContext(),
            DefaultValueProvider.IntegerThree,
            { touching = true },
            { touching = false },
            { onStartTrackingTouch?.invoke() },
            { value: Float ->
                setVolumeText(value)
                seekBar.progress = (decibelsToSliderValue(value) * 1_000.0f).toInt()
                onVolumeChanged?.invoke(value)
            },
            { onStopTrackingTouch?.invoke(toDecibels(seekBar.progress / 1000.0f)) }
        )

    @JvmField internal val seekBar: CustomSeekBar
    private val valueText: TextView
    /**
     * When true, levels at or below -90 dB are labelled with minus infinity instead of a number.
     * It is read from attribute 1.
     */
    var showInfinity: Boolean = false

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.filter_slider_view, this, true)

        seekBar = view.findViewById(R.id.seekBar)
        val stepLeftButton = view.findViewById<ImageView>(R.id.ivStepLeft)
        val stepRightButton = view.findViewById<ImageView>(R.id.ivStepRight)
        val title = view.findViewById<TextView>(R.id.tvTitle)
        valueText = view.findViewById<TextView>(R.id.tvValue)
        // The range is in thousandths: 12000 stands for 12 and -90000 for -90, so one progress
        // unit is 0.001 on that scale.
        seekBar.max = 12_000.0f.roundToInt()
        seekBar.min = (-90_000.0f).roundToInt()

        // ringAttrs indices are 0 for text size, 1 for showInfinity, 2 for the mark, 3 for the
        // progress drawable, 4 for the thumb and 5 for the title.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, ChainTextStyleables.ringAttrs, 0, 0
            ).apply {
                try {
                    seekBar.thumb = getDrawable(4)

                    seekBar.progressDrawable = getDrawable(3)

                    getString(5)?.let {
                        title.text = it
                    }

                    getDrawable(2).let {
                        if (it != null) {
                            seekBar.markDrawable = it
                        } else {
                            seekBar.markDrawable = null
                        }
                    }

                    showInfinity = getBoolean(1, false)

                    // Both a missing size (-1) and 0 leave the layout's text sizes unchanged.
                    getDimensionPixelSize(0, -1).let {
                        if (it != 0 && it != -1) {
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
                            valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
                        }
                    }
                } finally {
                    recycle()
                }
            }
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is required, so progress set by the setter, the gesture handler or a
                // step action is not reported a second time.
                if (touching && fromUser) {
                    val vol = toDecibels((progress / 1000.0f))
                    dragging = true
                    setVolumeText(vol)
                    onVolumeChanged?.invoke(vol)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                touching = true
                onStartTrackingTouch?.invoke()
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                touching = false
                setVolumeText(toDecibels((seekBar.progress / 1000.0f)))
                // Reports the dB at release, then clears dragging so the volume setter accepts
                // writes again.
                onStopTrackingTouch?.invoke(toDecibels((seekBar.progress / 1000.0f)))
                dragging = false
            }
        })

        // The handler's return value decides whether the SeekBar's own touch handling runs. If it
        // returns true, the event is consumed here.
        seekBar.setOnTouchListener { _, event -> volumeController.onTouchEvent(event) }

        // Each press moves progress by one thousandth and reports the converted dB. The listener
        // skips this change because fromUser is false.
        val stepLeftAction: () -> Unit = {
            seekBar.progress = seekBar.progress - 1
            val vol = toDecibels(seekBar.progress / 1000.0f)
            setVolumeText(vol)
            onVolumeChanged?.invoke(vol)
        }
        stepLeftButton.setOnTouchListener { touchedView, event ->
            handleStepTouch(stepLeftAction, touchedView, event)
        }

        val stepRightAction: () -> Unit = {
            seekBar.progress = seekBar.progress + 1
            val vol = toDecibels(seekBar.progress / 1000.0f)
            setVolumeText(vol)
            onVolumeChanged?.invoke(vol)
        }
        stepRightButton.setOnTouchListener { touchedView, event ->
            handleStepTouch(stepRightAction, touchedView, event)
        }
    }

    private fun handleStepTouch(onStart: () -> Unit, view: View, event: MotionEvent): Boolean {
        return when {
            isEnabled.not() -> false
            event.action == MotionEvent.ACTION_DOWN -> {
                // touching is set before the step, so outside volume writes are ignored while the
                // button is held.
                touching = true
                // allows to prevent scrolling parent view on slider pan
                view.parent.requestDisallowInterceptTouchEvent(true)
                onStartTrackingTouch?.invoke()
                onStart()
                true
            }
            event.action == MotionEvent.ACTION_UP -> {
                touching = false
                val vol = toDecibels(seekBar.progress / 1000.0f)
                setVolumeText(vol)
                onStopTrackingTouch?.invoke(vol)
                dragging = false
                view.parent.requestDisallowInterceptTouchEvent(false)
                true
            }
            else -> true
        }
    }

    private fun setVolumeText(vol: Float) {
        val volumeString = formatDecibels(vol)
        // With showInfinity off, -90 dB is shown as the formatted number.
        val resourceString = if (vol <= -90.0f && showInfinity) {
            "-\u221e " // minus infinity sign
        } else {
            volumeString
        }
        valueText.text = resources.getString(R.string.audio_filter__volume_db, resourceString)
    }

    override fun onAttachedToWindow() {
        // Each attach gets a fresh scope on Main.immediate with a SupervisorJob, and detach
        // cancels it.
        scope = CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        touching = false
        dragging = false
        scope?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        /** toDecibels and setVolumeText for the Java seek-bar listener (SliderSeekBarListener). */
        @JvmStatic
        fun volumeToDecibels(secondValue: Float): Float = toDecibels(secondValue)

        @JvmStatic
        fun updateVolumeText(view: VolumeSliderView, vol: Float) = view.setVolumeText(vol)

        // Maps the slider position (-90..12) onto a decibel curve.
        internal fun toDecibels(secondValue: Float): Float {
            // The slider ends map onto themselves. For -90, (2.031952 / 102)³ × 4 is about
            // 10^-4.5, which gives -90 dB. 12 gives about 12, and a slider value of 0 gives about
            // 8.8 dB.
            val min = -90f
            val max = 12f
            val magicNumber = ((secondValue - min + 2.031952f) / (max - min)).toDouble().pow(3).toFloat()
            val reversedMagicNumber = log10(magicNumber * 4.0).toFloat() * 20.0f
            return (reversedMagicNumber - min) * 0.9945864f + min
        }

        private const val DEFAULT_VALUE = 0

        /**
         * Height 0..1 at which a volume in dB stands on the slider's -90..12 scale: the inverse
         * of [toDecibels], e.g. 12 dB -> 1, 0 dB -> about 0.62, -90 dB and below -> 0.
         */
        fun volumeToLevel(volume: Float): Float {
            val min = -90f
            val max = 12f
            val db = (volume - min) / 0.9945864f + min
            val magicNumber = 10.0.pow(db / 20.0) / 4.0
            val secondValue = Math.cbrt(magicNumber).toFloat() * (max - min) + min - 2.031952f
            // Clamping also holds volumes above 12 dB at 1.
            return ((secondValue - min) / (max - min)).coerceIn(0f, 1f)
        }
    }

    /** The slider's touch controller, read by the Java move-event forwarder (app.projectinfo.MediaEventHandler). */
    @JvmField
    val gestureDetector: DoubleTapGestureHandler = volumeController
}
