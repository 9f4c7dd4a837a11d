/*
 * Selector model holding a non-null item list and an optional, mutable selected item. The copy
 * helper makes a new instance over the same list with a different selection. Equality and hashing
 * cover both fields, with a null selection hashing as 0.
 */
package ui.selector;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SelectorData {
    public Object selectedItem;
    public final List items;

    public SelectorData(Object selectedItem, List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.selectedItem = selectedItem;
        this.items = items;
    }

    // Bit 2 of flags replaces the given list with the empty list
    public SelectorData(List list, int flags) {
        // Example: flags 2 or 3 yield an empty list whatever was passed, while flags 0 or 1 keep
        // the given list; in every case the selection starts null.
        this(null, (flags & 2) != 0 ? EmptyList.INSTANCE : list);
    }

    /**
     * The returned instance holds the same items list object as data, so later changes to that
     * list show through both.
     */
    public static SelectorData withSelectedItem(SelectorData data, Object selectedItem) {
        List items = data.items;
        Intrinsics.checkNotNullParameter(items, "items");
        return new SelectorData(selectedItem, items);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SelectorData)) {
                return false;
            } else {
                SelectorData that = (SelectorData) other;
                if (!Intrinsics.areEqual(this.selectedItem, that.selectedItem)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.items, that.items)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        Object selected = this.selectedItem;
        int selectedHash = selected != null ? selected.hashCode() : 0;
        return selectedHash * 31 + this.items.hashCode();
    }

    @Override
    public String toString() {
        return "SelectorData(selectedItem=" + this.selectedItem + ", items=" + this.items + ")";
    }
}
