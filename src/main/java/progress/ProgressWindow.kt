package progress

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The progress indicator a screen shows while it loads: a dialog holding a spinning ProgressBar
 * that the user can't cancel. show() and dismiss() are the Dialog's.
 */
class ProgressWindow(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
