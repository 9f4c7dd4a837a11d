/*
 * Project title bar that inflates its layout into itself and exposes setters for the title text
 * and the background colour.
 */
package com.pelnodor.luma.ui.custom.project.window.title

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.luma_touch.lumafusion.edu.databinding.ProjectTitleBinding

class ProjectTitleView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, 0) {
    private val binding = ProjectTitleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.tvProjectTitle.text = title
    }

    fun setTitleColor(@ColorRes color: Int) {
        // Resolves the colour resource for the current theme and paints the background of the
        // inflated root.
        binding.root.setBackgroundColor(ContextCompat.getColor(context, color))
    }
}
