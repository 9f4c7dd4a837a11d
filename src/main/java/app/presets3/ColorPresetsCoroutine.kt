/*
 * Maps domain video filters to player video filters through the view model's mapper, passing
 * FilterType.Color as the type.
 */
package app.presets3

import app.videofilter.FilterType
import app.filter.PlayerVideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter as Filter

internal suspend fun colorPresetsCoroutine(
    viewModel: PresetsViewModel,
    presets: List<Filter>
): List<PlayerVideoFilter> {
    return viewModel.playerVideoFilterMapper.mapFiltersByType(presets, FilterType.Color)
}
