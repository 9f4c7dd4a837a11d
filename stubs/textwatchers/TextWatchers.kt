package textwatchers

import android.widget.TextView
import androidx.core.widget.doOnTextChanged

/** androidx.core's TextView text-change helpers under the name the title text popup calls them by. */
object TextWatchers {
    /** TextView.doOnTextChanged: [action] gets (text, start, before, count) on each change. */
    @JvmStatic
    fun onTextChanged(view: TextView, action: (CharSequence?, Int, Int, Int) -> Unit) =
        view.doOnTextChanged(action)
}
