package com.pelnodor.luma.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat

/**
 * Switch that reports user changes through onChanged (a Boolean callback, unlike the Float slider
 * listeners of the filter panels). Setting the state from code does not call it.
 */
class CustomSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    var onChanged: ((Boolean) -> Unit)? = null

    /** [onChanged] as a call, for the Kotlin callers that set it that way. */
    @JvmName("listenChanged")
    fun setOnChanged(listener: ((Boolean) -> Any?)?) {
        onChanged = listener?.let { l -> { checked: Boolean -> l(checked); Unit } }
    }

    private var fromCode = false

    private var inTouch = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        inTouch = true
        try {
            return super.onTouchEvent(ev)
        } finally {
            inTouch = false
        }
    }

    init {
        setOnCheckedChangeListener { _, isChecked ->
            if (!fromCode) {
                onChanged?.invoke(isChecked)
            }
        }
    }

    override fun setChecked(checked: Boolean) {
        if (inTouch) {
            // A drag ends here during touch handling; it is a user change.
            inTouch = false
            super.setChecked(checked)
            return
        }
        fromCode = true
        try {
            super.setChecked(checked)
        } finally {
            fromCode = false
        }
    }

    override fun toggle() {
        // A tap toggles through here; it is a user change, so the callback runs.
        super.setChecked(!isChecked)
    }
}
