/*
 * A vertical list layout manager whose vertical scrolling can be switched off through the
 * scrollEnabled field.
 */
package com.pelnodor.luma.ui.custom.gestures

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    @JvmField
    var scrollEnabled = true

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

}
