package androidx.appcompat.widget

import android.widget.EditText
import app.titlepopup.TitleTextInputView
import app.ui.extensions.showKeyboard

/**
 * The app's delayed runnables R8 merged under this name, chosen by [kind]; only kind 28 is used
 * (TitleSettingsFragment's title text popup, 250 ms after it is shown): the text field takes focus
 * and the soft keyboard opens for it.
 */
class j_2(private val editText: EditText, private val popup: TitleTextInputView, private val kind: Int) : Runnable {
    override fun run() {
        editText.context.showKeyboard(editText)
    }
}
