package app.videofilter

import app.errors.AudioFilterRequest

/**
 * Emits an [AudioFilterRequest] for [filterKey] on
 * [VideoFiltersViewModel.errorEmitter].
 */
class FilterRequestSuspend(
    private val viewModel: VideoFiltersViewModel,
    private val filterKey: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: VideoFiltersViewModel, filterKey: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, filterKey)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { run() }

    suspend fun run() {
        // The request goes out on errorEmitter, not on a dedicated channel, so its observers
        // receive it.
        viewModel.errorEmitter.emit(AudioFilterRequest(filterKey))
    }
}
