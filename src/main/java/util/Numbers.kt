package util

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/** A slider value as the whole number an Int filter field takes (rounded to the nearest). */
fun Float.toIntValue(): Int = roundToInt()

/** [dp] density-independent pixels in pixels of this context's display. */
fun Context.toPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
