/*
 * Routes a dialog button click to a single stored callback. `actionId` 0 checks it under the
 * dismissal name; any other id checks it under the restore-purchases name. Both branches then
 * invoke the same callback.
 */
package app.export.files;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Function0 callback;

    public DialogActionClickListener(Function0 callback, int actionId) {
        this.actionId = actionId;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        Function0 $callback = callback;
        // Only the null-check message differs between the branches; the callback is invoked the
        // same way.
        switch (actionId) {
            case 0:

                Intrinsics.checkNotNullParameter($callback, "$onDialogDismissed");
                $callback.invoke();
                return;

            default:
                Intrinsics.checkNotNullParameter($callback, "$onRestorePurchasesClicked");
                $callback.invoke();
                return;

        }
    }
}
