/*
 * Wraps a RotatorView with a title, a value label and two step buttons. XML attributes set the
 * title, step size, range, mark count and colours once, at construction. Rotation callbacks from
 * the inner rotator go out through onValueChanged and refresh the label through
 * valueRenderTransformer. The end of a drag goes out through onDraggingStopped. The step buttons
 * and startValue only write the rotator's angle, so their changes reach listeners through that
 * same rotation callback.
 */
package com.pelnodor.luma.ui.custom.rotator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.luma_touch.lumafusion.edu.R
import com.luma_touch.lumafusion.edu.databinding.RotatorDrumViewBinding

class RotatorDrumView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, 0) {
    @JvmField val binding: RotatorDrumViewBinding

    /**
     * The setter writes through to the rotator, so the rotator's range rule applies and its
     * rotation callback fires. The initial value is stored without touching the rotator.
     */
    var startValue: Float = DEFAULT_VALUE.toFloat()
        set(value) {
            field = value
            setRotatorStartValue(value)
        }

    /**
     * The amount each step button subtracts or adds. It is read at click time, so a change applies
     * to the next tap.
     */
    var changeStep: Float = DEFAULT_STEP

    var onValueChanged: (Float) -> Unit = {}
    var onDraggingStopped: (Float) -> Unit = {}

    /**
     * Formats the value label. The default uses Float.toString, so 0.49f shows as 0.49.
     */
    var valueRenderTransformer: (Float) -> CharSequence = { it.toString() }

    /** The last angle reported through the Java drum callback (RotatorDrumCallback 0, rounded to two places). */
    @JvmField var lastAngle: Float = 0f

    // Behaviour not shown by any caller: RotatorDrumCallback 1 hands the angle on; taken as the value listener.
    @JvmField val drumListener: (Float) -> Unit = { onValueChanged.invoke(it) }

    private fun setUpTitle(title: String) {
        binding.tvRotatorDrumTitle.text = title
    }

    private fun setRotatorStartValue(value: Float) {
        binding.rotatorView.radiansAngle = value
    }

    private fun setUpRotatorMarkersCount(count: Int) {
        binding.rotatorView.setMarksCount(count)
    }

    private fun setUpNormalColor(normalColor: Int) {
        binding.rotatorView.setNormalColor(normalColor)
    }

    private fun setUpActiveColor(activeColor: Int) {
        binding.rotatorView.setActiveColor(activeColor)
    }

    private fun setUpMinValue(minValue: Float) {
        binding.rotatorView.minValue = minValue
    }

    private fun setUpMaxValue(maxValue: Float) {
        binding.rotatorView.maxValue = maxValue
    }

    /**
     * Every invalidation re-renders the label from the rotator's current angle. To reformat after
     * replacing valueRenderTransformer, call invalidate.
     */
    override fun invalidate() {
        super.invalidate()
        this.setRotatorDrumTitle(binding.rotatorView.radiansAngle)
    }

    init {
        binding = RotatorDrumViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Each rotation is reported to the outer listener first, and then the label is redrawn
        // with the same value.
        binding.rotatorView.onRotationChanged = { degree ->
            onValueChanged.invoke(degree)
            setRotatorDrumTitle(degree)
        }
        binding.rotatorView.onDraggingStopped = { degree ->
            onDraggingStopped.invoke(degree)
        }

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RotatorDrumView, 0, 0)
            try {
                with(typedArray) {
                    getString(6)?.let(::setUpTitle)
                    // Missing attributes fall back to step 0.01, a range of 0 to 10 and 40 marks.
                    // A colour that resolves to 0 is skipped, which leaves the rotator's own
                    // colour in place.
                    changeStep = getFloat(0, DEFAULT_STEP)
                    setUpMinValue(getFloat(2, DEFAULT_VALUE.toFloat()))
                    setUpMaxValue(getFloat(3, (DEFAULT_VALUE + 10).toFloat()))
                    setUpRotatorMarkersCount(getInteger(4, 40))
                    getColor(1, ContextCompat.getColor(context, R.color.rotator_drum_default))
                            .takeIf { it != 0 }?.let(::setUpNormalColor)
                    getColor(5, ContextCompat.getColor(context, R.color.rotator_drum_scroll))
                            .takeIf { it != 0 }?.let(::setUpActiveColor)
                }
            } finally {
                typedArray.recycle()
            }
        }

        binding.ivStepLeft.setOnClickListener {
            // Stores the stepped value as the rotator's angle, whose setter calls the rotation
            // callback. For example, at 0.5 with step 0.01 the listeners receive 0.49.
            binding.rotatorView.radiansAngle = binding.rotatorView.radiansAngle - changeStep
        }

        // At the upper bound the rotator keeps its angle. With max 10 and step 0.01, stepping from
        // 9.995 gives 10.005, so the angle stays 9.995 and listeners receive 9.995 again.
        binding.ivStepRight.setOnClickListener {
            binding.rotatorView.radiansAngle = binding.rotatorView.radiansAngle + changeStep
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        private const val DEFAULT_STEP = 0.01f

        /** The value label's update for the Java drum callback (RotatorDrumCallback 0). */
        @JvmStatic
        fun updateTitle(view: RotatorDrumView, value: Float) = view.setRotatorDrumTitle(value)
    }

    private fun setRotatorDrumTitle(value: Float) {
        binding.tvValue.text = valueRenderTransformer(value)
    }
}
