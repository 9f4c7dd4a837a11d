package app.storyline.tracks

import android.view.View
import app.export.files.ViewExtensionsKt
import app.storyline.drag.DragHint
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer

/**
 * The asset container's drag helpers as the storyline drag listener calls them (the view extensions of
 * app.export.files.ViewExtensionsKt).
 */
object StoryLineAssetContainerHelper {
    /** The drop hint shown on the container, null when none. */
    fun getContainerState(container: StoryLineAssetContainer): DragHint? = ViewExtensionsKt.getContainerState(container)

    fun setContainerState(container: StoryLineAssetContainer, hint: DragHint?) {
        ViewExtensionsKt.setContainerState(container, hint)
    }

    /** Keeps the container's layout while the drag preview is drawn. */
    fun prepareDrag(container: StoryLineAssetContainer) {
        ViewExtensionsKt.reserveLayout(container)
    }

    /** No layout animations while clips are dragged. */
    fun startDrag(container: StoryLineAssetContainer) {
        ViewExtensionsKt.disableLayoutTransitions(container)
    }

    /** The clip a view shows, null for other views. */
    fun getAsset(view: View): MediaAsset? = ViewExtensionsKt.findAsset(view)

    /** A clip view being moved draws in drag mode (its waveform stays drawn off screen). */
    fun markDragged(view: View) {
        (view as? StorylineAssetView)?.setDragOnDropMode(true)
    }
}
