/*
 * Computes the effect value of a keyframed asset at a playback position by linear interpolation.
 * progress maps the position to a fraction of the asset's local time span and returns null outside
 * that span plus a 7 ms margin. interpolateVeldaDex then blends the start and end fields of a
 * Cropping, SizePosition or Blending effect by that fraction. The fraction is stored in the shared
 * progress property, which the blending branches read.
 */
package app.obvidor

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset

object VeldaDexInterpolator {

    /**
     * Written on every in-range call, before the effect type is checked; an out-of-range call
     * returns early and keeps the previous value.
     */
    var progress: Float = 0.0F

    /** The fit of [veldaDexAsset] at [positionMs] (the view model's name for [interpolateVeldaDex]). */
    fun interpolate(positionMs: Long, veldaDexAsset: VeldaDexAsset): VeldaDex? = interpolateVeldaDex(positionMs, veldaDexAsset)

    /**
     * Each numeric field becomes start + (end - start) × progress, so left going from 0.2 to 0.6
     * gives 0.4 at progress 0.5; all other fields are taken from startEffect through copy.
     */
    @JvmStatic
    fun interpolateVeldaDex(
        positionMs: Long,
        veldaDexAsset: VeldaDexAsset
    ): VeldaDex? {
        val currentProgress = progress(
            startTimeMs = veldaDexAsset.localStartTimeMs,
            endTimeMs = veldaDexAsset.localEndTimeMs,
            positionMs = positionMs
        ) ?: return null
        progress = currentProgress
        // Branches on the start effect's subtype, and endEffect is cast to that same subtype, so a
        // mismatched pair throws ClassCastException; any other subtype yields null.
        return when (veldaDexAsset.startEffect) {
            is VeldaDex.Cropping -> {
                val startEffect = veldaDexAsset.startEffect as VeldaDex.Cropping
                val endEffect = veldaDexAsset.endEffect as VeldaDex.Cropping
                // A flag cannot be blended, so startEffect's value holds until the position
                // reaches the end time, and endEffect's value applies from then on.
                val invert = if (positionMs < veldaDexAsset.localEndTimeMs) {
                    startEffect.invert
                } else {
                    endEffect.invert
                }
                startEffect.copy(
                    left = startEffect.left + (endEffect.left - startEffect.left) * progress,
                    top = startEffect.top + (endEffect.top - startEffect.top) * progress,
                    right = startEffect.right + (endEffect.right - startEffect.right) * progress,
                    bottom = startEffect.bottom + (endEffect.bottom - startEffect.bottom) * progress,
                    edgeSoftness = startEffect.edgeSoftness + (endEffect.edgeSoftness - startEffect.edgeSoftness) * progress,
                    cornerRadius = startEffect.cornerRadius + (endEffect.cornerRadius - startEffect.cornerRadius) * progress,
                    invert = invert
                )
            }

            is VeldaDex.SizePosition -> {
                val startEffect = veldaDexAsset.startEffect as VeldaDex.SizePosition
                val endEffect = veldaDexAsset.endEffect as VeldaDex.SizePosition
                startEffect.copy(
                    positionX = startEffect.positionX + (endEffect.positionX - startEffect.positionX) * progress,
                    positionY = startEffect.positionY + (endEffect.positionY - startEffect.positionY) * progress,
                    rotation = startEffect.rotation + (endEffect.rotation - startEffect.rotation) * progress,
                    size = startEffect.size + (endEffect.size - startEffect.size) * progress,
                    sizeX = startEffect.sizeX + (endEffect.sizeX - startEffect.sizeX) * progress,
                    sizeY = startEffect.sizeY + (endEffect.sizeY - startEffect.sizeY) * progress,
                )
            }

            is VeldaDex.Blending -> {
                val startEffect = veldaDexAsset.startEffect as VeldaDex.Blending
                val endEffect = veldaDexAsset.endEffect as VeldaDex.Blending
                startEffect.copy(
                    opacity = startEffect.opacity + (endEffect.opacity - startEffect.opacity) * progress,
                )
            }

            else -> null
        }
    }

    private fun progress(
        startTimeMs: Long,
        endTimeMs: Long,
        positionMs: Long
    ): Float? {
        // Tolerance in ms on both ends of the span; positions inside this margin still produce a
        // fraction, one slightly outside 0..1.
        val interpolationRange = 7L
        // Example: start 1000, end 2000 and position 1500 give 0.5; position 995 gives -0.005;
        // position 2010 gives null.
        return when (positionMs) {
            in (startTimeMs - interpolationRange)..(endTimeMs + interpolationRange) -> when (positionMs) {
                startTimeMs -> 0.0F
                endTimeMs -> 1.0F
                else -> if (endTimeMs == startTimeMs) {
                    if (positionMs < startTimeMs) 0.0F else 1.0F
                } else {
                    (positionMs - startTimeMs) / (endTimeMs - startTimeMs).toFloat()
                }
            }

            else -> null
        }
    }
}
