/*
 * Maps a float callback value to a Cropping copy with that edgeSoftness and passes it to the
 * owner's onChange, if one is set.
 */
package app.sylevan

import app.model.transform.VeldaDexSettingsModel
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex

class CropScaleListener(
    private val holder: VeldaDexSettingsModel,
    private val owner: ListenerHolder,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val ff = holder.veldaDex as VeldaDex.Cropping
        val newVeldaDex = ff.copy(edgeSoftness = value)
        owner.onChange?.invoke(newVeldaDex)
    }
}
