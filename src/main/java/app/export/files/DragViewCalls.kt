package app.export.files

import android.view.View
import app.storyline.drag.DragHint
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer

/*
 * The storyline drag's view helpers as the drag end (app.storyline.drag.RefreshContainerCoroutine) names them.
 */

/** The clip views a drag keeps aside while it runs, by clip id; emptied when the drag ends. */
val draggedViewCache: MutableMap<Int, View> = LinkedHashMap()

/** A clip view drawn normally again after a drag (the inverse of the drag listener's markDragged). */
fun resetDragAppearance(view: View) {
    (view as? StorylineAssetView)?.setDragOnDropMode(false)
}

/** The drop hint shown on the container, null for none. */
fun setDragTarget(container: StoryLineAssetContainer, hint: DragHint?) = ViewExtensionsKt.setContainerState(container, hint)
