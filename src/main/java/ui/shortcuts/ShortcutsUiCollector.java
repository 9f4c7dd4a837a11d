/*
 * A flow collector with two roles chosen by index. Index 0 scrolls the shortcut grid to an emitted
 * ScrollToPosition, detaching the dialog's scroll listener for the jump and reattaching it in a
 * posted task. Any other index applies an emitted ShortcutMode. FILTERED sets up a vertical list
 * at filter size without the scroller decoration; other modes set up a seven-row horizontal grid
 * at full size with the decoration. A mode change also hides the tabs unless the mode is
 * unfiltered and lets the dialog window wrap its content.
 */
package ui.shortcuts;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luma_touch.lumafusion.edu.databinding.DialogShortcutsInfoBinding;

import com.google.android.material.tabs.TabLayout;
import com.luma_touch.lumafusion.edu.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutsUiCollector implements FlowCollector {
    /**
     * Fixed per instance: 0 selects scrolling, and every other value selects mode handling.
     */
    public final int index;
    public final ShortcutsInfoDialog fragment;

    public ShortcutsUiCollector(ShortcutsInfoDialog shortcutsInfoDialog, int index) {
        this.index = index;
        this.fragment = shortcutsInfoDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // 0 is View.VISIBLE; it stays so unless the mode check below changes it.
        int visibility = 0;
        ShortcutsInfoDialog fragment = this.fragment;
        switch (this.index) {
            case 0:
                ScrollToPosition it = (ScrollToPosition) obj;
                // The instanceof check also filters out null, since a null emission passes the
                // cast above.
                if (it instanceof ScrollToPosition) {
                    int position = it.position;
                    DialogShortcutsInfoBinding panelItemBinding = fragment.getBinding();
                    Intrinsics.checkNotNull(panelItemBinding);
                    final RecyclerView recyclerView = panelItemBinding.rvShortcuts;
                    // The listener is removed first, so the programmatic jump is not reported to
                    // the dialog's scroll listener.
                    recyclerView.setOnScrollChangeListener(null);
                    Object layoutManager = recyclerView.getLayoutManager();
                    // Only a grid layout is scrolled; in filtered mode the manager is a plain
                    // LinearLayoutManager, so the position is ignored.
                    if (!(layoutManager instanceof GridLayoutManager)) {
                        layoutManager = null;
                    }
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    if (gridLayoutManager != null) {
                        // Offset 0 puts the item at the start edge; for example, position 14 in
                        // the seven-row horizontal grid is the first cell of the third column.
                        gridLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                    // Posting defers reattaching until messages already queued on the view's
                    // thread have run.
                    recyclerView.post(() -> recyclerView.setOnScrollChangeListener(fragment.getScrollListener()));
                }
                return unit;
            default:
                ShortcutMode mode = (ShortcutMode) obj;
                // (the dialog's initial tab index is not read here)
                fragment.getClass();
                int dimension2 = 0;
                int dimension = 0;
                LinearLayoutManager layoutManager2 = null;
                // FILTERED gets the vertical list; any other mode, NO_FILTER included, gets the
                // grid.
                if (Intrinsics.areEqual(mode, ShortcutFilterState.FILTERED)) {
                    dimension2 = (int) fragment.getResources().getDimension(R.dimen.shortcuts_info_window_filter_width);
                    dimension = (int) fragment.getResources().getDimension(R.dimen.shortcuts_info_window_filter_height);
                    fragment.getContext();
                    // Orientation 1 is vertical, not reversed.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext(), 1, false);
                    DialogShortcutsInfoBinding panelItemBinding2 = fragment.getBinding();
                    Intrinsics.checkNotNull(panelItemBinding2);
                    RecyclerView recyclerView2 = panelItemBinding2.rvShortcuts;
                    ShortcutsScroller concatAdapter = fragment.getScroller();
                    // checkNotNull throws if the dialog has no scroller at this point.
                    Intrinsics.checkNotNull(concatAdapter);
                    // The scroller is dropped as an item decoration for the list view and added
                    // back for the grid below.
                    recyclerView2.removeItemDecoration(concatAdapter);
                    layoutManager2 = linearLayoutManager;
                } else {
                    dimension2 = (int) fragment.getResources().getDimension(R.dimen.shortcuts_info_window_width);
                    dimension = (int) fragment.getResources().getDimension(R.dimen.shortcuts_info_window_height);
                    fragment.getContext();
                    // Seven spans with orientation 0 (horizontal) lay items out in seven rows that
                    // scroll sideways.
                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(fragment.getContext(), 7, 0, false);
                    DialogShortcutsInfoBinding panelItemBinding3 = fragment.getBinding();
                    Intrinsics.checkNotNull(panelItemBinding3);
                    RecyclerView recyclerView3 = panelItemBinding3.rvShortcuts;
                    ShortcutsScroller concatAdapter2 = fragment.getScroller();
                    Intrinsics.checkNotNull(concatAdapter2);
                    recyclerView3.addItemDecoration(concatAdapter2);
                    layoutManager2 = gridLayoutManager2;
                }
                DialogShortcutsInfoBinding panelItemBinding4 = fragment.getBinding();
                Intrinsics.checkNotNull(panelItemBinding4);
                RecyclerView recyclerView4 = panelItemBinding4.rvShortcuts;
                ViewGroup.LayoutParams layoutParams = recyclerView4.getLayoutParams();
                // The int cast truncates dimension values; for example, 412.6 becomes 412.
                layoutParams.width = dimension2;
                layoutParams.height = dimension;
                recyclerView4.setLayoutParams(layoutParams);
                recyclerView4.setLayoutManager(layoutManager2);
                DialogShortcutsInfoBinding panelItemBinding5 = fragment.getBinding();
                Intrinsics.checkNotNull(panelItemBinding5);
                TabLayout tabLayout = panelItemBinding5.layTabs;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.layTabs");
                // Tabs stay visible (0) only for NO_FILTER; any other mode sets GONE (8), which
                // frees their space.
                if (!Intrinsics.areEqual(mode, ShortcutFilterState.NO_FILTER)) {
                    visibility = 8;
                }
                tabLayout.setVisibility(visibility);
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // -2 is WRAP_CONTENT for both width and height, so the window takes the
                        // RecyclerView's new size.
                        window.setLayout(-2, -2);
                    }
                }
                return unit;
        }
    }
}
