/*
 * Inflates the media source item layout straight into this frame, with no bindings or behaviour of
 * its own.
 */
package com.pelnodor.luma.ui.screens.gallery.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.luma_touch.lumafusion.edu.R

class MediaSourceItemView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflate(context, R.layout.media_source_item, this)
    }
}
