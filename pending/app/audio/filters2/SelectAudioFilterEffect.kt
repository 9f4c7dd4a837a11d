package app.audio.filters2

import app.audio.effects2.AudioFilterSettingsModel
import kotlinx.coroutines.delay

/**
 * Identical to selectVideoFilterEffect apart from the tracked event name.
 */
internal suspend fun AudioFiltersViewModel.selectAudioFilterEffect(model: AudioFilterSettingsModel) {
    toggleFilterExpanded(model)

    delay(300L)
    trackEvent("AudioFiltersViewModel::selectAudioFilter")
}
