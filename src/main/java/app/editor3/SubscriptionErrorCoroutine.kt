/*
 * Emits the dosnt_have_subscription string resource, wrapped in an AudioFilterRequest, on the view
 * model's audioFilterRequest; calling the instance as a function does the same.
 */
package app.editor3

import app.errors.AudioFilterRequest
import com.luma_touch.lumafusion.edu.R

class SubscriptionErrorCoroutine(
    private val viewModel: EditorViewModel,
) {
    suspend fun emitError() {
        viewModel.audioFilterRequest.emit(
            AudioFilterRequest(viewModel.resourceProvider.getString(R.string.dosnt_have_subscription))
        )
    }

    /** [emitError] as ValsaraPaymentCheck runs it. */
    suspend operator fun invoke() = emitError()
}
