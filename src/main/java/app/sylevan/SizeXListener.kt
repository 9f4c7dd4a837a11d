/*
 * Maps a float value to a SizePosition copy with that sizeY and a recomputed size, then reports
 * the copy through the owner's onChange.
 */
package app.sylevan

import app.model.transform.VeldaDexSettingsModel
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import kotlin.math.max

class SizeXListener(
    private val holder: VeldaDexSettingsModel,
    private val owner: ListenerHolder,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val ff = holder.veldaDex as VeldaDex.SizePosition
        // overall scale follows the larger of the two axis sizes
        val newVeldaDex = ff.copy(sizeY = value, size = max(ff.sizeX, value))
        // With sizeX 2 and a value of 1.5, size stays 2.
        owner.onChange?.invoke(newVeldaDex)
    }
}
