package app.media2;

import java.io.Closeable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

/** Facade: N -> CollectionsKt.listOf; l -> CloseableKt.closeFinally; g -> CollectionsKt.build (buildList). */
public final class n_2 {
    private n_2() {
    }

    @SafeVarargs
    public static <T> List<T> N(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void l(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static <E> List<E> g(List<E> builder) {
        return CollectionsKt.build(builder);
    }
}
