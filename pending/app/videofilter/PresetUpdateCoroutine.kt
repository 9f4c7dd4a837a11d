package app.videofilter

class PresetUpdateCoroutine(private val viewModel: VideoFiltersViewModel) {

    /**
     * Maps the current presets for the currently selected tab, both read when run() is called.
     */
    suspend fun run() = viewModel.playerVideoFilterMapper
        .mapFiltersByType(viewModel.currentValue.videoFilterPresets, viewModel.currentValue.videoFilterTab)
}
