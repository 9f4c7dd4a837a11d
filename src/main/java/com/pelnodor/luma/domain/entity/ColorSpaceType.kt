package com.pelnodor.luma.domain.entity

import androidx.annotation.StringRes
import com.luma_touch.lumafusion.edu.R
import java.io.Serializable

/**
 * The color space of a project. The ids follow MediaFormat's COLOR_STANDARD values (1 is BT.709),
 * so a clip's color standard can be passed to fromId; 0 means "take it from the first video clip".
 */
sealed class ColorSpaceType(val id: Int, @StringRes val nameRes: Int) : Serializable {
    object BasedOnFirstVideoClipAdded : ColorSpaceType(0, R.string.based_on_first_video_clip_added)
    object StandardRec709 : ColorSpaceType(1, R.string.color_space_standard_rec_709)

    /** nameRes written as text, like the other project setting types. */
    override fun toString() = nameRes.toString()

    companion object {
        @JvmStatic
        val defaultColorSpaceType: ColorSpaceType get() = StandardRec709

        /** An unknown id, such as a color standard the app has no type for, gives the default. */
        @JvmStatic
        fun fromId(id: Int): ColorSpaceType = getList(true).firstOrNull { it.id == id } ?: defaultColorSpaceType

        fun getList(includeBasedOnFirstVideoClipAdded: Boolean): List<ColorSpaceType> =
            if (includeBasedOnFirstVideoClipAdded) listOf(BasedOnFirstVideoClipAdded, StandardRec709)
            else listOf(StandardRec709)
    }
}
