/*
 * Forwards the RecyclerView's size to onSizeChanged only when the width changes, so height-only
 * changes are ignored; the first layout fires it because the old width is 0.
 */
package com.pelnodor.luma.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MeasuredRecyclerView(context: Context, attr: AttributeSet?) : RecyclerView(context, attr, 0) {
    var onSizeChanged: ((width: Int, height: Int) -> Unit)? = null
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        if (width != oldWidth) {
            onSizeChanged?.invoke(width, height)
        }
    }
}
