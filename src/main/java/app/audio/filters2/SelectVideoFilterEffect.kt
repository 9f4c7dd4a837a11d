package app.audio.filters2

import app.audio.effects2.AudioFilterSettingsModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * After a user preset was applied, opens the row of the preset's first filter (it was collapsed);
 * launched as `l3.R0(scope, …, SelectVideoFilterEffect(viewModel, model, null), 3)`.
 */
class SelectVideoFilterEffect(
    private val viewModel: AudioFiltersViewModel,
    private val settingsModel: AudioFilterSettingsModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        if (!settingsModel.audioFilter.isFilterExpanded) {
            viewModel.toggleFilterExpanded(settingsModel)
        }
        return Unit
    }
}
