/*
 * Click listener for AddClipWindow's five entries, chosen by kind: 0 voiceover, 1 transition, 2
 * blank clip, 3 main title, and any other value overlay title. Every branch dismisses the popup
 * first and then invokes the matching callback through its getter, so it runs whichever function
 * was set last.
 */
package app.ui.clipboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PopupItemClickListener implements View.OnClickListener {

    public final int kind; // 0..4
    public final AddClipWindow window;

    public PopupItemClickListener(AddClipWindow addClipWindow, int i) {
        this.kind = i;
        this.window = addClipWindow;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        AddClipWindow addClipWindow = this.window;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(addClipWindow, "this$0");
                // Dismissing before invoking means the popup is already closed when the callback
                // runs.
                addClipWindow.popupWindow.dismiss();
                addClipWindow.getOnVoiceoverClick().invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(addClipWindow, "this$0");
                addClipWindow.popupWindow.dismiss();
                addClipWindow.getOnTransitionClick().invoke();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(addClipWindow, "this$0");
                addClipWindow.popupWindow.dismiss();
                addClipWindow.getOnBlankClipClick().invoke();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(addClipWindow, "this$0");
                addClipWindow.popupWindow.dismiss();
                addClipWindow.getOnMainTitleClick().invoke();
                return;
            // Kind 4 ends here, and so does any value outside 0 to 3, since this is the default
            // branch.
            default:
                Intrinsics.checkNotNullParameter(addClipWindow, "this$0");
                addClipWindow.popupWindow.dismiss();
                addClipWindow.getOnOverlayTitleClick().invoke();
                return;
        }
    }
}
