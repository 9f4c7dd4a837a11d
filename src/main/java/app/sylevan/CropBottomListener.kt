/*
 * Maps a float value to a Cropping copy whose top is capped by the current bottom, then reports
 * the copy through the owner's onChange.
 */
package app.sylevan

import app.model.transform.VeldaDexSettingsModel
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import kotlin.math.min

class CropBottomListener(
    private val holder: VeldaDexSettingsModel,
    private val owner: ListenerHolder,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val ff = holder.veldaDex as VeldaDex.Cropping
        // top and bottom crop together may not exceed 100
        val newVeldaDex = ff.copy(top = min(value, 100f - ff.bottom))
        // With bottom 30, a value of 80 arrives here as top 70.
        owner.onChange?.invoke(newVeldaDex)
    }
}
