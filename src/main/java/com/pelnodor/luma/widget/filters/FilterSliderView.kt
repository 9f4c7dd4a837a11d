/*
 * Builds a labelled slider from an inflated layout holding a CustomSeekBar, two step buttons, a
 * title and a value text. Progress is kept as an integer, and every reported or displayed value is
 * that integer divided by decimals.pow, with the unit appended and the minimum optionally shown as
 * infinity. Styled attributes set the range, decimals, visibility, marker and tap mode. In the
 * double-tap and marker modes, seek-bar touches pass through a DoubleTapGestureHandler whose
 * callbacks share the interacting flag. While interacting or dragging is set, writes to value are
 * ignored.
 */
package com.pelnodor.luma.widget.filters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope as e_2
import app.audio.filters3.DecimalPlaces
import app.audio.filters3.TapMode
import app.filters.animation.CommonUtils
import app.volume.ChainTextStyleables
import com.luma_touch.lumafusion.edu.R
import kotlinx.coroutines.Dispatchers
import formatting.toOneDecimalString
import formatting.toTwoDecimalString
import kotlinx.coroutines.android.HandlerDispatcher as AndroidDispatcher
import kotlinx.coroutines.Job
import numbers.toRoundedInt
import touchlisteners.StepTouchListener
import kotlinx.coroutines.cancel
import java.util.Locale
import kotlin.math.pow

@SuppressLint("ClickableViewAccessibility")
class FilterSliderView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {


    /**
     * Progress here is the raw scaled integer; min, max and progress are all in those units.
     */
    internal lateinit var seekBar: CustomSeekBar

    private lateinit var stepLeftView: ImageView
    private lateinit var stepRightView: ImageView

    private lateinit var titleView: TextView
    private lateinit var valueView: TextView

    /**
     * Reads and writes raw progress, not the divided value shown to the user.
     */
    var value: Int
        get() = seekBar.progress
        set(value) {
            // Ignoring writes during a touch keeps outside updates from fighting the user's drag
            // or gesture; the written value is dropped, not queued.
            if (dragging || interacting) {
                return
            }
            // The text is updated first; with a decimals.pow of 100, a value of 150 shows as 1.5
            // plus the unit.
            setProgressText(value / decimals.pow.toFloat())
            // Negative values are set in two steps so that the progress always changes
            if (value < 0) {
                // If the value equals min, progress goes one above first; otherwise it passes
                // through min. For example, min -100 and value -40 set progress to -100, then -40.
                if (value == seekBar.min) {
                    seekBar.progress = value + 1
                    seekBar.progress = value
                } else {
                    seekBar.progress = seekBar.min
                    seekBar.progress = value
                }
            } else {
                seekBar.progress = value
            }
        }

    /** [value] as a call, for the Kotlin callers that set it that way. */
    @JvmName("assignValue")
    fun setValue(progress: Int) {
        // Goes through the property, so the touch guard and the two-step negative write apply.
        value = progress
    }

    /**
     * Read from styled attribute 4 and exposed through isSnapToHalves.
     */
    internal var featureEnabled: Boolean = false

    private var showValue: Boolean = false
    private var showInfinity: Boolean = false

    var decimals = DecimalPlaces.Zero
        private set
    /**
     * interacting is set by the gesture callbacks and setInteractingState, and dragging only by
     * the seek-bar listener. Both block value writes, and both are cleared on stop and on detach.
     */
    internal var interacting = false
    var dragging = false

    /**
     * A non-null marker shows the mark at its fraction of the range: min -100, max 100 and marker
     * 0 give 100 / 200 = 0.5. In MarkerValue mode it also becomes the double-tap target. Null
     * hides the mark and leaves defaultMarkerValue as it was.
     */
    var markerValue: Int? = null
        set(value) {
            seekBar.run {

                val isValue = value?.let {

                    // The difference is an integer, but the division is floating-point, so the
                    // fraction is kept.
                    markRelativeLocation = (it - min)
                        .toFloat() / (max - min)
                    markVisible = true
                    if (touchMode == TapMode.MarkerValue)
                        defaultMarkerValue = it
                    return@let Unit
                } ?: value

                if (isValue == null) markVisible = false
            }

            field = value
        }

