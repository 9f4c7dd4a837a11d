/*
 * Click listener for a ClipboardWindow's confirm actions. Kind 0 runs the copy path and any other
 * kind runs the cut path. Both paths dismiss the popup first, then pass the window's
 * clipboardState selectedAssetList and clearSelectionOnCopy to onCopy or onCut. clipboardState
 * must be set before a click; otherwise the click throws an uninitialized-property exception after
 * the popup has already been dismissed.
 */
package app.ui.clipboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int kind; // 0..1
    public final ClipboardWindow window;

    public ConfirmClickListener(ClipboardWindow clipboardWindow, int i) {
        this.kind = i;
        this.window = clipboardWindow;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        ClipboardWindow clipboardWindow = this.window;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(clipboardWindow, "this$0");
                // The popup is closed before the callback runs, so the callback never sees it
                // still open.
                clipboardWindow.popupWindow.dismiss();
                Function2 function2 = clipboardWindow.onCopy;
                ClipboardWindowTuning state = clipboardWindow.clipboardState;
                if (state == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("state");
                    throw null;
                } else {
                    function2.invoke(state.selectedAssetList, state.clearSelectionOnCopy);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(clipboardWindow, "this$0");
                clipboardWindow.popupWindow.dismiss();
                Function2 function22 = clipboardWindow.onCut;
                ClipboardWindowTuning state2 = clipboardWindow.clipboardState;
                if (state2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("state");
                    throw null;
                } else {
                    // The cut path hands over the same two values as copy, including the
                    // clearSelectionOnCopy flag.
                    function22.invoke(state2.selectedAssetList, state2.clearSelectionOnCopy);
                    return;
                }
        }
    }
}
