package app.export.files

import android.animation.LayoutTransition
import android.view.ViewGroup

/**
 * Readies a group for an animated layout change: it gets a LayoutTransition if it has none, and
 * the transition animates CHANGING (size and position changes of its children).
 */
fun ViewGroup.prepareLayoutChange() {
    val transition = layoutTransition ?: LayoutTransition().also { layoutTransition = it }
    transition.enableTransitionType(LayoutTransition.CHANGING)
}
