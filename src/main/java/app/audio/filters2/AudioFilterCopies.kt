package app.audio.filters2

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset

// The audio filter helpers' names for AudioFilter.copy and AudioFilterAsset.cast.

/** Any filter with its position (sequence number) set to [number]. */
fun AudioFilter.copy(number: Int): AudioFilter = copy(sequenceNumber = number)

/**
 * Any filter with its expanded (row open) flag set to [isEnabled]: the flag the helpers' list comparison leaves out, as
 * the video filters' twin does, and the one their row toggle sets.
 */
fun AudioFilter.copy(isEnabled: Boolean): AudioFilter = copy(isFilterExpanded = isEnabled)

/** AudioFilterAsset.cast under the argument name the helpers pass. */
fun AudioFilterAsset.Companion.cast(assetSource: BaseEffectAsset<AudioFilter>): AudioFilterAsset =
    cast(asset = assetSource)
