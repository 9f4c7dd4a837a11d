/*
 * Closes an audio filter transaction: after a 50 ms pause it finds the settings row whose filter
 * has the given class and logs an event when that filter differs from the state's
 * transactionAudioFilter. It then clears that field. EndAudioFilterTransaction only forwards its
 * launch to this function.
 */
package app.audio.filters2

import kotlinx.coroutines.delay

suspend fun endAudioFilterTransaction(viewModel: AudioFiltersViewModel, audioFilterType: Class<*>) {
    delay(50L)

    val filters = viewModel.audioFilterSettingsModels.map { it.audioFilter }

    val recoverFilter = filters.find { it.javaClass == audioFilterType }

    // No event is logged when no row has that class or the filter still equals the stored one.
    if (recoverFilter != null && recoverFilter != viewModel.currentValue.transactionAudioFilter) {
        viewModel.trackEvent("AudioFiltersViewModel::endAudioFilterTransaction")
    }

    val dependency = viewModel.currentValue.copy(transactionAudioFilter = null)
    viewModel.setViewState(dependency)
}

/** The launched block of [endAudioFilterTransaction], as GraphicEqSaveHandler launches it (the completion slot is null there). */
class EndAudioFilterTransaction(
    val viewModel: AudioFiltersViewModel,
    val audioFilterType: Class<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = endAudioFilterTransaction(viewModel, audioFilterType)
}
