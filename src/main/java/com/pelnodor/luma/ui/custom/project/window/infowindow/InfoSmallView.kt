/*
 * Shows a one-line summary rendered from HTML and reports taps on its show-more icon through
 * onShowMoreClicked, which ProjectInfoWindow assigns.
 */
package com.pelnodor.luma.ui.custom.project.window.infowindow

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.luma_touch.lumafusion.edu.databinding.ProjectInfoSmallViewBinding

class InfoSmallView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding =
        ProjectInfoSmallViewBinding.inflate(LayoutInflater.from(context), this, true)
    var onShowMoreClicked: () -> Unit = {}

    fun setSmallInfoVisible(smallInfoText: String) {
        this.isVisible = true
        binding.tvSmallInfo.setText(Html.fromHtml(smallInfoText), TextView.BufferType.SPANNABLE)
        // The listener is set again on each call, replacing the old one, and it reads
        // onShowMoreClicked at tap time, so later assignments take effect.
        binding.ivShowMore.setOnClickListener {
            onShowMoreClicked()
        }
    }
}
