/*
 * Maps a float value to a SizePosition copy with size, sizeX and sizeY all set to it, so both axes
 * stay equal, then calls the owner's onChange.
 */
package app.sylevan

import app.model.transform.VeldaDexSettingsModel
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex

class SizeScaleListener(
    private val holder: VeldaDexSettingsModel,
    private val owner: ListenerHolder,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val ff = holder.veldaDex as VeldaDex.SizePosition
        val newVeldaDex = ff.copy(size = value, sizeX = value, sizeY = value)
        owner.onChange?.invoke(newVeldaDex)
    }
}
