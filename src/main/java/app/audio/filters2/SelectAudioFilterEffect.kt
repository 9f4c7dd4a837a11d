package app.audio.filters2

import app.audio.effects2.AudioFilterSettingsModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the row of a filter just added from the presets (it was collapsed) and records the
 * selection; launched as `l3.R0(scope, …, SelectAudioFilterEffect(viewModel, model, null), 3)`.
 */
class SelectAudioFilterEffect(
    private val viewModel: AudioFiltersViewModel,
    private val settingsModel: AudioFilterSettingsModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        if (!settingsModel.audioFilter.isFilterExpanded) {
            viewModel.toggleFilterExpanded(settingsModel)
        }
        viewModel.trackEvent("AudioFiltersViewModel::selectAudioFilter")
        return Unit
    }
}
