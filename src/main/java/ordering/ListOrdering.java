package ordering;

import java.util.List;

/** Reordering of list items, as the drag-to-reorder touch callbacks use it. */
public final class ListOrdering {
    private ListOrdering() {
    }

    /** Moves the item at {@code from} to index {@code to}; the items between shift by one. */
    public static void moveItem(int from, int to, List list) {
        list.add(to, list.remove(from));
    }
}
