/*
 * Emits the given throwable on the view model's errorEmitter and suspends as long as emit does;
 * the scope is unused.
 */
package app.storyline

import kotlinx.coroutines.CoroutineScope
import app.storyline.StoryLineViewModel as StorylineViewModel

class ReportErrorAction(private val viewModel: StorylineViewModel, private val error: Throwable) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorEmitter.emit(error)
    }
}
