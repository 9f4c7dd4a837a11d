package selection

import android.content.Context

/** View sizing helpers (RotatorView). */
object ListFactoryHelper {
    /** [dp] density-independent pixels in px (RotatorView's default sizes: 200 by 15 dp). */
    @JvmStatic
    fun resolveDimension(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
}
