package app.filters

import app.player.mapping2.PlayerMapperSet

/**
 * The clip transformation's mapper as EffectMapper uses it (ComponentFactory kind 9 hands it in; the factories build it
 * as FilterPipeline(PlayerMapperSet, FilterConfig)): the global transformation's rotate/fit/blend mappers
 * (playerMapperSet) and the frame-fit keyframe mapper (filterConfig.filterOptions).
 */
class FilterPipeline(
    val playerMapperSet: PlayerMapperSet,
    val filterConfig: app.filter.FilterConfig,
) {
    /** With the keyframe mapper itself (AppComponentProviders): it is wrapped in its FilterConfig. */
    constructor(playerMapperSet: PlayerMapperSet, filterOptions: app.player.mapping.PlayerVeldaDexMapper) :
        this(playerMapperSet, app.filter.FilterConfig(filterOptions))
}
