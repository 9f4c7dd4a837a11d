package app.filter

import app.player.mapping.PlayerVeldaDexMapper

/**
 * The frame-fit keyframe mapper of the transformation mapper (ServiceFactory case 20: FilterConfig(FilterOptions); the
 * factory's FilterOptions is PlayerVeldaDexMapper).
 */
class FilterConfig(val filterOptions: PlayerVeldaDexMapper)
