/*
 * A single click listener class that serves the three choice rows of MediaSearchPopup, with kind
 * picking the callback. Kind 0 runs onCurrentSelected, 1 runs onAllSelected, and any other value
 * runs the folder-row callback. Each branch then dismisses the popup window.
 */
package app.ui.mediasources;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaSearchPopup popup;

    public ChoiceClickListener(MediaSearchPopup mediaSearchPopup, int i) {
        this.kind = i;
        this.popup = mediaSearchPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        MediaSearchPopup mediaSearchPopup = this.popup;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mediaSearchPopup, "this$0");
                // The callback runs while the window is still showing; dismiss() then also fires
                // the OnDismissListener that MediaSearchPopup installs.
                mediaSearchPopup.onCurrentSelected.invoke();
                mediaSearchPopup.popupWindow.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mediaSearchPopup, "this$0");
                mediaSearchPopup.onAllSelected.invoke();
                mediaSearchPopup.popupWindow.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(mediaSearchPopup, "this$0");
                mediaSearchPopup.onStoryblocksFolderSelected.invoke();
                mediaSearchPopup.popupWindow.dismiss();
                return;
        }
    }
}
