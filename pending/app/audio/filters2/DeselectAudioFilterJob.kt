package app.audio.filters2

import kotlinx.coroutines.delay

suspend fun deselectAudioFilterJob(viewModel: AudioFiltersViewModel, value: ToFile) {
    val filterPosition = value.index

    // Throws if the index is outside the settings list.
    val item = viewModel.audioFilterSettingsModels[filterPosition]

    viewModel.toggleFilterExpanded(item)

    // Waits 300 ms after toggling before tracking the event.
    delay(300L)

    viewModel.trackEvent("AudioFiltersViewModel::deselectAudioFilter")
}
