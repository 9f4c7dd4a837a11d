package speed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * SpeedViewModel.trackEvent's launch block: the speed screen's change is saved as one undo step named
 * [name] (e.g. "SpeedViewModel::toggleReversedMediaAsset"). Its captures are ChangeSpeedTaskCoroutine's
 * (view model, name, video changed, audio changed), whose save it runs.
 */
class TrackEventCoroutine(
    private val viewModel: SpeedViewModel,
    private val name: String,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChangeSpeedTaskCoroutine(viewModel, name, firstFlag, secondFlag)()
    }
}
