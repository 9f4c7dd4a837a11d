/*
 * Dialog button handler that reports an error through the activity's view model and then closes
 * the dialog. It captures the activity, message and cause when built. On click it wraps the
 * message and cause in a ReportErrorTask and passes it to l3.R0 with the view model's dispatcher.
 */
package app.diagnostics;

import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.main.MainActivity;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String message;
    public final Throwable cause;

    public ErrorDialogClickListener(MainActivity mainActivity, String str, Throwable th) {
        this.activity = mainActivity;
        this.message = str;
        this.cause = th;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MainActivity.NO_VALUE;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String message = this.message;
        Intrinsics.checkNotNullParameter(message, "$message");
        Throwable cause = this.cause;
        // The cause must be non-null here, even though ShowError accepts a null one.
        Intrinsics.checkNotNullParameter(cause, "$cause");
        EditorViewModel viewModel = activity.getViewModel();
        // Reading state builds the view model's lazy dispatcher on the first click that needs it;
        // later clicks reuse the same object.
        CoroutineDispatcher context = (CoroutineDispatcher) viewModel.state.getValue();
        ReportErrorTask task = new ReportErrorTask(viewModel, message, cause, null);
        l3.R0(viewModel.coroutineScope, context, null, task, 2);
        // Cleared before dismissing, so the activity no longer holds this dialog as its current
        // one.
        activity.currentDialog = null;
        dialogInterface.dismiss();
    }
}
