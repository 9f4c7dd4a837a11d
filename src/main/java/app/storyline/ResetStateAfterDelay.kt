/*
 * Calls l3.H with 350, then clears isAnimating in a copy of the view model's current state and
 * keeps every other field.
 */
package app.storyline

import com.google.android.gms.internal.measurement.l3
import app.storyline.StoryLineViewModel as StorylineViewModel

class ResetStateAfterDelay(private val viewModel: StorylineViewModel) {
    suspend operator fun invoke() {
        l3.H(
            350L
        )
        viewModel.setState(
            StorylineViewModel.stateOf(viewModel).copy(
                isAnimating = false
            )
        )
    }
}
