/*
 * Applies LinkSelectedClipAction to the project through applyTrackHeaderMixer under a fixed tag.
 * The secondary constructor discards its continuation and delegates to the primary one, and the
 * scope is unused.
 */
package app.storyline

import kotlinx.coroutines.CoroutineScope
import app.storyline.StoryLineViewModel as StorylineViewModel

class LinkSelectedClipTask(private val viewModel: StorylineViewModel) : suspend (CoroutineScope) -> Unit {
    /** StorylineClickListener 14's form. */
    constructor(viewModel: StorylineViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.projectInteractor.applyTrackHeaderMixer(tag = "StorylineFragment::linkSelectedClip", block = LinkSelectedClipAction())
    }
}
