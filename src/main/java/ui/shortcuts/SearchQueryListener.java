/*
 * Filters the dialog's shortcut list as the search text changes and publishes the result to the
 * view model's state flow. For non-empty text, empty-placeholder items are dropped. Title items
 * are kept, along with entries whose resolved title resource contains the text, ignoring case. The
 * survivors are grouped by GroupType in first-seen order, and any group left with one item is
 * discarded. Null or empty text publishes an empty list.
 */
package ui.shortcuts;

import android.widget.SearchView;

import app.shortcut.ui.ShortcutInfo;
import app.shortcut.ui.ShortcutInfoEmptyItem;
import app.shortcut.ui.ShortcutInfoTitleItem;

import com.pelnodor.luma.keyboard.shortcuts.IShortcut;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ShortcutsInfoDialog fragment;

    public SearchQueryListener(ShortcutsInfoDialog shortcutsInfoDialog) {
        this.fragment = shortcutsInfoDialog;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String newText) {
        Object shortcuts;
        ShortcutsInfoDialog fragment = this.fragment;
        int initialIndex = ShortcutsInfoDialog.INITIAL_INDEX;
        ShortcutViewModel viewModel = fragment.getViewModel();
        // Null or zero-length text clears the list instead of matching everything.
        boolean isEmpty = newText == null || newText.length() == 0;
        if (!isEmpty) {
            Iterable iterable = viewModel.shortcuts;
            ArrayList visibleItems = new ArrayList();
            for (Object element : iterable) {
                // Empty-placeholder items never reach the output.
                if (!((ShortcutInfo) element instanceof ShortcutInfoEmptyItem)) {
                    visibleItems.add(element);
                }
            }
            List<ShortcutInfo> list2 = new ArrayList<>();
            for (Object element2 : visibleItems) {
                ShortcutInfo shortcutInfo2 = (ShortcutInfo) element2;
                String string = null;
                // Title items pass whatever the query is, so every group in the input still has
                // its title at this stage.
                boolean isTitle = shortcutInfo2 instanceof ShortcutInfoTitleItem;
                Integer titleRes = shortcutInfo2.getTitleRes();
                if (titleRes != null) {
                    // An item without a title resource can only pass the filter as a title item.
                    string = viewModel.resources.getString(titleRes.intValue());
                }
                // Case-insensitive substring match; for example, the query "cut" matches both "Cut
                // Clip" and "Shortcut".
                if (isTitle || (string != null && kotlin.text.StringsKt.contains(string, newText, true))) {
                    list2.add(shortcutInfo2);
                }
            }
            // LinkedHashMap keeps groups in the order their first item appeared, and items keep
            // their relative order within each group.
            Map map = new LinkedHashMap();
            for (ShortcutInfo shortcutInfo3 : list2) {
                IShortcut.GroupType key = shortcutInfo3.getGroup();
                Object obj = map.get(key);
                if (obj == null) {
                    obj = new ArrayList();
                    map.put(key, obj);
                }
                ((List) obj).add(shortcutInfo3);
            }
            Set entrySet = map.entrySet();
            ArrayList arrayList = new ArrayList();
            Iterator it = entrySet.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Because the title always passes, a group of size 1 is usually a title with no
                // matches. A title plus two matching entries has size 3 and is kept.
                List list3 = (List) entry.getValue();
                // groups with a single entry are left out
                if (list3.size() == 1) {
                    list3 = null;
                }
                if (list3 != null) {
                    arrayList.add(list3);
                }
            }
            // Concatenates the kept groups in map order into one flat list.
            shortcuts = kotlin.collections.CollectionsKt.flatten(arrayList);
        } else {
            shortcuts = kotlin.collections.CollectionsKt.emptyList();
        }
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
        Object value;
        // retry until the state accepts the new list
        do {
            mutableStateFlow = viewModel._shortcutsState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, shortcuts));
        // Returning true tells SearchView that the text change was handled.
        return true;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, so SearchView does not perform its default
        // submit action.
        return true;
    }
}
