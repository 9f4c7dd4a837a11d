package app.audio;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The gallery's text dialogs (notes and rename of a gallery item), under the shrinker's name of the class that
 * holds them. Each shows an edit field seeded with the current text: every edit goes to onTextChanged, OK
 * submits, Cancel (rename) runs onCancel. The trailing object and int are the Kotlin default-argument slots
 * of the original calls (no caller passes the defaulted values, so they are not used).
 */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    /** The notes dialog: [text] in an edit field laid out with [gravity]; OK runs onDone. */
    public static AlertDialog createDialog(Context context, String text, Function1 onTextChanged, Function0 onDone,
            int gravity, Object unused, int defaults) {
        EditText editText = editField(context, text, onTextChanged);
        editText.setGravity(gravity);
        return new AlertDialog.Builder(context)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onDone.invoke())
                .show();
    }

    /** The rename dialog: [title] over [name] in an edit field; OK submits the text, Cancel runs onCancel. */
    public static AlertDialog createRenameDialog(Context context, String title, String name, Function1 onTextChanged,
            Function1 onSubmit, Function0 onCancel, Object unused, int defaults) {
        EditText editText = editField(context, name, onTextChanged);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onSubmit.invoke(editText.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.invoke())
                .show();
    }

    private static EditText editField(Context context, String text, Function1 onTextChanged) {
        EditText editText = new EditText(context);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onTextChanged.invoke(s.toString());
            }
        });
        // Set after the listener: the dialog's starting text is the edit's value until the user changes it.
        editText.setText(text);
        return editText;
    }
}
