package app.titlepopup;

import android.view.View;

import com.google.gson.internal.r_2;

/**
 * Maps a grid button click to a LayerPosition on the owning popup.
 */
public final class LayerPositionClickListener implements View.OnClickListener {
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
        // Ids 0 to 7 follow LayerPosition order; any other id selects Downright.
        switch (i) {
            case 0:
                r_2.m(layerPositionPopupView, "this$0");
                // selectPosition notifies first and then stores the position.
                layerPositionPopupView.selectPosition(LayerPosition.Upleft);
                return;
            case 1:
                r_2.m(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Up);
                return;
            case 2:
                r_2.m(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Upright);
                return;
            case 3:
                r_2.m(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Left);
                return;
            case 4:
                r_2.m(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Center);
                return;
            case 5:
                r_2.m(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Right);
                return;
            case 6:
                r_2.m(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Downleft);
                return;
            case 7:
                r_2.m(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Down);
                return;
            default:
                r_2.m(layerPositionPopupView, "this$0");
                layerPositionPopupView.selectPosition(LayerPosition.Downright);
                return;
        }
    }
}
