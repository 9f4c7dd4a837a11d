/*
 * Maps the view state's presets, cast to a video filter list, through the mapper by the currently
 * selected filter tab.
 */
package app.videofilter

class PresetUpdateCoroutine(private val viewModel: VideoFiltersViewModel) {

    suspend fun run() = viewModel.playerVideoFilterMapper
        .mapFiltersByType(@Suppress("UNCHECKED_CAST") (viewModel.currentValue.videoFilterPresets as List<com.pelnodor.luma.domain.entity.filters.video.VideoFilter>), viewModel.currentValue.videoFilterTab)
}
