package utils

import android.content.Context
import android.view.View

/** The view helpers ViewClickListener calls under this name. */
object ViewUtils {
    /** Hides the soft keyboard shown for [view]'s window (see [app.utils.hideKeyboard]). */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) = app.utils.hideKeyboard(context, view)
}
