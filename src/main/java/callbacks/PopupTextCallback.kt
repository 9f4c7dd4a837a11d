package callbacks

import app.titlepopup.TitleTextInputView

/**
 * The title text popup's text-change callback (kind 28, the only one used): each change of the field
 * goes to the popup's onTextChange with the text as a String.
 */
class PopupTextCallback(private val popup: TitleTextInputView, private val kind: Int) :
    (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(text: CharSequence?, start: Int, before: Int, count: Int) {
        popup.onTextChange?.invoke(text.toString())
    }
}
