package cl;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Facade: kotlin.collections addAll under the name and argument order the files use (elements, then the destination). */
public final class MutableCollectionsKt {
    private MutableCollectionsKt() {
    }

    public static boolean addAll(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }
}
