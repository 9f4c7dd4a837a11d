package app.export.files;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.internal.r_2;

import app.ui.extensions.ContextExtKt;

/**
 * Shows the soft keyboard for the edit text; both kinds do the same thing.
 */
public final class ShowKeyboardEditTextRunnable implements Runnable {
    public final AppCompatEditText editText;
    public final int kind;

    public ShowKeyboardEditTextRunnable(AppCompatEditText appCompatEditText, int kind) {
        this.kind = kind;
        this.editText = appCompatEditText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AppCompatEditText appCompatEditText = this.editText;
        // Every kind value takes the same path, so new kinds need no new case.
        switch (kind) {
            case 0:
                r_2.m(appCompatEditText, "$this_with");
                Context context = appCompatEditText.getContext();
                r_2.l(context, "context");
                ContextExtKt.showKeyboard(context, appCompatEditText);
                break;
            default:
                r_2.m(appCompatEditText, "$this_with");
                Context context2 = appCompatEditText.getContext();
                r_2.l(context2, "context");
                ContextExtKt.showKeyboard(context2, appCompatEditText);
                break;
        }
    }
}
