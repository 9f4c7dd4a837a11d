package com.pelnodor.luma.ui.custom.garvato.audio

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.luma_touch.lumafusion.edu.R
import com.luma_touch.lumafusion.edu.R.id as ViewIds
import com.pelnodor.luma.widget.filters.audio.OscillogramView
import com.pelnodor.luma.widget.filters.audio.levels.AudioLevelsMeterView
import extensions.dpToPx

/**
 * Custom view that combines an [AudioLevelsMeterView] for stereo levels,
 * an [OscillogramView] with the audio amplitude waveform, and a resize handle `ImageView`.
 *
 * It supports:
 * - Setting left and right level values.
 * - Changing the view height through [heightFraction].
 */
class OscillogramWindowView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Vertical offset of the view.
     */
    var topOffset: Int = 0

    val cornerRadius = context.dpToPx(24).toFloat()

    /**
     * Default height of the oscillogram, taken from resources.
     */
    val oscillogramHeight = context.resources.getDimension(R.dimen.audio_filters__oscillogram_height).toInt()

    /**
     * Oscillogram child view.
     */
    val oscillogramView: OscillogramView?

    /**
     * Stereo audio level meter with left and right levels.
     */
    val levelsMeterView: AudioLevelsMeterView?

    /**
     * Icon used to resize the view.
     */
    val resizeHandle: ImageView?

    init {
        // Inflating with attachToRoot = true makes this view the layout's parent, so the lookups
        // below search its children. Any id not found leaves that property null.
        val view = LayoutInflater.from(context).inflate(R.layout.view_oscillogram_levels_window, this, true)
        // Every accessor below uses a safe call on these children. A missing child makes setters
        // do nothing and getters return 0 or an empty list.
        oscillogramView = view.findViewById(ViewIds.oscillogramView)
        levelsMeterView = view.findViewById(ViewIds.levelsMeter)
        resizeHandle = view.findViewById(ViewIds.ivResize)
    }

    /**
     * Fraction of the view's height relative to its bottom coordinate.
     */
    var heightFraction: Float?
        get() = (height.toFloat() / bottom)
        set(value) {
            // A null value is ignored and the current height stays. The fraction is applied to the
            // current bottom, so the result depends on where the view sits.
            value?.let {
                val layoutParams = layoutParams
                layoutParams.height = ((bottom * it).toInt())
                // Reassigning layoutParams, rather than only mutating them, is what triggers a new
                // layout pass.
                this.layoutParams = layoutParams
            }
        }

    /**
     * Left channel level of the meter.
     */
    var leftLevel: Float
        get() = levelsMeterView?.leftLevel ?: 0f
        set(value) {
            levelsMeterView?.leftLevel = value
        }

    /**
     * Right channel level of the meter.
     */
    var rightLevel: Float
        get() = levelsMeterView?.rightLevel ?: 0f
        set(value) {
            levelsMeterView?.rightLevel = value
        }

    /**
     * Oscillogram amplitude data.
     */
    var oscillogram: List<Float>
        get() = oscillogramView?.oscillogram ?: emptyList()
        set(value) {
            oscillogramView?.oscillogram = value
        }

    /**
     * Duration of the currently displayed oscillogram in milliseconds.
     */
    var oscillogramDurationMs: Long
        get() = oscillogramView?.oscillogramDurationMs ?: 0
        set(value) {
            oscillogramView?.oscillogramDurationMs = value
        }

    /**
     * Current position within the oscillogram in milliseconds.
     */
    var oscillogramPositionMs: Long
        get() = oscillogramView?.oscillogramPositionMs ?: 0
        set(value) {
            oscillogramView?.oscillogramPositionMs = value
        }

    /**
     * Time/level points shown on the oscillogram.
     */
    var timeLevelPoints: List<PointF>
        get() = oscillogramView?.timeLevelPoints.orEmpty()
        set(value) {
            oscillogramView?.timeLevelPoints = value
        }

    /**
     * Shows or hides the level marker on the oscillogram.
     */
    fun setMarkerLevelVisible(value: Boolean) {
        oscillogramView?.markerLevelVisible = value
    }

    /**
     * Marks the level meter's processing as active or inactive.
     */
    fun setProcessingActive(value: Boolean) {
        levelsMeterView?.setProcessingActive(value)
    }
}
