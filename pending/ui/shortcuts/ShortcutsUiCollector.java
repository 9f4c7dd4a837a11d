package ui.shortcuts;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PanelItemBinding;

import com.google.android.material.datepicker.j_2;
import com.google.android.material.tabs.TabLayout;
import com.luma_touch.lumafusion.edu.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One collector class serves two flows: index 0 takes scroll requests, and any other index takes
 * mode changes.
 */
public final class ShortcutsUiCollector implements FlowCollector {
    public final int index;
    public final ShortcutsInfoDialog fragment;

    public ShortcutsUiCollector(ShortcutsInfoDialog shortcutsInfoDialog, int index) {
        this.index = index;
        this.fragment = shortcutsInfoDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int visibility = 0;
        ShortcutsInfoDialog fragment = this.fragment;
        switch (this.index) {
            case 0:
                ScrollToPosition it = (ScrollToPosition) obj;
                if (it instanceof ScrollToPosition) {
                    int position = it.position;
                    PanelItemBinding panelItemBinding = fragment.binding;
                    com.google.gson.internal.r_2.j(panelItemBinding);
                    final RecyclerView recyclerView = (RecyclerView) panelItemBinding.thirdView;
                    // The scroll listener is removed before the jump so the programmatic scroll is
                    // not treated as a user scroll; the posted runnable runs after layout.
                    recyclerView.setOnScrollChangeListener(null);
                    Object layoutManager = recyclerView.getLayoutManager();
                    // The jump happens only under a grid layout; in filtered (linear) mode the
                    // scroll request is dropped.
                    if (!(layoutManager instanceof GridLayoutManager)) {
                        layoutManager = null;
                    }
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    if (gridLayoutManager != null) {
                        gridLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                    recyclerView.post(new d.l0_2(26, recyclerView, fragment));
                }
                return unit;
            default:
                ShortcutMode mode = (ShortcutMode) obj;
                int initialIndex = ShortcutsInfoDialog.INITIAL_INDEX;
                fragment.getClass();
                int dimension2 = 0;
                int dimension = 0;
                LinearLayoutManager layoutManager2 = null;
                // Filtered mode uses a single-column linear list with the filter window size;
                // every other mode uses a 7-span grid with the full window size.
                if (com.google.gson.internal.r_2.e(mode, ShortcutFilterState.FILTERED)) {
                    dimension2 = (int) fragment.getResources().getDimension(R.dimen.shortcuts_info_window_filter_width);
                    dimension = (int) fragment.getResources().getDimension(R.dimen.shortcuts_info_window_filter_height);
                    fragment.getContext();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                    PanelItemBinding panelItemBinding2 = fragment.binding;
                    com.google.gson.internal.r_2.j(panelItemBinding2);
                    RecyclerView recyclerView2 = (RecyclerView) panelItemBinding2.thirdView;
                    j_2 concatAdapter = fragment.concatAdapter;
                    com.google.gson.internal.r_2.j(concatAdapter);
                    recyclerView2.removeItemDecoration(concatAdapter);
                    layoutManager2 = linearLayoutManager;
                } else {
                    dimension2 = (int) fragment.getResources().getDimension(R.dimen.shortcuts_info_window_width);
                    dimension = (int) fragment.getResources().getDimension(R.dimen.shortcuts_info_window_height);
                    fragment.getContext();
                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(7, 0);
                    PanelItemBinding panelItemBinding3 = fragment.binding;
                    com.google.gson.internal.r_2.j(panelItemBinding3);
                    RecyclerView recyclerView3 = (RecyclerView) panelItemBinding3.thirdView;
                    j_2 concatAdapter2 = fragment.concatAdapter;
                    com.google.gson.internal.r_2.j(concatAdapter2);
                    recyclerView3.addItemDecoration(concatAdapter2);
                    layoutManager2 = gridLayoutManager2;
                }
                PanelItemBinding panelItemBinding4 = fragment.binding;
                com.google.gson.internal.r_2.j(panelItemBinding4);
                RecyclerView recyclerView4 = (RecyclerView) panelItemBinding4.thirdView;
                ViewGroup.LayoutParams layoutParams = recyclerView4.getLayoutParams();
                // Size and layout manager are set together on the list, after the adapter branch,
                // so both modes resize in the same way.
                layoutParams.width = dimension2;
                layoutParams.height = dimension;
                recyclerView4.setLayoutParams(layoutParams);
                recyclerView4.setLayoutManager(layoutManager2);
                PanelItemBinding panelItemBinding5 = fragment.binding;
                com.google.gson.internal.r_2.j(panelItemBinding5);
                TabLayout tabLayout = (TabLayout) panelItemBinding5.secondView;
                com.google.gson.internal.r_2.l(tabLayout, "binding.layTabs");
                // Tabs show only in NO_FILTER mode; any other mode hides them with GONE (8), so
                // they take no space.
                if (!com.google.gson.internal.r_2.e(mode, ShortcutFilterState.NO_FILTER)) {
                    visibility = 8;
                }
                tabLayout.setVisibility(visibility);
                Dialog dialog = fragment.B0;
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Both sides set to WRAP_CONTENT (-2) make the dialog window follow the
                        // list's new size.
                        window.setLayout(-2, -2);
                    }
                }
                return unit;
        }
    }
}
