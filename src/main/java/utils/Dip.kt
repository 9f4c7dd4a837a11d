package utils

import android.content.Context
import android.util.TypedValue

/** [value] density-independent pixels in pixels of this context's display (a text size, a stroke). */
fun Context.dip(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
