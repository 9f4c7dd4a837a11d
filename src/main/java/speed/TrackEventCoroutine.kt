package speed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * SpeedViewModel.trackEvent's launch block: records the analytics action [name] (e.g.
 * "SpeedViewModel::toggleReversedMediaAsset") through the view model's analytics repository, as
 * the other view models' trackAction does. The two flags are passed false by the only caller;
 * what they switch is not shown, so they are kept and not read.
 */
class TrackEventCoroutine(
    private val viewModel: SpeedViewModel,
    private val name: String,
    @Suppress("unused") private val firstFlag: Boolean,
    @Suppress("unused") private val secondFlag: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsRepo.trackAction(name)
    }
}
