/*
 * Maps a float callback value to a Blending copy with that opacity and passes it to the owner's
 * onChange, if one is set.
 */
package app.sylevan

import app.model.transform.VeldaDexSettingsModel
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex

class BlendingListener(
    private val holder: VeldaDexSettingsModel,
    private val owner: ListenerHolder,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The cast throws unless the held value is currently a Blending.
        val ff = holder.veldaDex as VeldaDex.Blending
        val newVeldaDex = ff.copy(opacity = value)
        owner.onChange?.invoke(newVeldaDex)
    }
}
