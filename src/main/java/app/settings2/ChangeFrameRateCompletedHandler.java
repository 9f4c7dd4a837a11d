/*
 * Reacts to each new value of the frame-rate-change completion state. When the state is Opened, it
 * shows a Material alert dialog that names the project and the new frame rate; any other state
 * does nothing. The dialog is built on the activity found from the fragment's context, so no
 * dialog appears when no activity is found.
 */
package app.settings2;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.ui.DialogActionListener;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.project.duplicate.ChangeFrameRateCompletedDialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeFrameRateCompletedHandler extends Lambda implements Function1 {
    /**
     * Window whose context is used to find the activity that hosts the dialog.
     */
    public final HelpAndSettingsWindow fragment;

    public ChangeFrameRateCompletedHandler(HelpAndSettingsWindow fragment) {
        // Arity 1, matching the single state argument that invoke takes.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        ChangeFrameRateCompletedDialogState changeFrameRateCompletedDialogState = (ChangeFrameRateCompletedDialogState) value;
        Intrinsics.checkNotNullParameter(changeFrameRateCompletedDialogState, "it");
        if (changeFrameRateCompletedDialogState instanceof ChangeFrameRateCompletedDialogState.Opened) {
            ChangeFrameRateCompletedDialogState.Opened opened = (ChangeFrameRateCompletedDialogState.Opened) changeFrameRateCompletedDialogState;
            String projectName = opened.getProjectName();
            FrameRateType frameRate = opened.getFrameRate();
            Context context = this.fragment.getContext();
            // Throws if the fragment has no context when the state arrives, for example after it
            // has been detached.
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Context activity = HelpAndSettingsWindow.findActivity(context);
            if (activity != null) {
                // The frame rate is shown by its short-name resource, which is resolved to text
                // before it goes into the message.
                String string = activity.getString(frameRate.getShortNameRes());
                Intrinsics.checkNotNullExpressionValue(string, "activity.getString(frameRate.shortNameRes)");
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.HelpAndSettingsDialogStyle);
                dialogBuilder.getContext();
                dialogBuilder.setTitle(R.string.duplicate_and_change_frame_complete_title);
                // The message format takes the project name first and the frame-rate name second.
                dialogBuilder.setMessage(activity.getString(R.string.duplicate_and_change_frame_complete_message, projectName, string));
                dialogBuilder.setPositiveButton(R.string.OK, new DialogActionListener(5));
                dialogBuilder.show();
            }
        }
        // Unit is returned on every path, whether or not a dialog was shown.
        return Unit.INSTANCE;
    }
}
