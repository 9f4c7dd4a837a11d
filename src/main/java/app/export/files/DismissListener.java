/*
 * Adapts a Kotlin no-argument callback to Android's dialog dismiss listener, so the dialog calls
 * the stored function once for each dismiss event.
 */
package app.export.files;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Invoked on every dismiss; a null value fails the Kotlin null check at dismiss time, not at
     * construction.
     */
    public final Function0 onDialogDismissed;
    /**
     * Chooses a switch branch in onDismiss, but every branch, including the default for any other
     * value, does the same thing, so the value never changes behaviour.
     */
    public final int kind;

    public DismissListener(Function0 function0, int kind) {
        this.kind = kind;
        this.onDialogDismissed = function0;
    }

    /**
     * Ignores the dialog argument and only runs the stored callback, whatever kind holds.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Function0 function0 = this.onDialogDismissed;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function0, "$onDialogDismissed");
                function0.invoke();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(function0, "$onDialogDismissed");
                function0.invoke();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(function0, "$onDialogDismissed");
                function0.invoke();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(function0, "$onDialogDismissed");
                function0.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(function0, "$onDialogDismissed");
                function0.invoke();
                break;
        }
    }
}
