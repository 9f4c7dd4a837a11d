package result

import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/**
 * Looks up the app's resources for view models and repositories that hold no Context.
 * The app's one implementation is app.presentation.StringResolver.
 */
interface ResourceManager {

    fun getString(@StringRes resId: Int): String

    /** The string [resId], formatted with [args] when there are any. */
    fun resolve(@StringRes resId: Int, vararg args: Any?): String

    fun getDimension(@DimenRes resId: Int): Float

    /** [resolve] under the name the subscription offers' loader calls. */
    fun getFormattedString(@StringRes resId: Int, vararg args: Any?): String = resolve(resId, *args)
}
