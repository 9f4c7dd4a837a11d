/*
 * Maps a float callback value to a SizePosition copy with that rotation and passes it to the
 * owner's onChange, if one is set.
 */
package app.sylevan

import app.model.transform.VeldaDexSettingsModel
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex

class SizeWidthListener(
    private val holder: VeldaDexSettingsModel,
    private val owner: ListenerHolder,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val ff = holder.veldaDex as VeldaDex.SizePosition
        val newVeldaDex = ff.copy(rotation = value)
        owner.onChange?.invoke(newVeldaDex)
    }
}
