/*
 * Pushes a project's tracks into the storyline fragment's views. The asset container gets the
 * track list with scale, frame rate, aspect and the view model's clip style, and the tracks view
 * gets the whole project. Touch scrolling is refreshed last. It can also run as a coroutine launch
 * block, where the scope argument is ignored.
 */
package app.storyline

import app.ui.binding.StorylineBinding
import com.pelnodor.luma.domain.entity.Project
import app.luma.sorting.StorylineTrackView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import app.storyline.StoryLineViewModel as StorylineViewModel

class LoadStorylineContainer(
    private val fragment: StorylineFragment,
    private val project: Project,
    private val trackMap: Map<Int, StorylineTrackView>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** As a launch block (StorylineLoadCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Without a binding it returns at once, so both view updates and the scroll refresh are
        // skipped.
        if (!fragment.hasBinding()) return
        val container =
            ((fragment.binding) as StorylineBinding).assetContainer
        container.updateTrackList(
            project.trackList,
            project.scaleFactor,
            project.frameRateType.frameRate,
            project.aspectRatioType.aspect,
            (fragment.viewModel as StorylineViewModel).currentState().clipStyle,
            trackMap
        )
        val tracksView = ((fragment.binding) as StorylineBinding).tracksView
        tracksView.updateProject(
            project,
            trackMap
        )
        StorylineFragment.defaultPosition
        fragment.updateTouchScrollable()
    }
}
