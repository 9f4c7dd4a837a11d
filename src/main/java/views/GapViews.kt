package views

import android.view.ViewGroup
import app.export.files.ViewExtensionsKt

/*
 * The storyline's left gap as LockableScrollHorizontalScrollView reads it: the track whose clips bound
 * scrolling to the left is the top-level (main) track.
 */

/** True for the main track, whose leftmost clip is the left end of the storyline. */
fun ViewGroup.isBlackGap(): Boolean = ViewExtensionsKt.isTopLevelTrack(this)

/** The gap before the first clip is the fixed left margin of each clip view; a new layout pass applies it. */
fun ViewGroup.recomputeLeftGapWidth() {
    requestLayout()
}
