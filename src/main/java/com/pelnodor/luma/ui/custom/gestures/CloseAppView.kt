/*
 * A FrameLayout whose only job is to inflate the close_app_view layout into itself.
 */
package com.pelnodor.luma.ui.custom.gestures

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.luma_touch.lumafusion.edu.R

class CloseAppView(
    ctx: Context,
    attrs: AttributeSet?
) : FrameLayout(ctx, attrs) {

    init {
        // attachToRoot is true, so the inflated views become children of this FrameLayout.
        LayoutInflater.from(ctx).inflate(R.layout.close_app_view, this, true)
    }
}
