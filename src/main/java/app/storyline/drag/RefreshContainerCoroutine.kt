/*
 * Restores the storyline after a drag ends. When views were not cached, it makes the dragged views
 * visible again. In every case it clears the drag state, label, target, view cache and background,
 * and resets the appearance of each dragged view. It then emits DragFinishedEvent and launches
 * CancelJobsCoroutine.
 */
package app.storyline.drag

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.export.files.asset
import app.export.files.draggedViewCache
import app.export.files.resetDragAppearance
import app.export.files.setDragTarget
import kotlinx.coroutines.launch

internal suspend fun StoryLineDragListener.RefreshContainerCoroutine() {
    var draggedPairs = emptyList<Int>()

    // Views of dragged assets are found by matching asset ids across the children of every
    // container.
    if (!isCached) {
        draggedView?.visibility = View.VISIBLE
        draggedPairs = dragAssets?.map { it.second.id } ?: emptyList()
        assetContainer.children.forEach { container ->
            val container = container as ViewGroup

            container.children.forEach { view ->
                val view = (view as View)
                val ids = view.asset?.id
                if (ids in draggedPairs) view.visibility = View.VISIBLE
            }
        }
    }

    (scope as StoryLineDragScope).dragState = null

    dragLabel.visibility = View.GONE
    setDragTarget(assetContainer, null)
    draggedViewCache.clear()
    assetContainer.clearBackground()

    draggedView?.run { resetDragAppearance(this) }
    // The ids are collected again so the reset below also runs when the cached path skipped the
    // block above.
    draggedPairs = dragAssets?.map { it.second.id } ?: emptyList()
    assetContainer.children.forEach { container ->
        val container = container as ViewGroup

        container.children.forEach { view ->
            val view = (view as View)
            val ids = view.asset?.id
            if (ids in draggedPairs) resetDragAppearance(view)
        }
    }

    // A non-null removePlayHeadSec sets isDisposed to true; when it is null, the earlier value is
    // kept and carried by the event.
    removePlayHeadSec?.let {
        isDisposed = true
    }

    val event = DragFinishedEvent(isDisposed)
    onDragEvent(event)
    // The job is launched in jobScope rather than awaited, so this returns before the jobs are
    // joined.
    jobScope.launch { CancelJobsCoroutine() }
}
