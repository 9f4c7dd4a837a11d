/*
 * Turns a seek bar into a picker over a fixed, ascending table of playback speeds, where the seek
 * bar's progress is an index into that table. Callers set speed, which moves the thumb and label
 * to the nearest option. They set maxSpeed, which shortens the reachable range. They set
 * smoothSlowMotionSpeed, which places a mark on the track. A seek-bar listener and the touch
 * listener handle dragging, and the layout must be inflated before any of this works.
 */
package com.pelnodor.luma.widget.speed

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.widget.filters.CustomSeekBar
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.volume.ChainTextStyleables
import xk.AudioTrackItemMapper
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class SpeedSliderView(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and
     * Main.immediate runs work at once when the caller is already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

    })

    var onSpeedChanged: ((Float) -> Unit)? = null

    /**
     * The searches below depend on this ascending order. For example, index 38 is 1.00x and the
     * last index, 63, is 6.00x.
     */
    private val speedOptions: Array<AudioTrackItemMapper> = arrayOf(
        AudioTrackItemMapper(0.004166667f, "1/240x"),
        AudioTrackItemMapper(0.008333334f, "1/120x"),
        AudioTrackItemMapper(0.016666668f, "1/60x"),
        AudioTrackItemMapper(0.033333335f, "1/30x"),
        AudioTrackItemMapper(0.050000f, "1/20x"),
        AudioTrackItemMapper(0.06666667f, "1/15x"),
        AudioTrackItemMapper(0.100000f, "1/10x"),
        AudioTrackItemMapper(0.125f, "1/8x"),
        AudioTrackItemMapper(0.150f, "0.15x"),
        AudioTrackItemMapper(0.200f, "1/5x"),
        AudioTrackItemMapper(0.25f, "1/4x"),
        AudioTrackItemMapper(0.30f, "0.30x"),
        AudioTrackItemMapper(0.35f, "0.35x"),
        AudioTrackItemMapper(0.40f, "0.40x"),
        AudioTrackItemMapper(0.416f, "0.416x"),
        AudioTrackItemMapper(0.450f, "0.45x"),
        AudioTrackItemMapper(0.480f, "0.48x"),
        AudioTrackItemMapper(0.5f, "1/2x"),
        AudioTrackItemMapper(0.520f, "0.52x"),
        AudioTrackItemMapper(0.55f, "0.55x"),
        AudioTrackItemMapper(0.60f, "0.60x"),
        AudioTrackItemMapper(0.625f, "0.625x"),
        AudioTrackItemMapper(0.65f, "0.65x"),
        AudioTrackItemMapper(0.70f, "0.70x"),
        AudioTrackItemMapper(0.75f, "0.75x"),
        AudioTrackItemMapper(0.80f, "0.80x"),
        AudioTrackItemMapper(0.83f, "0.83x"),
        AudioTrackItemMapper(0.85f, "0.85x"),
        AudioTrackItemMapper(0.90f, "0.90x"),
        AudioTrackItemMapper(0.91f, "0.91x"),
        AudioTrackItemMapper(0.920f, "0.92x"),
        AudioTrackItemMapper(0.930f, "0.93x"),
        AudioTrackItemMapper(0.940f, "0.94x"),
        AudioTrackItemMapper(0.950f, "0.95x"),
        AudioTrackItemMapper(0.960f, "0.96x"),
        AudioTrackItemMapper(0.970f, "0.97x"),
        AudioTrackItemMapper(0.980f, "0.98x"),
        AudioTrackItemMapper(0.990f, "0.99x"),
        AudioTrackItemMapper(1.0f, "1.00x"),
        AudioTrackItemMapper(1.010f, "1.01x"),
        AudioTrackItemMapper(1.020f, "1.02x"),
        AudioTrackItemMapper(1.030f, "1.03x"),
        AudioTrackItemMapper(1.040f, "1.04x"),
        AudioTrackItemMapper(1.050f, "1.05x"),
        AudioTrackItemMapper(1.060f, "1.06x"),
        AudioTrackItemMapper(1.070f, "1.07x"),
        AudioTrackItemMapper(1.080f, "1.08x"),
        AudioTrackItemMapper(1.090f, "1.09x"),
        AudioTrackItemMapper(1.1f, "1.10x"),
        AudioTrackItemMapper(1.2f, "1.20x"),
        AudioTrackItemMapper(1.25f, "1.25x"),
        AudioTrackItemMapper(1.5f, "1.50x"),
        AudioTrackItemMapper(1.75f, "1.75x"),
        AudioTrackItemMapper(2.0f, "2.00x"),
        AudioTrackItemMapper(2.25f, "2.25x"),
        AudioTrackItemMapper(2.5f, "2.50x"),
        AudioTrackItemMapper(2.75f, "2.75x"),
        AudioTrackItemMapper(3.0f, "3.00x"),
        AudioTrackItemMapper(3.5f, "3.50x"),
        AudioTrackItemMapper(4.0f, "4.00x"),
        AudioTrackItemMapper(4.5f, "4.50x"),
        AudioTrackItemMapper(5.0f, "5.00x"),
        AudioTrackItemMapper(5.5f, "5.50x"),
        AudioTrackItemMapper(6.0f, "6.00x"),
    )

    fun setDragging(dragging: Boolean) {

    }

    fun setMarkVisible(value: Boolean) {
        seekBar.setMarkVisible(value)
    }

    var maxSpeed = 6.0f
        set(value) {
            val outTo = 0.004166667f
            val outFrom = value
            // Clamps the value into the table's range, then snaps it down. For example, 1.3
            // becomes 1.25 at index 50, and the seek bar's max drops to 50. Any value below 1/240
            // becomes 1/240 at index 0.
            val clamped = min(max(outTo, outFrom), 6.0f)
            // Snap to the largest option not above the requested speed
            field = speedOptions.last { it.speed <= clamped }.speed
            setMaxSpeedArrayIndex(speedOptions.indexOf(speedOptions.first { it.speed == field }))
        }

    var speed = 1.0f
        set(value) {
            // The slider and label move to the nearest option, but the field keeps the raw value.
            // So 1.3 is stored as 1.3 while the label shows 1.25x.
            setSliderSpeed(value)
            field = value
        }

    var smoothSlowMotionSpeed: Float = 1.0f
        set(value) {
            // Picks the smallest option no more than 0.01 below the value. For example, 0.42 gives
            // 0.416 at index 14, so with max at 63 the mark sits at 14 / 63 ≈ 0.22 of the track. A
            // value above 6.01 matches no option, hides the mark and leaves the field unchanged.
            val previousSpeedExt = speedOptions.firstOrNull { it.speed > value - 0.01f }
            previousSpeedExt?.let {
                val index = speedOptions.indexOf(it)
                seekBar.setMarkVisible(true)
                seekBar.setMarkRelativeLocation(
                    index.toFloat() / (seekBar.max - seekBar.min)
                )
                field = it.speed
            } ?: run {
                seekBar.setMarkVisible(false)
            }
        }

    private val seekBar: CustomSeekBar
    private val valueText: TextView

    init {
        // Inflation must come first, because seekBar and valueText are taken from the inflated
        // layout and the setters above use them.
        LayoutInflater.from(context).inflate(R.layout.speed_slider_view, this, true)

        seekBar = findViewById(R.id.seekBar)
        seekBar.max = speedOptions.lastIndex
        seekBar.min = 0

        valueText = findViewById(R.id.tvValue)

        // Reads pillAttrs indices 2 (thumb), 1 (progress drawable), 3 (title) and 0 (mark
        // drawable); a missing mark drawable sets the mark to null.
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(attrs, ChainTextStyleables.pillAttrs, 0, 0)
            try {
                seekBar.thumb = a.getDrawable(2)
                seekBar.progressDrawable = a.getDrawable(1)
                a.getString(3)?.let {
                    findViewById<TextView>(R.id.tvTitle).text = it
                }
                a.getDrawable(0)?.let {
                    seekBar.setMarkDrawable(it)
                } ?: seekBar.setMarkDrawable(null)
            } finally {
                a.recycle()
            }
        }

        valueText.text = speedOptions[seekBar.progress].label

        // The speed slider's seek-bar listener (label while dragging, the picked speed reported when the touch ends).
        seekBar.setOnSeekBarChangeListener(app.audio.filters3.SliderSeekBarListener(this, 5))

        // If the detector reports the event as unhandled, the seek bar's own touch handling still
        // runs.
        seekBar.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // The speed initializer has already run at this point, so this call moves the thumb to
        // index 38 and shows 1.00x.
        setSliderSpeed(speed)
    }

    private fun setSliderSpeed(speed: Float) {
        // Pick the first option closest to the requested speed
        val nearest = speedOptions.minByOrNull { Math.abs(speed - it.speed) }
        val index = speedOptions.indexOf(nearest)

        valueText.text = speedOptions[index].label
        seekBar.progress = index
    }

    private fun setMaxSpeedArrayIndex(arrayIndex: Int) {
        // Only max changes here and min stays 0, so the reachable options are indices 0 through
        // arrayIndex.
        seekBar.max = arrayIndex
    }

    override fun onDetachedFromWindow() {
        (scope as? Closeable)?.close()
        super.onDetachedFromWindow()
    }

    /** The speed option at a slider index, and the value text, for the Java seek-bar listener (SliderSeekBarListener). */
    fun speedOptionAt(index: Int): AudioTrackItemMapper = speedOptions[index]

    fun showValueText(text: String) {
        valueText.text = text
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
