package uihelpers;

import android.content.Context;

/**
 * The project list's rename dialog while it is shown: the context it was built in, the dialog and
 * the binding of its input (both set once the dialog is shown, dialog cleared when it closes).
 */
public final class RenameProjectDialogHolder {
    public final Context context;
    public Object dialog;
    public Object binding;

    public RenameProjectDialogHolder(Context context) {
        this.context = context;
    }
}
