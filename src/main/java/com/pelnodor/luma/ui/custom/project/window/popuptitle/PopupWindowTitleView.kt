/*
 * Popup title bar that inflates its layout into itself, reads the title and close-button
 * visibility from XML once at construction, and forwards taps on the close icon to a replaceable
 * callback.
 */
package com.pelnodor.luma.ui.custom.project.window.popuptitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.luma_touch.lumafusion.edu.R
import com.luma_touch.lumafusion.edu.databinding.PopupWindowTitleBinding

class PopupWindowTitleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * This is a no-op by default. The click listener reads this property on each tap, so a
     * callback assigned after construction still takes effect.
     */
    var onCloseButtonClicked: (() -> Unit) = ::defCloseButtonClicked
    private val binding = PopupWindowTitleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivCloseDialog.setOnClickListener { onCloseButtonClicked.invoke() }

        // Attribute 0 holds the title (text or string resource), attribute 1 the close button visibility
        with(context.obtainStyledAttributes(attrs, R.styleable.PopupWindowTitleView, DEFAULT_FLAGS, R.style.PopupWindowTitleViewDefaultStyle)) {
            val titleRes = getResourceId(0, 0)
            // A string resource takes precedence over literal text. If neither is set, the title
            // is left empty.
            binding.tvTitle.text = if (titleRes != 0) context.getString(titleRes) else getString(0)
            binding.ivCloseDialog.visibility = if (getBoolean(1, true)) View.VISIBLE else View.GONE
            recycle()
        }
    }

    private fun defCloseButtonClicked() {
    }

    fun setPopupWindowTitle(title: Int) {
        binding.tvTitle.setText(title)
    }

    fun setPopupWindowTitle(title: String) {
        binding.tvTitle.text = title
    }

    companion object {
        /**
         * Passing zero as the style attribute means the default style resource supplies any values
         * the XML leaves out.
         */
        const val DEFAULT_FLAGS = 0
    }
}