    /**
     * Replaced by styled attribute 12 during init; an index with no matching TapMode becomes
     * Nothing.
     */
    private var touchMode = TapMode.MarkerValue

    private val controller: DoubleTapGestureHandler

    /**
     * The progress restored by the controller's double-tap callback; null makes that callback do
     * nothing.
     */
    internal var defaultMarkerValue: Int? = null

    var minValue = 0f

    /**
     * The unit is stored even mid-touch; only the text refresh is skipped, and the next progress
     * change shows the new unit.
     */
    var unit: String = ""
        set(unitValue) {
            field = unitValue

            if (dragging || interacting) {
                return
            }

            setProgressText(value / decimals.pow.toFloat())
        }

    /**
     * Created on each attach and cancelled on detach; null until the view is first attached.
     */
    @JvmField var scope: e_2? = null

    /**
     * The float callbacks receive progress already divided by decimals.pow.
     */
    var onStartTrackingTouch: (() -> Unit)? = null
    var onProgressChanged: ((Float) -> Unit)? = null
    var onStopTrackingTouch: ((Float) -> Unit)? = null

    // The three listeners as calls, for the Kotlin callers that set them that way: they pass
    // Kotlin functions or the Java listener classes (Function0/Function1 of any result).
    @JvmName("listenStartTrackingTouch")
    fun setOnStartTrackingTouch(listener: (() -> Any?)?) {
        // Null clears the callback; otherwise the listener's result is thrown away.
        onStartTrackingTouch = listener?.let { l -> { l(); Unit } }
    }

    @JvmName("listenProgressChanged")
    fun setOnProgressChanged(listener: ((Float) -> Any?)?) {
        onProgressChanged = listener?.let { l -> { value: Float -> l(value); Unit } }
    }

    @JvmName("listenStopTrackingTouch")
    fun setOnStopTrackingTouch(listener: ((Float) -> Any?)?) {
        onStopTrackingTouch = listener?.let { l -> { value: Float -> l(value); Unit } }
    }

    /**
     * The formatted minimum, made with the same formatter as the live text so that withInfinity
     * can compare strings.
     */
    private var minText = ""

    private fun setProgressText(value: Float) {
        val formattedValue = formatValue(value, decimals)
        valueView.text = CommonUtils.concat(withInfinity(formattedValue), unit)
    }

    /**
     * Only text equal to the formatted minimum is replaced, and a leading minus is kept: a minimum
     * of -1.5 shows as -∞, and a minimum of 0 as ∞.
     */
    fun withInfinity(value:String) : String {
        if (!showInfinity) return value

        if (value == minText) {
            if (value.startsWith("-")) {
                return "-\u221E"
            } else {
                return "\u221E"
            }
        }
        return value
    }


