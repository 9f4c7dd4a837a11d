package utils

import android.content.Context
import app.media2.DimensionUtils

/** Small Android helpers of the title settings screen. */
object AndroidUtils {
    /** [dp] density-independent pixels in pixels of [context]'s display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = DimensionUtils.dpToPx(context, dp)

    /** Throws when [value] is null (a required dependency was not provided). */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        kotlin.checkNotNull(value)
    }
}
