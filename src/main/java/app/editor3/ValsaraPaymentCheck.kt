package app.editor3

import com.pelnodor.luma.domain.entity.storyblocks.ValsaraPaymentWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the Valsara payment window with freshly loaded subscriptions. When the app version only
 * allows free Valsara, it instead launches the subscription error coroutine and returns.
 */
internal class ValsaraPaymentCheck(private val viewModel: EditorViewModel) {

    suspend operator fun invoke() {
        if (viewModel.appVersion.isOnlyFreeValsaRa) {
            // This is launched in the view model scope and not awaited, so invoke returns at once.
            viewModel.coroutineScope.launch {
                SubscriptionErrorCoroutine(viewModel).invoke()
            }
            return
        }

        val newSubscriptions = withContext(Dispatchers.IO) {
            ValsaraRefreshTask(viewModel).invoke()
        }

        viewModel.setViewState(
            currentState(viewModel).copy(
                valsaraPaymentWindowState = ValsaraPaymentWindowState.Opened(
                    newSubscriptions
                )
            )
        )
    }
}
