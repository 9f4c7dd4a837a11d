package extensions

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import app.util.replaceItem
import java.net.URI

/** [dp] density-independent pixels in pixels of this context's display. */
fun Context.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

/** This URI as an Android [Uri]. */
fun URI.toUri(): Uri = Uri.parse(toString())

/** Puts [new] in place of [old] in this list (see [replaceItem]). */
fun <T> MutableList<T>.doOnEachCouple(old: T, new: T) = replaceItem(old, new)
