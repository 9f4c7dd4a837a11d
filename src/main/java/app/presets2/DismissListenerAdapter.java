/*
 * One PopupWindow dismiss listener is shared by many popup views. Each popup registers an instance
 * holding itself and a selector, and onDismiss casts the stored FrameLayout back to that popup's
 * class and runs its close notification. The selector must match the owner's class: a mismatch
 * fails with ClassCastException when the popup is dismissed, not when the listener is built. Most
 * branches just invoke the owner's window-closed callback. A few first clear shared state or
 * report a pending choice.
 */
package app.presets2;

import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.colortag.ColorTagPanel;
import app.dispute.ClaimDisputePopup;
import app.fontpicker.FontPickerPopup;
import app.gallery.selection.SelectedGalleryMediaWindow;
import app.marker.ui.DeleteAllMarkersWindow;
import app.project.sorting.ProjectSortingView;
import app.settings2.HelpAndSettingsWindow;
import app.titlepopup.LayerOrder;
import app.titlepopup.LayerOrderPopupView;
import app.titlepopup.LayerPosition;
import app.titlepopup.LayerPositionPopupView;
import app.ui.clipboard.AddClipWindow;
import app.ui.clipboard.ClipboardWindow;
import app.ui.clipboard.LayoutsWindow;
import app.ui.importlist.ImportMediaWindow;
import app.ui.importlist.ImportProjectWindow;
import app.ui.mediasources.MediaSearchPopup;
import app.ui.mediasources.MediaSourcesPopupView;
import app.viewsort.MediaViewAndSortView;
import kotlin.jvm.internal.Intrinsics;
import app.dialogs.DialogFragmentFactory;
import lorlelia.LorleLiaWindow;
import ui.optimize.OptimizeProjectWindow;

public final class DismissListenerAdapter implements PopupWindow.OnDismissListener {
    public final int windowType;
    /**
     * Typed as FrameLayout so any popup view can be stored; the concrete class is recovered only
     * by the cast in the matching branch.
     */
    public final FrameLayout windowReference;

    public DismissListenerAdapter(FrameLayout frameLayout, int type) {
        this.windowType = type;
        this.windowReference = frameLayout;
    }

    @Override
    public final void onDismiss() {
        int type = this.windowType;
        FrameLayout owner = this.windowReference;
        // Selectors 0 and 1 are registered by the RenamePresetWindow and SavePresetWindow
        // constructors. Both end in closeAndNotify, which closes the window's coroutine scope and
        // then calls its window-closed callback.
        switch (type) {
            case 0:
                RenamePresetWindow.onWindowDismissed((RenamePresetWindow) owner);
                return;
            case 1:
                SavePresetWindow.onWindowDismissed((SavePresetWindow) owner);
                return;
            case 2:
                UserPresetMenu.onWindowDismissed((UserPresetMenu) owner);
                return;
            case 3:
                ((ColorTagPanel) owner).getOnWindowClosed().invoke();
                return;
            case 4:
                LorleLiaWindow lorleLiaWindow = (LorleLiaWindow) owner;
                Intrinsics.checkNotNullParameter(lorleLiaWindow, "this$0");
                lorleLiaWindow.getOnWindowClosed().invoke();
                return;
            case 5:
                ((FontPickerPopup) owner).getOnWindowClosed().invoke();
                return;
            case 6:
                HelpAndSettingsWindow settingsWindow = (HelpAndSettingsWindow) owner;
                Intrinsics.checkNotNullParameter(settingsWindow, "this$0");
                // Before the settings window reports its closing, the DialogFragmentFactory
                // singleton is reset and the static activeSettings reference is cleared. That
                // reference is therefore already null when onWindowClosed runs last.
                DialogFragmentFactory.getInstance().reset();
                HelpAndSettingsWindow.activeSettings = null;
                settingsWindow.onWindowClosed.invoke();
                return;
            case 7:
                ((SelectedGalleryMediaWindow) owner).getOnWindowClosed().invoke();
                return;
            case 8:
                ImportMediaWindow.onWindowDismissed((ImportMediaWindow) owner);
                return;
            case 9:
                ImportProjectWindow.onWindowDismissed((ImportProjectWindow) owner);
                return;
            case 10:
                ((DeleteAllMarkersWindow) owner).getOnWindowClosed().invoke();
                return;
            case 11:
                OptimizeProjectWindow.notifyWindowClosed((OptimizeProjectWindow) owner);
                return;
            case 12:
                ProjectSortingView sortingView = (ProjectSortingView) owner;
                Intrinsics.checkNotNullParameter(sortingView, "this$0");
                sortingView.getOnWindowClosed().invoke();
                return;
            case 13:
                ClaimDisputePopup.init$lambda$2((ClaimDisputePopup) owner);
                return;
            case 14:
                ((MediaViewAndSortView) owner).getOnWindowClosed().invoke();
                return;
            case 15:
                LayerOrderPopupView orderView = (LayerOrderPopupView) owner;
                Intrinsics.checkNotNullParameter(orderView, "this$0");
                // A layer order is reported only when one was chosen, meaning order is non-null.
                // onDismiss is invoked in either case and after the change, so an onDismiss
                // listener sees the change already delivered. Example: opening and closing without
                // a pick fires only onDismiss.
                LayerOrder selectedOrder = orderView.order;
                if (selectedOrder != null) {
                    orderView.onOrderChanged.invoke(selectedOrder);
                }
                orderView.onDismiss.invoke();
                return;
            case 16:
                LayerPositionPopupView positionView = (LayerPositionPopupView) owner;
                Intrinsics.checkNotNullParameter(positionView, "this$0");
                // Same pattern as the layer order branch: a null position skips onPositionChanged,
                // and onDismiss always follows.
                LayerPosition selectedPosition = positionView.position;
                if (selectedPosition != null) {
                    positionView.onPositionChanged.invoke(selectedPosition);
                }
                positionView.onDismiss.invoke();
                return;
            case 17:
                ((MediaSearchPopup) owner).getOnWindowClosed().invoke();
                return;
            case 18:
                MediaSourcesPopupView.onWindowDismissed((MediaSourcesPopupView) owner);
                return;
            case 19:
                AddClipWindow.notifyWindowClosed((AddClipWindow) owner);
                return;
            case 20:
                ClipboardWindow clipboardWindow = (ClipboardWindow) owner;
                Intrinsics.checkNotNullParameter(clipboardWindow, "this$0");
                clipboardWindow.onWindowClosed.invoke();
                return;
            // Any selector outside 0 to 20, including negative values, lands here and is treated
            // as a LayoutsWindow.
            default:
                LayoutsWindow layoutsWindow = (LayoutsWindow) owner;
                Intrinsics.checkNotNullParameter(layoutsWindow, "this$0");
                layoutsWindow.onWindowClosed.invoke();
                return;
        }
    }
}
