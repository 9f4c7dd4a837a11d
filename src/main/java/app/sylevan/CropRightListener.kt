/*
 * Maps a float value to a Cropping copy whose left is capped by the current right, then reports
 * the copy through the owner's onChange.
 */
package app.sylevan

import app.model.transform.VeldaDexSettingsModel
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import kotlin.math.min

class CropRightListener(
    private val holder: VeldaDexSettingsModel,
    private val owner: ListenerHolder,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val ff = holder.veldaDex as VeldaDex.Cropping
        // left and right crop together may not exceed 100
        val newVeldaDex = ff.copy(left = min(value, 100f - ff.right))
        // With right 25, a value of 90 arrives here as left 75.
        owner.onChange?.invoke(newVeldaDex)
    }
}
