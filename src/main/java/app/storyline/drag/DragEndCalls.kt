package app.storyline.drag

import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/*
 * The names the drag end (RefreshContainerCoroutine) calls.
 */

/** The drag listener's coroutine scope, with the drop hint of the drag in progress. */
class StoryLineDragScope(override val coroutineContext: CoroutineContext) : CoroutineScope {
    var dragState: DragHint? = null
}

/** What the drag end reports: the drag disposed (a lift was made) or just finished. */
fun DragFinishedEvent(isDisposed: Boolean): StorylineDragStatus =
    if (isDisposed) StorylineDragStatus.DISPOSED else StorylineDragStatus.FINISHED

/** The container redrawn without the drag's highlight. */
fun StoryLineAssetContainer.clearBackground() = invalidateIfNeeded()
