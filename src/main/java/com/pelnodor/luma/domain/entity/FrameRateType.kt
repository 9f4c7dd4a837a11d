/*
 * Lists the project frame rates as singleton subclasses, each pairing a numeric id, a rate in
 * frames per second and two string resources. The companion lookups find the objects by reflection
 * over sealedSubclasses instead of keeping a stored table. fromId and fromValue both skip
 * BasedOnFirstVideoClipAdded when matching, and only fromId falls back to it. getList can include
 * it and orders the result by id.
 */
package com.pelnodor.luma.domain.entity

import androidx.annotation.StringRes
import com.luma_touch.lumafusion.edu.R
import java.io.Serializable
import kotlin.math.abs

sealed class FrameRateType(
    val id: Int,
    val frameRate: Float,
    @StringRes val nameRes: Int,
    @StringRes val shortNameRes: Int
) : Serializable {
    /**
     * Sentinel with id 0; it reports 30 fps and uses the same string for both labels.
     */
    object BasedOnFirstVideoClipAdded : FrameRateType(
        0,
        FRAME_RATE_30,
        R.string.based_on_first_video_clip_added,
        R.string.based_on_first_video_clip_added
    )

    object FrameRate18 : FrameRateType(1, 18F, R.string.fps_18, R.string.number_18)
    object FrameRate2398 : FrameRateType(2, 23.976f, R.string.fps_23_98, R.string.number_23_98)
    object FrameRate24 : FrameRateType(3, 24F, R.string.fps_24, R.string.number_24)
    object FrameRate25 : FrameRateType(4, 25F, R.string.fps_25, R.string.number_25)
    object FrameRate2997 : FrameRateType(5, 29.97f, R.string.fps_29_97, R.string.number_29_97)
    object FrameRate30 : FrameRateType(6, FRAME_RATE_30, R.string.fps_30, R.string.number_30)
    object FrameRate48 : FrameRateType(7, 48f, R.string.fps_48, R.string.number_48)
    object FrameRate50 : FrameRateType(8, 50f, R.string.fps_50, R.string.number_50)
    object FrameRate5994 : FrameRateType(9, 59.94f, R.string.fps_59_94, R.string.number_59_94)
    object FrameRate60 : FrameRateType(10, 60f, R.string.fps_60, R.string.number_60)
    object FrameRate120 : FrameRateType(11, 120f, R.string.fps_120, R.string.number_120)
    object FrameRate240 : FrameRateType(12, 240f, R.string.fps_240, R.string.number_240)

    /**
     * Yields the short-name resource id as decimal text, not the resolved label.
     */
    override fun toString(): String {
        return "$shortNameRes"
    }

    companion object {

        private const val FRAME_RATE_30 = 30.toFloat()

        /**
         * Id 0 and unknown ids both fall back to the sentinel; for example fromId(5) gives
         * FrameRate2997 and fromId(99) gives BasedOnFirstVideoClipAdded.
         */
        fun fromId(id: Int): FrameRateType {
            return FrameRateType::class.sealedSubclasses.mapNotNull {
                it.objectInstance as? FrameRateType
            }
                .filter { it != BasedOnFirstVideoClipAdded }
                .firstOrNull { it.id == id }
                ?: BasedOnFirstVideoClipAdded
        }

        fun fromValue(value: Float): FrameRateType {
            // rounded to 3 decimal places
            val roundedFrameRateValue = roundToDecimals(3, value)
            val frameRateTypes = FrameRateType::class.sealedSubclasses.mapNotNull {
                it.objectInstance as? FrameRateType
            }
                .filter { it != BasedOnFirstVideoClipAdded }
            // if exists a frame rate with the same rounded value then select it
            val frameRateTypeWithTheSameValue = frameRateTypes.firstOrNull { it.frameRate == roundedFrameRateValue }
            if (frameRateTypeWithTheSameValue != null) {
                return frameRateTypeWithTheSameValue
            }

            // otherwise find the nearest frame rate
            var nearestValue = Float.MAX_VALUE
            // Despite the names, nearestValue tracks the smallest difference and nearestDiff the
            // matching rate. If no difference is below Float.MAX_VALUE, as with a NaN or infinite
            // rounded value, this 30 fps default is what gets looked up.
            var nearestDiff = FrameRate30.frameRate
            frameRateTypes.map { it.frameRate }
                .forEach { rateType ->
                    val currentDiff = abs(rateType - roundedFrameRateValue)
                    // The strict comparison keeps the earlier rate on a tie. For example, 26 is 1
                    // away from 25 and 2 away from 24, so 25 is chosen.
                    if (currentDiff < nearestValue) {
                        nearestDiff = rateType
                        nearestValue = currentDiff
                    }
                }
            // Re-enters fromValue with the closest listed rate to map it to its object.
            return fromValue(nearestDiff)
        }

        /**
         * Sorting by id puts the sentinel first when it is included.
         */
        fun getList(includeBasedOnFirstVideoClipAdded: Boolean): List<FrameRateType> {
            return FrameRateType::class.sealedSubclasses.mapNotNull {
                it.objectInstance as? FrameRateType
            }
                .filter { includeBasedOnFirstVideoClipAdded || it != BasedOnFirstVideoClipAdded }
                .sortedBy { it.id }
        }
    }
}
