/*
 * Handles taps on the four buttons of LayerOrderPopupView, using one listener instance per button.
 * The action id fixed at construction tells the instances apart. Each tap first passes the chosen
 * LayerOrder to the popup's onOrderChanging callback. It then stores that move in the popup's
 * order field, moves selectedIndex within 0..maxIndex, and calls updateButtons so the buttons'
 * enabled state follows the new index.
 */
package app.titlepopup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class LayerOrderClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is Front, 1 Forward, 2 Backward, and any other value Back.
     */
    public final int actionId;
    public final LayerOrderPopupView owner;

    public LayerOrderClickListener(LayerOrderPopupView layerOrderPopupView, int i) {
        this.actionId = i;
        this.owner = layerOrderPopupView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        LayerOrderPopupView layerOrderPopupView = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(layerOrderPopupView, "this$0");
                Function1 function1 = layerOrderPopupView.onOrderChanging;
                LayerOrder layerOrder = LayerOrder.Front;
                function1.invoke(layerOrder);
                layerOrderPopupView.order = layerOrder;
                // Front jumps straight to the top index; with maxIndex 3, selectedIndex becomes 3
                // whatever it was before.
                layerOrderPopupView.selectedIndex = layerOrderPopupView.maxIndex;
                layerOrderPopupView.updateButtons();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(layerOrderPopupView, "this$0");
                Function1 function12 = layerOrderPopupView.onOrderChanging;
                LayerOrder layerOrder2 = LayerOrder.Forward;
                function12.invoke(layerOrder2);
                layerOrderPopupView.order = layerOrder2;
                int i2 = layerOrderPopupView.selectedIndex;
                // The step is clamped: with maxIndex 3 and selectedIndex 3 the index stays 3,
                // although the callback above has already fired.
                if (i2 < layerOrderPopupView.maxIndex) {
                    layerOrderPopupView.selectedIndex = i2 + 1;
                }
                layerOrderPopupView.updateButtons();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(layerOrderPopupView, "this$0");
                Function1 function13 = layerOrderPopupView.onOrderChanging;
                LayerOrder layerOrder3 = LayerOrder.Backward;
                function13.invoke(layerOrder3);
                layerOrderPopupView.order = layerOrder3;
                int i3 = layerOrderPopupView.selectedIndex;
                // The index never drops below zero; at index 0 a Backward tap still invokes the
                // callback and records the order.
                if (i3 > 0) {
                    layerOrderPopupView.selectedIndex = i3 - 1;
                }
                layerOrderPopupView.updateButtons();
                return;
            // Any id outside 0 to 2 lands here; the popup passes 3.
            default:
                Intrinsics.checkNotNullParameter(layerOrderPopupView, "this$0");
                Function1 function14 = layerOrderPopupView.onOrderChanging;
                LayerOrder layerOrder4 = LayerOrder.Back;
                function14.invoke(layerOrder4);
                layerOrderPopupView.order = layerOrder4;
                layerOrderPopupView.selectedIndex = 0;
                layerOrderPopupView.updateButtons();
                return;
        }
    }
}
