/*
 * Shows SingleSelectionItem choices in an AlertDialog placed next to a point or an anchor view,
 * and reports the chosen item. show inflates one of two layouts by item count into smallBinding or
 * binding, sets the title, shows the dialog and fires onWindowOpened. It then fills the list
 * through setUpSelectionInfo and sizes and places the window. A click goes through
 * FieldSelectionListener, which calls onFieldSelected and later dismiss. The close button
 * (WindowCloseAction) and any other dialog dismissal (DismissListener) also end in dismiss, which
 * drops the bindings and fires onWindowDismissed.
 */
package ui.singleselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.export.ui.ExportDestinationAdapter;
import app.gallery.selection.ProjectInfoActions;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;
import app.project.sorting.SingleSelectionItem;
import app.ui.binding.PopupListBinding;
import app.ui.importlist.ValueCallbacks;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SingleSelectionPopup extends FrameLayout {
    /**
     * Binding of the regular layout, set by show for six or more items and cleared by dismiss.
     */
    public PopupListBinding binding;
    /**
     * Dialog from the latest show, assigned only after it is shown and positioned; dismiss leaves
     * the dialog alone while this is null.
     */
    public AlertDialog dialog;
    public Function1 onFieldSelected;
    public Function0 onWindowDismissed;
    public Function0 onWindowOpened;
    /**
     * Binding of the small layout, set for up to five items; setUpTitle and setUpSelectionInfo act
     * on whichever of the two bindings is non-null.
     */
    public PopupListBinding smallBinding;

    public SingleSelectionPopup(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        PopupSize popupSize = PopupSize.Small;
        // The three callbacks start as shared defaults from ProjectInfoActions and ValueCallbacks
        // until replaced, and the setters reject null, so each one can always be invoked.
        this.onWindowOpened = ProjectInfoActions.windowOpenedAction;
        this.onWindowDismissed = ProjectInfoActions.windowDismissedAction;
        this.onFieldSelected = ValueCallbacks.itemSelected;
    }

    /**
     * Clearing the listener before dismiss keeps DismissListener from calling this method a second
     * time, which would fire onWindowDismissed twice.
     */
    public final void dismiss() {
        AlertDialog alertDialog2 = this.dialog;
        if (alertDialog2 != null) {
            alertDialog2.setOnDismissListener(null);
        }
        AlertDialog alertDialog22 = this.dialog;
        if (alertDialog22 != null) {
            alertDialog22.dismiss();
        }
        // With both bindings dropped, later setUpTitle or setUpSelectionInfo calls do nothing
        // until show inflates again.
        this.smallBinding = null;
        this.binding = null;
        this.onWindowDismissed.invoke();
    }

    /**
     * Gives each non-null binding a new adapter over items with a FieldSelectionListener whose
     * caseId matches the layout (0 small, 1 regular), then scrolls relative to the first selected
     * item.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    private final void setUpSelectionInfo(List<SingleSelectionItem> items) {
        int iMin2;
        PopupListBinding popupListBinding = this.smallBinding;
        if (popupListBinding != null) {
            ExportDestinationAdapter exportDestinationAdapter = new ExportDestinationAdapter(items);
            exportDestinationAdapter.onItemClick = new FieldSelectionListener(exportDestinationAdapter, this, 0);
            RecyclerView recyclerView = popupListBinding.recyclerView;
            recyclerView.setAdapter(exportDestinationAdapter);
            Iterator<SingleSelectionItem> it = items.iterator();
            // i2 ends as the index of the first selected item, or -1 when none is selected.
            int i2 = 0;
            while (true) {
                if (it.hasNext()) {
                    if (it.next().isSelected) {
                        break;
                    } else {
                        i2++;
                    }
                } else {
                    i2 = -1;
                    break;
                }
            }
            // keep a few rows above the selected item visible
            recyclerView.scrollToPosition(Math.min(3 + i2, items.size() - 1));
        }
        PopupListBinding popupListBinding2 = this.binding;
        if (popupListBinding2 != null) {
            ExportDestinationAdapter exportDestinationAdapter2 = new ExportDestinationAdapter(items);
            exportDestinationAdapter2.onItemClick = new FieldSelectionListener(exportDestinationAdapter2, this, 1);
            RecyclerView recyclerView2 = popupListBinding2.recyclerView;
            recyclerView2.setAdapter(exportDestinationAdapter2);
            Iterator<SingleSelectionItem> it2 = items.iterator();
            int i3 = 0;
            while (true) {
                if (it2.hasNext()) {
                    if (it2.next().isSelected) {
                        iMin2 = i3;
                        break;
                    } else {
                        i3++;
                    }
                } else {
                    iMin2 = -1;
                    break;
                }
            }
            // With 10 items and index 2 selected this scrolls to 5; with index 8 it is capped at
            // 9, the last row; with none selected it scrolls to 2.
            recyclerView2.scrollToPosition(Math.min(iMin2 + 3, items.size() - 1));
        }
    }

    /**
     * Sets the title text and close action on each non-null binding. Here the WindowCloseAction
     * caseId is 0 for the regular layout and 1 for the small one, the reverse of the
     * FieldSelectionListener numbering.
     */
    private final void setUpTitle(String type) {
        PopupWindowTitleView popupWindowTitleView;
        PopupWindowTitleView popupWindowTitleView2;
        PopupListBinding popupListBinding = this.binding;
        if (popupListBinding != null && (popupWindowTitleView2 = popupListBinding.titleView) != null) {
            popupWindowTitleView2.setPopupWindowTitle(type);
            popupWindowTitleView2.setOnCloseButtonClicked(new WindowCloseAction(this, 0));
        }
        PopupListBinding popupListBinding2 = this.smallBinding;
        if (popupListBinding2 != null && (popupWindowTitleView = popupListBinding2.titleView) != null) {
            popupWindowTitleView.setPopupWindowTitle(type);
            popupWindowTitleView.setOnCloseButtonClicked(new WindowCloseAction(this, 1));
        }
    }

    public final Function1 getOnFieldSelected() {
        return this.onFieldSelected;
    }

    public final Function0 getOnWindowDismissed() {
        return this.onWindowDismissed;
    }

    public final Function0 getOnWindowOpened() {
        return this.onWindowOpened;
    }

    /**
     * Each setter rejects null through checkNotNullParameter before storing.
     */
    public final void setOnFieldSelected(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onFieldSelected = function1;
    }

    public final void setOnWindowDismissed(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onWindowDismissed = function0;
    }

    public final void setOnWindowOpened(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onWindowOpened = function0;
    }

    /**
     * x and y are the point the window is placed from; when called by showAtAnchor they are
     * relative to the activity's decor view.
     */
    public final void show(int x, int y, String title, List<SingleSelectionItem> singleSelectionTypes) {
        Intrinsics.checkNotNullParameter(singleSelectionTypes, "singleSelectionTypes");
        int size = singleSelectionTypes.size();
        // size and layoutSize hold the same count; the layout cut-off below is 6 items, while the
        // height cut-off is 7.
        int layoutSize = singleSelectionTypes.size();
        // i2 holds the ID named in the error if a required child is missing: the list ID by
        // default, switched to the title view ID when that is the one absent.
        int i2 = R.id.rv_single_selection;
        ConstraintLayout constraintLayout;
        inflate: {
            // Counts 0 to 5 use the small layout; six or more fall through to the regular one.
            if (layoutSize >= 0 && layoutSize < 6) {
                PopupSize popupSize = PopupSize.Small;
                View viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.single_selection_small_view, null, false);
                PopupWindowTitleView popupWindowTitleView = (PopupWindowTitleView) ViewBindings.findChildViewById(viewInflate, R.id.popup_window_title_view);
                if (popupWindowTitleView != null) {
                    constraintLayout = (ConstraintLayout) viewInflate;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rv_single_selection);
                    if (recyclerView != null) {
                        this.smallBinding = new PopupListBinding(constraintLayout, popupWindowTitleView, constraintLayout, recyclerView, 0);
                        // break inflate leaves the labeled block with constraintLayout assigned;
                        // every other path out of the block throws NullPointerException naming the
                        // missing resource.
                        break inflate;
                    }
                } else {
                    i2 = R.id.popup_window_title_view;
                }
                String resourceName = viewInflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            PopupSize popupSize = PopupSize.Small;
            View viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.single_selection_view, null, false);
            PopupWindowTitleView popupWindowTitleView = (PopupWindowTitleView) ViewBindings.findChildViewById(viewInflate, R.id.popup_window_title_view);
            if (popupWindowTitleView != null) {
                constraintLayout = (ConstraintLayout) viewInflate;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rv_single_selection);
                if (recyclerView != null) {
                    this.binding = new PopupListBinding(constraintLayout, popupWindowTitleView, constraintLayout, recyclerView, 1);
                    break inflate;
                }
            } else {
                i2 = R.id.popup_window_title_view;
            }
            String resourceName = viewInflate.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A null title falls back to the project_sorting_type_field string.
        if (title == null) {
            title = getContext().getString(R.string.project_sorting_type_field);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(com.so\u2026oject_sorting_type_field)");
        }
        setUpTitle(title);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setView(constraintLayout);
        AlertDialog alertDialog2E = alertDialogBuilder.create();
        // DismissListener case 0 routes any dismissal of this dialog back into dismiss().
        alertDialog2E.setOnDismissListener(new DismissListener(this, 0));
        alertDialog2E.show();
        // onWindowOpened fires once the dialog is visible but before the list is filled.
        this.onWindowOpened.invoke();
        int dimension = (int) getResources().getDimension(R.dimen.single_selection_window_width);
        int dimension2 = (int) getResources().getDimension(R.dimen.main_margin_36dp);
        int dimension3 = (int) getResources().getDimension(R.dimen.single_selection_window_max_height);
        // Fewer than 7 items pass -2 as the window height; 7 or more use the max-height dimension.
        // So 6 items get the regular layout with the -2 height.
        int i4 = (size < 0 || size >= 7) ? dimension3 : -2;
        setUpSelectionInfo(singleSelectionTypes);
        Window window = alertDialog2E.getWindow();
        if (window != null) {
            window.setGravity(8388659);
            window.setLayout(dimension, i4);
            window.clearFlags(2);
            window.setBackgroundDrawable(null);
            // The small binding wins when both are set; its root is measured to get the content
            // height used for vertical placement.
            ViewBinding vb = this.smallBinding;
            if (vb == null) {
                vb = this.binding;
            }
            View viewB = vb != null ? vb.getRoot() : null;
            if (viewB != null) {
                int iMakeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                viewB.measure(iMakeMeasureSpec, iMakeMeasureSpec);
            }
            int measuredHeight = viewB != null ? viewB.getMeasuredHeight() : 0;
            // The measured height is capped at the same maximum used for the window height, so the
            // offset matches a window fixed at that height.
            if (measuredHeight > dimension3) {
                measuredHeight = dimension3;
            }
            // place the popup to the left of and above the given point
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = x - dimension;
            // Example: x 1000, y 800, window width 300 px, measured height 400 px and margin 90 px
            // give attributes.x 700 and attributes.y 310.
            attributes.y = (y - measuredHeight) - dimension2;
            window.setAttributes(attributes);
        }
        // Stored last, so a dismiss() during the steps above would not reach this dialog.
        this.dialog = alertDialog2E;
    }

    /**
     * Converts the anchor's screen position into coordinates relative to the activity's decor
     * view, then passes the anchor's right edge as x and its top as y to show.
     */
    public final void showAtAnchor(View anchorView, List<SingleSelectionItem> singleSelectionTypes, String title) {
        Intrinsics.checkNotNullParameter(anchorView, "anchor");
        Intrinsics.checkNotNullParameter(singleSelectionTypes, "singleSelectionTypes");
        int[] iArr = new int[2];
        anchorView.getLocationOnScreen(iArr);
        int[] iArr2 = new int[2];
        for (int i2 = 0; i2 < 2; i2++) {
            iArr2[i2] = 0;
        }
        Context context = getContext();
        View decorView = null;
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                decorView = window.getDecorView();
            }
        }
        // When the context is not an Activity or has no window, the decor offset stays at 0, 0 and
        // raw screen coordinates are used.
        if (decorView != null) {
            decorView.getLocationOnScreen(iArr2);
        }
        int i2 = ArraysKt.first(iArr) - ArraysKt.first(iArr2);
        // Example: anchor at screen (500, 900) with width 120 and decor at (0, 60) gives show(620,
        // 840, ...). show takes the title before the list, the reverse of this method's order.
        show(anchorView.getWidth() + i2, ArraysKt.last(iArr) - ArraysKt.last(iArr2), title, singleSelectionTypes);
    }
}
