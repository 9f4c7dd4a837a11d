package app.audio.filters2

import app.audio.effects2.AudioFilterSettingsModel
import kotlinx.coroutines.delay

/**
 * The tracked event name mentions video filters although this is an audio view model.
 */
internal suspend fun AudioFiltersViewModel.selectVideoFilterEffect(model: AudioFilterSettingsModel) {
    toggleFilterExpanded(model)

    // The event is tracked 300 ms after the toggle; cancelling the coroutine during the delay
    // skips tracking.
    delay(300L)
    trackEvent("VideoFiltersViewModel::selectVideoFilter")
}
