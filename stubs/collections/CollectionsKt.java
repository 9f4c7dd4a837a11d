package collections;

import java.util.Collection;
import java.util.List;

/** Facade for kotlin.collections.CollectionsKt under the shrunk name the files use (LoadCustomFontsCoroutine). */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** Collection.plus(elements) */
    public static <T> List<T> b1(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.plus(collection, elements);
    }
}
