package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Facade for kotlin.collections.CollectionsKt under the name the decompiled files use.
 */
@SuppressWarnings("unchecked")
public final class ListUtils {
    private ListUtils() {
    }

    /** CollectionsKt.plus (an ArrayList) */
    public static <T> ArrayList<T> concat(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }

    /** CollectionsKt.toMutableList (an ArrayList) */
    public static <T> ArrayList<T> copyToMutableList(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** CollectionsKt.firstOrNull */
    public static <T> T firstOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** CollectionsKt.last */
    public static <T> T last(Iterable<? extends T> iterable) {
        return CollectionsKt.last(iterable);
    }

    /** CollectionsKt.toMutableList (an ArrayList) */
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** Puts newItem where oldItem stands (nothing when oldItem is absent). */
    public static <T> void replaceItem(List<T> list, T oldItem, T newItem) {
        int index = list.indexOf(oldItem);
        if (index >= 0) {
            list.set(index, newItem);
        }
    }
}
