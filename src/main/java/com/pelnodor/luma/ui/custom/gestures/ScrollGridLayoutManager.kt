/*
 * A grid RecyclerView layout manager that recomputes its column count from the current width
 * before each layout pass, and whose vertical scrolling can be turned off through a flag.
 */
package com.pelnodor.luma.ui.custom.gestures

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class ScrollGridLayoutManager(context: Context, private val itemWidth: Int) :
    GridLayoutManager(context, 1) {

    /**
     * Exposed as a plain field for Java callers; false blocks vertical scrolling until set back.
     */
    @JvmField
    var scrollEnabled = true

    /**
     * Columns are width / itemWidth, floored and at least 1. For example, width 1080 and itemWidth
     * 300 give 3, and width 250 gives 1. If either value is 0, the previous count stays; it starts
     * at 1.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Fit as many columns of itemWidth as the current width allows
        if (itemWidth > 0 && width > 0) setSpanCount(max(1, width / itemWidth))
        super.onLayoutChildren(recycler, state)
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

}
