package app.filters

import app.player.mapping.PlayerVeldaDexMapper
import app.player.mapping2.PlayerMapperSet

/**
 * The clip transformation's mapper as EffectMapper uses it (the factory's kind 9 hands it in): the global
 * transformation's rotate/fit/blend mappers (playerMapperSet) and the frame-fit keyframe mapper
 * (filterConfig.filterOptions, app.filter.FilterOptions = PlayerVeldaDexMapper).
 */
class FilterPipeline(
    val playerMapperSet: PlayerMapperSet,
    val filterOptions: PlayerVeldaDexMapper,
) {
    /** The keyframe part under the name EffectMapper reads it by (it holds filterOptions). */
    val filterConfig: FilterPipeline get() = this
}
