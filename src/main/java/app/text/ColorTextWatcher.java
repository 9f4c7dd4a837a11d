package app.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Hands the text of a field to a callback after each edit (as a String, never null).
 */
public final class ColorTextWatcher implements TextWatcher {
    private final Function1 onTextChanged;

    public ColorTextWatcher(Function1 onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    /** Adds a watcher to view that calls onTextChanged with the new text after every change. */
    public static ColorTextWatcher attach(TextView view, Function1 onTextChanged) {
        ColorTextWatcher watcher = new ColorTextWatcher(onTextChanged);
        view.addTextChangedListener(watcher);
        return watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChanged.invoke(String.valueOf(s));
    }
}
