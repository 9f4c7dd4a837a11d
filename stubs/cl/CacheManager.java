package cl;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Facade for the collection copy the graphic EQ settings call as cl.CacheManager. */
public final class CacheManager {
    private CacheManager() {
    }

    /** CollectionsKt.toMutableList (an ArrayList copy) */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> copyToList(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }
}
