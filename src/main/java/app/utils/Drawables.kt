package app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * [drawable] tinted with the colour resource [colorRes]; it is mutated first, so other users of the same
 * drawable keep their colour. Null stays null.
 */
fun tintDrawable(colorRes: Int, context: Context, drawable: Drawable?): Drawable? {
    if (drawable == null) return null
    val tinted = DrawableCompat.wrap(drawable).mutate()
    DrawableCompat.setTint(tinted, ContextCompat.getColor(context, colorRes))
    return tinted
}
