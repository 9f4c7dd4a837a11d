/*
 * Shows a confirmation dialog, built from the duplicate-and-change-frame-rate strings, whenever it
 * receives an Opened dialog state. It finds the hosting activity from the window's context and
 * builds the title from the frame rate's short name. The positive button gets
 * MultiActionClickListener with that frame rate. Any other state, or a context with no activity,
 * produces no dialog, and the result is Unit either way.
 */
package app.settings2;

import android.content.Context;

import app.ui.DialogActionListener;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.project.duplicate.ConfirmChangeFrameRateDialogState;
import kotlin.Unit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmChangeFrameRateDialogHandler extends Lambda implements Function1 {

    public final HelpAndSettingsWindow settingsView;

    public ConfirmChangeFrameRateDialogHandler(HelpAndSettingsWindow helpAndSettingsWindow) {
        // Arity 1: the handler is used as a one-argument Kotlin function.
        super(1);
        this.settingsView = helpAndSettingsWindow;
    }

    @Override // functions.Function1
    public final Object invoke(Object p0) {
        ConfirmChangeFrameRateDialogState confirmChangeFrameRateDialogState = (ConfirmChangeFrameRateDialogState) p0;
        // A null state throws here instead of falling through to the instanceof check.
        Intrinsics.checkNotNullParameter(confirmChangeFrameRateDialogState, "it");
        if (confirmChangeFrameRateDialogState instanceof ConfirmChangeFrameRateDialogState.Opened) {
            FrameRateType frameRate = ((ConfirmChangeFrameRateDialogState.Opened) confirmChangeFrameRateDialogState).getFrameRate();
            HelpAndSettingsWindow helpAndSettingsWindow = this.settingsView;
            Context context = helpAndSettingsWindow.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Without an activity the Opened state is silently skipped and no dialog appears.
            Context findActivity = HelpAndSettingsWindow.findActivity(context);
            if (findActivity != null) {
                // The short name is resolved first because the title string takes it as a format
                // argument.
                String string = findActivity.getString(frameRate.getShortNameRes());
                Intrinsics.checkNotNullExpressionValue(string, "activity.getString(frameRate.shortNameRes)");
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(findActivity, R.style.HelpAndSettingsDialogStyle);
                dialogBuilder.getContext();
                dialogBuilder.setTitle(findActivity.getString(R.string.duplicate_and_change_frame_rate_title, string));
                dialogBuilder.setMessage(R.string.duplicate_and_change_frame_rate_message);
                dialogBuilder.setPositiveButton(R.string.duplicate_and_change_frame_rate_yes, new MultiActionClickListener(frameRate, 0));
                dialogBuilder.setNegativeButton(R.string.Cancel, new DialogActionListener(2));
                // No reference to the dialog is kept, so this handler cannot dismiss it when a
                // later state arrives.
                dialogBuilder.show();
            }
        }
        return Unit.INSTANCE;
    }
}
