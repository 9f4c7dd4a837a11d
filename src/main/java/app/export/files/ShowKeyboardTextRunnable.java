/*
 * Runnable that calls ContextExtKt.showKeyboard for one Material TextInputEditText, using that
 * field's own context at the moment it runs.
 */
package app.export.files;

import android.content.Context;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ContextExtKt;

public final class ShowKeyboardTextRunnable implements Runnable {
    public final TextInputEditText textInput;
    /**
     * Selects a branch in run; the 0 branch and the default branch are the same, so no value
     * changes the outcome.
     */
    public final int kind;

    public ShowKeyboardTextRunnable(TextInputEditText textInputEditText, int kind) {
        this.kind = kind;
        this.textInput = textInputEditText;
    }

    /**
     * Fetches the context from the text input only when run executes, so nothing from construction
     * time is held; a null context fails the Kotlin check and showKeyboard is not reached.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        TextInputEditText textInputEditText = this.textInput;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(textInputEditText, "$this_with");
                Context context = textInputEditText.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ContextExtKt.showKeyboard(context, textInputEditText);
                break;
            default:
                Intrinsics.checkNotNullParameter(textInputEditText, "$this_with");
                Context context2 = textInputEditText.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                ContextExtKt.showKeyboard(context2, textInputEditText);
                break;
        }
    }
}
