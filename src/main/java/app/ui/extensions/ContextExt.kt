package app.ui.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

/** Hides the soft keyboard shown for [view]'s window (see [app.utils.hideKeyboard]). */
fun Context.hideKeyboard(view: View) = app.utils.hideKeyboard(this, view)

/** Focuses [view] and shows the soft keyboard for it. */
fun Context.showKeyboard(view: View) {
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** [showKeyboard] with the context as an argument (ImportProjectWindow). */
@JvmName("showKeyboardFor")
fun showKeyboard(context: Context, view: View) = context.showKeyboard(view)

/** The drawable [res] tinted with the colour resource [colorRes]. */
fun Context.getTintedDrawable(res: Int, colorRes: Int): Drawable? =
    ContextCompat.getDrawable(this, res)?.mutate()?.apply { setTint(ContextCompat.getColor(this@getTintedDrawable, colorRes)) }

/** This text as a String, or null when it is empty. */
fun CharSequence.toStringOrNull(): String? = toString().ifEmpty { null }
