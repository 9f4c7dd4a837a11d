package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The list helper AudioFiltersAction calls under this name: replaceItem.
 */
@SuppressWarnings("unchecked")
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
