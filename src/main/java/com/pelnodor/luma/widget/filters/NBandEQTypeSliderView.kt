/*
 * Shows a filter-type slider: a seek bar with one position per FilterType, a label naming the
 * current type, and two step buttons that each move it one position. The seek bar's progress is
 * the only stored type state. typeForIndex turns that progress back into a FilterType for the
 * getter, the drag listener, the step jobs and the Java helpers. User drags and steps report
 * through onTypeChanged, and the end of a touch reports through onStopTrackingTouch. The touching
 * and dragging flags make the type setter ignore outside writes while the user interacts. Step
 * jobs start on an IO scope and switch back to the main dispatcher, and both scopes share one Job.
 */
package com.pelnodor.luma.widget.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import app.audio.filters3.FilterType
import app.volume.ChainTextStyleables
import com.luma_touch.lumafusion.edu.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view is inflated from filter_slider_view and styled from ChainTextStyleables.labelAttrs.
 * When attrs is null, the layout's own drawables and title stay.
 */
class NBandEQTypeSliderView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    /**
     * Called with the type under the thumb when a seek-bar touch or a step-button press ends.
     */
    var onStopTrackingTouch: ((type: FilterType) -> Unit)? = null
    var onStartTrackingTouch: (() -> Unit)? = null
    /**
     * Called for each change made by a user drag or a step job, never by the type setter.
     */
    var onTypeChanged: ((type: FilterType) -> Unit)? = null
    private val job = Job()
    /** The scopes' job, as the Java scope factories read it (NBandEQTypeHandler 2/3 = uiScope/ioScope). */
    @JvmField val scope: Job = job
    /**
     * Created lazily on the first step. Both scopes are built on the same job, the one exposed as
     * scope.
     */
    private val uiScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + job) }
    private val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + job) }

    /**
     * The getter reads back from seekBar.progress, so it reflects a drag in progress. For example,
     * progress 1 reads as ButterworthLowPass.
     */
    var type: FilterType
        get() = typeForIndex(progress = seekBar.progress)
        set(value) {
            // Outside writes are dropped, not queued, while a finger is on the thumb or a step
            // button. This keeps a model update from moving the slider under the user.
            if (!touching && !dragging) {
                setTypeText(value)

                // This is the inverse of typeForIndex. The when must list every FilterType because
                // it is used as an expression.
                seekBar.progress = when (value) {
                    FilterType.Parametric -> 0
                    FilterType.ButterworthLowPass -> 1
                }
            }
        }

    /**
     * Places the seek bar's mark at value's fraction of min..max. With the 0..1 range, 0 puts the
     * mark at the start and 1 at the end.
     */
    var markerValue: Int = 0
        set(value) {
            field = value
            with(seekBar) {
                markRelativeLocation = (
                    ((value - min).toFloat() /
                            (max - min))
                )
            }
        }

    /**
     * Set while a finger is on the seek bar or a step button. onProgressChanged drops changes that
     * arrive while it is false.
     */
    var touching: Boolean = false
    /**
     * Set by the first reported drag change and cleared when the seek-bar touch ends.
     */
    var dragging: Boolean = false

    @JvmField val seekBar: CustomSeekBar
    private val valueText: TextView

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.filter_slider_view, this, true)

        seekBar = view.findViewById<CustomSeekBar>(R.id.seekBar)
        val stepLeftButton = view.findViewById<ImageView>(R.id.ivStepLeft)
        val stepRightButton = view.findViewById<ImageView>(R.id.ivStepRight)
        // The exhaustive when in the type setter lists two FilterType values, so the bar has
        // exactly two positions, 0 and 1.
        seekBar.max = FilterType.values().size - 1
        seekBar.min = 0
        valueText = view.findViewById(R.id.tvValue)
        // Attribute indices are 0 for the mark drawable, 1 for the progress drawable, 2 for the
        // thumb and 3 for the title.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, ChainTextStyleables.labelAttrs, 0, 0
            ).apply {
                try {
                    seekBar.thumb = getDrawable(2)
                    seekBar.progressDrawable = getDrawable(1)
                    getString(3)?.let {
                        view.findViewById<TextView>(R.id.tvTitle).text = it
                    }
                    getDrawable(0).let {
                        if (it != null) {
                            seekBar.markDrawable = it
                        } else {
                            seekBar.markDrawable = null
                        }
                    }
                } finally {
                    // recycle sits in finally so the TypedArray is returned even if a lookup
                    // throws.
                    recycle()
                }
            }
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                // Programmatic progress changes (from the type setter or the step buttons) arrive
                // with fromUser false and are not reported here.
                if (touching.not() || fromUser.not()) return

                val type = typeForIndex(progress = progress)
                // dragging keeps the type setter closed until onStopTrackingTouch clears it.
                dragging = true
                setTypeText(type)
                onTypeChanged?.invoke(type)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                touching = true
            }

            // The final type is reported before dragging is cleared, so the type setter still
            // ignores writes while listeners react to the end of the touch.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                touching = false
                val type = typeForIndex(progress = seekBar.progress)
                setTypeText(type)

                onStopTrackingTouch?.invoke(type)
                dragging = false
            }
        })

        // Each press runs one step: the left button steps back and the right button steps forward.
        val stepLeftAction: () -> Unit = { loopSync() }
        stepLeftButton.setOnTouchListener { touchedView, event ->
            handleTouch(stepLeftAction, touchedView, event)
        }

        val stepRightAction: () -> Unit = { loopRefresh() }
        stepRightButton.setOnTouchListener { touchedView, event ->
            handleTouch(stepRightAction, touchedView, event)
        }
    }

    /**
     * Touch handling shared by both step buttons. A disabled view returns false and does not
     * consume the event. ACTION_DOWN runs one step, ACTION_UP reports the type, and any other
     * action is consumed with no effect.
     */
    private fun handleTouch(
        onStart: () -> Unit,
        view: View,
        event: MotionEvent
    ): Boolean {
        return when {
            isEnabled.not() -> false
            event.action == MotionEvent.ACTION_DOWN -> {
                // touching is set first, so outside type writes are ignored while the button is
                // held.
                touching = true
                // allows to prevent scrolling parent view on slider pan
                view.parent.requestDisallowInterceptTouchEvent(true)
                onStartTrackingTouch?.invoke()
                onStart()
                true
            }
            event.action == MotionEvent.ACTION_UP -> {
                touching = false
                val type = typeForIndex(progress = seekBar.progress)
                setTypeText(type)
                onStopTrackingTouch?.invoke(type)
                view.parent.requestDisallowInterceptTouchEvent(false)
                true
            }
            else -> true
        }
    }

    /**
     * The label text is the string resource named by the type's nameResId.
     */
    private fun setTypeText(type: FilterType) {
        val resources = resources.getString(type.nameResId)
        valueText.text = resources
    }

    // Steps the slider one position back on the UI scope.
    private fun loopSync() {
        // The job starts on the IO dispatcher, then switches to uiScope's context, so every view
        // write runs on the main thread. This progress change arrives with fromUser false and the
        // listener ignores it, so the job reports onTypeChanged itself.
        ioScope.launch {
            withContext(uiScope.coroutineContext) {
                seekBar.progress = seekBar.progress - 1
                val type = typeForIndex(progress = seekBar.progress)
                setTypeText(type)
                onTypeChanged?.invoke(type)
            }
        }
    }

    // Steps the slider one position forward on the UI scope.
    private fun loopRefresh() {
        // Same dispatcher switch as loopSync, but one position forward. typeForIndex maps any
        // progress other than 0 to ButterworthLowPass.
        ioScope.launch {
            withContext(uiScope.coroutineContext) {
                seekBar.progress = seekBar.progress + 1
                val type = typeForIndex(progress = seekBar.progress)
                setTypeText(type)
                onTypeChanged?.invoke(type)
            }
        }
    }

    /**
     * Clears both flags so that a view detached mid-gesture accepts type writes again after it is
     * re-attached.
     */
    override fun onDetachedFromWindow() {
        touching = false
        dragging = false
        super.onDetachedFromWindow()
    }

    companion object {
        /** typeForIndex and setTypeText for the Java seek-bar listener (SliderSeekBarListener). */
        @JvmStatic
        fun typeAt(progress: Int): FilterType = typeForIndex(progress)

        /** The view's UI scope, for the step loops (NBandEQTypeSliderLoop*Coroutine). */
        @JvmStatic
        fun getUiScopeOf(view: NBandEQTypeSliderView): CoroutineScope = view.uiScope

        /** The step buttons' one-step jobs for the Java callbacks (NBandEQTypeHandler 0/1). */
        @JvmStatic
        fun launchIoSync(view: NBandEQTypeSliderView) = view.loopSync()

        @JvmStatic
        fun launchIoRefresh(view: NBandEQTypeSliderView) = view.loopRefresh()

        /**
         * Lets Java callers refresh the label without moving the seek bar.
         */
        @JvmStatic
        fun updateTypeText(view: NBandEQTypeSliderView, type: FilterType) = view.setTypeText(type)

        /** The step buttons' touch handling for the Java touch listener (SliderTouchListener 3). */
        @JvmStatic
        fun handleTouch(view: NBandEQTypeSliderView, onStart: () -> Unit, touched: View, event: MotionEvent): Boolean =
            view.handleTouch(onStart, touched, event)


        @JvmStatic
        fun typeForIndex(progress: Int) = when (progress) {
            0 -> FilterType.Parametric
            else -> FilterType.ButterworthLowPass
        }
    }
}
