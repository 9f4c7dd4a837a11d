package app.player.mapping

import com.pelnodor.luma.domain.entity.veldadex.SizePositionType
import player.effect.PlayerAction

/**
 * The size/position type mapper VeldaDexViewModel is given (the factory's app.filter.FilterSource, made
 * with no arguments). The size-position thumbs' map (PresetMapHandler) is keyed through it.
 */
class PlayerSizePositionTypeMapper {
    /** The preset type of a player size/position action: the type of the same name. */
    fun fromPlayerAction(action: PlayerAction): SizePositionType = SizePositionType.valueOf(action.name)
}
