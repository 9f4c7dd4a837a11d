/*
 * Shows or dismisses one of the title settings fragment's two layer popups, anchored as a
 * drop-down below a given view. Both popups come from the fragment's Lazy fields, so the first
 * getValue creates the popup, and a null popup makes the run do nothing. When the order popup is
 * shown, the current ViewState is read to tell the popup which position is selected and which
 * position is last.
 */
package app.titles;

import android.view.View;

import com.pelnodor.luma.domain.entity.title.TitleLayer;

import kotlin.Lazy;
import app.title.TitleEditorViewModel;
import app.title.ViewState;
import app.titlepopup.LayerOrderPopupView;
import app.titlepopup.LayerPositionPopupView;
import app.viewmodel.StateViewModel;

import java.util.Iterator;

public final class PopupRunnable implements Runnable {
    /**
     * Selects the popup: 0 means the layer position popup, and every other value means the layer
     * order popup.
     */
    public final int index;
    /**
     * true shows the popup; false dismisses it.
     */
    public final boolean show;
    public final TitleSettingsFragment this$0;
    public final View anchor;

    public PopupRunnable(boolean show, TitleSettingsFragment titleSettingsFragment, View view, int index) {
        this.index = index;
        this.show = show;
        this.this$0 = titleSettingsFragment;
        this.anchor = view;
    }

    @Override
    public final void run() {
        int index = this.index;
        View anchor = this.anchor;
        boolean show = this.show;
        TitleSettingsFragment titleSettingsFragment = this.this$0;
        switch (index) {
            case 0:
                {
                    Lazy popup = titleSettingsFragment.layerPositionPopup;
                    if (show) {
                        LayerPositionPopupView positionPopup = (LayerPositionPopupView) popup.getValue();
                        if (positionPopup != null) {
                            // Mode 0 is UNSPECIFIED, so the popup is measured at its natural size
                            // before the window places it.
                            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            positionPopup.measure(measureSpec, measureSpec);
                            // Offsets 0, 0 put the popup directly under the anchor's left edge.
                            positionPopup.popupWindow.showAsDropDown(anchor, 0, 0);
                        }
                    } else {
                        LayerPositionPopupView positionPopup = (LayerPositionPopupView) popup.getValue();
                        if (positionPopup != null) {
                            positionPopup.popupWindow.dismiss();
                        }
                    }
                    return;
                }
            default:
                {
                    Lazy popup = titleSettingsFragment.layerOrderPopup;
                    if (show) {
                        LayerOrderPopupView orderPopup = (LayerOrderPopupView) popup.getValue();
                        if (orderPopup != null) {
                            StateViewModel viewModel = (TitleEditorViewModel) titleSettingsFragment.getViewModel();
                            Iterator it = ((ViewState) viewModel.getCurrentValue()).titleLayerList.iterator();
                            // Position of the selected layer in the layer list, or -1 when none matches.
                            int selectedIndex = 0;
                            // Linear search by layer id. With layer ids 4, 7 and 9 and a selected
                            // id of 7, the loop breaks with selectedIndex 1. A null selected
                            // layer, or an id that is not in the list, runs the loop to the end.
                            while (true) {
                                if (!it.hasNext()) {
                                    selectedIndex = -1;
                                    break;
                                }
                                TitleLayer titleLayer = (TitleLayer) it.next();
                                // The selected layer is read again from the current state on each
                                // pass rather than cached before the loop.
                                TitleLayer selectedLayer = ((ViewState) viewModel.getCurrentValue()).selectedLayer;
                                if (selectedLayer != null && titleLayer.getId() == selectedLayer.getId()) {
                                    break;
                                }
                                selectedIndex++;
                            }
                            // Last valid list position: for 3 layers maxIndex is 2. An empty list
                            // gives -1, the same value as selectedIndex when nothing matches.
                            int maxIndex = ((ViewState) ((TitleEditorViewModel) titleSettingsFragment.getViewModel()).getCurrentValue()).titleLayerList.size() - 1;
                            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            orderPopup.measure(measureSpec, measureSpec);
                            orderPopup.popupWindow.showAsDropDown(anchor, 0, 0);
                            // Both indexes are set after the window is shown, and updateButtons
                            // runs last so it sees both new values.
                            orderPopup.selectedIndex = selectedIndex;
                            orderPopup.maxIndex = maxIndex;
                            orderPopup.updateButtons();
                            return;
                        }
                    } else {
                        LayerOrderPopupView orderPopup = (LayerOrderPopupView) popup.getValue();
                        if (orderPopup != null) {
                            orderPopup.popupWindow.dismiss();
                        }
                    }
                    return;
                }
        }
    }
}
