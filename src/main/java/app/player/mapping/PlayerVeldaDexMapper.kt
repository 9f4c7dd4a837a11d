package app.player.mapping

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import player.effect.PlayerCropping
import player.effect.PlayerEffect
import player.effect.PlayerOpacity
import player.effect.PlayerSizePosition

/**
 * A preset's VeldaDex values as the player effects the thumbnail renderer draws a transformation mode
 * with (FrameGrabber takes the PlayerCropping, PlayerSizePosition and PlayerOpacity of
 * TransformationModeData.playerVeldaDexList). The VeldaDex values hold percentages where the player
 * effects hold fractions (the defaults: size 100 / 1, opacity 100 / 1; CroppingControlView reads crop
 * edges and sizes as percent / 100): those fields are divided by 100, the others (position, rotation,
 * edge softness, corner radius) are handed on as they are. Flip, rotation mode and fit are the global
 * transformation's, so they give no player effect. (The factory names this class
 * app.filter.FilterOptions.)
 */
class PlayerVeldaDexMapper {
    /** The player effects of [veldaDexList], as the presets' user frame-fit thumbs name this mapping. */
    fun toShaderFilterOptions(veldaDexList: List<VeldaDex>) = map(veldaDexList)

    fun map(veldaDexList: List<VeldaDex>): ArrayList<PlayerEffect> {
        val result = ArrayList<PlayerEffect>()
        for (veldaDex in veldaDexList) {
            when (veldaDex) {
                is VeldaDex.Cropping -> result.add(
                    PlayerCropping(
                        veldaDex.left / 100f, veldaDex.top / 100f, veldaDex.right / 100f, veldaDex.bottom / 100f,
                        veldaDex.edgeSoftness, veldaDex.cornerRadius, veldaDex.invert
                    )
                )
                is VeldaDex.SizePosition -> result.add(
                    PlayerSizePosition(veldaDex.positionX, veldaDex.positionY, veldaDex.rotation, veldaDex.sizeX / 100f, veldaDex.sizeY / 100f)
                )
                is VeldaDex.Blending -> result.add(PlayerOpacity(veldaDex.opacity / 100f))
                else -> {}
            }
        }
        return result
    }

    /** One keyframe's VeldaDex value as its player effect (EffectMapper); null where it gives none. */
    fun toPlayerEffect(veldaDex: VeldaDex): PlayerEffect? = map(listOf(veldaDex)).firstOrNull()
}
