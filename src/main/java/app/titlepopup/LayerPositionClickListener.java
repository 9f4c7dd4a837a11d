/*
 * Routes taps on the nine position buttons of LayerPositionPopupView to the popup's selectPosition
 * method. There is one instance per button, and the action id given at construction picks which
 * LayerPosition is passed. Ids 0 to 7 follow the enum's declaration order, and every other id
 * falls through to Downright. Unlike the order listener, it keeps no index and leaves the buttons'
 * enabled state alone.
 */
package app.titlepopup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LayerPositionClickListener implements View.OnClickListener {
    /**
     * For 0..8 this equals the LayerPosition ordinal; e.g. 4 selects Center, the fifth constant.
     */
    public final int actionId;
    public final LayerPositionPopupView owner;

    public LayerPositionClickListener(LayerPositionPopupView layerPositionPopupView, int i) {
        this.actionId = i;
        this.owner = layerPositionPopupView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        LayerPositionPopupView layerPositionPopupView = this.owner;
        // Every branch makes the same selectPosition call and differs only in the constant passed.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Upleft);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Up);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Upright);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Left);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Center);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Right);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Downleft);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Down);
                return;
            // The popup passes 8 here, but any larger or negative id would also select Downright.
            default:
                Intrinsics.checkNotNullParameter(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Downright);
                return;
        }
    }
}
