package ui.shortcuts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding.PanelItemBinding;

import com.google.android.material.tabs.TabLayout;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.keyboard.shortcuts.IShortcut;

import app.shortcut.ui.ShortcutInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Rebuilds the tab strip from the shortcut list, one tab per group, in the order each group first
 * appears.
 */
public final class ShortcutTabsCollector implements FlowCollector {
    public final ShortcutsInfoDialog fragment;

    public ShortcutTabsCollector(ShortcutsInfoDialog shortcutsInfoDialog) {
        this.fragment = shortcutsInfoDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List tabs = (List) obj;
        ShortcutsInfoDialog fragment = this.fragment;
        ListAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.n(tabs);
        }
        PanelItemBinding panelItemBinding = fragment.binding;
        com.google.gson.internal.r_2.j(panelItemBinding);
        CardView cardView = (CardView) panelItemBinding.firstView;
        com.google.gson.internal.r_2.l(cardView, "binding.cardKeys");
        // An empty list hides the key card with INVISIBLE (4), so it keeps its space and the
        // dialog does not jump in size.
        cardView.setVisibility(tabs.isEmpty() ? 4 : 0);
        PanelItemBinding panelItemBinding2 = fragment.binding;
        com.google.gson.internal.r_2.j(panelItemBinding2);
        TabLayout tabLayout = (TabLayout) panelItemBinding2.secondView;
        // Existing tabs are removed first; without this, each new emission would add duplicate
        // tabs.
        tabLayout.removeAllTabs();
        // A LinkedHashMap keeps groups in first-seen order, so tab order follows list order; a
        // null group still gets a tab, but without a title.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = tabs.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            IShortcut.GroupType group = ((ShortcutInfo) next).getGroup();
            Object arrayList = linkedHashMap.get(group);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(group, arrayList);
            }
            ((List) arrayList).add(next);
        }
        for (IShortcut.GroupType group2 : (Set<IShortcut.GroupType>) linkedHashMap.keySet()) {
            View customView = fragment.getLayoutInflater().inflate(R.layout.tab_shortcuts_group, null);
            Integer titleRes;
            if (group2 != null && (titleRes = group2.getTitleRes()) != null) {
                int intValue = titleRes.intValue();
                ((TextView) customView.findViewById(R.id.tvTitle)).setText(intValue);
            }
            PanelItemBinding panelItemBinding3 = fragment.binding;
            com.google.gson.internal.r_2.j(panelItemBinding3);
            x6.e_2 tab = ((TabLayout) panelItemBinding3.secondView).e();
            tab.e = customView;
            x6.g_2 tabView = tab.g;
            if (tabView != null) {
                tabView.e();
            }
            PanelItemBinding panelItemBinding4 = fragment.binding;
            com.google.gson.internal.r_2.j(panelItemBinding4);
            TabLayout tabLayout2 = (TabLayout) panelItemBinding4.secondView;
            // The tab is appended at the end: with 3 tabs it gets index 3, and any later tabs are
            // renumbered from 4.
            List arrayList2 = tabLayout2.w;
            boolean isEmpty = arrayList2.isEmpty();
            int size = arrayList2.size();
            if (tab.f == tabLayout2) {
                tab.d = size;
                arrayList2.add(size, tab);
                int size2 = arrayList2.size();
                int selectedIndex = -1;
                for (int i = size + 1; i < size2; i++) {
                    if (((x6.e_2) arrayList2.get(i)).d == tabLayout2.q) {
                        selectedIndex = i;
                    }
                    ((x6.e_2) arrayList2.get(i)).d = i;
                }
                tabLayout2.q = selectedIndex;
                x6.g_2 tabView2 = tab.g;
                tabView2.setSelected(false);
                tabView2.setActivated(false);
                int position = tab.d;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
                // In fixed mode with fill gravity, tabs share the width equally; otherwise each
                // wraps its content.
                if (tabLayout2.a0 == 1 && tabLayout2.U == 0) {
                    layoutParams.width = 0;
                    layoutParams.weight = 1.0f;
                } else {
                    layoutParams.width = -2;
                    layoutParams.weight = 0.0f;
                }
                tabLayout2.y.addView(tabView2, position, layoutParams);
                // The first tab added to an empty strip is selected.
                if (isEmpty) {
                    TabLayout tabLayout3 = tab.parent;
                    if (tabLayout3 != null) {
                        tabLayout3.selectTab(tab);
                    } else {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                }
            } else {
                // A tab made by a different TabLayout is rejected.
                throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
            }
        }
        return Unit.INSTANCE;
    }
}
