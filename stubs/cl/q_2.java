package cl;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Facade for the shrunk kotlin.collections.CollectionsKt helpers that the files call under this
 * name: o0 -> collectionSizeOrDefault, p0 -> flatten.
 */
public final class q_2 {
    private q_2() {
    }

    /** CollectionsKt.collectionSizeOrDefault */
    public static <T> int o0(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** CollectionsKt.flatten */
    public static <T> List<T> p0(Iterable<? extends Iterable<? extends T>> iterables) {
        return CollectionsKt.flatten(iterables);
    }
}
