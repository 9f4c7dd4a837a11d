/*
 * A voice-over recording panel whose owner drives it by setting voiceOverState, counter, amplitude
 * and duration. Setting voiceOverState or counter redraws every button and label through
 * refreshControls, which maps each RecordingState to a fixed set of visibilities and checked
 * flags. Button taps never change the state themselves. They call the on* callbacks and pick start
 * or stop, and play or pause, from the current state. Audio settings and level meter colours are
 * read once in init from the styled attributes, with a default style as the fallback.
 */
package com.pelnodor.luma.ui.custom.voiceover

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.c_2
import com.luma_touch.lumafusion.edu.R
import databinding.VoiceOverBinding
import app.scene.RecordingState
import app.tooltip.StyleableAttrIds

@Suppress("MagicNumber")
class VoiceOverView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_VALUE) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding: VoiceOverBinding = VoiceOverBinding
        .inflate(LayoutInflater.from(context), this, true)
    /**
     * Passed with each duration to c_2.d to build the state label text.
     */
    var projectFrameRate: Float = 0F
    var gain: Float = 0F
    var sampleRate = 0
    var bitRate = 0
    var channelCount = 0
    /**
     * In the Countdown state the countdown label stays blank while counter equals this value.
     */
    var maxCountDownValue = 0
    /**
     * The field is stored before refreshControls runs, because refreshControls reads
     * voiceOverState. The initializer does not run this setter, which is why init calls
     * refreshControls itself.
     */
    var voiceOverState: RecordingState = RecordingState.Ready
        set(value) {
            field = value
            refreshControls()
        }
    /**
     * Forwarded to the level meter on every set, with no refreshControls call, so high-rate
     * updates do not redraw the buttons.
     */
    var amplitude: Int = 0
        set(value) {
            binding.voiceoverScale.setAmplitude(value)
            field = value
        }
    /**
     * Drives the countdown label through refreshControls, so every tick redraws the whole panel.
     */
    var counter: Int = 0
        set(value) {
            field = value
            refreshControls()
        }
    // Only updated while recording
    var duration: Long = 0L
        set(value) {
            // Values set outside Recording are dropped. The field keeps the last recorded length,
            // which the Recorded state then shows.
            if (voiceOverState == RecordingState.Recording) {
                binding.tvState.text = c_2.d(projectFrameRate, value)
                field = value
            }
        }
    /**
     * These are plain fields so that Java callers can assign them directly. Each defaults to a
     * no-op, so a tap with nothing assigned is harmless.
     */
    @JvmField var onCancel: () -> Unit = {}
    @JvmField var onOk: () -> Unit = {}
    @JvmField var onCountDownStarting: () -> Unit = {}
    @JvmField var onRecordStop: () -> Unit = {}
    @JvmField var onReset: () -> Unit = {}
    @JvmField var onPlayStart: () -> Unit = {}
    @JvmField var onPlayPause: () -> Unit = {}
    @JvmField var onMoreMenuClick: () -> Unit = {}

    init {
        // Runs before the listeners are set and draws the Ready layout. Binding is usable here
        // because property initializers run before init.
        refreshControls()
        with(binding) {
            voiceoverScale.apply {
                // Passing 0 as defStyleAttr means values the XML does not set come from
                // VoiceoverViewDefaultStyle, and only then from the literal defaults below.
                val obtainStyledAttributes =
                    context.obtainStyledAttributes(
                        attrs,
                        StyleableAttrIds.voiceOverViewAttrs,
                        DEFAULT_VALUE,
                        R.style.VoiceoverViewDefaultStyle
                    )

                progressDrawable =
                    obtainStyledAttributes.getDrawable(0)

                gain = obtainStyledAttributes.getFloat(4, 0.5F)
                // Each literal is used only when neither the XML nor the default style sets that
                // index, for example 44100 for index 7.
                sampleRate = obtainStyledAttributes.getInt(7, 44100)
                bitRate = obtainStyledAttributes.getInt(1, 96000)
                channelCount = obtainStyledAttributes.getInt(2, 2)

                setUnderLowSelectorColor(obtainStyledAttributes.getColor(8, Color.GREEN))
                setLowSelectorColor(obtainStyledAttributes.getColor(5, Color.GREEN))
                setMiddleSelectorColor(obtainStyledAttributes.getColor(6, Color.YELLOW))
                setHighSelectorColor(obtainStyledAttributes.getColor(3, Color.RED))

                // Recycled only after every value has been read, because the TypedArray cannot be
                // used once recycled.
                obtainStyledAttributes.recycle()
            }

            btnMore.setOnClickListener { onMoreMenuClick() }
            btnClose.setOnClickListener { onCancel() }
            btnRecord.setOnClickListener {
                // Only Ready starts the countdown. Any other state, such as Countdown or
                // Recording, requests a stop.
                if (voiceOverState == RecordingState.Ready) onCountDownStarting() else onRecordStop()
            }
            btnRetake.setOnClickListener { onReset() }
            btnKeep.setOnClickListener { onOk() }
            // Play is visible only in Recorded and Reviewing, so a tap while Reviewing pauses and
            // a tap while Recorded starts playback.
            btnPlay.setOnClickListener { if (voiceOverState == RecordingState.Reviewing) onPlayPause() else onPlayStart() }
        }
    }

    /**
     * Each listed state sets the visibility of all nine controls, so no state change leaves a view
     * from the previous layout showing. Any state not listed leaves the controls as they are.
     */
    fun refreshControls() {
        with(binding) {
            when (voiceOverState) {
                RecordingState.Ready -> {
                    btnMore.apply {
                        visibility = View.VISIBLE
                        isEnabled = true
                    }
                    btnRecord.apply {
                        visibility = View.VISIBLE
                        isChecked = false
                    }
                    btnRetake.visibility = View.GONE
                    btnKeep.visibility = View.GONE
                    btnPlay.apply {
                        visibility = View.GONE
                        isChecked = false
                    }
                    btnClose.visibility = View.VISIBLE
                    tvCountdown.apply {
                        visibility = View.GONE
                        text = ""
                    }
                    tvState.apply {
                        visibility = View.VISIBLE
                        setText(R.string.voiceover_ready)
                    }
                    voiceoverScale.visibility = View.VISIBLE
                }
                RecordingState.Countdown -> {
                    btnMore.apply {
                        visibility = View.VISIBLE
                        isEnabled = false
                    }
                    btnRecord.apply {
                        visibility = View.VISIBLE
                        isChecked = true
                    }
                    btnRetake.visibility = View.GONE
                    btnKeep.visibility = View.GONE
                    btnPlay.apply {
                        visibility = View.GONE
                        isChecked = false
                    }
                    btnClose.visibility = View.GONE
                    tvCountdown.apply {
                        visibility = View.VISIBLE
                        // With maxCountDownValue 3, a counter of 3 shows blank, then 2 shows "2"
                        // and 1 shows "1".
                        text = if (counter != maxCountDownValue) counter.toString() else ""
                    }
                    tvState.visibility = View.GONE
                    voiceoverScale.visibility = View.GONE
                }
                RecordingState.Recording -> {
                    btnMore.apply {
                        visibility = View.VISIBLE
                        isEnabled = false
                    }
                    btnRecord.apply {
                        visibility = View.VISIBLE
                        isChecked = true
                    }
                    btnRetake.visibility = View.GONE
                    btnKeep.visibility = View.GONE
                    btnPlay.apply {
                        visibility = View.GONE
                        isChecked = false
                    }
                    btnClose.visibility = View.GONE
                    tvCountdown.visibility = View.GONE
                    // The text is not set here. While Recording it is written by the duration
                    // setter.
                    tvState.visibility = View.VISIBLE
                    voiceoverScale.visibility = View.VISIBLE
                }
                RecordingState.Recorded -> {
                    btnMore.apply {
                        visibility = View.VISIBLE
                        isEnabled = true
                    }
                    btnRecord.apply {
                        visibility = View.GONE
                        isChecked = false
                    }
                    btnRetake.visibility = View.VISIBLE
                    btnKeep.visibility = View.VISIBLE
                    btnPlay.apply {
                        visibility = View.VISIBLE
                        isChecked = false
                    }
                    btnClose.visibility = View.GONE
                    tvCountdown.visibility = View.GONE
                    tvState.apply {
                        visibility = View.VISIBLE
                        // Shows the length kept by the duration setter from the last Recording
                        // update.
                        text = c_2.d(projectFrameRate, duration)
                    }
                    // INVISIBLE rather than GONE keeps the meter's space, so the layout does not
                    // shift after recording.
                    voiceoverScale.visibility = View.INVISIBLE
                }
                RecordingState.Reviewing -> {
                    btnMore.apply {
                        visibility = View.VISIBLE
                        isEnabled = false
                    }
                    btnRecord.apply {
                        visibility = View.GONE
                        isChecked = false
                    }
                    btnRetake.visibility = View.GONE
                    btnKeep.visibility = View.GONE
                    btnPlay.apply {
                        visibility = View.VISIBLE
                        isChecked = true
                    }
                    btnClose.visibility = View.GONE
                    tvCountdown.visibility = View.INVISIBLE
                    tvState.apply {
                        visibility = View.VISIBLE
                        setText(R.string.voiceover_reviewing)
                    }
                    voiceoverScale.visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }

    /**
     * refreshControls never touches btnPlay.isEnabled, so the value set here lasts across state
     * changes until set again.
     */
    fun setPlayPauseEnabled(value: Boolean) {
        binding.btnPlay.isEnabled = value
    }
}
