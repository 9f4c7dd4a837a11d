/*
 * Each member passes time and asset unchanged to the top-level function of the same name in this
 * package, adding no logic.
 */
package app.filters.animation

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset

/** The interpolations of VeldaDexEffects.kt, under the name MediaAsset calls them by. */
object VeldaDexEffects {
    /**
     * The qualified name is needed because an unqualified call would resolve to this member and
     * recurse.
     */
    fun interpolateCropping(time: Long, asset: VeldaDexAsset): VeldaDex.Cropping =
        app.filters.animation.interpolateCropping(time, asset)

    /**
     * Qualified for the same reason as interpolateCropping.
     */
    fun interpolateBlending(time: Long, asset: VeldaDexAsset): VeldaDex.Blending =
        app.filters.animation.interpolateBlending(time, asset)

    /**
     * Qualified likewise.
     */
    fun interpolateSizePosition(time: Long, asset: VeldaDexAsset): VeldaDex.SizePosition =
        app.filters.animation.interpolateSizePosition(time, asset)
}
