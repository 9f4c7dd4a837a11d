package app.speed

import com.pelnodor.luma.domain.entity.speed.SpeedEffect
import player.speed.PlayerSpeedEffect

/** Maps a clip's speed effect to the player's. */
class PlayerSpeedEffectMapper {

    fun toPlayerEffect(effect: SpeedEffect): PlayerSpeedEffect =
        PlayerSpeedEffect(effect.speedFactor, effect.isPitchEnabled)
}
