package app.videofilter

import app.errors.AudioFilterRequest

/**
 * Emits an [AudioFilterRequest] for [filterKey] on
 * [VideoFiltersViewModel.errorEmitter].
 */
class FilterRequestSuspend(
    private val viewModel: VideoFiltersViewModel,
    private val filterKey: String,
) {
    suspend fun run() {
        // The request goes out on errorEmitter, not on a dedicated channel, so its observers
        // receive it.
        viewModel.errorEmitter.emit(AudioFilterRequest(filterKey))
    }
}
