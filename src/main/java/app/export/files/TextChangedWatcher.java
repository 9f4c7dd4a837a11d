/*
 * Reports text edits as strings to `callback`, with the timing set by `kind`. Kinds 0 and 1 report
 * from `onTextChanged` on every change and ignore the other hooks. Any other kind null-checks the
 * text in the first two hooks and reports the finished text from `afterTextChanged`. In every kind
 * the callback gets one call per edit.
 */
package app.export.files;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class TextChangedWatcher implements TextWatcher {
    public final int kind;

    public final Function1 callback;

    public TextChangedWatcher(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int before, int count) {
        switch (kind) {
            case 0:
                // `String.valueOf` turns a null sequence into the text "null" rather than
                // throwing.
                callback.invoke(String.valueOf(charSequence));
                return;
            case 1:
                callback.invoke(String.valueOf(charSequence));
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                // Reports only after the `Editable` has been updated, once per edit.
                String str = String.valueOf(s);
                this.callback.invoke(str);
                return;
        }
    }
}
