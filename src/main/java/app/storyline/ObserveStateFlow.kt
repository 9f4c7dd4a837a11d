/*
 * Collects the project interactor's state flow, passed together with Dispatchers.IO to l3.S, into
 * a StorylineActionHandler built with the view model and 2.
 */
package app.storyline

import kotlinx.coroutines.Dispatchers
import com.google.android.gms.internal.measurement.l3
import app.storyline.StoryLineViewModel as StorylineViewModel

class ObserveStateFlow(private val viewModel: StorylineViewModel) {
    suspend operator fun invoke() {
        l3.S(
            viewModel.projectInteractor.stateFlow,
            Dispatchers.IO
        ).collect(StorylineActionHandler(viewModel, 2))
    }
}
