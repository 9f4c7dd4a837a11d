/*
 * Shows five level handles in a horizontal layout, placed by six spacer weights computed from a
 * Levels value of fractions. Setting levels recomputes the weights and relayouts. Touches on each
 * handle go to a LevelsTouchListener with its index, and touches on the layout itself move the
 * middle level between min and max. handleLevelTouch is the shared dispatch: the gesture detector
 * sees each event first, then down, move and up or cancel map to the start, progress and stop
 * callbacks. A coroutine scope lives from attach to detach.
 */
package com.pelnodor.luma.widget.filters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope as e_2
import app.audio.filters3.Levels
import app.audio.filters3.LevelsTouchListener
import app.audio.filters3.PaddingWeight
import app.volume.ChainTextStyleables
import com.luma_touch.lumafusion.edu.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerDispatcher as AndroidDispatcher
import kotlinx.coroutines.Job
import ui.touch.GestureCallbackAdapter
import java.io.Closeable
import kotlinx.coroutines.cancel
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class LevelsSliderView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {
    /**
     * Created on attach and cancelled on detach; null before the first attach.
     */
    var scope: e_2? = null

    @JvmField var minOutImage: ImageView
    @JvmField var minImage: ImageView

    @JvmField var middleImage: ImageView

    @JvmField var maxImage: ImageView

    @JvmField var maxOutImage: ImageView

    @JvmField var levelsLayout: LinearLayout

    var onStartTrackingTouch: (() -> Unit)? = null
    var onProgressChanged: ((Levels) -> Unit)? = null
    var onStopTrackingTouch: ((Levels) -> Unit)? = null

    /**
     * Each weight is the gap between neighbouring levels, so the six always sum to 1. The defaults
     * 0, 0.25, 0.5, 0.75 and 1 give weights of 0, 0.25, 0.25, 0.25, 0.25 and 0.
     */
    var levels: Levels = Levels()
        set(value) {
            field = value
            with(value) {
                paddingWeights = PaddingWeight(
                    minOut = minOutLevel,
                    minOutToMin = minLevel - minOutLevel,
                    minToMiddle = middleLevel - minLevel,
                    middleToMax = maxLevel - middleLevel,
                    maxToMaxOut = maxOutLevel - maxLevel,
                    maxOut = 1f - maxOutLevel
                )
            }
        }

    /**
     * The initializer bypasses the setter, so the spacer views, still unassigned here, are not
     * touched; every later assignment writes the weights.
     */
    private var paddingWeights: PaddingWeight = PaddingWeight(
        minOut = 0f,
        minOutToMin = 0f,
        minToMiddle = 0f,
        middleToMax = 0f,
        maxToMaxOut = 0f,
        maxOut = 0f,
    )
        set(value) {
            field = value

            with(value) {

                (minOutPadding.layoutParams as LinearLayout.LayoutParams).weight = minOut
                (minOutToMinPadding.layoutParams as LinearLayout.LayoutParams).weight = minOutToMin
                (minToMiddlePadding.layoutParams as LinearLayout.LayoutParams).weight = minToMiddle
                (middleToMaxPadding.layoutParams as LinearLayout.LayoutParams).weight = middleToMax
                (maxToMaxOutPadding.layoutParams as LinearLayout.LayoutParams).weight = maxToMaxOut
                (maxOutPadding.layoutParams as LinearLayout.LayoutParams).weight = maxOut

                // Changing a weight in place does not trigger layout, so layout is requested
                // explicitly.
                levelsLayout.requestLayout()
            }
        }

    private val minOutPadding: View
    private val minOutToMinPadding: View
    private val minToMiddlePadding: View
    private val middleToMaxPadding: View
    private val maxToMaxOutPadding: View
    private val maxOutPadding: View


    @JvmField val gestureDetector: GestureDetector = GestureDetector(
        context,
        GestureCallbackAdapter(this, 2)
    )

    @SuppressLint("ClickableViewAccessibility")
    fun handleLevelTouch(
        view: View,
        event: MotionEvent,
        onMove: (Float) -> Unit
    ) {
        // Pass touch to gesture detector first
        if (gestureDetector.onTouchEvent(event)) return
        // An event the detector consumes skips all three callbacks.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps parent views from taking over the drag until up or cancel.
                view.parent.requestDisallowInterceptTouchEvent(true)
                (onStartTrackingTouch ?: return)()
            }
            // onMove runs before the null check, so the levels update even without a progress
            // callback; when a callback is set, it gets the new levels.
            MotionEvent.ACTION_MOVE -> {
                onMove(event.x)
                (onProgressChanged ?: return)(levels)
            }
            // A cancelled drag is ended like a lifted finger, so interception is allowed again and
            // the stop callback is sent.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onStopTrackingTouch?.invoke(levels)
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    fun setDragging(dragging: Boolean) {

    }

    override fun onAttachedToWindow() {
        scope = e_2(
            Job().plus((Dispatchers.Main as AndroidDispatcher).immediate),
        )
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        scope?.cancel()
        super.onDetachedFromWindow()
    }

    init {
        // Inflated into this view; the levels assignment below needs the spacer views found here.
        with(LayoutInflater.from(context).inflate(R.layout.levels_slider_view, this, true)) {

            val title: TextView = findViewById(R.id.tvTitle)

            minOutImage = findViewById(R.id.ivMinOut)
            minImage = findViewById(R.id.ivMin)

            middleImage = findViewById(R.id.ivMiddle)

            maxImage = findViewById(R.id.ivMax)

            maxOutImage = findViewById(R.id.ivMaxOut)

            levelsLayout = findViewById(R.id.levelsLayout)
            minOutPadding = findViewById(R.id.minOutPadding)
            minOutToMinPadding = findViewById(R.id.minOutToMinPadding)
            minToMiddlePadding = findViewById(R.id.minToMiddlePadding)
            middleToMaxPadding = findViewById(R.id.middleToMaxPadding)
            maxToMaxOutPadding = findViewById(R.id.maxToMaxOutPadding)
            maxOutPadding = findViewById(R.id.maxOutPadding)

            if (attrs != null) {
                context.theme.obtainStyledAttributes(
                    attrs,
                    ChainTextStyleables.dividerAttrs,
                    0,
                    0
                ).apply {
                    try {
                        // Attribute 0 of the divider set is the title; when it is absent, the
                        // layout's text stays.
                        getString(0)?.let {
                            title.text = it
                        }
                    } finally {
                        recycle()
                    }
                }
            }
        }

        // Assigned after the spacers exist, since the setter writes their weights.
        levels = Levels(
            minOutLevel = 0f,
            minLevel = 0.25f,
            middleLevel = 0.50f,
            maxLevel = 0.75f,
            maxOutLevel = 1f
        )

        // The index passed to each listener follows handle order, from 0 for min out to 4 for max
        // out.
        minOutImage.setOnTouchListener(LevelsTouchListener(this, 0))
        minImage.setOnTouchListener(LevelsTouchListener(this, 1))
        middleImage.setOnTouchListener(LevelsTouchListener(this, 2))
        maxImage.setOnTouchListener(LevelsTouchListener(this, 3))
        maxOutImage.setOnTouchListener(LevelsTouchListener(this, 4))
        // The touch x becomes a fraction of the layout width, clamped to the min and max levels.
        // For example, width 400 and x 300 give 0.75, and with a max of 0.75 the middle stops
        // there. Only a real change builds a new Levels, which avoids a relayout.
        levelsLayout.setOnTouchListener { v, event ->
            handleLevelTouch(v, event) { touchX ->
                val position = (touchX / v.width)
                    .coerceIn(levels.minLevel, levels.maxLevel)
                if (!position.approximatelyEqual(levels.middleLevel)) {
                    levels = Levels(
                        minOutLevel = levels.minOutLevel,
                        minLevel = levels.minLevel,
                        middleLevel = position,
                        maxLevel = levels.maxLevel,
                        maxOutLevel = levels.maxOutLevel
                    )
                }
            }
            // Returning true keeps the layout receiving the rest of the gesture.
            true
        }
    }

    companion object {
        const val INIT_STATE = 0

        /**
         * A tolerance of 1e-7, used to skip middle moves too small to change the layout.
         */
        @JvmStatic fun Float.approximatelyEqual(that: Float): Boolean =
            abs(this - that) < 1.0E-7F

    }
}
