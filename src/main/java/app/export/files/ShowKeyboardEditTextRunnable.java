/*
 * Runnable that calls ContextExtKt.showKeyboard for one AppCompatEditText, taking the context from
 * that same field when it runs.
 */
package app.export.files;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ContextExtKt;

public final class ShowKeyboardEditTextRunnable implements Runnable {
    public final AppCompatEditText editText;
    /**
     * Picks a switch branch in run, but the 0 branch and the default are identical, so any value
     * gives the same result.
     */
    public final int kind;

    public ShowKeyboardEditTextRunnable(AppCompatEditText appCompatEditText, int kind) {
        this.kind = kind;
        this.editText = appCompatEditText;
    }

    /**
     * Reads the context from the edit text at run time instead of storing it, so the call uses
     * whatever context the view holds when the runnable executes; a null context fails the Kotlin
     * check before showKeyboard.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AppCompatEditText appCompatEditText = this.editText;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(appCompatEditText, "$this_with");
                Context context = appCompatEditText.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ContextExtKt.showKeyboard(context, appCompatEditText);
                break;
            default:
                Intrinsics.checkNotNullParameter(appCompatEditText, "$this_with");
                Context context2 = appCompatEditText.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                ContextExtKt.showKeyboard(context2, appCompatEditText);
                break;
        }
    }
}
