/*
 * Maps a boolean callback value to a Cropping copy with invert set to it and passes the copy to
 * the owner's onChange, if set.
 */
package app.sylevan

import app.model.transform.VeldaDexSettingsModel
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex

class CropEnabledListener(
    private val holder: VeldaDexSettingsModel,
    private val owner: ListenerHolder,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val ff = holder.veldaDex as VeldaDex.Cropping
        val newVeldaDex = ff.copy(invert = value)
        owner.onChange?.invoke(newVeldaDex)
    }
}
