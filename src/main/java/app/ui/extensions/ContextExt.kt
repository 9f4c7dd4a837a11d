package app.ui.extensions

import android.content.Context
import android.view.View

/** Hides the soft keyboard shown for [view]'s window (see [app.utils.hideKeyboard]). */
fun Context.hideKeyboard(view: View) = app.utils.hideKeyboard(this, view)
