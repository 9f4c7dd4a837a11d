package selection

import android.content.Context

/** View sizing helpers (RotatorView). */
object ListFactoryHelper {
    /** The size in px of dimension [dimenRes]. */
    @JvmStatic
    fun resolveDimension(context: Context, dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)
}
