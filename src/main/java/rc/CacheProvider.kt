package rc

import app.speed.PlayerSpeedEffectMapper
import javax.inject.Provider

/** The factory PlayerModule takes from EncoderEvent.provider for the player's speed effect mapper (its thumbnailCache slot). */
class CacheProvider : Provider<Any> {
    override fun get(): Any = PlayerSpeedEffectMapper()
}
