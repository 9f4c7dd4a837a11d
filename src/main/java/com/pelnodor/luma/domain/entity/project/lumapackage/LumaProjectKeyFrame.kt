/*
 * Describes one keyframe of an animated value for Gson, with the value in a SpryValue wrapper
 * under the key "value", its clip time, and two nullable interpolations.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName
import com.pelnodor.luma.domain.entity.FrameRateType

class LumaProjectKeyFrame<T : Any>(
    @field:SerializedName(value = "value")
    val spryValue: SpryValue<T>,

    @field:SerializedName(value = "clipTime")
    val clipTime: CMTime,

    @field:SerializedName(value = "spatialInterpolation")
    val spatialInterpolation: LumaProjectInterpolation?,

    @field:SerializedName(value = "interpolation")
    val interpolation: LumaProjectInterpolation?
) {
    /**
     * Reads through the wrapper, so callers get the plain T.
     */
    val value: T
        get() = spryValue.value

    companion object {

        /**
         * Fills both interpolations with new default LumaProjectInterpolation instances, never
         * null, and passes clipTime and fps on to CMTime.create.
         */
        fun <T : Any> create(value: T, clipTime: Long, fps: FrameRateType): LumaProjectKeyFrame<T> =
            LumaProjectKeyFrame(
                SpryValue(value),
                CMTime.create(clipTime, fps),
                LumaProjectInterpolation(),
                LumaProjectInterpolation()
            )
    }
}
