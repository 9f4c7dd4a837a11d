/*
 * Maps a float value to a Cropping copy whose bottom is capped by the current top, then reports
 * the copy through the owner's onChange.
 */
package app.sylevan

import app.model.transform.VeldaDexSettingsModel
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import kotlin.math.min

class CropTopListener(
    private val holder: VeldaDexSettingsModel,
    private val owner: ListenerHolder,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val ff = holder.veldaDex as VeldaDex.Cropping
        // top and bottom crop together may not exceed 100
        val newVeldaDex = ff.copy(bottom = min(value, 100f - ff.top))
        // With top 10, a value of 95 arrives here as bottom 90.
        owner.onChange?.invoke(newVeldaDex)
    }
}
