package collections;

import kotlin.collections.CollectionsKt;

/** Facade for kotlin.collections' collectionSizeOrDefault under the name the files use: sizeOrDefault. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** CollectionsKt.collectionSizeOrDefault */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
