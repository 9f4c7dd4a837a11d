package collections;

import java.util.Collection;

/** Facade for kotlin.collections' collectionSizeOrDefault under the name UserFilterAction uses. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a Collection, otherwise the default (CollectionsKt.collectionSizeOrDefault). */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
