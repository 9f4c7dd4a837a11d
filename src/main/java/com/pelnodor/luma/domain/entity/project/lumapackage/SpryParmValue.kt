/*
 * Holds an animatable parameter read by Gson: a static value, an optional identity value and
 * keyframes, each value wrapped in SpryValue, readable directly or at a clip time.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

@Suppress("unused")
class SpryParmValue<T : Any>(
    @SerializedName("value") val spryValue: SpryValue<T>,
    @SerializedName("identityValue") val identitySpryValue: SpryValue<T>? = null,
    @SerializedName("keyframes") val keyframes: List<LumaProjectKeyFrame<T>>,
    @SerializedName("conversionType") val conversionType: Int
) {
    fun getIdentityValue(): T? {
        return identitySpryValue?.value
    }

    fun getValue(): T {
        return spryValue.value
    }

    /** Value of the last keyframe at or before [timing]; -1 means the static value. */
    fun getValueAtTiming(timing: Long): T? {
        return if (timing != -1L) {
            val timeInMilliseconds = timing
            // lastOrNull returns the last match in list order, so keyframes must be sorted by
            // clipTime: keyframes at 0, 500 and 1000 ms with timing 700 give the 500 ms value; an
            // earlier timing or no keyframes gives null.
            val keyframe = keyframes.lastOrNull { (it.clipTime.milliseconds <= timeInMilliseconds) }
            keyframe?.value
        } else {
            getValue()
        }
    }

    companion object {
        fun <T : Any> create(
            value: T,
            identityValue: T? = null,
            keyframes: List<LumaProjectKeyFrame<T>> = emptyList(),
            flags: Int = 0
        ): SpryParmValue<T> {
            // The flags argument is stored as conversionType, and a null identityValue leaves
            // identitySpryValue null.
            return SpryParmValue(
                spryValue = SpryValue<T>(value),
                identitySpryValue = identityValue?.let { SpryValue<T>(it) },
                keyframes = keyframes,
                conversionType = flags
            )
        }
    }
}
