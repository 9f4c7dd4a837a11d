package app.util

import android.content.Context
import android.util.TypedValue

/** [dp] density-independent pixels in whole pixels of this context's display. */
fun Context.dp(dp: Int): Int = dpFloat(dp.toFloat()).toInt()

/** [dp] density-independent pixels in pixels of this context's display. */
fun Context.dpFloat(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/** A dimension in pixels (Resources.getDimension) rounded to whole pixels for a layout size. */
fun Float.scaleAndRound(): Int = Math.round(this)
