package cl;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Facade for the shrunk kotlin.collections.CollectionsKt helper that the player controllers call
 * under this name: t0(source, destination) -> addAll(destination, source).
 */
public final class s_2 {
    private s_2() {
    }

    /** CollectionsKt.addAll */
    public static <T> boolean t0(Iterable<? extends T> source, Collection<? super T> destination) {
        return CollectionsKt.addAll(destination, source);
    }
}
