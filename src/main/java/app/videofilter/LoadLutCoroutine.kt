/*
 * Maps the given filters to player filters of the LUT type through the view model's filter mapper.
 */
package app.videofilter

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class LoadLutCoroutine(private val viewModel: VideoFiltersViewModel,
                       private val filters: List<VideoFilter>) {

    suspend fun run() = viewModel.playerVideoFilterMapper.mapFiltersByType(filters, FilterType.LUT)
}