    init {

        // The lambdas, in order, do the following: set interacting and report the start; clear
        // interacting and report the divided value; jump to defaultMarkerValue, if any, and report
        // it; hand the event to the seek bar's own touch handling; clear interacting without a
        // report.
        controller = DoubleTapGestureHandler(
            getContext(),
            DefaultValueProvider.DEFAULT,
            {
                interacting = true
                onStartTrackingTouch?.invoke()
            },
            {
                interacting = false
                onStopTrackingTouch?.invoke(value / decimals.pow.toFloat())
            },
            {
                defaultMarkerValue?.let {
                    // A programmatic progress change reaches the seek-bar listener with fromUser
                    // false, which updates the text but skips the callback, so the callback is
                    // invoked here.
                    seekBar.progress = it
                    onProgressChanged?.invoke(it / decimals.pow.toFloat())
                }
            },
            { event -> seekBar.onTouchEvent(event) },
            {
                interacting = false
            }
        )

        // The layout is attached to this view, so the returned root is this view and the children
        // are found under it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.filter_slider_view, this, true)

        controller.doubleTapDelayMs = resources.getInteger(R.integer.double_tap_short)

        with(view) {
            seekBar = findViewById(R.id.seekBar)

            stepLeftView = findViewById(R.id.ivStepLeft)
            stepRightView = findViewById(R.id.ivStepRight)

            titleView = findViewById(R.id.tvTitle)
            valueView = findViewById(R.id.tvValue)
        }

        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                ChainTextStyleables.seekBarAttrs,
                0,
                0
            ).apply {
                try {
                    seekBar.thumb = getDrawable(13)
                    seekBar.progressDrawable = getDrawable(9)

                    getString(14)?.let {
                        titleView.text = it
                    }

                    // Attribute 15 is the raw maximum and attribute 3 the raw minimum; both are 0
                    // when absent.
                    seekBar.max = getInteger(15, defaultIndex)
                    // Decimals are the entry whose pow equals 10 to the digit count in attribute
                    // 1, falling back to Two when none matches; the value kept is the one from the
                    // toRoundedInt form below.
                    var pow = 10.0.pow(getInteger(1, defaultIndex)).toInt()

                    decimals = DecimalPlaces.values().firstOrNull {
                        it.pow == pow
                    } ?: DecimalPlaces.Two

                    seekBar.min = getInteger(3, defaultIndex)

                    pow = Math.pow(10.0, getInteger(1, defaultIndex).toDouble()).toRoundedInt()
                    decimals = DecimalPlaces.values().firstOrNull {
                        it.pow == pow
                    } ?: DecimalPlaces.Two

                    // The local divisor follows the chosen decimals, so minValue and minText use
                    // the same scale as the displayed text.
                    pow = when (decimals) {
                        DecimalPlaces.Zero -> 1
                        DecimalPlaces.One -> 10
                        DecimalPlaces.Two -> 100
                        DecimalPlaces.Three -> 1000
                    }

                    // This is floating-point division, so fractions are kept.
                    // For example, min -150 with pow 100 gives -1.5.
                    minValue = seekBar.min / pow.toFloat()

                    minText = formatValue(minValue, decimals)

                    // When the step buttons are hidden, the title gets 16 px of left padding
                    // instead.
                    if (getBoolean(5, true)) {
                        stepLeftView.visibility = VISIBLE
                        stepRightView.visibility = VISIBLE
                        titleView.setPadding(0,0,0,0)
                    } else {
                        stepLeftView.visibility = GONE
                        stepRightView.visibility = GONE
                        titleView.setPadding(16,0,0,0)
                    }

                    if (getBoolean(6, true)) {
                        valueView.visibility = VISIBLE
                    } else {
                        valueView.visibility = GONE
                    }

                    // An absent drawable clears any mark drawable set before.
                    getDrawable(7)?.let {
                        seekBar.markDrawable = it
                    } ?: run {
                        seekBar.markDrawable = null
                    }

                    // Assigning through the unit setter also refreshes the value text.
                    getString(16)?.let {
                        unit = it
                    }

                    featureEnabled = getBoolean(4, false)
                    showValue = getBoolean(11, false)
                    showInfinity = getBoolean(10, false)

                    // -1 means unset, so a styled marker or default of -1 cannot be given here.
                    getInteger(8, -1).takeIf {
                        it != -1
                    }?.let {
                        markerValue = it
                    }

                    getInteger(2, -1).takeIf {
                        it != -1
                    }?.let {
                        defaultMarkerValue = it
                    }

                    touchMode = getInteger(12, touchMode.index).let {
                        TapMode.values().firstOrNull { mode ->
                            mode.index == it
                        } ?: TapMode.Nothing
                    }

                    // Only DoubleTapValue and MarkerValue route seek-bar touches through the
                    // controller. In MarkerValue the default becomes the marker, replacing
                    // attribute 2. In Nothing the seek bar keeps its own handling and no default
                    // is kept.
                    when (touchMode) {
                        TapMode.DoubleTapValue -> {
                            seekBar.setOnTouchListener { _, event ->
                                controller.onTouchEvent(event)
                            }
                        }
                        TapMode.MarkerValue -> {
                            defaultMarkerValue = markerValue?.times(1)
                            seekBar.setOnTouchListener { _, event ->
                                controller.onTouchEvent(event)
                            }
                        }
                        TapMode.Nothing -> {
                            defaultMarkerValue = null
                        }
                        else-> {
                            // Nothing to do
                        }
                    }

                    // Both 0 and -1 mean no size; otherwise both texts get the same size in
                    // pixels.
                    getDimensionPixelSize(0, -1).takeIf {
                        it != 0 && it != -1
                    }?.let {
                        val value = it.toFloat()
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
                        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
                    }
                } finally {
                    recycle()
                }
            }
        }

        // Without showValue, only the unit setter above or a later progress change writes the
        // text.
        if (showValue) {
            val formattedValue = formatValue(
                seekBar.progress / decimals.pow.toFloat(),
                decimals
            )
            valueView.text = CommonUtils.concat(withInfinity(formattedValue), unit)
        }

        seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // The text follows every change, programmatic ones too; the callback fires only
                // for user changes.
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    setProgressText(progress / decimals.pow.toFloat())
                    if (fromUser) {
                        this@FilterSliderView.onProgressChanged?.invoke(
                            progress / decimals.pow.toFloat()
                        )
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar) {
                    dragging = true
                    this@FilterSliderView.onStartTrackingTouch?.invoke()
                }

                // Both flags clear before the stop report, so the callback may write value.
                override fun onStopTrackingTouch(bar: SeekBar) {
                    interacting = false
                    dragging = interacting
                    this@FilterSliderView.onStopTrackingTouch?.invoke(
                        bar.progress / decimals.pow.toFloat()
                    )
                }
            }
        )

        // Each step moves one raw unit, which is 0.01 with a decimals.pow of 100. seekBar.progress
        // is written directly, so the value guard is skipped and the callback is invoked by hand.
        stepLeftView.setOnTouchListener(
            StepTouchListener(this) {
                seekBar.progress -= 1
                onProgressChanged?.invoke(value / decimals.pow.toFloat())
            }
        )

        stepRightView.setOnTouchListener(
            StepTouchListener(this) {
                seekBar.progress += 1
                onProgressChanged?.invoke(value / decimals.pow.toFloat())
            }
        )
    }

    fun setTitle(text: String) {
        titleView.text = text
    }

    override fun onAttachedToWindow() {
        // A new Job is made on each attach, so a cancelled scope is not reused; Main.immediate
        // runs work at once when already on the main thread.
        scope = e_2(
            Job().plus((Dispatchers.Main as AndroidDispatcher).immediate)
        )
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Clearing the flags here lets value writes work again after reattachment, even if no stop
        // event came.
        interacting = false
        dragging = interacting
        scope?.cancel()
        super.onDetachedFromWindow()
    }

    /** Whether a step-button touch is in progress (app/audio/filters3/SliderSeekBarListener reads it). */
    fun isInteracting(): Boolean = interacting

    /**
     * Lets outside listeners set the flag that blocks value writes.
     */
    fun setInteractingState(value: Boolean) {
        interacting = value
    }

    /** Whether values snap to halves (the styled feature flag; SliderSeekBarListener reads it). */
    fun isSnapToHalves(): Boolean = featureEnabled

    companion object {
        /** setProgressText for the Java seek-bar listener (SliderSeekBarListener). */
        @JvmStatic
        fun updateProgressText(view: FilterSliderView, value: Float) = view.setProgressText(value)

        private const val defaultIndex = 0

        /**
         * Zero and Three use String.format with the default locale; One and Two use the formatting
         * helpers.
         */
        private fun formatValue(value: Float, decimals: DecimalPlaces): String =
            when (decimals) {
                DecimalPlaces.Zero -> "%.0f".format(Locale.getDefault(), value)
                DecimalPlaces.One -> value.toOneDecimalString()
                DecimalPlaces.Two -> value.toTwoDecimalString()
                DecimalPlaces.Three -> "%.003f".format(Locale.getDefault(), value)
            }
    }

    /** The slider's touch controller, read by the Java move-event forwarder (app.projectinfo.MediaEventHandler). */
    @JvmField
    val gestureDetector: DoubleTapGestureHandler = controller
}
