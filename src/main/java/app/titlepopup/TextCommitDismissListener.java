/*
 * Runs when a PopupWindow closes and submits the text in TitleTextInputView's EditText through
 * onTextSubmit, unless that text still equals the string captured when this listener was built.
 */
package app.titlepopup;

import android.widget.EditText;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.GesturesBinding;

public final class TextCommitDismissListener implements PopupWindow.OnDismissListener {
    public final TitleTextInputView owner;
    public final String text;

    public TextCommitDismissListener(TitleTextInputView titleTextInputView, String str) {
        this.owner = titleTextInputView;
        this.text = str;
    }

    @Override
    public final void onDismiss() {
        TitleTextInputView titleTextInputView = this.owner;
        Intrinsics.checkNotNullParameter(titleTextInputView, "this$0");
        String str = this.text;
        Intrinsics.checkNotNullParameter(str, "$text");
        GesturesBinding gesturesBinding = titleTextInputView.binding;
        // E.g. if "Hi" was captured and the field still reads "Hi", nothing is called; if the
        // field reads "Hi!", "Hi!" is passed once.
        if (Intrinsics.areEqual(((EditText) gesturesBinding.image).getText().toString(), str)) {
            return;
        }
        titleTextInputView.onTextSubmit.invoke(((EditText) gesturesBinding.image).getText().toString());
    }
}
