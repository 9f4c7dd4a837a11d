package app.presets3

import app.videofilter.FilterType
import app.presets.ui.PresetItem

/**
 * Keeps only filters of the Color type and maps them to preset items.
 */
internal suspend fun colorPresetsCoroutine(
    viewModel: PresetsViewModel,
    presets: List<Filter>
): List<PresetItem> {
    return viewModel.playerVideoFilterMapper.mapFiltersByType(presets, FilterType.Color)
}
