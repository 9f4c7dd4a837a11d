package lists;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Facade for kotlin.collections.CollectionsKt's in-place sort under the name the decompiled files use. */
public final class SortUtils {
    private SortUtils() {
    }

    /** CollectionsKt.sortWith(list, comparator) */
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
