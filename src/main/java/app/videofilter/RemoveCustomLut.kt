package app.videofilter

import app.videofilter2.NoneFilterState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Confirm of the delete window on the LUT tab (DialogClickListener 4): the custom LUT [id] named [name].
 * Behaviour not shown by any caller: no repository call deletes a custom LUT (CustomPresetsRepository only
 * reads and saves them), so the confirm closes the delete window, as its cancel does
 * (ClearVideoFilterCoroutine), and the LUT stays.
 */
class RemoveCustomLut(
    private val viewModel: VideoFiltersViewModel,
    private val id: Int,
    private val name: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setViewState(viewModel.getCurrentValue().copy(deleteUserPresetState = NoneFilterState.INSTANCE))
    }
}
