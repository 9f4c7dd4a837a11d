package scroll

import androidx.core.widget.NestedScrollView

/**
 * Stand-in for an unidentified library callback that R8 merged into app.utils.AnalyticsModule
 * (a no-op there): told when a NestedScrollView changed.
 */
interface ScrollCallback {
    fun onScrollViewChanged(view: NestedScrollView?)
}
