/*
 * Routes taps on the image preview's buttons to the owning ImagePreviewFragment. One listener
 * class serves several buttons, and the action code fixed at construction tells them apart. Codes
 * 1 and 2 call the info view model's primary and secondary button handlers, and any other unlisted
 * code calls its extra button handler. Code 0 passes a new PlayerStateSuspendAction for the
 * fragment to l3.R0. Code 3 resolves a paste mode from the panel view model and maps it through
 * InsertModeSwitchMap to one editor track operation.
 */
package app.player.ui;

import android.view.View;

import app.storyline.PasteMode;

import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Action code that picks the branch in onClick; it is final, so a listener never changes which
     * button it serves.
     */
    public final int action;
    public final ImagePreviewFragment fragment;

    public ActionClickListener(ImagePreviewFragment imagePreviewFragment, int i) {
        this.action = i;
        this.fragment = imagePreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ImagePreviewFragment imagePreviewFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = ImagePreviewFragment.initialValue;
                Intrinsics.checkNotNullParameter(imagePreviewFragment, "this$0");
                l3.R0(r_2.J(imagePreviewFragment), null, null, new PlayerStateSuspendAction(imagePreviewFragment, null), 3);
                return;
            case 1:
                int i3 = ImagePreviewFragment.initialValue;
                Intrinsics.checkNotNullParameter(imagePreviewFragment, "this$0");
                imagePreviewFragment.getInfoViewModel().onPrimaryButtonClick();
                return;
            case 2:
                int i4 = ImagePreviewFragment.initialValue;
                Intrinsics.checkNotNullParameter(imagePreviewFragment, "this$0");
                imagePreviewFragment.getInfoViewModel().onSecondaryButtonClick();
                return;
            case 3:
                int i5 = ImagePreviewFragment.initialValue;
                Intrinsics.checkNotNullParameter(imagePreviewFragment, "this$0");
                // resolvePasteMode is called with false. The mode's ordinal is looked up in
                // InsertModeSwitchMap so the branches test the stable numbers 1, 2 and 3 rather
                // than raw ordinals; for example, Insert maps to 2 and calls insertInMainTrack.
                PasteMode pasteMode = imagePreviewFragment.getPanelViewModel().resolvePasteMode(false);
                int i6 = InsertModeSwitchMap.$SwitchMap$app$storyline$PasteMode[pasteMode.ordinal()];
                if (i6 == 1) {
                    imagePreviewFragment.getEditorViewModel().overwriteMainTrack();
                    return;
                } else if (i6 == 2) {
                    imagePreviewFragment.getEditorViewModel().insertInMainTrack();
                    return;
                } else if (i6 == 3) {
                    imagePreviewFragment.getEditorViewModel().addToAnotherEmptyTrack();
                    return;
                } else {
                    return;
                }
            // Every code other than 0 to 3, including negative ones, lands here.
            default:
                int i7 = ImagePreviewFragment.initialValue;
                Intrinsics.checkNotNullParameter(imagePreviewFragment, "this$0");
                imagePreviewFragment.getInfoViewModel().onExtraButtonClick();
                return;
        }
    }
}
