package lists;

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

    /** CollectionsKt.toMutableList (an ArrayList) */
    public static <T> ArrayList<T> copyToArrayList(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** CollectionsKt.getOrNull(list, index) */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
