package app.player.mapping

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import player.effect.PlayerCropping
import player.effect.PlayerEffect
import player.effect.PlayerOpacity
import player.effect.PlayerSizePosition

/**
 * A preset's VeldaDex values as the player effects the thumbnail renderer draws a transformation mode
 * with (FrameGrabber takes the PlayerCropping, PlayerSizePosition and PlayerOpacity of
 * TransformationModeData.playerVeldaDexList). Each value's fields are handed on as they are; flip,
 * rotation and fit are the global transformation's, so they give no player effect. (The factory names
 * this class app.filter.FilterOptions.)
 */
class PlayerVeldaDexMapper {
    fun map(veldaDexList: List<VeldaDex>): ArrayList<PlayerEffect> {
        val result = ArrayList<PlayerEffect>()
        for (veldaDex in veldaDexList) {
            when (veldaDex) {
                is VeldaDex.Cropping -> result.add(
                    PlayerCropping(
                        veldaDex.left, veldaDex.top, veldaDex.right, veldaDex.bottom,
                        veldaDex.edgeSoftness, veldaDex.cornerRadius, veldaDex.invert
                    )
                )
                is VeldaDex.SizePosition -> result.add(
                    PlayerSizePosition(veldaDex.positionX, veldaDex.positionY, veldaDex.rotation, veldaDex.sizeX, veldaDex.sizeY)
                )
                is VeldaDex.Blending -> result.add(PlayerOpacity(veldaDex.opacity))
                else -> {}
            }
        }
        return result
    }
}
