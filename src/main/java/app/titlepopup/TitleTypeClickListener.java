/*
 * Forwards taps on the three buttons of TitleTypeSelectorView to the selector's matching
 * no-argument callback. The action id given at construction chooses it: 0 is image, 1 is shape,
 * and anything else is text.
 */
package app.titlepopup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TitleTypeClickListener implements View.OnClickListener {
    public final int actionId;
    public final TitleTypeSelectorView selector;

    public TitleTypeClickListener(TitleTypeSelectorView titleTypeSelectorView, int i) {
        this.actionId = i;
        this.selector = titleTypeSelectorView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        TitleTypeSelectorView titleTypeSelectorView = this.selector;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(titleTypeSelectorView, "this$0");
                titleTypeSelectorView.onImageSelected.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(titleTypeSelectorView, "this$0");
                titleTypeSelectorView.onShapeSelected.invoke();
                return;
            // The selector passes 2 here. The callback field is read at tap time, so a setter
            // called after construction takes effect.
            default:
                Intrinsics.checkNotNullParameter(titleTypeSelectorView, "this$0");
                titleTypeSelectorView.onTextSelected.invoke();
                return;
        }
    }
}
