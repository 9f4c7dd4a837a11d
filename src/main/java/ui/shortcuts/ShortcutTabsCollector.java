/*
 * Reacts to each emitted list of shortcut items by handing it to the dialog's list adapter and
 * rebuilding the group tab strip to match. The key card is made invisible when the list is empty.
 * The tabs are cleared and re-created, one per distinct GroupType, in the order the groups first
 * appear. The dialog's binding is read several times and must stay non-null for the whole
 * emission.
 */
package ui.shortcuts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;

import com.luma_touch.lumafusion.edu.databinding.DialogShortcutsInfoBinding;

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
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutTabsCollector implements FlowCollector {
    public final ShortcutsInfoDialog fragment;

    public ShortcutTabsCollector(ShortcutsInfoDialog shortcutsInfoDialog) {
        this.fragment = shortcutsInfoDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value must be a List of ShortcutInfo; any other type fails the cast.
        List tabs = (List) obj;
        ShortcutsInfoDialog fragment = this.fragment;
        ListAdapter adapter = fragment.adapter;
        // A null adapter skips submission, but the card and the tabs are still updated.
        if (adapter != null) {
            adapter.submitList(tabs);
        }
        DialogShortcutsInfoBinding panelItemBinding = fragment.getBinding();
        // checkNotNull throws if the view binding is gone, so this may only run while the dialog's
        // view exists.
        Intrinsics.checkNotNull(panelItemBinding);
        CardView cardView = panelItemBinding.cardKeys;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.cardKeys");
        // INVISIBLE rather than GONE keeps the card's layout space when the list is empty.
        cardView.setVisibility(tabs.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        DialogShortcutsInfoBinding panelItemBinding2 = fragment.getBinding();
        Intrinsics.checkNotNull(panelItemBinding2);
        TabLayout tabLayout = panelItemBinding2.layTabs;
        // Old tabs are removed first, so repeated emissions do not pile up duplicate tabs.
        tabLayout.removeAllTabs();
        // The grouping is used only to get the distinct groups in first-seen order; for example,
        // items with groups A, A, B, A yield tabs A then B.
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
            // Each tab gets its own freshly inflated view, created without a parent.
            View customView = fragment.getLayoutInflater().inflate(R.layout.tab_shortcuts_group, null);
            Integer titleRes;
            // A null group, or a group without a title resource, leaves the inflated title text as
            // laid out.
            if (group2 != null && (titleRes = group2.getTitleRes()) != null) {
                int intValue = titleRes.intValue();
                ((TextView) customView.findViewById(R.id.tvTitle)).setText(intValue);
            }
            DialogShortcutsInfoBinding panelItemBinding3 = fragment.getBinding();
            Intrinsics.checkNotNull(panelItemBinding3);
            TabLayout.Tab tab = (panelItemBinding3.layTabs).newTab();
            tab.setCustomView(customView);
            DialogShortcutsInfoBinding panelItemBinding4 = fragment.getBinding();
            Intrinsics.checkNotNull(panelItemBinding4);
            TabLayout tabLayout2 = panelItemBinding4.layTabs;
            // The tab is appended at the end; the first tab added to an empty strip is selected
            // (TabLayout.addTab, which R8 had inlined here).
            tabLayout2.addTab(tab);
        }
        // Returns Unit directly; this collector never suspends.
        return Unit.INSTANCE;
    }
}
