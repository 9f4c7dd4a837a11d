package app.media2;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Facade for shrunk kotlin.collections helpers under the name the decompiled files use.
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> toList(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
