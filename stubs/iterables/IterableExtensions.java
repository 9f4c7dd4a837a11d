package iterables;

import kotlin.collections.CollectionsKt;

/**
 * Facade for Kotlin's iterable helpers under the name the files use: sizeOrDefault -> CollectionsKt.collectionSizeOrDefault.
 */
public final class IterableExtensions {
    private IterableExtensions() {
    }

    /** CollectionsKt.collectionSizeOrDefault */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
