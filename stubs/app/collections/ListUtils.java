package app.collections;

import java.util.List;

/**
 * The list helper AudioFiltersAction calls under this name: replaceItem.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** Puts newItem where oldItem stands (nothing when oldItem is absent). */
    public static <T> void replaceItem(List<T> list, T oldItem, T newItem) {
        int index = list.indexOf(oldItem);
        if (index >= 0) {
            list.set(index, newItem);
        }
    }
}
