package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Facade under the name PlayerClickListener calls: hands on to kotlin.collections.CollectionsKt. */
public final class ListSorter {
    private ListSorter() {
    }

    /** MutableList.sort() (CollectionsKt.sort: natural order, in place) */
    public static <T extends Comparable<? super T>> void sort(List<T> list) {
        CollectionsKt.sort(list);
    }
}
