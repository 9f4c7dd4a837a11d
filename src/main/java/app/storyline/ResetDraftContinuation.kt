/*
 * Ends the project interactor transaction for the key, passing force through.
 */
package app.storyline

import app.storyline.StoryLineViewModel as StorylineViewModel

suspend fun resetDraft(viewModel: StorylineViewModel, force: Boolean, key: String) {
    viewModel.projectInteractor.endTransaction(key, force)
}
