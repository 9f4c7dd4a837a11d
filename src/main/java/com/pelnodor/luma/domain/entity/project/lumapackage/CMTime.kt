package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName
import com.pelnodor.luma.domain.entity.FrameRateType
import java.io.Serializable
import kotlin.math.roundToLong

/**
 * A time as the project package writes it: value over timescale seconds (600 over 600 is one
 * second); flags and epoch are carried as read.
 */
data class CMTime(
    @SerializedName("value") val value: Long,
    @SerializedName("timescale") val timescale: Int,
    @SerializedName("flags") val flags: Int = FLAG_VALID,
    @SerializedName("epoch") val epoch: Long = 0,
) : Serializable {

    val milliseconds: Long
        get() = if (timescale == 0) 0 else value * 1000 / timescale

    companion object {
        const val FLAG_VALID = 1

        /**
         * The time of frame [frames] at [fps]: one frame lasts a step of `stepValue/timescale` s,
         * 1001/30000 for 29.97 (likewise 23.976 and 59.94), 100/(fps*100) for whole rates.
         */
        fun create(frames: Long, fps: FrameRateType): CMTime {
            val rate = fps.frameRate
            val whole = rate == rate.toLong().toFloat()
            val stepValue = if (whole) 100L else 1001L
            val timescale = if (whole) (rate * 100).toInt() else (rate * 1001).roundToLong().toInt()
            return CMTime(frames * stepValue, timescale)
        }
    }
}
