package iterables;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Facade for Kotlin's list helpers under the name the files use: single, plus -> CollectionsKt.
 */
public final class ListExtensions {
    private ListExtensions() {
    }

    /** CollectionsKt.single(List) */
    public static Object single(List list) {
        return CollectionsKt.single(list);
    }

    /** CollectionsKt.plus(Collection, Iterable) */
    public static List plus(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }
}
