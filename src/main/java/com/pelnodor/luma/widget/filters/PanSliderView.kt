/*
 * Shows a pan slider over 0..100 with 50 as centre, a label showing the left and right
 * percentages, and step buttons that move it one unit per press. Values change along three paths:
 * seek-bar drags, the DoubleTapGestureHandler that receives every seek-bar touch, and the step
 * buttons. Each path reports through onPanChanged with a droppedChanges flag. The touching and
 * dragging flags, which all three paths share, make the rightLevel setter ignore outside writes
 * during a gesture. A coroutine scope exists from attach until detach.
 */
package com.pelnodor.luma.widget.filters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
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
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@SuppressLint("ClickableViewAccessibility")
class PanSliderView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    /**
     * droppedChanges is false for a user drag and true for step, gesture-handler and other
     * programmatic changes.
     */
    var onPanChanged: ((droppedChanges: Boolean, pan: Int) -> Unit)? = null
    var onStartTrackingTouch: (() -> Unit)? = null
    /**
     * The first argument is dragging on the seek-bar and step paths, and always true on the
     * gesture-handler path.
     */
    var onStopTrackingTouch: ((droppedChanges: Boolean, pan: Int) -> Unit)? = null

    /**
     * Null before the first attach. Detach cancels it but does not clear it, and the next attach
     * replaces it.
     */
    @JvmField var scope: CoroutineScope? = null

    /**
     * Progress is the right-hand share in percent. For example, 30 is labelled as 70 left and 30
     * right.
     */
    var rightLevel: Int
        get() = seekBar.progress
        set(value) {
            // Writes are dropped, not queued, during a gesture, so an outside update cannot move
            // the thumb under the finger.
            if (!touching && !dragging) {
                setPanText(value)
                seekBar.progress = value
            }
        }

    /**
     * The mark sits at value / 100 of the track, so 50 puts it in the middle.
     */
    var markerRightLevelValue: Int = 0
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
     * Its callbacks set and clear touching, report the start of a gesture, apply a value (label,
     * progress, onPanChanged with true) and report the stop with true. When each callback fires is
     * decided inside the handler.
     */
    private val panController =
        DoubleTapGestureHandler(
            getContext(),
            DefaultValueProvider.IntegerTwo,
            { touching = true },
            { touching = false },
            { onStartTrackingTouch?.invoke() },
            { value: Int ->
                setPanText(value)
                seekBar.progress = value
                onPanChanged?.invoke(true, value)
            },
            { onStopTrackingTouch?.invoke(true, seekBar.progress) }
        )

    var touching: Boolean = false
    var dragging: Boolean = false

    @JvmField internal val seekBar: CustomSeekBar
    private val valueText: TextView

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.filter_slider_view, this, true)

        seekBar = view.findViewById<CustomSeekBar>(R.id.seekBar)
        val stepLeftButton = view.findViewById<ImageView>(R.id.ivStepLeft)
        val stepRightButton = view.findViewById<ImageView>(R.id.ivStepRight)
        seekBar.max = 100
        seekBar.min = 0
        valueText = view.findViewById(R.id.tvValue)
        // badgeAttrs indices are 0 for the mark (which is also made visible), 1 for the progress
        // drawable, 2 for the thumb and 3 for the title.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, ChainTextStyleables.badgeAttrs, 0, 0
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
                            seekBar.markVisible = true
                        } else {
                            seekBar.markDrawable = null
                        }
                    }
                } finally {
                    recycle()
                }
            }
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Any change made while touching is reported, and a programmatic change arrives
                // with fromUser false, so it goes out as dropped.
                if (touching) {
                    dragging = true
                    setPanText(progress)
                    onPanChanged?.invoke(!fromUser, progress)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                touching = true
                onStartTrackingTouch?.invoke()
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                touching = false
                setPanText(seekBar.progress)
                // dragging is passed before it is cleared, so it tells whether any change was
                // reported during this touch.
                onStopTrackingTouch?.invoke(dragging, seekBar.progress)
                dragging = false
            }
        })

        // The handler's return value decides whether the SeekBar's own touch handling runs. If it
        // returns true, the event is consumed here.
        seekBar.setOnTouchListener { _, event -> panController.onTouchEvent(event) }

        val stepLeftAction: () -> Unit = {
            seekBar.progress = seekBar.progress - 1
            setPanText(seekBar.progress)
            onPanChanged?.invoke(true, seekBar.progress)
        }
        stepLeftButton.setOnTouchListener { touchedView, event ->
            handleStepTouch(stepLeftAction, touchedView, event)
        }

        val stepRightAction: () -> Unit = {
            seekBar.progress = seekBar.progress + 1
            setPanText(seekBar.progress)
            onPanChanged?.invoke(true, seekBar.progress)
        }
        stepRightButton.setOnTouchListener { touchedView, event ->
            handleStepTouch(stepRightAction, touchedView, event)
        }
    }

    /**
     * touching is set after onStart. The step's own progress change therefore reaches
     * onProgressChanged while touching is still false and is not echoed, and the step action
     * reports it itself.
     */
    private fun handleStepTouch(onStart: () -> Unit, view: View, event: MotionEvent): Boolean {
        return when {
            isEnabled.not() -> false
            event.action == MotionEvent.ACTION_DOWN -> {
                // allows to prevent scrolling parent view on slider pan
                view.parent.requestDisallowInterceptTouchEvent(true)
                onStartTrackingTouch?.invoke()
                onStart()
                touching = true
                true
            }
            event.action == MotionEvent.ACTION_UP -> {
                touching = false
                setPanText(seekBar.progress)
                onStopTrackingTouch?.invoke(dragging, seekBar.progress)
                view.parent.requestDisallowInterceptTouchEvent(false)
                true
            }
            else -> true
        }
    }

    /**
     * 50 shows the centre string, and any other p shows 100 - p and p. For example, 80 gives 20
     * and 80.
     */
    private fun setPanText(p: Int) {
        val resourceString = if (p == 50) {
            resources.getString(R.string.audio_filter__pan_center)
        } else {
            val p1 = 100 - p
            val p2 = p
            resources.getString(R.string.audio_filter__pan_percents, p1, p2)
        }
        valueText.text = resourceString
    }

    override fun onAttachedToWindow() {
        // Each attach gets a fresh SupervisorJob on Main.immediate, so one failing child does not
        // cancel its siblings.
        scope = CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        super.onAttachedToWindow()
    }

    /**
     * Resets the gesture flags so rightLevel accepts writes after a re-attach, then cancels the
     * scope created at attach.
     */
    override fun onDetachedFromWindow() {
        touching = false
        dragging = false
        scope?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        /** setPanText for the Java seek-bar listener (SliderSeekBarListener). */
        @JvmStatic
        fun updatePanText(view: PanSliderView, p: Int) = view.setPanText(p)

        private const val DEFAULT_VALUE = 0
    }

    /** The slider's touch controller, read by the Java move-event forwarder (app.projectinfo.MediaEventHandler). */
    @JvmField
    val gestureDetector: DoubleTapGestureHandler = panController
}
