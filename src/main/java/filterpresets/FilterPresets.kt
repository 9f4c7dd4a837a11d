package filterpresets

import app.filter.PlayerVideoFilter

/*
 * The player's filter presets of each filter tab. The presets list the view model filters
 * (VideoFilterViewState.playerVideoFilterPresets) is what FilterMapper.mapFiltersByType returns: the player filters, whose
 * tab is told by the player class (Color = ColorFilter, LUT = LutFilter, Style = BaseSequencedFilter, Blur = WeightedFilter,
 * Distortion = SequencedFilter, Key = ShaderVideoFilter, User = UserFilter).
 */
typealias ColorFilterPreset = app.filter.ColorFilter
typealias LutFilterPreset = app.filter.LutFilter
typealias StyleFilterPreset = app.filter.BaseSequencedFilter
typealias BlurFilterPreset = app.filter.WeightedFilter
typealias DistortionFilterPreset = app.filter.SequencedFilter
typealias KeyFilterPreset = app.filter.ShaderVideoFilter
typealias UserFilterPreset = app.filter.UserFilter

/** A preset's filter: the player filter itself (the keys of PlayerViewState.filterPresetValues). */
val PlayerVideoFilter.filter: PlayerVideoFilter get() = this
