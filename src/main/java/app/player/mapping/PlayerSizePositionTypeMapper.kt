package app.player.mapping

/**
 * The size/position type mapper VeldaDexViewModel is given (the factory's app.filter.FilterSource, made
 * with no arguments). The view model calls nothing on it.
 */
class PlayerSizePositionTypeMapper
